/*
 * Opens the profile of the user stored in the tapped view's image_tag tag, found by that user's
 * id; a view without that tag does nothing.
 */
package com.torvelia.nai21.view.listplay;

import android.view.View;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.UserModel;

class LikeUserClickListener implements View.OnClickListener {
    final ALLViewHolder holder;

    LikeUserClickListener(ALLViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        UserModel user = (UserModel) v.getTag(R.id.image_tag);
        if (user != null) PersonInfoActivity.start(v.getContext(), user.getUserId());
    }
}
