/*
 * run posts an empty form to sign/in with this object as the callback. On a 0 code, the open
 * sign-in dialog is replaced by a new one built from the reply's data, parsed as SignInModel.
 * Other codes show the server message, and network errors show 签到失败.
 */
package com.torvelia.nai21.activity;

import com.torvelia.nai21.model.SignInModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.util.JsonUtil;

import java.util.HashMap;

/**
 * Claims today's sign-in and shows the answer in the sign-in dialog.
 */
public class SignInTask implements Runnable, OkHttpUtils.ResultCallback {
    final MainActivity activity;

    public SignInTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OkHttpUtils.getInstance().post("sign/in", new HashMap<>(), this.activity, this);
    }

    @Override
    public void onError() {
        this.activity.showToast("签到失败");
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        if (result.getCode() != 0) {
            this.activity.showToast(result.getMsg());
            return;
        }
        // Dismissed first so that the new dialog does not stack on top of the old one.
        this.activity.dismissSignInDialog();
        this.activity.showSignInDialog(JsonUtil.Json2T(result.getData().toString(), SignInModel.class));
    }
}
