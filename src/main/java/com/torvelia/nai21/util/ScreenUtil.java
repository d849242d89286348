/*
 * Converts dp to pixels using the screen density, rounded to the nearest pixel; for example, 10 dp
 * at density 2.75 gives 28.
 */
package com.torvelia.nai21.util;

import android.content.Context;

public class ScreenUtil {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
