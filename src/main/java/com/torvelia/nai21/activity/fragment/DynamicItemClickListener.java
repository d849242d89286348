/*
 * Turns a tap on a list row into a like request for the dynamic at that row, with the fragment's
 * shared likeCallback receiving the reply.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torvelia.nai21.request.DynamicLikeRequest;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicFragment fragment;

    DynamicItemClickListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each tap sends its own request; the row position is used directly as the adapter index.
        new DynamicLikeRequest(this.fragment.activity).request(this.fragment.adapter.getItem(position).getDynamicId(), this.fragment.likeCallback);
    }
}
