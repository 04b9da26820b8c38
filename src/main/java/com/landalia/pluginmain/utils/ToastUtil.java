/*
 * Wraps Toast display behind three overloads that all end in one posted call.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts from any thread: each is posted to the main thread.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(final Context context, final String text, final int duration) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }

    public static void show(Context context, int resId, int duration) {
        // The string resolves on the caller's thread before posting, so an unknown resId throws
        // here rather than on the main thread.
        show(context, context.getString(resId), duration);
    }
}
