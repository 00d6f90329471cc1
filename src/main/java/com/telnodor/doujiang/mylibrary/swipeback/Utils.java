package com.telnodor.doujiang.mylibrary.swipeback;

import android.app.Activity;
import android.os.Build;

public class Utils {

    /**
     * Lets the activity below show through while the content slides away (API 30 and up).
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
