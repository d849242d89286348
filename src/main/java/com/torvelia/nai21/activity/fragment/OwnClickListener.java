/*
 * Passes a debounced click to OwnFragment.OnClick with the clicked view; that method works out
 * from the view what the click does.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnClickListener extends DebouncingOnClickListener {
    final OwnFragment$$ViewBinder binder;
    final OwnFragment target;

    OwnClickListener(OwnFragment$$ViewBinder binder, OwnFragment ownFragment) {
        this.binder = binder;
        this.target = ownFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.OnClick(view);
    }
}
