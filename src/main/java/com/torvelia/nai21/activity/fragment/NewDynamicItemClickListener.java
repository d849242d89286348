/*
 * Opens the profile of the user behind a tapped row, looked up in the fragment's adapter by row
 * position. PersonInfoActivity.start receives the host activity and that user's id. A row for
 * which getUser returns null ignores the tap.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.UserModel;

class NewDynamicItemClickListener implements AdapterView.OnItemClickListener {
    final NewDynamicFragment fragment;

    NewDynamicItemClickListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserModel model = this.fragment.adapter.getUser(position);
        if (model != null) {
            PersonInfoActivity.start(this.fragment.getActivity(), model.getUserId());
        }
    }
}
