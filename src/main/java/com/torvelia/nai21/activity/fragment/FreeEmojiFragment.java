/*
 * Builds a paged set of 46 built-in emoji codes with a row of indicator dots below it. The pager
 * adapter receives the codes and a select listener that hands a tapped code to the chat screen.
 * FreeEmojiPageListener moves the checked dot as pages change.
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
import com.torvelia.nai21.adapter.chat.emoji.FreeEmojiPagerAdapter;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;

import java.util.ArrayList;
import java.util.List;

public class FreeEmojiFragment extends Fragment {
    FreeEmojiPagerAdapter adapter;
    private List<FaceImgModel> faces;
    RadioGroup pointGroup;
    private View rootView;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_free_emjoy, container, false);
        initView();
        return this.rootView;
    }

    private void initView() {
        this.viewPager = this.rootView.findViewById(R.id.viewpager_free);
        this.faces = new ArrayList<>();
        // i runs from 1 to 46, so the codes are dd_1 through dd_46 and there is no dd_0.
        for (int i = 1; i < 47; i++) {
            FaceImgModel f = new FaceImgModel();
            f.setFaceImgCode("dd_" + i);
            this.faces.add(f);
        }
        this.adapter = new FreeEmojiPagerAdapter(this.faces, getContext(), new FreeEmojiSelectListener(this));
        this.viewPager.setAdapter(this.adapter);
        // Up to 100 pages on each side of the current one are kept, so pages are retained rather
        // than rebuilt unless the adapter reports more than 101.
        this.viewPager.setOffscreenPageLimit(100);
        this.pointGroup = this.rootView.findViewById(R.id.rg_point_free_emjoy);
        // One indicator dot per page, its id being the page index
        for (int page = 0; page < this.adapter.getCount(); page++) {
            RadioButton rb = new RadioButton(getContext());
            // A transparent drawable (colour 0) hides the radio circle, leaving only the
            // background resource visible as the dot.
            rb.setButtonDrawable(new ColorDrawable(0));
            rb.setId(page);
            rb.setBackgroundResource(R.drawable.point_redwhite_bg);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(20, 20);
            params.setMargins(20, 20, 20, 20);
            rb.setLayoutParams(params);
            this.pointGroup.addView(rb);
        }
        // Checking id 0 marks the first dot, which matches the pager's starting page; every later
        // change comes from FreeEmojiPageListener.
        this.pointGroup.check(0);
        this.viewPager.addOnPageChangeListener(new FreeEmojiPageListener(this));
    }
}
