/*
 * On each page selection, updates WealthRankFragment's tabs and then loads that page's ranking if
 * it has not yet loaded; scroll callbacks are ignored, so nothing happens mid-swipe.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

class WealthRankPageListener implements ViewPager.OnPageChangeListener {
    final WealthRankFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    WealthRankPageListener(WealthRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.updateTabs(position);
        this.fragment.loadRank(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
