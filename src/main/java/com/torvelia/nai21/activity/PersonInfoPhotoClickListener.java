/*
 * Handles a tap on an item of the photo grid. It first gathers the adapter's real photos, skipping
 * the add-photo tile. A tap on the tile opens the picture selector, and a tap on any other item
 * opens PhotoFlowActivity on those photos.
 */
package com.torvelia.nai21.activity;

import android.view.View;
import android.view.ViewGroup;

import com.torvelia.nai21.model.UserPhotoDo;

import java.util.ArrayList;

class PersonInfoPhotoClickListener implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener {
    final PersonInfoActivity activity;

    PersonInfoPhotoClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        ArrayList<UserPhotoDo> photos = new ArrayList<>();
        for (int i = 0; i < activity.photoAdapter.getItemCount(); i++) {
            UserPhotoDo photo = activity.photoAdapter.getItem(i);
            if (!photo.isAddPhoto()) photos.add(photo);
        }
        if (activity.photoAdapter.getItem(position).isAddPhoto()) {
            com.luck.picture.lib.model.PictureConfig.getInstance().setResultCallback(activity.pictureCallback);
            // Only the free slots are requested: with a max count of 9 and 6 real photos, the
            // selector is asked for 3. The callback is set first so that the selection reaches
            // activity.pictureCallback.
            activity.openPictureSelector(activity.photoAdapter.getMaxCount() - photos.size(), new ArrayList<>());
        } else {
            // The index is looked up in the filtered list, so an add tile placed before the photos
            // does not shift it.
            PhotoFlowActivity.start(activity, photos, photos.indexOf(activity.photoAdapter.getItem(position)), activity.isSelf);
        }
    }
}
