/*
 * Fetches app configuration and saves its switches as integer preferences before reporting
 * success. A reply counts as success only when code is 0 and data is a JSON object. Any other
 * reply goes to onFailure, and a network or parse failure goes to onError. The request is tagged
 * with the activity.
 */
package com.torvelia.nai21.request;

import com.google.gson.JsonElement;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.util.PropertiesUtil;

import java.util.Map;

public class AppConfigRequest {
    public interface ConfigCallback {
        void onError();

        void onSuccess(ViewResult result, String rspText);

        void onFailure(ViewResult result, String rspText);
    }

    private final MainActivity activity;
    private final ConfigCallback callback;

    public AppConfigRequest(MainActivity activity, ConfigCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void request() {
        OkHttpUtils.getInstance().post("config/app", Api.params(), activity, new OkHttpUtils.ResultCallback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onResponse(ViewResult result, String rspText) {
                // The checks run in this order because each later test dereferences what the
                // earlier one proved non-null.
                if (result == null || result.getCode() != 0 || result.getData() == null || !result.getData().isJsonObject()) {
                    callback.onFailure(result, rspText);
                    return;
                }
                // A missing or non-object switches field is not an error: success is still
                // reported and no preferences are written.
                JsonElement switches = result.getData().getAsJsonObject().get("switches");
                if (switches != null && switches.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : switches.getAsJsonObject().entrySet()) {
                        try {
                            // Each key must match an SpKey constant name exactly; for example,
                            // {"ROOM_SWITCH":1} stores 1 under ROOM_SWITCH. Unknown names make
                            // valueOf throw IllegalArgumentException, and non-numeric, null or
                            // array values make getAsInt throw. Such entries are skipped one at a
                            // time so the remaining entries are still saved.
                            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.valueOf(e.getKey()), e.getValue().getAsInt());
                        } catch (IllegalArgumentException | UnsupportedOperationException | IllegalStateException ignored) {
                        }
                    }
                }
                // The preferences are written with apply before this call, so onSuccess already
                // reads the new values through PropertiesUtil.
                callback.onSuccess(result, rspText);
            }
        });
    }
}
