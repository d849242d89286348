/*
 * Recycler adapter for gift rows in item_gift. Each row loads the gift icon with a rounded
 * transform, passing the default photo drawable, and shows the name followed by x and the count; a
 * count of 3 gives "name x3".
 */
package com.torvelia.nai21.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torvelia.nai21.R;
import com.torvelia.nai21.model.GiftModel;
import com.torvelia.nai21.util.glide.GlideImageUtil;
import com.torvelia.nai21.util.glide.GlideRoundTransform;

public class GiftAdapter extends BGARecyclerViewAdapter<GiftModel> {
    private final Context context;

    public GiftAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_gift);
        // The context is kept for the image loads in fillData.
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GiftModel model) {
        ImageView icon = helper.getView(R.id.item_gift_icon);
        GlideImageUtil.setPhotoFast(context, GlideRoundTransform.getInstance(context), model.getIcon(), icon, R.drawable.ic_gf_default_photo);
        helper.setText(R.id.item_gift_name, model.getName() + " x" + model.getCount());
    }
}
