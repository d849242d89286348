// Stand-in for Glide 3's RequestManager entry under its ProGuard name (i.a = Glide.with).
package com.bumptech.glide;

import android.content.Context;

public class i {

    public static RequestManager a(Context context) {
        return Glide.with(context);
    }
}
