/*
 * Binds the TabHomeFragment layout: twelve views are stored in the fragment's fields. Two of them,
 * tab_3 and text_randomphone, also get click listeners, while tab_1 and tab_2 get only listeners.
 * unbind nulls the same twelve fields.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

public class TabHomeFragment$$ViewBinder<T extends TabHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.text_1 = finder.castView(finder.findRequiredView(source, R.id.text_1, "field 'text_1'"), R.id.text_1, "field 'text_1'");
        // The v_ views are stored as plain View without a cast.
        target.v_1 = finder.findRequiredView(source, R.id.v_1, "field 'v_1'");
        target.text_2 = finder.castView(finder.findRequiredView(source, R.id.text_2, "field 'text_2'"), R.id.text_2, "field 'text_2'");
        target.v_2 = finder.findRequiredView(source, R.id.v_2, "field 'v_2'");
        target.text_3 = finder.castView(finder.findRequiredView(source, R.id.text_3, "field 'text_3'"), R.id.text_3, "field 'text_3'");
        target.v_3 = finder.findRequiredView(source, R.id.v_3, "field 'v_3'");
        target.ll_notice = finder.castView(finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'"), R.id.ll_notice, "field 'll_notice'");
        target.img_notice = finder.castView(finder.findRequiredView(source, R.id.img_notice, "field 'img_notice'"), R.id.img_notice, "field 'img_notice'");
        // The field runTextView is bound to the id tv_run, not to an id of the same name.
        target.runTextView = finder.castView(finder.findRequiredView(source, R.id.tv_run, "field 'runTextView'"), R.id.tv_run, "field 'runTextView'");
        View view;
        // As with text_randomphone below, one lookup feeds both the field and the listener.
        view = finder.findRequiredView(source, R.id.tab_3, "field 'tab_3' and method 'OnClick'");
        target.tab_3 = finder.castView(view, R.id.tab_3, "field 'tab_3'");
        view.setOnClickListener(new HomeTab3ClickListener(this, target));
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.text_randomphone, "field 'text_randomphone' and method 'OnClick'");
        target.text_randomphone = finder.castView(view, R.id.text_randomphone, "field 'text_randomphone'");
        view.setOnClickListener(new RandomPhoneClickListener(this, target));
        // tab_1 and tab_2 have no field, so unbind leaves them untouched, along with the listeners
        // on them.
        view = finder.findRequiredView(source, R.id.tab_1, "method 'OnClick'");
        view.setOnClickListener(new HomeTab1ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tab_2, "method 'OnClick'");
        view.setOnClickListener(new HomeTab2ClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.text_1 = null;
        target.v_1 = null;
        target.text_2 = null;
        target.v_2 = null;
        target.text_3 = null;
        target.v_3 = null;
        target.ll_notice = null;
        target.img_notice = null;
        target.runTextView = null;
        target.tab_3 = null;
        target.viewpager = null;
        target.text_randomphone = null;
    }
}
