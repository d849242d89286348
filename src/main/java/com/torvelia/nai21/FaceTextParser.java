/*
 * Turns chat text into styled text: web URLs become links, and each face code of the form [dd_N]
 * with N from 1 to 46 is drawn as a 20 dp square image over its characters. Other codes stay as
 * plain text.
 */
package com.torvelia.nai21;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.util.Linkify;

import com.torvelia.nai21.util.ScreenUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTextParser {
    /**
     * One or two digits only, so [dd_7] and [dd_07] both give 7, while [dd_123] does not match
     * because the closing bracket must follow the second digit.
     */
    private static final Pattern FACE = Pattern.compile("\\[dd_(\\d{1,2})\\]");

    public static CharSequence parse(String text, Context context) {
        // Null text gives an empty result rather than an exception.
        SpannableString s = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        // Converts 20 dp to pixels once, and every image uses that size.
        int size = ScreenUtil.dip2px(context, 20);
        Matcher m = FACE.matcher(s);
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            // Codes such as [dd_0] or [dd_99] are left as text.
            if (n < 1 || n > 46) continue;
            Drawable d = context.getDrawable(R.drawable.colorbg1);
            if (d == null) continue;
            // Without bounds the ImageSpan would draw the drawable at zero size.
            d.setBounds(0, 0, size, size);
            s.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
