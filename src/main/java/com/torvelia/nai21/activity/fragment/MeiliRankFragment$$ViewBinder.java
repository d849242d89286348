/*
 * ButterKnife view binder for MeiliRankFragment. bind finds each required view in the source by id
 * and assigns it to the matching fragment field, casting where the field has a concrete widget
 * type. It also gives the day, week and month layouts debouncing click listeners that call the
 * fragment's onclick. unbind sets each of the ten fields back to null.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

public class MeiliRankFragment$$ViewBinder<T extends MeiliRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // not in the layout, so a missing view is caught at bind time.
        target.dayDivider = finder.findRequiredView(source, R.id.div_day, "field 'dayDivider'");
        target.weekDivider = finder.findRequiredView(source, R.id.div_week, "field 'weekDivider'");
        target.monthDivider = finder.findRequiredView(source, R.id.div_month, "field 'monthDivider'");
        target.dayText = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'dayText'"), R.id.tv_day, "field 'dayText'");
        target.weekText = finder.castView(finder.findRequiredView(source, R.id.tv_week, "field 'weekText'"), R.id.tv_week, "field 'weekText'");
        target.monthText = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'monthText'"), R.id.tv_month, "field 'monthText'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp_rank2, "field 'viewPager'"), R.id.vp_rank2, "field 'viewPager'");
        // This view is both a field and a click target, which is why its description names the
        // field and the onclick method.
        view = finder.findRequiredView(source, R.id.layout_day, "field 'dayLayout' and method 'onclick'");
        target.dayLayout = finder.castView(view, R.id.layout_day, "field 'dayLayout'");
        view.setOnClickListener(new MeiliRankDayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_week, "field 'weekLayout' and method 'onclick'");
        target.weekLayout = finder.castView(view, R.id.layout_week, "field 'weekLayout'");
        view.setOnClickListener(new MeiliRankWeekClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_month, "field 'monthLayout' and method 'onclick'");
        target.monthLayout = finder.castView(view, R.id.layout_month, "field 'monthLayout'");
        view.setOnClickListener(new MeiliRankMonthClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.dayDivider = null;
        target.weekDivider = null;
        target.monthDivider = null;
        target.dayText = null;
        target.weekText = null;
        target.monthText = null;
        target.viewPager = null;
        target.dayLayout = null;
        target.weekLayout = null;
        target.monthLayout = null;
    }
}
