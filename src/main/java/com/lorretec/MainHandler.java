/*
 * Holds one Handler on the main looper, so tasks posted from any thread, as HttpRequest posts
 * them, run on the main thread. postDelayed only swaps the order of the arguments.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }
}
