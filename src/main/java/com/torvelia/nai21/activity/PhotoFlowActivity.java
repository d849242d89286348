package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.util.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given photos one at a time, starting at index; a tap moves to the next one.
 */
public class PhotoFlowActivity extends BaseActivity {
    List<UserPhotoDo> photos = new ArrayList<>();
    int index;
    ImageView imageView;

    public static void start(Context context, ArrayList<UserPhotoDo> photos, int index, boolean editable) {
        launch(context, new Intent(context, PhotoFlowActivity.class).putExtra("photos", photos)
                .putExtra("index", index));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = setPlainContent("");
        ArrayList<UserPhotoDo> given = (ArrayList<UserPhotoDo>) getIntent().getSerializableExtra("photos");
        if (given != null) {
            for (UserPhotoDo p : given) {
                if (p.getImgUrl() != null) photos.add(p);
            }
        }
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> showPhoto(index + 1));
        showPhoto(getIntent().getIntExtra("index", 0));
    }

    void showPhoto(int position) {
        if (photos.isEmpty()) return;
        index = Math.max(0, position) % photos.size();
        setTitleText((index + 1) + "/" + photos.size());
        GlideImageUtil.setPhotoFast(this, null, photos.get(index).getImgUrl(), imageView, R.drawable.ic_gf_default_photo);
    }
}
