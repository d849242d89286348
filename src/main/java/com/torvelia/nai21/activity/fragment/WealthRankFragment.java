/*
 * Shows day, week and month rankings as three pages of a ViewPager, with tab headers above them.
 * setupViews builds three RankFragments that share rankType, and wires header taps and page
 * changes. A header tap moves the pager; WealthRankPageListener then restyles the headers and
 * loads that page's ranking if it is not yet loaded.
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

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.adapter.RankPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WealthRankFragment extends Fragment implements View.OnClickListener {
    public BaseActivity activity;
    private View dayDivider;
    private TextView dayText;
    private RankFragment dayFragment;
    private RelativeLayout dayLayout;
    List<Fragment> fragments = new ArrayList<>();
    private View monthDivider;
    private TextView monthText;
    private RankFragment monthFragment;
    private RelativeLayout monthLayout;
    /**
     * rankType defaults to 1 and is read only in setupViews, so it must be set before the view is
     * created to reach the three pages.
     */
    int rankType = 1;
    private View rootView;
    private View weekDivider;
    private TextView weekText;
    private RankFragment weekFragment;
    private RelativeLayout weekLayout;
    private ViewPager viewPager;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_wealth, container, false);
        // initViews runs first because setupViews uses the viewPager that initViews finds.
        initViews();
        setupViews();
        return this.rootView;
    }

    private void setupViews() {
        this.activity = (BaseActivity) getActivity();
        this.dayLayout = this.rootView.findViewById(R.id.layout_day);
        this.weekLayout = this.rootView.findViewById(R.id.layout_week);
        this.monthLayout = this.rootView.findViewById(R.id.layout_month);
        this.dayLayout.setOnClickListener(this);
        this.weekLayout.setOnClickListener(this);
        this.monthLayout.setOnClickListener(this);
        this.dayFragment = new RankFragment();
        // Each page gets its own first argument, 1, 2 or 3, together with the shared rankType.
        this.dayFragment.setRankParams(1, this.rankType);
        this.weekFragment = new RankFragment();
        this.weekFragment.setRankParams(2, this.rankType);
        this.monthFragment = new RankFragment();
        this.monthFragment.setRankParams(3, this.rankType);
        // Insertion order fixes page index: 0 day, 1 week, 2 month, matching updateTabs and
        // onClick. A view created again starts from an empty list.
        this.fragments.clear();
        this.fragments.add(this.dayFragment);
        this.fragments.add(this.weekFragment);
        this.fragments.add(this.monthFragment);
        this.viewPager.setAdapter(new RankPagerAdapter(this.activity.getSupportFragmentManager(), this.fragments));
        // A limit of 3 keeps all three pages alive, so none of them is destroyed while the user
        // swipes between them.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.addOnPageChangeListener(new WealthRankPageListener(this));
        // The first page is loaded directly because the ViewPager does not call onPageSelected for
        // its starting page.
        loadRank(0);
    }

    void loadRank(int position) {
        // The cast holds because the fragments list holds only RankFragments; position must be 0
        // to 2.
        RankFragment f = (RankFragment) this.fragments.get(position);
        // A page that has already loaded is not fetched again, so returning to a tab shows its
        // earlier data.
        if (!f.isLoaded()) {
            f.loadData();
        }
    }

    private void initViews() {
        this.dayDivider = this.rootView.findViewById(R.id.div_day);
        this.weekDivider = this.rootView.findViewById(R.id.div_week);
        this.monthDivider = this.rootView.findViewById(R.id.div_month);
        this.dayText = this.rootView.findViewById(R.id.tv_day);
        this.weekText = this.rootView.findViewById(R.id.tv_week);
        this.monthText = this.rootView.findViewById(R.id.tv_month);
        this.viewPager = this.rootView.findViewById(R.id.vp_rank2);
    }

    void updateTabs(int position) {
        // Exactly one divider shows for positions 0 to 2.
        this.dayDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        this.weekDivider.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        this.monthDivider.setVisibility(position != 2 ? View.GONE : View.VISIBLE);
        // For position 1, the week divider shows and the week text takes theme_n, while the day
        // and month texts take text_default_l.
        this.dayText.setTextColor(getResources().getColor(position == 0 ? R.color.theme_n : R.color.text_default_l));
        this.weekText.setTextColor(getResources().getColor(position == 1 ? R.color.theme_n : R.color.text_default_l));
        this.monthText.setTextColor(getResources().getColor(position != 2 ? R.color.text_default_l : R.color.theme_n));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_day:
                // The ViewPager dispatches onPageSelected only when the page actually changes, so
                // tapping the current tab does nothing further.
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
}
