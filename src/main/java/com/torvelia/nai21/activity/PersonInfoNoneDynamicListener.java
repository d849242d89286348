/*
 * On click, opens DynamicPrivateActivity for the userId that PersonInfoActivity currently holds.
 */
package com.torvelia.nai21.activity;

import android.view.View;

class PersonInfoNoneDynamicListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoNoneDynamicListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DynamicPrivateActivity.start(activity, activity.userId);
    }
}
