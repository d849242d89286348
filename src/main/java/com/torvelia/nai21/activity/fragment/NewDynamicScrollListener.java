/*
 * Records the list's scroll state on the fragment and keeps its loader informed. Every scroll step
 * passes the latest state to updateScrollState. When scrolling stops with items present, the
 * loader loads the visible items.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v7.widget.RecyclerView;

class NewDynamicScrollListener extends RecyclerView.OnScrollListener {
    final NewDynamicFragment fragment;

    NewDynamicScrollListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The state is stored first so the onScrolled calls that follow report the new value.
        this.fragment.scrollState = newState;
        // Scrolling stopped with items present
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.fragment.recyclerView.getItemCount() > 0) {
            // Visible items load only once scrolling settles.
            this.fragment.loader.loadVisibleItems();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.fragment.loader.updateScrollState(this.fragment.scrollState);
    }
}
