/*
 * Application subclass that stores itself in a static field and runs the PreUtils, UmengHelper and
 * CrashWoodpecker init calls at launch. The static Toast shows a short toast on that stored
 * context, so it works only after onCreate has run.
 */
package com.telnodor.doujiang;

import android.app.Application;
import android.widget.Toast;

import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.UmengHelper;

import me.drakeet.library.CrashWoodpecker;

public class MyApp extends Application {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreUtils.init(this);
        UmengHelper.init(this);
        CrashWoodpecker.init(this);
    }

    public static void Toast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
