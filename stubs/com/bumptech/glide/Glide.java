// Stand-in for Glide 3 (with): loads off the main thread through a small pool, caches sources in getCacheDir() and bitmaps in memory.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32 << 20)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        // A fresh RequestManager comes back on each call, with no lifecycle tie; Glide 3 pauses
        // and clears requests with the Activity or Fragment.
        return new RequestManager(context);
    }

    static void main(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * A newer request on the same target only makes older results be dropped when they arrive;
     * their loads still run, whereas Glide 3 cancels them.
     */
    static Object claim(Object target) {
        Object token = new Object();
        CURRENT.put(target, token);
        return token;
    }

    static boolean current(Object target, Object token) {
        return CURRENT.get(target) == token;
    }

    static InputStream open(Context context, String model) throws IOException {
        if (model.startsWith("http://") || model.startsWith("https://")) {
            HttpURLConnection conn = (HttpURLConnection) new URL(model).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() / 100 != 2) {
                conn.disconnect();
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + model);
            }
            return conn.getInputStream();
        }
        if (model.contains("://") || model.startsWith("content:") || model.startsWith("file:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(model));
            if (in == null) {
                throw new IOException("cannot open " + model);
            }
            return in;
        }
        return new FileInputStream(model);
    }

    /**
     * This disk cache has no size limit or eviction; Glide 3 caps its disk cache.
     */
    static File cache(Context context, String key, Callable<InputStream> source) throws Exception {
        File dir = new File(context.getCacheDir(), "glide");
        File file = new File(dir, md5(key));
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        dir.mkdirs();
        File tmp = File.createTempFile("load", ".tmp", dir);
        try (InputStream in = source.call(); OutputStream out = new FileOutputStream(tmp)) {
            copy(in, out);
        } catch (Exception e) {
            tmp.delete();
            throw e;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot store " + file);
        }
        return file;
    }

    static byte[] bytes(Context context, String model, boolean diskCache) throws Exception {
        boolean remote = model.startsWith("http://") || model.startsWith("https://");
        InputStream in = remote && diskCache ? new FileInputStream(cache(context, model, () -> open(context, model)))
                : open(context, model);
        try (InputStream src = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(src, out);
            return out.toByteArray();
        }
    }

    static Bitmap decode(byte[] data, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image");
        }
        return bitmap;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }

    private static String md5(String key) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
