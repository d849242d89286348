// Stand-in for Glide 3 DrawableRequestBuilder: decode, transform and set a bitmap on an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class DrawableRequestBuilder {
    private final Context context;
    private final String model;
    private int placeholder, error, width, height;
    private boolean centerCrop, skipMemory;
    private BitmapTransformation transformation;
    private DiskCacheStrategy strategy = DiskCacheStrategy.RESULT;

    DrawableRequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public DrawableRequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public DrawableRequestBuilder error(int resourceId) {
        error = resourceId;
        return this;
    }

    public DrawableRequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public DrawableRequestBuilder transform(BitmapTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public DrawableRequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DrawableRequestBuilder skipMemoryCache(boolean skip) {
        skipMemory = skip;
        return this;
    }

    public DrawableRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public void into(final ImageView view) {
        final Object token = Glide.claim(view);
        if (centerCrop) {
            // This only sets the view's scale type; Glide 3's centerCrop crops the decoded bitmap
            // itself.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A view not yet laid out gives 0 here and is not waited for, unlike Glide 3; decoding
        // then bounds by the screen size.
        final int w = width > 0 ? width : view.getWidth();
        final int h = height > 0 ? height : view.getHeight();
        final String key = model + "|" + w + "x" + h + "|" + (transformation == null ? "" : transformation.getId());
        Bitmap hit = skipMemory ? null : Glide.MEMORY.get(key);
        if (hit != null) {
            view.setImageBitmap(hit);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        if (model == null || model.isEmpty()) {
            if (error != 0) {
                view.setImageResource(error);
            }
            return;
        }
        final int boundW = w > 0 ? w : context.getResources().getDisplayMetrics().widthPixels;
        final int boundH = h > 0 ? h : context.getResources().getDisplayMetrics().heightPixels;
        Glide.POOL.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.decode(Glide.bytes(context, model, strategy != DiskCacheStrategy.NONE), boundW, boundH);
                if (transformation != null) {
                    bitmap = transformation.apply(bitmap, w > 0 ? w : bitmap.getWidth(), h > 0 ? h : bitmap.getHeight());
                }
                if (!skipMemory) {
                    Glide.MEMORY.put(key, bitmap);
                }
            } catch (Exception e) {
                Log.w("Glide", "load failed: " + model + ": " + e);
            }
            final Bitmap result = bitmap;
            Glide.main(() -> {
                if (!Glide.current(view, token)) {
                    return;
                }
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }
}
