/*
 * Lists one user's posts by feeding ListPageFragment the "dynamic/list" path with type 1 and that
 * user's id, then fills each row with text, a like marker and count, and the post time. A row gets
 * voice controls only when its post has a voice URL. One MusicPlayer plays a single voice at a
 * time, and playingDynamicId, animView and playButton record which post and row started it. bind,
 * playVoice and onPauseHook use that record to stop playback when the row is reused for another
 * post, when another post is tapped, or when the fragment pauses. likeCallback writes an updated
 * post back into the adapter's data.
 */
package com.torvelia.nai21.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.request.DynamicLikeRequest;
import com.torvelia.nai21.util.DateUtil;
import com.torvelia.nai21.util.StringUtil;
import com.torvelia.nai21.util.music.MusicPlayer;

import java.util.Map;

public class DynamicFragment extends ListPageFragment<DynamicModel> {
    BaseActivity activity;
    /**
     * Only read in this class; it counts as "playing" together with musicPlayer.isPlaying()
     * wherever the code decides whether to stop.
     */
    boolean playing;
    ImageView animView;
    ImageView playButton;
    /**
     * -1 means no voice has been started yet; otherwise it is the id of the post whose voice was
     * started last.
     */
    long playingDynamicId = -1;
    private MusicPlayer musicPlayer;
    private long userId;
    /**
     * Any LikeCallback user that gets this field delivers the updated post to updateDynamic.
     */
    final DynamicLikeRequest.LikeCallback likeCallback = this::updateDynamic;

    /**
     * The user id goes into the arguments bundle, and initData reads it back from there; a
     * fragment created without arguments uses 0.
     */
    public static DynamicFragment newInstance(long userId) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public DynamicFragment() {
        super(DynamicModel.class, R.layout.fragment_dynamic_row);
    }

    @Override
    protected void initData() {
        activity = (BaseActivity) getActivity();
        userId = getArguments() == null ? 0 : getArguments().getLong("userId");
        musicPlayer = new MusicPlayer(activity, null);
        musicPlayer.setOnMusicListener(new DynamicMusicListener(this));
        emptyHint = "TA还没有发过动态";
        // userId has to be set before this call, because the parent's initData may call loadData,
        // and loadData reads userId through putParams.
        super.initData();
        // Must run after super.initData(), which sets the fragment itself as item listener; this
        // replaces it.
        listView.setOnItemClickListener(new DynamicItemClickListener(this));
    }

    @Override
    String path() {
        return "dynamic/list";
    }

    @Override
    void putParams(Map<String, String> params) {
        params.put("type", "1");
        params.put("userId", String.valueOf(userId));
    }

    @Override
    public void bind(final DynamicModel item, View row, int position) {
        ImageView anim = row.findViewById(R.id.dynamic_row_anim);
        ImageView play = row.findViewById(R.id.dynamic_row_play);
        // List rows are reused, so a row whose anim view is the playing one may now show another
        // post; for example, a row that played post 42 and is rebound to post 57 stops the player.
        if (anim == animView && playingDynamicId != item.getDynamicId() && (playing || musicPlayer.isPlaying())) musicPlayer.stop();
        ((TextView) row.findViewById(R.id.dynamic_row_text)).setText(StringUtil.isBlank(item.getText()) ? "[图片]" : item.getText());
        ((TextView) row.findViewById(R.id.dynamic_row_info)).setText((item.isHasLike() ? "♥ " : "♡ ") + item.getLikes() + "   "
                + DateUtil.getFormatTime(item.getCreateTime()));
        // One visibility value drives both views, so a post without a voice URL hides the
        // animation and the play button together.
        int voice = StringUtil.isBlank(item.getVoiceUrl()) ? View.GONE : View.VISIBLE;
        anim.setVisibility(voice);
        play.setVisibility(voice);
        // The listener is reset on every bind, so a reused row always plays the post it shows now
        // and reports its own views.
        play.setOnClickListener(v -> playVoice(item, anim, play));
    }

    /**
     * Works as a toggle: if post 42 is playing, tapping 42 only stops it, while tapping 57 stops
     * 42, records 57 with this row's views and plays its URL.
     */
    private void playVoice(DynamicModel item, ImageView anim, ImageView play) {
        boolean active = playing || musicPlayer.isPlaying();
        if (active) musicPlayer.stop();
        // The id is kept after a stop-and-return, so the next tap on the same post finds nothing
        // active and plays it again.
        if (active && playingDynamicId == item.getDynamicId()) return;
        animView = anim;
        playButton = play;
        playingDynamicId = item.getDynamicId();
        musicPlayer.playUrl(item.getVoiceUrl());
    }

    /**
     * A null model is ignored. Every element with the same id is replaced, because the loop does
     * not stop at the first match, and then the whole list is redrawn.
     */
    private void updateDynamic(DynamicModel model) {
        if (model == null) return;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).getDynamicId() == model.getDynamicId()) adapter.data.set(i, model);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPauseHook() {
        // The null check covers a pause that comes before initData has created the player.
        if (musicPlayer != null && (playing || musicPlayer.isPlaying())) musicPlayer.stop();
    }
}
