/*
 * Mirrors the pager onto the fragment's dot row by checking the dot whose id equals the newly
 * selected page; scroll progress and scroll state changes are ignored.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

class FreeEmojiPageListener implements ViewPager.OnPageChangeListener {
    final FreeEmojiFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    FreeEmojiPageListener(FreeEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.pointGroup.check(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
