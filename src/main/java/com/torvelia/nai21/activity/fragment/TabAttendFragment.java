/*
 * Reuses TabMainFragment's user rows but loads the logged-in user's follow list from user/follows
 * in one unpaged request. The type parameter is not sent, and refresh simply reloads.
 */
package com.torvelia.nai21.activity.fragment;

import com.torvelia.nai21.UserManager;

import java.util.Map;

public class TabAttendFragment extends TabMainFragment {

    public void refresh() {
        loadData();
    }

    @Override
    String path() {
        return "user/follows";
    }

    @Override
    void putParams(Map<String, String> params) {
        params.put("userId", String.valueOf(UserManager.getUser().getUserId()));
    }

    @Override
    boolean paged() {
        return false;
    }
}
