package com.torvelia.nai21.adapter.chat.emoji;

import android.content.Context;
import android.widget.ImageView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;

import java.util.List;

public class FreeEmojiPagerAdapter extends EmojiPagerAdapter {
    private static final int[] IMAGES = {R.drawable.colorbg1, R.drawable.colorbg2, R.drawable.colorbg3, R.drawable.colorbg4};
    private final FaceSelectCallback callback;

    public interface FaceSelectCallback {
        void onFaceSelected(String code);
    }

    public FreeEmojiPagerAdapter(List<FaceImgModel> faces, Context context, FaceSelectCallback callback) {
        super(faces, context);
        this.callback = callback;
    }

    @Override
    void showFace(ImageView image, int index, FaceImgModel face) {
        image.setImageResource(IMAGES[index % IMAGES.length]);
    }

    @Override
    void onSelected(String code) {
        callback.onFaceSelected(code);
    }
}
