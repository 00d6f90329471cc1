/*
 * Reads and writes typed values in one app-private preferences file named "doujiang" through a
 * single static handle that init sets. Every getter and saver goes through that handle, so calling
 * any of them before init throws a NullPointerException.
 */
package com.telnodor.doujiang.mylibrary.comm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences; init must run first (MyApp.onCreate).
 */
public class PreUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Calling init again replaces the handle with the same file, so repeated calls are
        // harmless.
        sp = context.getSharedPreferences("doujiang", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public static String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static void saveBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
