/*
 * start packs the photos, starting index and editable flag into the intent. onCreate keeps only
 * photos that have an image URL, adds a delete action when editable, and shows the starting photo.
 * showPhoto wraps the index and writes the position counter into the title. deletePhoto posts the
 * shown photo's id and returns a result to the caller.
 */
package com.torvelia.nai21.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.request.Api;
import com.torvelia.nai21.util.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given photos one at a time, starting at index; a tap moves to the next one. With editable
 * (one's own photos) it offers deleting the shown photo.
 */
public class PhotoFlowActivity extends BaseActivity {
    List<UserPhotoDo> photos = new ArrayList<>();
    int index;
    ImageView imageView;

    public static void start(Context context, ArrayList<UserPhotoDo> photos, int index, boolean editable) {
        Intent intent = new Intent(context, PhotoFlowActivity.class).putExtra("photos", photos)
                .putExtra("index", index).putExtra("editable", editable);
        // Only an Activity can start another for a result. Editable viewers use request code 1 so
        // the caller learns of a deletion; all others are launched plainly.
        if (editable && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            launch(context, intent);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = setPlainContent("");
        ArrayList<UserPhotoDo> given = (ArrayList<UserPhotoDo>) getIntent().getSerializableExtra("photos");
        if (given != null) {
            for (UserPhotoDo p : given) {
                // Photos without an image URL are dropped, so an index here can differ from the
                // same photo's index in the caller's list.
                if (p.getImgUrl() != null) photos.add(p);
            }
        }
        if (getIntent().getBooleanExtra("editable", false)) {
            addText("删除").setOnClickListener(v -> showConfirmDialog("确定删除这张照片吗?", "取消", null, "删除", this::deletePhoto));
        }
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap asks for index + 1. showPhoto wraps it, so after the last photo the first one
        // comes back.
        imageView.setOnClickListener(v -> showPhoto(index + 1));
        showPhoto(getIntent().getIntExtra("index", 0));
    }

    /** Deletes the shown photo on the server and hands isPhotoUpdate back, so the profile reloads its photos. */
    void deletePhoto() {
        Api.post("photo/delete", this, data -> {
            // Success returns RESULT_OK with isPhotoUpdate true and closes the viewer. Errors go
            // to Api.toast(this) instead, and finish is not called.
            setResult(RESULT_OK, new Intent().putExtra("isPhotoUpdate", true));
            finish();
        }, Api.toast(this), "photoId", String.valueOf(photos.get(index).getPhotoId()));
    }

    void showPhoto(int position) {
        // With no photos, nothing is loaded and index stays 0.
        if (photos.isEmpty()) return;
        // Negative positions are clamped to 0 first. Example: with 5 photos at index 4, a tap asks
        // for 5, which gives 5 % 5 = 0 and the title 1/5.
        index = Math.max(0, position) % photos.size();
        setTitleText((index + 1) + "/" + photos.size());
        GlideImageUtil.setPhotoFast(this, null, photos.get(index).getImgUrl(), imageView, R.drawable.ic_gf_default_photo);
    }
}
