package com.torvelia.nai21.view.listplay;

import android.media.MediaPlayer;

import com.waynell.videolist.widget.TextureVideoView;

/**
 * A feed item that can play a video: it owns the video view and reacts to the player's events.
 */
public interface VideoLoadView {
    TextureVideoView getVideoView();

    void onVideoStart();

    void showCover();

    void onPrepared(MediaPlayer mp);

    void setVideoUrl(String localPath);
}
