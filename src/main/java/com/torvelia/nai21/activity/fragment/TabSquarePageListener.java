/*
 * Passes each newly selected page index to TabSquareFragment.onPageSelected and ignores scroll
 * offsets and scroll state changes. The fragment therefore hears about a page only once it is
 * selected, not while the user is still dragging between pages.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.ViewPager;

class TabSquarePageListener implements ViewPager.OnPageChangeListener {
    final TabSquareFragment$$ViewBinder binder;
    final TabSquareFragment target;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    TabSquarePageListener(TabSquareFragment$$ViewBinder binder, TabSquareFragment tabSquareFragment) {
        this.binder = binder;
        this.target = tabSquareFragment;
    }

    @Override
    public void onPageSelected(int pos) {
        this.target.onPageSelected(pos);
    }
}
