package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.util.JsonUtil;

public class PhotoListRequest {
    private final PersonInfoActivity activity;

    public PhotoListRequest(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void send(long userId) {
        Api.post("photo/list", activity, data -> activity.showPhotos(true, JsonUtil.Json2List(data.toString(), UserPhotoDo.class)),
                msg -> activity.showPhotos(false, null), "userId", String.valueOf(userId));
    }
}
