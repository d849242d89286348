/*
 * Fetches the mode of the given user, applies the mode value from the reply to MainActivity, and
 * toasts any failure.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.MainActivity;

public class UserModeRequest {
    private final MainActivity activity;

    public UserModeRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request(long userId) {
        Api.post("user/mode", activity, data -> activity.setMode(data.getAsJsonObject().get("mode").getAsInt()),
                Api.toast(activity), "userId", String.valueOf(userId));
    }
}
