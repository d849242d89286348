package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class McbListRequest {
    public static List<UserModel> users = new ArrayList<>();
    private final MainActivity activity;

    public McbListRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        Api.post("mcb/list", activity, data -> {
            List<UserModel> list = JsonUtil.Json2List(data.toString(), UserModel.class);
            users = list != null ? list : new ArrayList<UserModel>();
        }, msg -> { });
    }
}
