/*
 * Butter Knife click binding for the holder: DebouncingOnClickListener filters repeat clicks, and
 * doClick hands the accepted click's view to target.Click.
 */
package com.torvelia.nai21.view.listplay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemClickListener extends DebouncingOnClickListener {
    final ALLViewHolder$$ViewBinder binder;
    final ALLViewHolder target;

    ItemClickListener(ALLViewHolder$$ViewBinder binder, ALLViewHolder allViewHolder) {
        this.binder = binder;
        this.target = allViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.target.Click(view);
    }
}
