/*
 * Fetches startup data and applies each optional part on its own. Adverts go to AdvertUtil, and
 * the activity then reloads its ads. A non-empty notice is kept in a static field and shown on the
 * home fragment if that fragment's view exists. An unsigned sign-in state opens the sign-in
 * dialog. Missing parts are skipped, and request failures are ignored.
 */
package com.torvelia.nai21.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.model.SignInModel;
import com.torvelia.nai21.util.AdvertUtil;
import com.torvelia.nai21.util.JsonUtil;

public class StartupDataRequest {
    private final MainActivity activity;

    public StartupDataRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        Api.post("startup/data", activity, data -> {
            JsonObject o = data.getAsJsonObject();
            if (o.has("adverts") && o.get("adverts").isJsonObject()) {
                AdvertUtil.getInstance().setAds(o.get("adverts"));
                activity.loadAds();
            }
            JsonElement notice = o.get("notice");
            // getAsString expects a string or other primitive here; it throws for an object or an
            // array.
            if (notice != null && !notice.isJsonNull() && !notice.getAsString().isEmpty()) {
                // Stored in MainActivity.noticeText even when the home fragment has no view yet.
                MainActivity.noticeText = notice.getAsString();
                if (activity.homeFragment != null && activity.homeFragment.getView() != null) {
                    activity.homeFragment.showNotice(MainActivity.noticeText);
                }
            }
            JsonElement signIn = o.get("signIn");
            if (signIn != null && signIn.isJsonObject()) {
                SignInModel model = JsonUtil.Json2T(signIn.toString(), SignInModel.class);
                // The dialog appears only when the user has not signed in yet. A parse failure
                // gives null, and nothing is shown.
                if (model != null && !model.isSigned()) {
                    activity.showSignInDialog(model);
                }
            }
        }, msg -> { });
    }
}
