/*
 * Forwards a debounced click on a view bound by TabMeFragment$$ViewBinder to the fragment's
 * OnClick(view), passing the clicked view.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdClickListener extends DebouncingOnClickListener {
    final TabMeFragment$$ViewBinder binder;
    final TabMeFragment target;

    AdClickListener(TabMeFragment$$ViewBinder binder, TabMeFragment tabMeFragment) {
        this.binder = binder;
        this.target = tabMeFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.OnClick(view);
    }
}
