/*
 * Shows day, week and month rank lists as three pages of a ViewPager under a row of three tab
 * layouts. After ButterKnife binding, setupViews creates one RankFragment for each period, hands
 * them to the pager and loads only the first. loadRank loads a page's list the first time it is
 * needed, updateTabs highlights the tab for a pager position, and tab clicks move the pager.
 */
package com.torvelia.nai21.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.adapter.RankPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeiliRankFragment extends Fragment {
    public BaseActivity activity;
    @Bind(R.id.div_day)
    View dayDivider;
    @Bind(R.id.tv_day)
    TextView dayText;
    @Bind(R.id.layout_day)
    RelativeLayout dayLayout;
    @Bind(R.id.div_week)
    View weekDivider;
    @Bind(R.id.tv_week)
    TextView weekText;
    @Bind(R.id.layout_week)
    RelativeLayout weekLayout;
    @Bind(R.id.div_month)
    View monthDivider;
    @Bind(R.id.tv_month)
    TextView monthText;
    @Bind(R.id.layout_month)
    RelativeLayout monthLayout;
    @Bind(R.id.vp_rank2)
    ViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to every RankFragment together with its period.
     */
    int rankType = 2;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_wealth, container, false);
        // Binding has to come before setupViews, which uses viewPager right away.
        ButterKnife.bind(this, this.rootView);
        setupViews();
        return this.rootView;
    }

    private void setupViews() {
        this.activity = (BaseActivity) getActivity();
        // Periods 1, 2 and 3 map to pager positions 0, 1 and 2.
        for (int period = 1; period <= 3; period++) {
            RankFragment fragment = new RankFragment();
            fragment.setRankParams(period, this.rankType);
            this.fragments.add(fragment);
        }
        this.viewPager.setAdapter(new RankPagerAdapter(f(), this.fragments));
        // With only three pages, a limit of 3 keeps every created page attached while swiping.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.addOnPageChangeListener(new MeiliRankPageListener(this));
        // Only the first page loads at start; the others load when loadRank is called for their
        // position.
        loadRank(0);
    }

    /**
     * position must be 0 to 2, or the list lookup throws. A page that is already loaded is not
     * fetched again.
     */
    void loadRank(int position) {
        RankFragment f = (RankFragment) this.fragments.get(position);
        if (!f.isLoaded()) {
            f.loadData();
        }
    }

    /**
     * Exactly one divider is shown and one label gets the theme color; for position 1 that is the
     * week divider and the week text, while the other two fall back to the default text color. A
     * position outside 0 to 2 hides all three dividers.
     */
    void updateTabs(int position) {
        this.dayDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        this.weekDivider.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        this.monthDivider.setVisibility(position != 2 ? View.GONE : View.VISIBLE);
        this.dayText.setTextColor(getResources().getColor(position == 0 ? R.color.theme_n : R.color.text_default_l));
        this.weekText.setTextColor(getResources().getColor(position == 1 ? R.color.theme_n : R.color.text_default_l));
        this.monthText.setTextColor(getResources().getColor(position != 2 ? R.color.text_default_l : R.color.theme_n));
    }

    /**
     * Each tab sets its pager page, and any other id is ignored.
     */
    @OnClick({R.id.layout_day, R.id.layout_week, R.id.layout_month})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_day:
                this.viewPager.setCurrentItem(0);
                return;
            case R.id.layout_week:
                this.viewPager.setCurrentItem(1);
                return;
            case R.id.layout_month:
                this.viewPager.setCurrentItem(2);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() sets the bound view fields to null, so the
        // fragment stops referring to the destroyed views.
        ButterKnife.unbind(this);
    }
}
