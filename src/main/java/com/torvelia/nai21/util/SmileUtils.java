/*
 * Delegates to FaceTextParser.parse, passing the text first and the context second.
 */
package com.torvelia.nai21.util;

import android.content.Context;

import com.torvelia.nai21.FaceTextParser;

public class SmileUtils {
    public static CharSequence getSmiledText(Context context, String text) {
        return FaceTextParser.parse(text, context);
    }
}
