/*
 * Shows chat rooms grouped by room tab in a pager, with one list page per tab and a title giving
 * the tab name and position. The tab list is a static field shared across instances. initData
 * shows it when it is already filled, and otherwise asks RoomTabRequest to fetch it through
 * MainActivity. The pager asks room/list for each page's rooms when it creates that page, and
 * every request is tagged with the fragment so onDestroyHook can cancel them. Buttons move between
 * pages, reload, or enter a random room from the current page.
 */
package com.torvelia.nai21.activity.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.model.room.GroupModel;
import com.torvelia.nai21.model.room.RoomTabModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.RoomTabRequest;
import com.torvelia.nai21.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TabSquareFragment extends BaseFragment {
    /**
     * Static, so loaded tabs outlive a recreated fragment. showTabs builds pages from its size,
     * and loadRooms and onPageSelected index it by page position, so it must not shrink while
     * pages exist.
     */
    public static List<RoomTabModel> roomTabs;
    @Bind(R.id.square_title)
    TextView titleText;
    @Bind(R.id.square_pager)
    ViewPager viewPager;
    private final List<RowAdapter<GroupModel>> pages = new ArrayList<>();
    private final Random random = new Random();

    public TabSquareFragment() {
        super(R.layout.fragment_tab_square);
    }

    @Override
    protected void initData() {
        if (roomTabs != null && !roomTabs.isEmpty()) {
            showTabs();
        } else {
            titleText.setText("加载中...");
            requestTabs();
        }
    }

    private void requestTabs() {
        if (getActivity() instanceof MainActivity) {
            new RoomTabRequest((MainActivity) getActivity()).request();
        }
    }

    public void showTabs() {
        // Returns early until the binder has set the pager.
        if (viewPager == null) return;
        pages.clear();
        List<RoomTabModel> tabs = roomTabs == null ? Collections.<RoomTabModel>emptyList() : roomTabs;
        for (int i = 0; i < tabs.size(); i++) {
            pages.add(new RowAdapter<>(this::bindRoom));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final RowAdapter<GroupModel> rooms = pages.get(position);
                ListView list = new ListView(container.getContext());
                list.setAdapter(rooms);
                list.setOnItemClickListener((parent, view, pos, id) -> enterRoom(rooms.getItem(pos)));
                container.addView(list);
                // Loading starts each time the pager creates a page, so a page that is created
                // again reloads its rooms.
                loadRooms(position);
                return list;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Sets the title for the first page directly, which shows the empty message when there are
        // no tabs.
        onPageSelected(0);
    }

    private void bindRoom(GroupModel room, View row, int position) {
        RowAdapter.texts(row, room.getName(), room.getPersons() + "人在线");
    }

    private void loadRooms(int position) {
        if (position < 0 || position >= pages.size()) return;
        final RowAdapter<GroupModel> rooms = pages.get(position);
        OkHttpUtils.getInstance().post("room/list", Collections.singletonMap("tabId", String.valueOf(roomTabs.get(position).getTabId())),
                this, new OkHttpUtils.ResultCallback() {
                    @Override
                    public void onError() {
                        toast("网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(ViewResult result, String rspText) {
                        // Code 0 with data replaces the page's rooms; otherwise the server message
                        // is shown, and toast ignores null or empty text.
                        if (result.getCode() == 0 && result.getData() != null) {
                            rooms.setData(JsonUtil.Json2List(result.getData().toString(), GroupModel.class));
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
    }

    private void enterRoom(GroupModel room) {
        MCApplication.getInstance().enterRoom(getActivity(), room.getGroupId(), "");
    }

    private void toast(String msg) {
        // Skips when there is no activity, as when a network reply arrives after detaching, and
        // skips null or empty text.
        if (getActivity() != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnPageChange(R.id.square_pager)
    void onPageSelected(int pos) {
        if (pages.isEmpty()) {
            titleText.setText("暂无房间分类");
        } else {
            // For example, position 1 of 3 tabs shows the second tab's name followed by (2/3).
            titleText.setText(roomTabs.get(pos).getName() + " (" + (pos + 1) + "/" + pages.size() + ")");
        }
    }

    @OnClick({R.id.square_prev, R.id.square_next, R.id.square_refresh, R.id.square_random})
    void OnClick(View v) {
        int current = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.square_prev:
                viewPager.setCurrentItem(current - 1);
                break;
            case R.id.square_next:
                viewPager.setCurrentItem(current + 1);
                break;
            case R.id.square_refresh:
                // With no tabs loaded, refresh fetches the tabs again instead of the rooms.
                if (pages.isEmpty()) requestTabs();
                else loadRooms(current);
                break;
            case R.id.square_random:
                // Picks evenly from the rooms already loaded for the current page; with none
                // loaded it only shows a message.
                List<GroupModel> rooms = pages.isEmpty() ? Collections.<GroupModel>emptyList() : pages.get(current).data;
                if (rooms.isEmpty()) toast("暂无房间");
                else enterRoom(rooms.get(random.nextInt(rooms.size())));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroyHook() {
        // Cancels the room requests tagged with this fragment so their callbacks don't run after
        // it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
