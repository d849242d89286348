/*
 * Holds the signed-in user and session values in static fields. The user model is also saved as
 * JSON under "user" in private preferences, so it survives restarts. getUser loads it lazily,
 * setUser updates the cache and storage together, and logout clears both along with the other
 * session fields.
 */
package com.torvelia.nai21;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelia.nai21.model.LevelPrivilegeModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.util.JsonUtil;

public class UserManager {
    public static int versionCode;
    public static String notice;
    public static long gold;
    public static long leftGold;
    private static int pageState;
    private static UserModel user;
    private static LevelPrivilegeModel levelPrivilege;
    private static String groupId;

    private static MCApplication owner;

    /**
     * If the application instance differs from the one seen last, the cached user is dropped so
     * the next getUser reads again from that instance's preferences. Returns null while no
     * application exists, and callers then skip storage.
     */
    private static SharedPreferences prefs() {
        MCApplication app = MCApplication.getInstance();
        if (app != owner) {
            owner = app;
            user = null;
        }
        return app == null ? null : app.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static synchronized UserModel getUser() {
        SharedPreferences sp = prefs();
        // Reads storage only when nothing is cached, so after the first load later calls return
        // the cached model without parsing.
        if (user == null && sp != null) {
            user = JsonUtil.Json2T(sp.getString("user", null), UserModel.class);
        }
        return user;
    }

    public static UserModel getCurrentUser() {
        return getUser();
    }

    /**
     * The cache is set even when no preferences are available. A null model removes the stored
     * entry. apply writes in the background and does not wait for the disk.
     */
    public static synchronized void setUser(UserModel model) {
        SharedPreferences sp = prefs();
        user = model;
        if (sp != null) {
            if (model == null) sp.edit().remove("user").apply();
            else sp.edit().putString("user", JsonUtil.Object2Json(model)).apply();
        }
    }

    public static void logout() {
        setUser(null);
        levelPrivilege = null;
        groupId = null;
        notice = null;
        // Chained assignment sets both balances to 0.
        gold = leftGold = 0;
    }

    public static void setPageState(int state) {
        pageState = state;
    }

    public static void setLevelPrivilege(LevelPrivilegeModel model) {
        levelPrivilege = model;
    }

    public static LevelPrivilegeModel getLevelPrivilege() {
        return levelPrivilege;
    }

    public static void setGroupId(String id) {
        groupId = id;
    }

    public static String getGroupId() {
        return groupId;
    }
}
