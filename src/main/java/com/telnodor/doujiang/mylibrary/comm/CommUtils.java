package com.telnodor.doujiang.mylibrary.comm;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommUtils {

    /**
     * The installed versionName, or "" if the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
