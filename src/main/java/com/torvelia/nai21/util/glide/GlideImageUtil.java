/*
 * Loads URL images into ImageViews through Glide. Each entry point builds its request in request,
 * which uses one drawable as both placeholder and error image and keeps the downloaded source on
 * disk, then adds a fixed size or a blur. BlurTransform runs an optional inner transformation
 * first, then a two-pass box blur on a one-eighth-size copy.
 */
package com.torvelia.nai21.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading shortcuts. The placeholder also stands for the error image; a null transformation
 * shows the picture as it is.
 */
public class GlideImageUtil {

    public static void setPhotoFast(Context context, BitmapTransformation transformation, String url, ImageView view, int placeholder) {
        request(context, transformation, url, placeholder).into(view);
    }

    public static void setPhotoFast(Context context, BitmapTransformation transformation, String url, ImageView view, int placeholder, int width, int height) {
        request(context, transformation, url, placeholder).override(width, height).into(view);
    }

    /**
     * Draws the picture blurred (profile header): the optional transformation first, then a box blur.
     */
    public static void setBlurImage(Context context, BitmapTransformation transformation, String url, ImageView view, int placeholder) {
        request(context, new BlurTransform(context, transformation), url, placeholder).centerCrop().into(view);
    }

    private static DrawableRequestBuilder request(Context context, BitmapTransformation transformation, String url, int placeholder) {
        // SOURCE caches the original download, so the same URL with another transformation or size
        // is rebuilt from disk rather than fetched again.
        DrawableRequestBuilder builder = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        return transformation == null ? builder : builder.transform(transformation);
    }

    static class BlurTransform extends BitmapTransformation {
        private static final int RADIUS = 6;
        private final BitmapTransformation inner;

        BlurTransform(Context context, BitmapTransformation inner) {
            super(context);
            this.inner = inner;
        }

        @Override
        public String getId() {
            // Glide keys transformed results by this id, so a blur over another transformation
            // never shares a cache entry with a plain blur.
            return "blur:" + (inner == null ? "" : inner.getId());
        }

        @Override
        protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
            if (inner != null) {
                source = inner.apply(source, outWidth, outHeight);
            }
            // Shrinking first makes the blur both cheap and wide: a 400 by 300 source is blurred
            // at 50 by 37, where RADIUS 6 spans about 48 source pixels, and max keeps tiny sources
            // at least 1 pixel wide.
            int w = Math.max(1, source.getWidth() / 8), h = Math.max(1, source.getHeight() / 8);
            int[] px = new int[w * h];
            Bitmap.createScaledBitmap(source, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
            int[] tmp = new int[px.length];
            // Rows of px go into tmp with neighbours 1 apart, then columns of tmp come back into
            // px with neighbours w apart, which gives a 13 by 13 box inside the picture.
            blur(px, tmp, w, h, 1, w);
            blur(tmp, px, h, w, w, 1);
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            out.setPixels(px, 0, w, 0, 0, w, h);
            return out;
        }

        // One box-blur pass over `lines` lines of `len` pixels; pixels are `step` apart, lines `lineStep` apart.
        private static void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < len; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the line ends, so n varies: at i 0 it covers 0 to 6
                    // and n is 7, while in the middle n is 13.
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
                        int c = in[base + k * step];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                    out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }
    }
}
