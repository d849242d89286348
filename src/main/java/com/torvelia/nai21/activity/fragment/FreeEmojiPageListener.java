package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * Moves the dot indicator to the selected page, relying on dot id being equal to page index.
 */
class FreeEmojiPageListener implements ViewPager.OnPageChangeListener {
    final FreeEmojiFragment fragment;

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    FreeEmojiPageListener(FreeEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int arg0) {
        this.fragment.pointGroup.check(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
