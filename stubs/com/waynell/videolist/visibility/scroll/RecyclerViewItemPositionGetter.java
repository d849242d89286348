// Stand-in for waynell RecyclerViewItemPositionGetter: item views of a RecyclerView and how much of each is on screen.
package com.waynell.videolist.visibility.scroll;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemPositionGetter {
    private final RecyclerView recyclerView;

    /**
     * The layout manager argument is ignored in this stub, unlike the library class, which keeps
     * it for visible-position lookups.
     */
    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View getView(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public int getVisiblePercent(View view) {
        Rect rect = new Rect();
        if (view == null || view.getHeight() <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
