package com.torvelia.nai21.adapter.chat.emoji;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvelia.nai21.R;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;

import java.util.List;

public class LevelEmojiPagerAdapter extends EmojiPagerAdapter {
    private final LevelSelectCallback callback;

    public interface LevelSelectCallback {
        void onFaceSelected(String code);
    }

    public LevelEmojiPagerAdapter(List<FaceImgModel> faces, Context context, LevelSelectCallback callback) {
        super(faces, context);
        this.callback = callback;
    }

    @Override
    void showFace(ImageView image, int index, FaceImgModel face) {
        Glide.with(context).load(face.getFaceImgUrl()).placeholder(R.drawable.colorbg1).into(image);
    }

    @Override
    void onSelected(String code) {
        callback.onFaceSelected(code);
    }
}
