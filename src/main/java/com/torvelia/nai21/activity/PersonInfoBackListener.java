/*
 * Back click handler that finishes the PersonInfoActivity it was built with.
 */
package com.torvelia.nai21.activity;

import android.view.View;

class PersonInfoBackListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoBackListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
