/*
 * Picks the default avatar by sex: 1 gives the male image, and any other value gives the female
 * one.
 */
package com.torvelia.nai21.util;

import com.torvelia.nai21.R;

public class MCUtil {
    public static int getDefaultHead(int sex) {
        return sex == 1 ? R.drawable.default_head_male : R.drawable.default_head_female;
    }
}
