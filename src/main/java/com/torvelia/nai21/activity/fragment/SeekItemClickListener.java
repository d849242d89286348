/*
 * Handles a tap on the fee option at index. It resets the image and text colour of every other
 * option to the unchecked look, then applies fees[index] through setFee and selectFee. seekImages,
 * seekTexts and fees are read by the same index, so they must stay aligned.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import com.torvelia.nai21.R;

class SeekItemClickListener implements View.OnClickListener {
    final TabMeFragment fragment;
    final int index;

    SeekItemClickListener(TabMeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        for (int j = 0; j < fragment.seekImages.size(); j++) {
            if (j != index) {
                fragment.seekImages.get(j).setImageResource(R.drawable.rb_a_uncheck);
                fragment.seekTexts.get(j).setTextColor(0xff626262);
            }
        }
        fragment.setFee(fragment.fees[index]);
        fragment.selectFee(fragment.fees[index]);
    }
}
