/*
 * Loads a user's photo list for the activity. showPhotos gets true and the parsed list on success,
 * and false and null on any failure.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.util.JsonUtil;

import java.util.List;

public class PhotoListRequest {
    private final PersonInfoActivity activity;

    public PhotoListRequest(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void send(long userId) {
        Api.post("photo/list", activity, data -> {
            // Data that is not an array, or that fails to parse, gives an empty list rather than
            // null.
            List<UserPhotoDo> photos = JsonUtil.Json2List(data.toString(), UserPhotoDo.class);
            activity.showPhotos(true, photos);
        }, msg -> activity.showPhotos(false, null), "userId", String.valueOf(userId));
    }
}
