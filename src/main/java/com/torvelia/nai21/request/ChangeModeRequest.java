/*
 * Asks the server to change the user's mode, applies the mode value returned in the reply to
 * MainActivity, and toasts any failure.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.MainActivity;

public class ChangeModeRequest {
    private final MainActivity activity;

    public ChangeModeRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request(int mode) {
        Api.post("user/mode/change", activity, data -> activity.setMode(data.getAsJsonObject().get("mode").getAsInt()),
                Api.toast(activity), "mode", String.valueOf(mode));
    }
}
