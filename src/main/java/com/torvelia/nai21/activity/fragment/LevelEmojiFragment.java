/*
 * Shows big emoji in a pager with indicator dots, built only after they load. onCreateView finds
 * the pager and then sends a LevelEmojiRequest for the current user. LevelEmojiLoadCallback parses
 * the reply and calls setupPager, which builds the adapter, the dots and the page listener. Taps
 * on an emoji reach the chat screen through LevelEmojiSelectListener.
 */
package com.torvelia.nai21.activity.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.adapter.chat.emoji.LevelEmojiPagerAdapter;
import com.torvelia.nai21.request.LevelEmojiRequest;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;

import java.util.List;

public class LevelEmojiFragment extends Fragment {
    LevelEmojiPagerAdapter adapter;
    /**
     * This value is passed as the level type on every request from this fragment and is fixed at
     * 1.
     */
    private final int levelType = 1;
    RadioGroup pointGroup;
    private View rootView;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_level_emjoy, container, false);
        initView();
        // The request goes out after initView, so viewPager is already found by the time any
        // answer reaches setupPager.
        loadEmojis();
        return this.rootView;
    }

    private void loadEmojis() {
        // UserManager.getUser() must return a user here, because its id is read without a null
        // check.
        new LevelEmojiRequest(new LevelEmojiLoadCallback(this)).request(UserManager.getUser().getUserId(), levelType);
    }

    private void initView() {
        this.viewPager = this.rootView.findViewById(R.id.viewpager_level);
    }

    /**
     * Runs once per successful load; a repeat call would add a second set of dots to pointGroup.
     * An answer that arrives after the fragment has left its screen builds nothing.
     */
    void setupPager(List<FaceImgModel> items) {
        if (getContext() == null) {
            return;
        }
        this.adapter = new LevelEmojiPagerAdapter(items, getContext(), new LevelEmojiSelectListener(this));
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setOffscreenPageLimit(100);
        // pointGroup is first assigned here, and the page listener that reads it is added last, so
        // that listener never sees an unset group.
        this.pointGroup = this.rootView.findViewById(R.id.rg_point_level_emjoy);
        // One indicator dot per page, its id being the page index
        for (int i = 0; i < this.adapter.getCount(); i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setButtonDrawable(new ColorDrawable(0));
            rb.setId(i);
            rb.setBackgroundResource(R.drawable.point_redwhite_bg);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(20, 20);
            params.setMargins(20, 20, 20, 20);
            rb.setLayoutParams(params);
            this.pointGroup.addView(rb);
        }
        // Checking id 0 marks the first dot, which matches the page the pager opens on after
        // setAdapter.
        this.pointGroup.check(0);
        this.viewPager.addOnPageChangeListener(new LevelEmojiPageListener(this));
    }
}
