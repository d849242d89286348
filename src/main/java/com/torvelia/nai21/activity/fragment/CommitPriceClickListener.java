/*
 * Submits the fragment's fee through a new TabMePresenter when the fee is positive. A zero or
 * negative fee only closes the price dialog and sends no request.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import com.torvelia.nai21.presenter.TabMePresenter;

class CommitPriceClickListener implements View.OnClickListener {
    final TabMeFragment fragment;

    CommitPriceClickListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.fee > 0) {
            new TabMePresenter(fragment).commitPrice(fragment.fee);
        } else {
            fragment.dismissPriceDialog();
        }
    }
}
