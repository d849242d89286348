package com.torvelia.nai21.activity;

import android.view.View;

/**
 * "重试" of the init error dialog: asks for the app config again (the dialog dismisses itself).
 */
class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadAppConfig();
    }
}
