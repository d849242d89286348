/*
 * Cancel button of the profile screen's delete prompt: dismisses the dialog and does nothing else.
 */
package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;

class PersonInfoDeleteCancelListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final AlertDialog dialog;

    PersonInfoDeleteCancelListener(PersonInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
