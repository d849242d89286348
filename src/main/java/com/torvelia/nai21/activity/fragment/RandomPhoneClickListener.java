/*
 * Butter Knife click listener for TabHomeFragment that hands a debounced click to the fragment's
 * shared OnClick method, which branches on the clicked view's id.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomPhoneClickListener extends DebouncingOnClickListener {
    final TabHomeFragment$$ViewBinder binder;
    final TabHomeFragment target;

    RandomPhoneClickListener(TabHomeFragment$$ViewBinder binder, TabHomeFragment tabHomeFragment) {
        this.binder = binder;
        this.target = tabHomeFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.OnClick(view);
    }
}
