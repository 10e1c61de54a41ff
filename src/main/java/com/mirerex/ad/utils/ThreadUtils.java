/*
 * Runs a task on the main thread.
 */
package com.mirerex.ad.utils;

import android.os.Handler;
import android.os.Looper;

/** 主线程执行 */
public class ThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once, before this returns; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else handler.post(runnable);
    }
}
