/*
 * Cancel button of the mode-change dialog: dismisses the dialog and sends no request, so the mode
 * stays as it was.
 */
package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;

class ModeCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ModeCancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
