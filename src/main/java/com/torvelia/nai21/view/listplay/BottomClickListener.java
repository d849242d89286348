/*
 * A Butter Knife debounced click listener: after one accepted click, further clicks are ignored
 * until re-enabled, and the view goes to the holder's shared Click method.
 */
package com.torvelia.nai21.view.listplay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomClickListener extends DebouncingOnClickListener {
    final ALLViewHolder$$ViewBinder binder;
    final ALLViewHolder target;

    BottomClickListener(ALLViewHolder$$ViewBinder binder, ALLViewHolder allViewHolder) {
        this.binder = binder;
        this.target = allViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.target.Click(view);
    }
}
