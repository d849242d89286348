package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * On each page selection restyles the tabs first, then loads that page if it has not been loaded
 * yet.
 */
class WealthRankPageListener implements ViewPager.OnPageChangeListener {
    final WealthRankFragment fragment;

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    WealthRankPageListener(WealthRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        WealthRankFragment.access$3200(this.fragment, position);
        WealthRankFragment.access$3300(this.fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
