// Stand-in for waynell TextureVideoView: plays a video file through MediaPlayer onto its SurfaceTexture.
package com.waynell.videolist.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * This stub's callback has only prepared, info and error methods; the library's interface also
     * declares completion, buffering and video-size callbacks, which implementations must provide
     * there.
     */
    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    private MediaPlayerCallback callback;
    private MediaPlayer player;
    private Surface surface;
    private String path;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(String path) {
        if (path != null && !path.equals(this.path)) {
            stop();
        }
        this.path = path;
    }

    public void start() {
        if (path == null || player != null) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setLooping(true);
            mp.setOnPreparedListener(p -> {
                if (player != p) {
                    return;
                }
                if (callback != null) {
                    callback.onPrepared(p);
                }
                p.start();
            });
            mp.setOnInfoListener((p, what, extra) -> callback != null && player == p && callback.onInfo(p, what, extra));
            mp.setOnErrorListener((p, what, extra) -> {
                if (player == p) {
                    stop();
                    if (callback != null) {
                        callback.onError(p, what, extra);
                    }
                }
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w("TextureVideoView", "cannot play " + path + ": " + e);
            stop();
            if (callback != null) {
                callback.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void stop() {
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            try {
                mp.reset();
            } catch (Exception ignored) {
            }
            mp.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
