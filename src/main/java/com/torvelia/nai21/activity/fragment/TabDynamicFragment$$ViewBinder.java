/*
 * Looks up the views of a TabDynamicFragment layout by resource id, stores five of them in the
 * fragment's fields, and attaches click listeners to the more button and the three tab views.
 * unbind later clears those fields. Each listener is built from the binder and the target
 * fragment.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

public class TabDynamicFragment$$ViewBinder<T extends TabDynamicFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The more view is looked up once and used twice, once for the field and once for a
        // listener. findRequiredView fails if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new MoreClickListener(this, target));
        target.text_1 = finder.castView(finder.findRequiredView(source, R.id.text_1, "field 'text_1'"), R.id.text_1, "field 'text_1'");
        target.text_2 = finder.castView(finder.findRequiredView(source, R.id.text_2, "field 'text_2'"), R.id.text_2, "field 'text_2'");
        target.text_3 = finder.castView(finder.findRequiredView(source, R.id.text_3, "field 'text_3'"), R.id.text_3, "field 'text_3'");
        target.viewpager_dynamic = finder.castView(finder.findRequiredView(source, R.id.viewpager_dynamic, "field 'viewpager_dynamic'"), R.id.viewpager_dynamic, "field 'viewpager_dynamic'");
        // tab_1 to tab_3 get only a listener and no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.tab_1, "method 'onclick'");
        view.setOnClickListener(new DynamicTab1ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tab_2, "method 'onclick'");
        view.setOnClickListener(new DynamicTab2ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tab_3, "method 'onclick'");
        view.setOnClickListener(new DynamicTab3ClickListener(this, target));
    }

    /**
     * Only the five stored fields are nulled. The listeners already set on the views stay
     * attached.
     */
    @Override public void unbind(T target) {
        target.more = null;
        target.text_1 = null;
        target.text_2 = null;
        target.text_3 = null;
        target.viewpager_dynamic = null;
    }
}
