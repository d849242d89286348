/*
 * Passes each unread total from the Rx chain to MainActivity.setUnreadNum.
 */
package com.torvelia.nai21.activity;

import rx.functions.Action1;

class UnreadCountAction implements Action1<Long> {
    final MainActivity activity;

    UnreadCountAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long num) {
        this.activity.setUnreadNum(num);
    }
}
