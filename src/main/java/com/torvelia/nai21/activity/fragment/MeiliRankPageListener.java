package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * On each page selection calls both fragment accessors in order; scroll callbacks are ignored, so
 * nothing reacts mid-swipe.
 */
class MeiliRankPageListener implements ViewPager.OnPageChangeListener {
    final MeiliRankFragment target;

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    MeiliRankPageListener(MeiliRankFragment meiliRankFragment) {
        this.target = meiliRankFragment;
    }

    @Override
    public void onPageSelected(int pos) {
        MeiliRankFragment.access$3200(this.target, pos);
        MeiliRankFragment.access$3300(this.target, pos);
    }
}
