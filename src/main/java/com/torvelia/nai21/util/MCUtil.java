package com.torvelia.nai21.util;

import com.torvelia.nai21.R;

public class MCUtil {
    public static int getDefaultHead(int sex) {
        return R.drawable.ic_gf_default_photo;
    }
}
