// Stand-in for Umeng's share platforms (share and sign-in service, not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name().toLowerCase();
    }

    /**
     * The platform's app, which must be installed for sign-in.
     */
    public String getPackageName() {
        return packageName;
    }
}
