/*
 * Deletes a dynamic post on the server. On success it removes the item at the given position from
 * the fragment's list; failures are toasted.
 */
package com.torvelia.nai21.request;

import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.fragment.NewDynamicFragment;

public class DeleteDynamicRequest {
    private final BaseActivity activity;
    private final NewDynamicFragment fragment;

    public DeleteDynamicRequest(BaseActivity activity, NewDynamicFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void send(long dynamicId, int position) {
        // The request is tagged with the activity, not the fragment.
        Api.post("dynamic/delete", activity, data -> fragment.removeItem(position), Api.toast(activity),
                "dynamicId", String.valueOf(dynamicId));
    }
}
