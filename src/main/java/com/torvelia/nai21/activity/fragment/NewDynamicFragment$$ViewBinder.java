/*
 * ButterKnife view binder for NewDynamicFragment. bind finds the refresh layout, the recycler view
 * and the empty text by id, casts them into the fragment's fields, and gives the empty text a
 * debouncing listener that calls Click. unbind sets all three fields back to null.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

public class NewDynamicFragment$$ViewBinder<T extends NewDynamicFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_dynamic, "field 'refreshLayout'"), R.id.refresh_dynamic, "field 'refreshLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'recyclerView'"), R.id.rv_dynamic, "field 'recyclerView'");
        // The empty text is both a field and a click target, so its description names both.
        view = finder.findRequiredView(source, R.id.tv_dynamic_empty, "field 'emptyText' and method 'Click'");
        target.emptyText = finder.castView(view, R.id.tv_dynamic_empty, "field 'emptyText'");
        view.setOnClickListener(new NewDynamicClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyText = null;
    }
}
