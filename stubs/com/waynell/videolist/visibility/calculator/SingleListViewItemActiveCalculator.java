// Stand-in for waynell SingleListViewItemActiveCalculator: keeps the most visible list item active (one at a time).
package com.waynell.videolist.visibility.calculator;

import android.view.View;

import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.visibility.scroll.ItemsProvider;
import com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter;

public class SingleListViewItemActiveCalculator {
    private final ItemsProvider provider;
    private final RecyclerViewItemPositionGetter getter;
    private int active = -1;
    private ListItem activeItem;

    public SingleListViewItemActiveCalculator(ItemsProvider provider, RecyclerViewItemPositionGetter getter) {
        this.provider = provider;
        this.getter = getter;
    }

    public void onScrollStateIdle() {
        int best = -1, bestPercent = 0;
        // This stub scans every adapter position and measures on-screen share through the getter,
        // whereas the library's calculator asks each ListItem for its own visibility percentage.
        for (int i = 0; i < provider.listItemSize(); i++) {
            int percent = getter.getVisiblePercent(getter.getView(i));
            if (percent > bestPercent) {
                best = i;
                bestPercent = percent;
            }
        }
        ListItem item = best < 0 ? null : provider.getListItem(best);
        if (best == active && item == activeItem) {
            return;
        }
        deactivate();
        if (item != null) {
            active = best;
            activeItem = item;
            item.setActive(getter.getView(best), best);
        }
    }

    public void onScrolled(int scrollState) {
        if (active >= 0 && (active >= provider.listItemSize() || getter.getVisiblePercent(getter.getView(active)) < 50)) {
            deactivate();
        }
    }

    private void deactivate() {
        if (activeItem != null) {
            View view = getter.getView(active);
            activeItem.deactivate(view, active);
        }
        active = -1;
        activeItem = null;
    }
}
