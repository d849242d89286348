/*
 * Keeps the fragment's playback flag and play controls in step with MusicPlayer events. When the
 * player is prepared, this listener sets playing, starts the player and the animation, and shows
 * the speaking icon. Completion and a stop both clear playing, halt and rewind the animation, and
 * restore the play icon. animView and playButton are read from the fragment at each event, so both
 * must be set before playback begins.
 */
package com.torvelia.nai21.activity.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;

import com.torvelia.nai21.R;
import com.torvelia.nai21.util.music.MusicPlayer;

class DynamicMusicListener implements MusicPlayer.OnMusicListener {
    final DynamicFragment fragment;

    DynamicMusicListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d("TAG", "点击开始=============" + this.fragment.playingDynamicId);
        this.fragment.playing = true;
        mediaPlayer.start();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).start();
        this.fragment.playButton.setImageResource(R.drawable.vp_speak_dynamic);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("TAG", "完成=============" + this.fragment.playingDynamicId);
        // The animation is stopped and then rewound with selectDrawable(0), because stop alone
        // would leave it on whichever frame it reached.
        this.fragment.playing = false;
        ((AnimationDrawable) this.fragment.animView.getDrawable()).stop();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).selectDrawable(0);
        this.fragment.playButton.setImageResource(R.drawable.vp_play_dynamic);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    @Override
    public void onStopped() {
        Log.d("TAG", "停止=============" + this.fragment.playingDynamicId);
        this.fragment.playing = false;
        ((AnimationDrawable) this.fragment.animView.getDrawable()).stop();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).selectDrawable(0);
        this.fragment.playButton.setImageResource(R.drawable.vp_play_dynamic);
    }
}
