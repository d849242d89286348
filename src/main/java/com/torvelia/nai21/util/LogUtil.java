/*
 * Writes debug messages under a fixed log tag; a null message is logged as the text "null".
 */
package com.torvelia.nai21.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("nai21", String.valueOf(msg));
    }
}
