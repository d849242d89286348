/*
 * Mirrors MusicPlayer events onto NewDynamicFragment. When the player is prepared, this listener
 * sets playing and starts both playback and the fragment's animation. Completion and a stop clear
 * the flag, halt the animation and rewind it to its first frame. Unlike DynamicMusicListener, no
 * button image is swapped, and the logs carry playingPosition.
 */
package com.torvelia.nai21.activity.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;

import com.torvelia.nai21.util.music.MusicPlayer;

class NewDynamicMusicListener implements MusicPlayer.OnMusicListener {
    final NewDynamicFragment fragment;

    NewDynamicMusicListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d("TAG", "点击开始=============" + this.fragment.playingPosition);
        this.fragment.playing = true;
        // start is issued in onPrepared because a MediaPlayer can only start once it is prepared.
        mediaPlayer.start();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("TAG", "完成=============" + this.fragment.playingPosition);
        this.fragment.playing = false;
        ((AnimationDrawable) this.fragment.animView.getDrawable()).stop();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).selectDrawable(0);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    @Override
    public void onStopped() {
        Log.d("TAG", "停止=============" + this.fragment.playingPosition);
        this.fragment.playing = false;
        ((AnimationDrawable) this.fragment.animView.getDrawable()).stop();
        ((AnimationDrawable) this.fragment.animView.getDrawable()).selectDrawable(0);
    }
}
