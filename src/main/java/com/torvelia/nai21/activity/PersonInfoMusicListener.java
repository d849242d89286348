/*
 * Reacts to MusicPlayer events for the profile screen. The player starts playback as soon as it is
 * prepared. When the track completes or is stopped, iamge_troduce_voice gets btn_pervoice_play as
 * its background again. Buffering progress is ignored.
 */
package com.torvelia.nai21.activity;

import android.media.MediaPlayer;

import com.torvelia.nai21.R;
import com.torvelia.nai21.util.music.MusicPlayer;

class PersonInfoMusicListener implements MusicPlayer.OnMusicListener {
    final PersonInfoActivity activity;

    PersonInfoMusicListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.iamge_troduce_voice.setBackgroundResource(R.drawable.btn_pervoice_play);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onStopped() {
        activity.iamge_troduce_voice.setBackgroundResource(R.drawable.btn_pervoice_play);
    }
}
