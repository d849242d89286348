/*
 * Starts a ChangeModeRequest bound to MainActivity with mode 0, then dismisses the confirm dialog.
 */
package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;

import com.torvelia.nai21.request.ChangeModeRequest;

/**
 * Confirms the switch from online to stealth (mode 0).
 */
class ModeConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ModeConfirmClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request is started before dismissing, so the click always triggers it, even if the
        // dialog closes immediately.
        new ChangeModeRequest(this.activity).request(0);
        this.dialog.dismiss();
    }
}
