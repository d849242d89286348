/*
 * Runs after the fee selector is laid out, measuring its usable width and preselecting the current
 * user's fee.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.ViewTreeObserver;

import com.torvelia.nai21.UserManager;

class SeekLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TabMeFragment fragment;

    SeekLayoutListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layout passes don't repeat the measuring and selecting.
        fragment.seekGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int count = fragment.seekGroup.getChildCount();
        if (count == 0) return;
        // Usable width is the group width minus the first child's left padding and the last
        // child's right padding; for example, 600 - 20 - 20 = 560.
        fragment.seekWidth = fragment.seekGroup.getWidth() - fragment.seekGroup.getChildAt(0).getPaddingLeft()
                - fragment.seekGroup.getChildAt(count - 1).getPaddingRight();
        // With no user, current is 0. Only a fee equal to current is selected, so a value not in
        // fees selects nothing.
        int current = UserManager.getUser() == null ? 0 : UserManager.getUser().getFee();
        for (int fee : fragment.fees) {
            if (fee == current) {
                fragment.setFee(fee);
                fragment.selectFee(fee);
            }
        }
    }
}
