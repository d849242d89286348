package com.torvelia.nai21.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of an image (ad icons, dynamic thumbnails). The radius is 4dp of the displayed
 * size, scaled to the bitmap when it is drawn at another size.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static GlideRoundTransform instance;
    private final float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public static synchronized GlideRoundTransform getInstance(Context context) {
        if (instance == null) {
            instance = new GlideRoundTransform(context);
        }
        return instance;
    }

    @Override
    protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius * source.getWidth() / Math.max(1, outWidth);
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
        return result;
    }
}
