/*
 * Returns a grid column count: screen width in pixels divided by the wanted cell size, rounded.
 * For example, 1080/400 = 2.7 gives 3, and a rounded 0 becomes 1.
 */
package com.landalia.pluginmain.matisse.internal.utils;

import android.content.Context;
import android.content.res.Resources;

public class UIUtils {

    public static int spanCount(Context context, int gridExpectedSize) {
        final Resources r = context.getResources();
        final int screenWidth = r.getDisplayMetrics().widthPixels;

        int spanCount = (int) Math.round(screenWidth / (float) gridExpectedSize);
        if (spanCount == 0) {
            spanCount = 1;
        }

        return spanCount;
    }

}
