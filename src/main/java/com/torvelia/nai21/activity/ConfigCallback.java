/*
 * Receives the app config result for MainActivity. On success it refreshes the chat switch and
 * marks the activity initialized. An error or a failure response shows the activity's init error
 * dialog instead.
 */
package com.torvelia.nai21.activity;

import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.request.AppConfigRequest;

class ConfigCallback implements AppConfigRequest.ConfigCallback {
    final MainActivity activity;

    ConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        showError();
    }

    @Override
    public void onSuccess(ViewResult result, String rspText) {
        this.activity.refreshChatSwitch();
        this.activity.initialized = true;
    }

    @Override
    public void onFailure(ViewResult result, String rspText) {
        showError();
    }

    /**
     * Shows the dialog only if it exists and the activity is not finishing, because showing a
     * dialog on a closing activity can throw.
     */
    private void showError() {
        if (this.activity.initErrorDialog != null && !this.activity.isFinishing()) {
            this.activity.initErrorDialog.show();
        }
    }
}
