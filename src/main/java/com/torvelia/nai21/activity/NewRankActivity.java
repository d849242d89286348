/*
 * onCreate adds two equal-width tabs above a container that fills the remaining height, then
 * selects the wealth rank. switchRank is the only place that colours the tabs and swaps the
 * fragments, and both tab clicks lead to it.
 */
package com.torvelia.nai21.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelia.nai21.activity.fragment.MeiliRankFragment;
import com.torvelia.nai21.activity.fragment.WealthRankFragment;

/**
 * Wealth and charm ranks, switched by two buttons; each fragment is added the first time it is
 * chosen.
 */
public class NewRankActivity extends BaseActivity {
    WealthRankFragment wealthFragment;
    MeiliRankFragment meiliFragment;
    TextView wealthTab;
    TextView meiliTab;
    /**
     * Id of the weighted frame both rank fragments are added into.
     */
    int container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = setPlainContent("排行榜");
        LinearLayout tabs = new LinearLayout(this);
        wealthTab = rankTab("财富榜", 0);
        meiliTab = rankTab("魅力榜", 1);
        tabs.addView(wealthTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(meiliTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(tabs);
        // 0 asks for a frame that fills the space left under the tabs.
        container = addContainer(0);
        // Must follow the tab and container setup, because switchRank colours both tabs and adds
        // into the container.
        switchRank(0);
    }

    private TextView rankTab(String text, int index) {
        TextView tab = newText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> switchRank(index));
        return tab;
    }

    /**
     * Index 0 selects wealth and any other value selects charm. The chosen tab turns red and the
     * other dark grey. Both fragments are hidden, then the chosen one is shown, or added on its
     * first selection, so switching back keeps what it already loaded.
     */
    void switchRank(int index) {
        wealthTab.setTextColor(index == 0 ? Color.RED : Color.DKGRAY);
        meiliTab.setTextColor(index == 1 ? Color.RED : Color.DKGRAY);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (wealthFragment != null) transaction.hide(wealthFragment);
        if (meiliFragment != null) transaction.hide(meiliFragment);
        if (index == 0) {
            if (wealthFragment == null) {
                wealthFragment = new WealthRankFragment();
                transaction.add(container, wealthFragment);
            } else {
                transaction.show(wealthFragment);
            }
        } else if (meiliFragment == null) {
            meiliFragment = new MeiliRankFragment();
            transaction.add(container, meiliFragment);
        } else {
            transaction.show(meiliFragment);
        }
        transaction.commit();
    }
}
