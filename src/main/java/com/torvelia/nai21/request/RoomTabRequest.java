/*
 * Fetches the room tab list into the static TabSquareFragment.roomTabs field. If the square
 * fragment already exists, it is told to show the tabs.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.fragment.TabSquareFragment;
import com.torvelia.nai21.model.room.RoomTabModel;
import com.torvelia.nai21.util.JsonUtil;

public class RoomTabRequest {
    private final MainActivity activity;

    public RoomTabRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        Api.post("room/tabs", activity, data -> {
            // Assigned before showTabs is called. A failed request leaves the previous list in
            // place.
            TabSquareFragment.roomTabs = JsonUtil.Json2List(data.toString(), RoomTabModel.class);
            if (activity.squareFragment != null) {
                activity.squareFragment.showTabs();
            }
        }, msg -> { });
    }
}
