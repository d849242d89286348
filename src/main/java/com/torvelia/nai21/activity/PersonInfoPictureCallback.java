package com.torvelia.nai21.activity;

import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.PhotoListRequest;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PersonInfoPictureCallback implements com.luck.picture.lib.model.d.a, OkHttpUtils.ResultCallback {
    final PersonInfoActivity activity;
    int pending;

    PersonInfoPictureCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> result) {
        if (result == null || result.isEmpty()) return;
        pending += result.size();
        for (LocalMedia media : result) {
            Map<String, String> params = new HashMap<>();
            params.put("url", media.getPath());
            OkHttpUtils.getInstance().post("photo/add", params, activity, this);
        }
    }

    @Override
    public void onError() {
        activity.showToast("网络异常");
        answered();
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        if (result.getCode() != 0) activity.showToast(result.getMsg());
        answered();
    }

    private void answered() {
        if (--pending == 0) new PhotoListRequest(activity).send(activity.userId);
    }
}
