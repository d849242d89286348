/*
 * Relays a debounced click to MeiliRankFragment.onclick with the clicked view; the day and month
 * listeners use the same entry point, so the view decides the outcome.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeiliRankWeekClickListener extends DebouncingOnClickListener {
    final MeiliRankFragment$$ViewBinder binder;
    final MeiliRankFragment target;

    MeiliRankWeekClickListener(MeiliRankFragment$$ViewBinder binder, MeiliRankFragment meiliRankFragment) {
        this.binder = binder;
        this.target = meiliRankFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onclick(view);
    }
}
