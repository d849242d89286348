/*
 * Posts to mcb/list tagged with MainActivity. Both the reply data and any failure message are
 * discarded.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.MainActivity;

public class McbListRequest {
    private final MainActivity activity;

    public McbListRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        Api.post("mcb/list", activity, data -> { }, msg -> { });
    }
}
