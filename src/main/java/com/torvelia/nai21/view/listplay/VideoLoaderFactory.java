/*
 * Opens feed video URLs over HttpURLConnection for Glide and counts the bytes as they are read.
 * Progress goes to whatever ProgressListener is registered for that exact URL at the moment of
 * each read. listen and forget manage this registry, which the loading stream looks up on every
 * chunk.
 */
package com.torvelia.nai21.view.listplay;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stream loader for feed videos: opens the URL and reports the bytes read to the listener
 * registered for that URL.
 */
public class VideoLoaderFactory {

    public interface ProgressListener {
        void onProgress(String url, long read, long total);
    }

    /**
     * A concurrent map, because registration and the reads that look it up can run on different
     * threads.
     */
    private static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    private static final ModelLoader<GlideUrl, InputStream> loader = model -> {
        final String url = model.toStringUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // Any status outside 200 to 299 fails the load; for example, 404 / 100 is 4.
        if (conn.getResponseCode() / 100 != 2) {
            conn.disconnect();
            throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
        }
        final long total = conn.getContentLengthLong();
        return new FilterInputStream(conn.getInputStream()) {
            long read;
            long reported = -1;

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n > 0) {
                    read += n;
                    ProgressListener l = listeners.get(url);
                    // The listener is called only when the whole percent changes: with 2,000,000
                    // bytes read in 8192-byte chunks, most reads add under 1 percent and are
                    // skipped. With no content length, total is -1, so percent stays -1, equal to
                    // the initial reported value, and no call is ever made.
                    long percent = total > 0 ? read * 100 / total : -1;
                    if (l != null && percent != reported) {
                        reported = percent;
                        l.onProgress(url, read, total);
                    }
                }
                return n;
            }
        };
    };

    public static ModelLoader<GlideUrl, InputStream> getUrlLoader() {
        return loader;
    }

    static void listen(String url, ProgressListener listener) {
        if (url != null) {
            listeners.put(url, listener);
        }
    }

    static void forget(String url, ProgressListener listener) {
        if (url != null) {
            // Removes the entry only while the URL still maps to this listener, so a later
            // listener for the same URL stays.
            listeners.remove(url, listener);
        }
    }
}
