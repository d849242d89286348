/*
 * Glide calls transform for each bitmap it loads. getInstance shares one lazily created
 * transformation, built with the first context it receives.
 */
package com.torvelia.nai21.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the centre square of an image and draws it as a circle (avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static GlideCircleTransform instance;

    public GlideCircleTransform(Context context) {
        super(context);
    }

    public static synchronized GlideCircleTransform getInstance(Context context) {
        if (instance == null) {
            instance = new GlideCircleTransform(context);
        }
        return instance;
    }

    @Override
    protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        // The output side is the shorter source edge; for example, a 300x200 source gives a
        // 200x200 result.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // CLAMP affects only pixels outside the source, and after the shift below the circle never
        // reaches them.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the centred square lands at the origin; for a 300x200 source the
        // offset is (-50, 0).
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // A circle of radius size/2 drawn at the centre leaves the corners transparent, which is
        // why the result uses ARGB_8888.
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}
