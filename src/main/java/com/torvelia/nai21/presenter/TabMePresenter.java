/*
 * Loads data for the Me tab and submits a new price for TabMeFragment. Both requests pass the
 * fragment as their tag, so cancelTag(fragment) drops their replies.
 */
package com.torvelia.nai21.presenter;

import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.fragment.TabMeFragment;
import com.torvelia.nai21.model.TabMeModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.request.Api;
import com.torvelia.nai21.util.JsonUtil;

public class TabMePresenter {
    private final TabMeFragment fragment;

    public TabMePresenter(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    public void load() {
        Api.post("user/me", fragment, data -> {
            TabMeModel model = JsonUtil.Json2T(data.toString(), TabMeModel.class);
            // The model is bound only if the fragment's view still exists when the reply arrives.
            // A reply that fails to parse gives a null model and is ignored without any message.
            if (model != null && fragment.getView() != null) {
                fragment.bindModel(model);
            }
        }, msg -> { });
    }

    public void commitPrice(int fee) {
        Api.post("user/price", fragment, data -> {
            // Uses the fee the server returns rather than the requested one, and saves it into the
            // cached user.
            int saved = data.getAsJsonObject().get("fee").getAsInt();
            UserModel user = UserManager.getUser();
            if (user != null) {
                user.setFee(saved);
                UserManager.setUser(user);
            }
            fragment.updatePriceText(saved);
            fragment.dismissPriceDialog();
        }, msg -> {
            // The toast is shown only while the fragment is attached. A null message falls back to
            // the generic network text.
            if (fragment.getActivity() != null) {
                Api.toast(fragment.getActivity()).on(msg);
            }
        }, "fee", String.valueOf(fee));
    }
}
