package com.torvelia.nai21.activity;

import android.view.View;

import com.torvelia.nai21.UserManager;

/**
 * "重新登录" of the init error dialog: signs the user out and leaves; the app has no login screen
 * of its own, so the next start asks for a sign-in.
 */
class ReloginClickListener implements View.OnClickListener {
    final MainActivity activity;

    ReloginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserManager.logout();
        this.activity.finish();
    }
}
