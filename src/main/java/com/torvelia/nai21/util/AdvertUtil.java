/*
 * Holds the advert lists from startup data in one shared instance, one list per placement, and
 * reports which adverts were shown. setAds replaces all six lists together. The getters return the
 * lists as last set; a list is null before the first set or when its placement key was absent.
 * sendAdExport posts the ids in a list as one comma-separated string without a callback.
 */
package com.torvelia.nai21.util;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

import java.util.Collections;
import java.util.List;

public class AdvertUtil {
    private static final AdvertUtil INSTANCE = new AdvertUtil();
    private List<AdvertsModel> listAD, bannerAD, logoutAD, installAD, feedAD, popupAD;

    public static AdvertUtil getInstance() {
        return INSTANCE;
    }

    public void setAds(JsonElement adverts) {
        // A null or non-object argument is treated as an empty object, which resets every list to
        // null.
        JsonObject o = adverts != null && adverts.isJsonObject() ? adverts.getAsJsonObject() : new JsonObject();
        listAD = list(o, "list");
        bannerAD = list(o, "banner");
        logoutAD = list(o, "logout");
        installAD = list(o, "install");
        feedAD = list(o, "feed");
        popupAD = list(o, "popup");
    }

    private static List<AdvertsModel> list(JsonObject o, String key) {
        // An absent key gives null, while a present value that is not an array gives an empty
        // list. Callers should treat both as meaning no adverts.
        return o.has(key) ? JsonUtil.Json2List(o.get(key).toString(), AdvertsModel.class) : null;
    }

    public List<AdvertsModel> getListAD() {
        return listAD;
    }

    public List<AdvertsModel> getBannerAD() {
        return bannerAD;
    }

    public List<AdvertsModel> getLogoutAD() {
        return logoutAD;
    }

    public List<AdvertsModel> getInstallAD() {
        return installAD;
    }

    public List<AdvertsModel> getFeedAD() {
        return feedAD;
    }

    public List<AdvertsModel> getPopupAD() {
        return popupAD;
    }

    public void sendAdExport(Context context, List<AdvertsModel> ads) {
        // Nothing is sent for a null or empty list.
        if (ads == null || ads.isEmpty()) return;
        StringBuilder ids = new StringBuilder();
        for (AdvertsModel ad : ads) {
            if (ad == null) continue;
            // Builds, for example, "3,7,9" from ids 3, 7 and 9. Null entries are skipped without
            // leaving a stray comma, even when the first entry is null.
            if (ids.length() > 0) ids.append(',');
            ids.append(ad.getId());
        }
        // The context is the request tag, and there is no callback, so the reply is dropped.
        OkHttpUtils.getInstance().post("ad/export", Collections.singletonMap("ids", ids.toString()), context, null);
    }
}
