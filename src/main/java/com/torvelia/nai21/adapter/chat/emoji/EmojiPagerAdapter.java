package com.torvelia.nai21.adapter.chat.emoji;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;

import java.util.List;

abstract class EmojiPagerAdapter extends PagerAdapter {
    static final int PAGE_SIZE = 8;
    static final int COLUMNS = 4;
    final List<FaceImgModel> faces;
    final Context context;

    EmojiPagerAdapter(List<FaceImgModel> faces, Context context) {
        this.faces = faces;
        this.context = context;
    }

    abstract void showFace(ImageView image, int index, FaceImgModel face);

    abstract void onSelected(String code);

    @Override
    public int getCount() {
        return (faces.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = position * PAGE_SIZE; i < faces.size() && i < (position + 1) * PAGE_SIZE; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(COLUMNS);
                page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final FaceImgModel face = faces.get(i);
            View item = LayoutInflater.from(context).inflate(R.layout.item_emoji, row, false);
            showFace((ImageView) item.findViewById(R.id.item_emoji_img), i, face);
            ((TextView) item.findViewById(R.id.item_emoji_code)).setText(face.getFaceImgCode());
            item.setOnClickListener(v -> onSelected(face.getFaceImgCode()));
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
