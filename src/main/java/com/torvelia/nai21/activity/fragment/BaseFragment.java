/*
 * Base class for fragments. onCreateView inflates the layout given at construction, binds Butter
 * Knife views, then calls onInitView, initData and onInitData in that order. A one-time lazy load
 * runs the first time the fragment is both resumed and not hidden. Pause, stop and destroy each
 * forward to a hook that is empty here and meant for subclasses.
 */
package com.torvelia.nai21.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {
    private final int layoutId;
    protected View rootView;
    /**
     * Set once the lazy load has run and never cleared, so hiding and showing again, or a
     * recreated view, does not load a second time.
     */
    private boolean firstShown;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);
        onInitView();
        initData();
        onInitData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown while already resumed gets no onResume, so this is where a
        // hidden-then-shown fragment's first show is caught.
        if (!hidden && isResumed()) {
            checkFirstShow();
        }
    }

    private void checkFirstShow() {
        if (!firstShown && !isHidden()) {
            firstShown = true;
            // onLazyLoad always runs before onFirstShow.
            onLazyLoad();
            onFirstShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseHook();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopHook();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyHook();
    }

    protected void onInitView() {
    }

    protected void initData() {
    }

    protected void onInitData() {
    }

    protected void onLazyLoad() {
    }

    protected void onFirstShow() {
    }

    protected void onPauseHook() {
    }

    protected void onStopHook() {
    }

    protected void onDestroyHook() {
    }
}
