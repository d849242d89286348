// Stand-in for support-v4 ViewPager: shows one page at a time, keeps neighbours alive, swipes and setCurrentItem tell listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final SparseArray<Object> items = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;
    private int limit = 1;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            destroyAll();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            populate();
        }
    }

    public void setOffscreenPageLimit(int limit) {
        this.limit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        populate();
        // Only onPageSelected is ever sent here; support-v4 also reports onPageScrolled and
        // onPageScrollStateChanged to its listeners.
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void destroyAll() {
        for (int i = 0; i < items.size(); i++) {
            adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
        }
        items.clear();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int n = adapter.getCount();
        for (int i = items.size() - 1; i >= 0; i--) {
            int p = items.keyAt(i);
            if (p >= n || Math.abs(p - current) > limit) {
                adapter.destroyItem(this, p, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int p = Math.max(0, current - limit); p < Math.min(n, current + limit + 1); p++) {
            if (items.get(p) == null) {
                items.put(p, adapter.instantiateItem(this, p));
            }
        }
        showCurrent();
    }

    private void showCurrent() {
        Object page = items.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages other than the current one are hidden with GONE instead of being laid out
            // beside it and scrolled, so no neighbour shows during a swipe, unlike support-v4.
            child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            showCurrent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // The page turns only on release past a sixth of the width, with no fling velocity and
            // no animation, unlike support-v4.
            if (Math.abs(dx) > getWidth() / 6f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
