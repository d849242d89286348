/*
 * Butter Knife binder for TabSquareFragment. It finds the title text and the pager in the source
 * view, adds a page-change listener to the pager, and puts debounced click listeners on the prev,
 * next, refresh and random buttons, each forwarding to the fragment's OnClick. findRequiredView
 * fails when a view is missing, naming the field or method in its message. unbind clears only the
 * two fields.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

public class TabSquareFragment$$ViewBinder<T extends TabSquareFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.square_title, "field 'titleText'"), R.id.square_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.square_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = finder.castView(view, R.id.square_pager, "field 'viewPager'");
        // Added rather than set, so any other listeners on the pager keep receiving page changes.
        target.viewPager.addOnPageChangeListener(new TabSquarePageListener(this, target));
        view = finder.findRequiredView(source, R.id.square_prev, "method 'OnClick'");
        view.setOnClickListener(new TabSquarePrevClickListener(this, target));
        view = finder.findRequiredView(source, R.id.square_next, "method 'OnClick'");
        view.setOnClickListener(new TabSquareNextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.square_refresh, "method 'OnClick'");
        view.setOnClickListener(new TabSquareRefreshClickListener(this, target));
        view = finder.findRequiredView(source, R.id.square_random, "method 'OnClick'");
        view.setOnClickListener(new TabSquareRandomClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.titleText = null;
        target.viewPager = null;
    }
}
