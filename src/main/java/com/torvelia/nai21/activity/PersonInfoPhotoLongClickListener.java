/*
 * Handles a long press on a real photo: it asks the activity to show its delete dialog with the
 * photo id and position, then returns true to consume the press. On the add-photo tile it returns
 * false, leaving the press unhandled.
 */
package com.torvelia.nai21.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torvelia.nai21.model.UserPhotoDo;

class PersonInfoPhotoLongClickListener implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener {
    final PersonInfoActivity activity;

    PersonInfoPhotoLongClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        UserPhotoDo photo = activity.photoAdapter.getItem(position);
        if (photo.isAddPhoto()) return false;
        activity.showDeletePhotoDialog(photo.getPhotoId(), position);
        return true;
    }
}
