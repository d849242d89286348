/*
 * Likes a dynamic post through DynamicLikeRequest. On success it fills the given heart icon and
 * refreshes the fragment item at the given position.
 */
package com.torvelia.nai21.request;

import android.widget.ImageView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.fragment.NewDynamicFragment;

public class GiveLikeRequest {
    private final BaseActivity activity;
    private final NewDynamicFragment fragment;
    private final ImageView likeIcon;

    public GiveLikeRequest(BaseActivity activity, NewDynamicFragment fragment, ImageView likeIcon) {
        this.activity = activity;
        this.fragment = fragment;
        this.likeIcon = likeIcon;
    }

    public void send(long dynamicId, int position, int from) {
        new DynamicLikeRequest(activity).request(dynamicId, model -> {
            // The icon changes only after the server confirms the like. On failure a toast is
            // shown and the icon stays as it was.
            likeIcon.setImageResource(R.drawable.love_fill);
            fragment.updateItem(position, model);
        });
    }
}
