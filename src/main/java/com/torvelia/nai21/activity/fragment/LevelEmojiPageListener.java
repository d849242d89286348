/*
 * Keeps the level emoji dots in step with the pager by checking the dot whose id equals the
 * selected page; it is registered only after setupPager has filled pointGroup.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

class LevelEmojiPageListener implements ViewPager.OnPageChangeListener {
    final LevelEmojiFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    LevelEmojiPageListener(LevelEmojiFragment fragment) {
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
