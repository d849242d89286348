/*
 * Sits in front of VideoItemCallback as the download target of an item's video. It shows the
 * progress ring while loading and fills it from the byte counts VideoLoaderFactory reports for the
 * URL given to setUrl. It hides the ring before passing each result on.
 */
package com.torvelia.nai21.view.listplay;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.Target;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;

/**
 * Shows the download progress of the item's video on its progress ring, then hands the file on.
 * setUrl names the video the next load is for; progress of any other URL is ignored.
 */
public class VideoPreloadTarget implements Target<File>, VideoLoaderFactory.ProgressListener {
    private final VideoItemCallback callback;
    private final CircularProgressBar progressBar;
    private String url;

    public VideoPreloadTarget(VideoItemCallback callback, CircularProgressBar progressBar) {
        this.callback = callback;
        this.progressBar = progressBar;
    }

    public void setUrl(String videoUrl) {
        // The old URL is dropped before the new one is registered, so a reused item never hears
        // about its previous video.
        VideoLoaderFactory.forget(url, this);
        url = videoUrl;
        VideoLoaderFactory.listen(url, this);
        progressBar.setProgress(0);
    }

    @Override
    public void onProgress(final String videoUrl, final long read, final long total) {
        // Progress arrives from the reading thread, so the ring is updated on its own thread. The
        // URL is checked there again because setUrl may have switched videos in between.
        progressBar.post(() -> {
            if (videoUrl.equals(url) && total > 0) {
                progressBar.setProgress(read * 100f / total);
            }
        });
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        callback.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        progressBar.setVisibility(View.GONE);
        callback.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(File resource) {
        progressBar.setVisibility(View.GONE);
        callback.onResourceReady(resource);
    }
}
