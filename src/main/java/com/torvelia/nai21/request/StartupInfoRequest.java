/*
 * Refreshes the cached logged-in user from startup/info and redraws the Me tab. It does nothing
 * when no user is logged in.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.util.JsonUtil;

public class StartupInfoRequest {
    private final MainActivity activity;

    public StartupInfoRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        if (UserManager.getUser() == null) {
            return;
        }
        Api.post("startup/info", activity, data -> {
            // Reads the user object inside data. A user that fails to parse leaves the cached user
            // unchanged and the tab is not refreshed.
            UserModel user = JsonUtil.Json2T(data.getAsJsonObject().get("user").toString(), UserModel.class);
            if (user != null) {
                UserManager.setUser(user);
                activity.refreshMeTab();
            }
        }, msg -> { });
    }
}
