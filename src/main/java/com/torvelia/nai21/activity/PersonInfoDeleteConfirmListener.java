/*
 * Handles confirming a photo deletion from the profile. The click closes the dialog and posts the
 * photo id to photo/delete, and this same object receives the reply. A code of 0 sends a new
 * PhotoListRequest for the activity's userId. Any other code, or a network error, only shows a
 * toast.
 */
package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;

import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.PhotoListRequest;

import java.util.HashMap;
import java.util.Map;

class PersonInfoDeleteConfirmListener implements View.OnClickListener, OkHttpUtils.ResultCallback {
    final PersonInfoActivity activity;
    final int position;
    final AlertDialog dialog;
    final long photoId;

    PersonInfoDeleteConfirmListener(PersonInfoActivity activity, int position, AlertDialog dialog, long photoId) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.photoId = photoId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Map<String, String> params = new HashMap<>();
        params.put("photoId", String.valueOf(photoId));
        OkHttpUtils.getInstance().post("photo/delete", params, activity, this);
    }

    @Override
    public void onError() {
        activity.showToast("网络异常");
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        // The list is fetched again from the server instead of removing the item locally.
        if (result.getCode() == 0) {
            new PhotoListRequest(activity).send(activity.userId);
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
