package com.torvelia.nai21.adapter.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.fragment.NewDynamicFragment;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.util.AdvertUtil;
import com.torvelia.nai21.util.JsonUtil;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.view.listplay.ALLViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<ALLViewHolder> {
    private final NewDynamicFragment fragment;
    private final BaseActivity activity;
    private final ItemListener listener;
    private final List<DynamicModel> data = new ArrayList<>();

    public interface ItemListener {
        void onVoiceClick(int position, ImageView animView);
    }

    public DynamicAdapter(NewDynamicFragment fragment, BaseActivity activity, ItemListener listener) {
        this.fragment = fragment;
        this.activity = activity;
        this.listener = listener;
    }

    public void setData(List<DynamicModel> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<DynamicModel> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public DynamicModel getItem(int position) {
        return data.get(position);
    }

    public UserModel getUser(int position) {
        return position >= 0 && position < data.size() ? data.get(position).getUserModel() : null;
    }

    public void updateItem(int position, DynamicModel model) {
        if (position < 0 || position >= data.size() || model == null) return;
        data.set(position, model);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ALLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ALLViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_all, parent, false));
    }

    @Override
    public void onBindViewHolder(ALLViewHolder holder, int position) {
        holder.bindData(position, data.get(position), fragment, activity, listener, feedAds());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private List<AdvertsModel> feedAds() {
        List<AdvertsModel> ads = AdvertUtil.getInstance().getFeedAD();
        if (ads == null || ads.isEmpty())
            ads = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.FEED_AD, ""), AdvertsModel.class);
        return ads;
    }
}
