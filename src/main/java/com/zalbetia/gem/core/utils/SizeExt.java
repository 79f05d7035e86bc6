/*
 * Converts sizes given in density-independent pixels into pixels for layout params.
 */
package com.zalbetia.gem.core.utils;

import android.content.Context;

public class SizeExt {

    /** dp to pixels by the display's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        // For example, 320 dp at density 2.625 gives 840 px, and 80 dp at density 1.5 gives 120
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
