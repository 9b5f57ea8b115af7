/*
 * Posts runnables to the main thread after a delay through one lazily created Handler shared by
 * all callers; cancel removes by the same Runnable instance passed to delay, so callers must keep
 * that reference.
 */
package com.tormevex.android.gugu.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class StaticHandler {
    static Handler mStaticHandler;

    public static void delay(long delay, @NonNull TimeUnit unit, @NonNull Runnable runnable) {
        if (mStaticHandler == null) {
            mStaticHandler = new Handler(Looper.getMainLooper());
        }
        // For example, delay(2, SECONDS, r) posts r 2000 ms ahead.
        mStaticHandler.postDelayed(runnable, unit.toMillis(delay));
    }

    public static void cancel(Runnable runnables) {
        // nothing has been posted yet if the handler was never created
        if (mStaticHandler == null) {
            return;
        }
        mStaticHandler.removeCallbacks(runnables);
    }
}
