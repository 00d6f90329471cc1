/*
 * Does nothing: the constructor ignores its arguments, each init returns a new instance, and the
 * one-argument init passes false as isShowSnackbar.
 */
package me.drakeet.library;

import android.app.Application;
import android.content.Context;

public class CrashWoodpecker {

    private CrashWoodpecker(Context context, boolean isShowSnackbar) {

    }


    public static CrashWoodpecker init(Application application, boolean isShowSnackbar) {

        return new CrashWoodpecker(application, isShowSnackbar);
    }


    public static CrashWoodpecker init(Application application) {

        return init(application, false);
    }
}
