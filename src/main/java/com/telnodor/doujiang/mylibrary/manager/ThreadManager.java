/*
 * Queues a Runnable on the main looper, so it runs later even when called there.
 */
package com.telnodor.doujiang.mylibrary.manager;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    public static void doInMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
