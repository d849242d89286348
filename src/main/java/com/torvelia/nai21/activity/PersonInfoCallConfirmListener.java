/*
 * Confirm button of the call prompt: starts CallingForCustomerActivity for the profile's user
 * model, passing the value 7.
 */
package com.torvelia.nai21.activity;

import android.view.View;

import com.torvelia.nai21.activity.p2p.CallingForCustomerActivity;

class PersonInfoCallConfirmListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoCallConfirmListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads userModel at click time, so it uses the profile currently loaded.
        CallingForCustomerActivity.start(activity, activity.userModel, 7);
    }
}
