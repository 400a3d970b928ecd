/*
 * Turns a length in dp into whole pixels for the current screen density.
 */
package com.scrb.baselib.util;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public class ViewUtil {

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
