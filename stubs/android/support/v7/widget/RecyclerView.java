// Stand-in for support-v7 RecyclerView: a scrolling linear container holding one view per adapter item, rebuilt on notify*.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public abstract static class LayoutManager {
        RecyclerView host;
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (host != null) {
                host.sync(0);
            }
        }

        public void notifyItemChanged(int position) {
            if (host != null) {
                host.sync(position, position + 1);
            }
        }
    }

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Runnable idle = () -> setScrollState(SCROLL_STATE_IDLE);
    private final Runnable relayout = () -> dispatchScrolled(0, 0);
    private LayoutManager layoutManager;
    private Adapter adapter;
    private FrameLayout scroller;
    private LinearLayout list;
    private int scrollState;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    void build() {
        // Without a LinearLayoutManager the list is still built vertical and shown; support-v7
        // lays out no children until a layout manager is set.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (list != null && (list.getOrientation() == LinearLayout.HORIZONTAL) == horizontal) {
            return;
        }
        if (scroller != null) {
            list.removeAllViews();
            removeView(scroller);
        }
        list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(list, horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // Any scroll change, programmatic ones included, reports DRAGGING, and IDLE follows
            // after 150 ms without movement; support-v7 reports DRAGGING only for touch drags and
            // also has a SETTLING state.
            if (scrollState == SCROLL_STATE_IDLE) {
                setScrollState(SCROLL_STATE_DRAGGING);
            }
            dispatchScrolled(x - oldX, y - oldY);
            removeCallbacks(idle);
            postDelayed(idle, 150);
        });
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (ViewHolder h : holders) {
            list.addView(h.itemView);
        }
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.host = this;
        build();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        for (ViewHolder h : holders) {
            h.mPosition = -1;
        }
        holders.clear();
        list.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.host = this;
        }
        sync(0);
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so any in-range position returns one; support-v7 returns
        // null for positions not currently laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    void sync(int from) {
        sync(from, getItemCount());
    }

    void sync(int from, int to) {
        int n = getItemCount();
        while (holders.size() > n) {
            ViewHolder h = holders.remove(holders.size() - 1);
            h.mPosition = -1;
            list.removeView(h.itemView);
        }
        for (int i = Math.max(0, from); i < Math.min(to, holders.size()); i++) {
            bind(i);
        }
        // Views for all items are created and bound at once and never recycled, unlike support-v7,
        // which binds only what is on screen.
        for (int i = holders.size(); i < n; i++) {
            bind(i);
        }
        removeCallbacks(relayout);
        post(relayout);
    }

    @SuppressWarnings("unchecked")
    private void bind(int i) {
        int type = adapter.getItemViewType(i);
        ViewHolder h = i < holders.size() ? holders.get(i) : null;
        if (h == null || h.mViewType != type) {
            ViewHolder created = adapter.onCreateViewHolder(list, type);
            created.mViewType = type;
            if (h != null) {
                h.mPosition = -1;
                list.removeViewAt(i);
                holders.set(i, created);
            } else {
                holders.add(created);
            }
            list.addView(created.itemView, i);
            h = created;
        }
        h.mPosition = i;
        adapter.onBindViewHolder(h, i);
    }

    private void setScrollState(int state) {
        scrollState = state;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }
}
