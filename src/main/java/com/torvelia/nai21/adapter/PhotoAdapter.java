package com.torvelia.nai21.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.util.glide.GlideImageUtil;
import com.torvelia.nai21.util.glide.GlideRoundTransform;

public class PhotoAdapter extends BGARecyclerViewAdapter<UserPhotoDo> {
    private final Context context;

    public PhotoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_photo);
        this.context = context;
    }

    public int getMaxCount() {
        return 8;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserPhotoDo model) {
        ImageView image = helper.getView(R.id.item_photo_img);
        helper.getView(R.id.item_photo_add).setVisibility(model.isAddPhoto() ? View.VISIBLE : View.GONE);
        image.setVisibility(model.isAddPhoto() ? View.GONE : View.VISIBLE);
        if (!model.isAddPhoto())
            GlideImageUtil.setPhotoFast(context, GlideRoundTransform.getInstance(context), model.getImgUrl(), image, R.drawable.ic_gf_default_photo);
    }
}
