/*
 * Passes a debounced click to NewDynamicFragment.Click with the clicked view, leaving that method
 * to decide from the view what the click does.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewDynamicClickListener extends DebouncingOnClickListener {
    final NewDynamicFragment$$ViewBinder binder;
    final NewDynamicFragment target;

    NewDynamicClickListener(NewDynamicFragment$$ViewBinder binder, NewDynamicFragment newDynamicFragment) {
        this.binder = binder;
        this.target = newDynamicFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.Click(view);
    }
}
