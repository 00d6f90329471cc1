// Stand-in for Umeng push's UMessage (push service, not rebuilt; the served SDK fails to load under Robolectric).
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    /**
     * The app's own payload (PushVo JSON).
     */
    public String custom;
}
