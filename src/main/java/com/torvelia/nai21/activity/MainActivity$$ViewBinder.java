/*
 * Connects MainActivity to its layout. bind looks up each view by resource id through the Finder,
 * casts it to the field's type and stores it on the target. For the clickable views it also
 * installs a debouncing listener that forwards every click to the target's single OnClick handler.
 * unbind clears the same set of fields. bind must run after the layout is set, because every
 * lookup is required and reports a missing view using the quoted field description.
 */
package com.torvelia.nai21.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvelia.nai21.R;

/**
 * Writes the target's fields directly, so it relies on those fields being visible from this
 * package rather than private.
 */
public class MainActivity$$ViewBinder<T extends com.torvelia.nai21.activity.MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.ivTabDiscovery = finder.castView(finder.findRequiredView(source, R.id.iv_tab_discovery, "field 'ivTabDiscovery'"), R.id.iv_tab_discovery, "field 'ivTabDiscovery'");
        target.textTabDiscovery = finder.castView(finder.findRequiredView(source, R.id.text_tab_discovery, "field 'textTabDiscovery'"), R.id.text_tab_discovery, "field 'textTabDiscovery'");
        target.ivTabDynamic = finder.castView(finder.findRequiredView(source, R.id.iv_tab_dynamic, "field 'ivTabDynamic'"), R.id.iv_tab_dynamic, "field 'ivTabDynamic'");
        target.textTabDynamic = finder.castView(finder.findRequiredView(source, R.id.text_tab_dynamic, "field 'textTabDynamic'"), R.id.text_tab_dynamic, "field 'textTabDynamic'");
        target.text_unread_num = finder.castView(finder.findRequiredView(source, R.id.text_unread_num, "field 'text_unread_num'"), R.id.text_unread_num, "field 'text_unread_num'");
        // For clickable views the found View is kept in a local, so the same instance receives
        // both the field and the listener. The description names both uses, so a failure message
        // points at either.
        View view = finder.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'OnClick'");
        target.btn_message = finder.castView(view, R.id.btn_message, "field 'btn_message'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted after the
        // first click has run. A rapid double tap therefore reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // Every listener passes the clicked view, and OnClick tells the buttons apart by
                // its id, so no listener needs to know which button it sits on.
                target.OnClick(view);
            }
        });
        target.tabhome_fragment = finder.castView(finder.findRequiredView(source, R.id.tabhome_fragment, "field 'tabhome_fragment'"), R.id.tabhome_fragment, "field 'tabhome_fragment'");
        target.iv_tab_room = finder.castView(finder.findRequiredView(source, R.id.iv_tab_room, "field 'iv_tab_room'"), R.id.iv_tab_room, "field 'iv_tab_room'");
        target.text_tab_room = finder.castView(finder.findRequiredView(source, R.id.text_tab_room, "field 'text_tab_room'"), R.id.text_tab_room, "field 'text_tab_room'");
        // The local view is reused for each clickable lookup. The listeners capture target, not
        // this local, so reassigning it leaves earlier listeners unchanged.
        view = finder.findRequiredView(source, R.id.btn_discovery, "field 'btn_discovery' and method 'OnClick'");
        target.btn_discovery = finder.castView(view, R.id.btn_discovery, "field 'btn_discovery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_dynamic, "field 'btn_dynamic' and method 'OnClick'");
        target.btn_dynamic = finder.castView(view, R.id.btn_dynamic, "field 'btn_dynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_squreroom, "field 'btn_squreroom' and method 'OnClick'");
        target.btn_squreroom = finder.castView(view, R.id.btn_squreroom, "field 'btn_squreroom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_me, "field 'btn_me' and method 'OnClick'");
        target.btn_me = finder.castView(view, R.id.btn_me, "field 'btn_me'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
        target.iv_tab_me = finder.castView(finder.findRequiredView(source, R.id.iv_tab_me, "field 'iv_tab_me'"), R.id.iv_tab_me, "field 'iv_tab_me'");
        target.text_tab_me = finder.castView(finder.findRequiredView(source, R.id.text_tab_me, "field 'text_tab_me'"), R.id.text_tab_me, "field 'text_tab_me'");
        view = finder.findRequiredView(source, R.id.text_auth, "field 'text_auth' and method 'OnClick'");
        target.text_auth = finder.castView(view, R.id.text_auth, "field 'text_auth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mode_femode_online, "field 'tv_mode_femode_online' and method 'OnClick'");
        target.tv_mode_femode_online = finder.castView(view, R.id.tv_mode_femode_online, "field 'tv_mode_femode_online'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.ivTabDiscovery = null;
        target.textTabDiscovery = null;
        target.ivTabDynamic = null;
        target.textTabDynamic = null;
        target.text_unread_num = null;
        target.btn_message = null;
        target.tabhome_fragment = null;
        target.iv_tab_room = null;
        target.text_tab_room = null;
        target.btn_discovery = null;
        target.btn_dynamic = null;
        target.btn_squreroom = null;
        target.btn_me = null;
        target.iv_tab_me = null;
        target.text_tab_me = null;
        target.text_auth = null;
        target.tv_mode_femode_online = null;

    }
}
