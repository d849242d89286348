/*
 * Handles the error end of the unread count subscription: the failure is only logged as a warning
 * with its stack trace, and nothing else changes.
 */
package com.torvelia.nai21.activity;

import android.util.Log;

import rx.functions.Action1;

class UnreadCountErrorAction implements Action1<Throwable> {
    final MainActivity activity;

    UnreadCountErrorAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        Log.w("TAG", "unread count failed", throwable);
    }
}
