/*
 * Dismisses the dialog, then asks the fragment to show its photo dialog, so the two dialogs are
 * never on screen together.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

class TuwenClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    TuwenClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.showPhotoDialog();
    }
}
