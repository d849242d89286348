// Stand-in for Glide 3 BitmapTransformation: a bitmap-to-bitmap step applied after decoding.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation {

    public BitmapTransformation(Context context) {
    }

    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    public final Bitmap apply(Bitmap toTransform, int outWidth, int outHeight) {
        return transform(toTransform, outWidth, outHeight);
    }

    /**
     * Glide leaves getId abstract; this stub returns the class name.
     */
    public String getId() {
        return getClass().getName();
    }
}
