/*
 * Requests level emoji data for a user and a level type, then sorts the reply into the callback's
 * three cases. Success needs code 0 and data that is a JSON object. Any other reply is reported
 * through onFailure, and a network or parse failure through onError.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

public class LevelEmojiRequest {
    public interface LevelRequestCallback {
        void onError();

        void onSuccess(ViewResult result, String rspText);

        void onFailure(ViewResult result, String rspText);
    }

    private final LevelRequestCallback callback;

    public LevelEmojiRequest(LevelRequestCallback callback) {
        this.callback = callback;
    }

    public void request(long userId, int levelType) {
        // The callback object itself is the request tag, so cancelTag(callback) drops this request
        // before its reply is delivered.
        OkHttpUtils.getInstance().post("emoji/level", Api.params("userId", String.valueOf(userId), "levelType", String.valueOf(levelType)),
                callback, new OkHttpUtils.ResultCallback() {
                    @Override
                    public void onError() {
                        callback.onError();
                    }

                    @Override
                    public void onResponse(ViewResult result, String rspText) {
                        if (result != null && result.getCode() == 0 && result.getData() != null && result.getData().isJsonObject()) {
                            callback.onSuccess(result, rspText);
                        } else {
                            callback.onFailure(result, rspText);
                        }
                    }
                });
    }
}
