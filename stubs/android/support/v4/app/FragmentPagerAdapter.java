// Stand-in for support-v4 FragmentPagerAdapter: one fragment per page, added to the pager once, detached when off screen.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<android.app.Fragment> pages = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        this.manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        android.app.Fragment fragment = pages.get(position);
        android.app.FragmentTransaction t = manager.fm.beginTransaction();
        if (fragment != null) {
            t.attach(fragment);
        } else {
            fragment = getItem(position);
            pages.put(position, fragment);
            // Adds each page without a tag and commits it at once; the support library tags pages
            // by container and item id and commits in finishUpdate.
            t.add(container.getId(), fragment);
        }
        t.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.fm.beginTransaction().detach((android.app.Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
