/*
 * Hands a debounced click to TabSquareFragment.OnClick with the clicked view; the next, prev and
 * random listeners share this entry point, so the view tells them apart.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabSquareRefreshClickListener extends DebouncingOnClickListener {
    final TabSquareFragment$$ViewBinder binder;
    final TabSquareFragment target;

    TabSquareRefreshClickListener(TabSquareFragment$$ViewBinder binder, TabSquareFragment tabSquareFragment) {
        this.binder = binder;
        this.target = tabSquareFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.OnClick(view);
    }
}
