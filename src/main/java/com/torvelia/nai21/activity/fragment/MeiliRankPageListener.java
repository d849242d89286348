package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * On each page selection calls updateTabs, then loadRank; scroll callbacks are ignored, so
 * nothing reacts mid-swipe.
 */
class MeiliRankPageListener implements ViewPager.OnPageChangeListener {
    final MeiliRankFragment target;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    MeiliRankPageListener(MeiliRankFragment meiliRankFragment) {
        this.target = meiliRankFragment;
    }

    @Override
    public void onPageSelected(int pos) {
        this.target.updateTabs(pos);
        this.target.loadRank(pos);
    }
}
