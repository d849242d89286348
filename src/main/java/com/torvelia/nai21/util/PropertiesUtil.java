/*
 * Reads and writes app settings in one private preferences file, using SpKey constant names as
 * keys. The preferences are fetched from the application on each call. Setters use apply, so a
 * write is visible in memory at once and saved to disk in the background.
 */
package com.torvelia.nai21.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelia.nai21.MCApplication;

public class PropertiesUtil {
    public enum SpKey {
        /**
         * Constant names are the stored keys and must match the switch keys the server sends in
         * the app config. Renaming a constant loses its saved value.
         */
        DYNAMIC_SWITCH, ROOM_SWITCH, CHAT_FREESWITCH, REAL_FACESWITCH, VERSION, LOGOUT_AD, FEED_AD, POPUP_AD,
        WHITE_LISTSWITCH, SAY_HISWITCH, CASH_SWITCH, CHARGE_SWITCH, SEND_GIFTSWITCH, SERVER_URL
    }

    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MCApplication.getInstance().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public int getInt(SpKey key, int def) {
        return sp().getInt(key.name(), def);
    }

    public void setInt(SpKey key, int value) {
        sp().edit().putInt(key.name(), value).apply();
    }

    public String getString(SpKey key, String def) {
        return sp().getString(key.name(), def);
    }

    public void setString(SpKey key, String value) {
        sp().edit().putString(key.name(), value).apply();
    }
}
