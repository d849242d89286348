/*
 * A TextView that always reports focus. TextView scrolls a marquee only while focused or selected,
 * so the marquee keeps running without real focus.
 */
package com.torvelia.nai21.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
