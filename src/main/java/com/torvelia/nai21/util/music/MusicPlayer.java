/*
 * Streams one audio URL at a time through a fresh MediaPlayer and relays its events to an optional
 * OnMusicListener. playUrl releases any previous player before preparing the new one
 * asynchronously. onPrepared starts playback itself only when no listener is set, and otherwise
 * leaves the decision to the listener. Completion releases the player, while stop, an error or a
 * failed setup release it and also tell the listener through onStopped.
 */
package com.torvelia.nai21.util.music;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {
    private final Context context;
    private MediaPlayer player;
    private OnMusicListener listener;
    private boolean playing;

    public interface OnMusicListener {
        void onPrepared(MediaPlayer mediaPlayer);

        void onCompletion(MediaPlayer mediaPlayer);

        void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

        void onStopped();
    }

    public MusicPlayer(Context context, Object unused) {
        this.context = context;
    }

    public void setOnMusicListener(OnMusicListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void playUrl(String url) {
        release();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
            // playing turns true as soon as preparation is requested, not when it finishes;
            // release is the one place that sets it back to false.
            playing = true;
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        release();
        if (listener != null) listener.onStopped();
    }

    private void release() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener != null) listener.onPrepared(mp);
        else mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onCompletion(mp);
        // Comparing with player ignores callbacks from a player that playUrl has already released
        // and replaced.
        if (mp == player) release();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) listener.onBufferingUpdate(mp, percent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == player) stop();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }
}
