/*
 * Bridges two sources of events to one VideoLoadView. As the Glide target of the video download,
 * it passes the cached file's path on, or falls back to the cover on failure. As the video view's
 * player callback, it reports preparation, the first rendered frame and errors.
 */
package com.torvelia.nai21.view.listplay;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.bumptech.glide.request.target.Target;
import com.waynell.videolist.widget.TextureVideoView;

import java.io.File;

/**
 * Hands the downloaded video file to the item and forwards the player's events to it.
 */
public class VideoItemCallback implements Target<File>, TextureVideoView.MediaPlayerCallback {
    private final VideoLoadView view;

    public VideoItemCallback(VideoLoadView view) {
        this.view = view;
        // Registering here means that building the callback is enough to hook it to the item's
        // video view.
        view.getVideoView().setMediaPlayerCallback(this);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.showCover();
    }

    @Override
    public void onResourceReady(File resource) {
        view.setVideoUrl(resource.getAbsolutePath());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.onPrepared(mp);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            view.onVideoStart();
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        view.showCover();
        return true;
    }
}
