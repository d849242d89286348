/*
 * Saves a new sign from the edit dialog. The trimmed text is kept in sign and posted to user/sign.
 * On a 0 code it is shown in tv_sign and stored on the activity's userModel, and when the shown
 * user is the signed-in one, the UserManager user is updated too. Only then is the dialog closed;
 * failures show a toast and leave the dialog open for another try.
 */
package com.torvelia.nai21.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

class PersonInfoSignConfirmListener implements View.OnClickListener, OkHttpUtils.ResultCallback {
    final PersonInfoActivity activity;
    final EditText changeSign;
    final AlertDialog dialog;
    /**
     * Kept between the click and the reply, so the reply applies the text that was sent, not
     * whatever the field holds later.
     */
    String sign;

    PersonInfoSignConfirmListener(PersonInfoActivity activity, EditText changeSign, AlertDialog dialog) {
        this.activity = activity;
        this.changeSign = changeSign;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        sign = changeSign.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("sign", sign);
        OkHttpUtils.getInstance().post("user/sign", params, activity, this);
    }

    @Override
    public void onError() {
        activity.showToast("网络异常");
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        if (result.getCode() != 0) {
            activity.showToast(result.getMsg());
            return;
        }
        activity.tv_sign.setText(sign);
        activity.userModel.setSign(sign);
        UserModel me = UserManager.getUser();
        // Only the signed-in user's own profile changes the cached account; on anyone else's
        // profile, only the screen is updated.
        if (me != null && me.getUserId() == activity.userId) {
            me.setSign(sign);
            // The changed model is passed back to setUser rather than only being changed in place.
            UserManager.setUser(me);
        }
        dialog.dismiss();
    }
}
