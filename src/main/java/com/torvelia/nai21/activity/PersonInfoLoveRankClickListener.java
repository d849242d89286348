/*
 * Passes a debounced click on a view bound by PersonInfoActivity$$ViewBinder to
 * PersonInfoActivity.onViewClick(view). Butter Knife ignores clicks until the current one has been
 * handled.
 */
package com.torvelia.nai21.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoLoveRankClickListener extends DebouncingOnClickListener {
    final PersonInfoActivity$$ViewBinder binder;
    final PersonInfoActivity target;

    PersonInfoLoveRankClickListener(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity personInfoActivity) {
        this.binder = binder;
        this.target = personInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
