/*
 * Sends a like for a dynamic post and passes the updated post parsed from the reply to a callback.
 * request is the general form. send binds the callback to updating the fragment item at the stored
 * position, so it needs the three-argument constructor.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.fragment.NewDynamicFragment;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.util.JsonUtil;

public class DynamicLikeRequest {
    public interface LikeCallback {
        void onLiked(DynamicModel model);
    }

    private final BaseActivity activity;
    private NewDynamicFragment fragment;
    private int position;

    public DynamicLikeRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public DynamicLikeRequest(BaseActivity activity, NewDynamicFragment fragment, int position) {
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
    }

    public void send(long dynamicId, int from) {
        request(dynamicId, model -> fragment.updateItem(position, model));
    }

    public void request(long dynamicId, LikeCallback callback) {
        // onLiked receives null when data does not parse as a DynamicModel.
        Api.post("dynamic/like", activity, data -> callback.onLiked(JsonUtil.Json2T(data.toString(), DynamicModel.class)),
                Api.toast(activity), "dynamicId", String.valueOf(dynamicId));
    }
}
