/*
 * Action sheet handler that posts the profile's user id to a server path and reports the outcome
 * in a toast. The single-argument constructor uses the blacklist path and its success text,
 * "已加入黑名单" (added to blacklist).
 */
package com.torvelia.nai21.activity;

import com.torvelia.nai21.dialog.ActionSheetDialog;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

class PersonInfoBlacklistListener implements ActionSheetDialog.OnSheetItemClickListener, OkHttpUtils.ResultCallback {
    final PersonInfoActivity activity;
    final String path;
    final String done;

    PersonInfoBlacklistListener(PersonInfoActivity activity) {
        this(activity, "user/blacklist", "已加入黑名单");
    }

    PersonInfoBlacklistListener(PersonInfoActivity activity, String path, String done) {
        this.activity = activity;
        this.path = path;
        this.done = done;
    }

    /**
     * Reads userId when clicked, so it uses the activity's current value.
     */
    @Override
    public void onClick(int which) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(activity.userId));
        OkHttpUtils.getInstance().post(path, params, activity, this);
    }

    @Override
    public void onError() {
        // Network failure shows a generic error toast.
        activity.showToast("网络异常");
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        // Code 0 shows the done text. Any other code shows the message from the server.
        activity.showToast(result.getCode() == 0 ? done : result.getMsg());
    }
}
