/*
 * Sends clicks on a view that TabDynamicFragment's view binder set up to that fragment, after
 * ButterKnife's debouncing base has decided which clicks pass.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicTab3ClickListener extends DebouncingOnClickListener {
    final TabDynamicFragment$$ViewBinder binder;
    final TabDynamicFragment target;

    DynamicTab3ClickListener(TabDynamicFragment$$ViewBinder binder, TabDynamicFragment tabDynamicFragment) {
        this.binder = binder;
        this.target = tabDynamicFragment;
    }

    /**
     * Runs only for clicks the debouncing base accepts; the clicked view goes to onclick
     * unchanged.
     */
    @Override
    public void doClick(View view) {
        this.target.onclick(view);
    }
}
