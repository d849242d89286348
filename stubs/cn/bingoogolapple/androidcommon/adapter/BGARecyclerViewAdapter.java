// Stand-in for BGA's BGARecyclerViewAdapter: a list-backed RecyclerView adapter with item click/long-click listeners.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    protected final RecyclerView mRecyclerView;
    protected final int mItemLayoutId;
    protected final List<M> mData = new ArrayList<>();
    private BGAOnRVItemClickListener clickListener;
    private BGAOnRVItemLongClickListener longClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BGARecyclerViewHolder holder = new BGARecyclerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null && holder.getAdapterPosition() >= 0) {
                clickListener.onRVItemClick(mRecyclerView, v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> longClickListener != null && holder.getAdapterPosition() >= 0
                && longClickListener.onRVItemLongClick(mRecyclerView, v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /**
     * The stub copies the list into its own mData, while the BGA adapter keeps a non-empty list it
     * is given by reference.
     */
    public void setData(List<M> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The stub refreshes the whole list, while the BGA adapter reports only an insert at the end.
     */
    public void addLastItem(M model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        longClickListener = listener;
    }
}
