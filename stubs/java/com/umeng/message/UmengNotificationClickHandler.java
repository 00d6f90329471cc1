// Stand-in for Umeng push's click handler (push service, not rebuilt): the app's override decides
// where a tapped notification leads.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
    }
}
