package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * tv_get_more of the new-user guide: closes it and opens the make-money guide page.
 */
class GuideConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    GuideConfirmClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        WebViewActivity.start(this.activity, "http://static.chatapp.example/guide/makeMoney.html", "赚钱攻略");
    }
}
