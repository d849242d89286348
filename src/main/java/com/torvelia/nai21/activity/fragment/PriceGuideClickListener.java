/*
 * On a click, opens an in-app web page of pricing rules in the fragment's activity, passing a
 * fixed page address and a fixed title.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import com.torvelia.nai21.activity.WebViewActivity;

class PriceGuideClickListener implements View.OnClickListener {
    final TabMeFragment fragment;

    PriceGuideClickListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(fragment.getActivity(), "http://static.chatapp.example/app/chargepolicy.html", "定价规则");
    }
}
