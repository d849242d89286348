/*
 * Sends a follow or unfollow for a user. The activity's follow state is set from the boolean the
 * server returns, not from the requested one.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.PersonInfoActivity;

public class FollowRequest {
    private final PersonInfoActivity activity;

    public FollowRequest(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void send(long userId, boolean follow) {
        Api.post("user/follow", activity, data -> activity.setFollowState(data.getAsJsonObject().get("follow").getAsBoolean()),
                Api.toast(activity), "userId", String.valueOf(userId), "follow", String.valueOf(follow));
    }
}
