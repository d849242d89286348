/*
 * Dismisses the dialog, then starts PostPicTextActivity from the fragment's activity with a plain
 * intent that carries no extras.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.torvelia.nai21.activity.PostPicTextActivity;

class ShipinClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    ShipinClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getActivity(), PostPicTextActivity.class));
    }
}
