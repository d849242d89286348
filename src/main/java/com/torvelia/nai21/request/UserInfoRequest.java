/*
 * Loads a user's profile page in one request and hands each part of the reply to
 * PersonInfoActivity: user details, guards, optional room and chat room entries, received gifts,
 * and dynamic posts. On failure it marks the gifts area as failed and toasts the message.
 */
package com.torvelia.nai21.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.GuardModel;
import com.torvelia.nai21.model.RecGiftsModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.model.room.GroupModel;
import com.torvelia.nai21.util.JsonUtil;

public class UserInfoRequest {
    private final PersonInfoActivity activity;

    public UserInfoRequest(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void send(String userId, boolean unusedFlag, int unusedA, int unusedB) {
        Api.post("user/info", activity, data -> {
            JsonObject o = data.getAsJsonObject();
            // user, guards, gifts and dynamics are read without null checks, so the reply must
            // contain all four keys. Only room and chatRoom are optional.
            activity.fillUserInfo(JsonUtil.Json2T(o.get("user").toString(), UserModel.class));
            activity.showGuards(JsonUtil.Json2List(o.get("guards").toString(), GuardModel.class));
            // An absent room or chat room is simply not shown; only rooms that parse are passed to
            // the activity.
            GroupModel room = group(o.get("room"));
            if (room != null) {
                activity.showRoom(room);
            }
            GroupModel chatRoom = group(o.get("chatRoom"));
            if (chatRoom != null) {
                activity.showChatRoomEntry(chatRoom);
            }
            activity.showGifts(true, JsonUtil.Json2T(o.get("gifts").toString(), RecGiftsModel.class));
            activity.showDynamics(JsonUtil.Json2List(o.get("dynamics").toString(), DynamicModel.class));
        }, msg -> {
            activity.showGifts(false, null);
            Api.toast(activity).on(msg);
        }, "userId", userId);
    }

    private static GroupModel group(JsonElement e) {
        // Returns null for an absent, JSON-null or non-object element, and also when the object
        // fails to parse.
        return e == null || !e.isJsonObject() ? null : JsonUtil.Json2T(e.toString(), GroupModel.class);
    }
}
