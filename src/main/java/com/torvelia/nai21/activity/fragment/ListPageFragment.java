/*
 * Base for fragments that post page and size parameters to a server path and show the parsed items
 * in a ListView through a RowAdapter. Subclasses supply the path, extra parameters and row
 * binding, and they can turn off paging or the first automatic load. Scrolling to the last row
 * asks for the next page. One text view works as the list's empty view, showing the load status,
 * and a tap on it reloads. The loading, loaded, more and page fields are shared between load, its
 * callback, failed and onScroll. Every request is tagged with the fragment, so a new load or
 * destruction cancels the one in flight.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class ListPageFragment<T> extends BaseFragment implements RowAdapter.Binder<T>, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {
    /**
     * Sent as the size parameter; a page shorter than this ends paging.
     */
    static final int PAGE_SIZE = 20;
    final RowAdapter<T> adapter;
    private final Class<T> itemClass;
    ListView listView;
    TextView emptyText;
    /**
     * Kept so a newly created empty text can be given the last status in initData.
     */
    private String status = "加载中...";
    String emptyHint = "暂无数据";
    private int page;
    /**
     * loading is true while a request is out. loaded is set when a load starts and is cleared only
     * by a failure that leaves the list empty. more means the last page was full.
     */
    private boolean loading, more, loaded;

    ListPageFragment(Class<T> itemClass, int rowLayout) {
        super(R.layout.fragment_list);
        this.itemClass = itemClass;
        // The adapter is created once per fragment instance, so its data remains if initData runs
        // again for a new view.
        this.adapter = new RowAdapter<>(rowLayout, this);
    }

    abstract String path();

    abstract void putParams(Map<String, String> params);

    boolean paged() {
        return true;
    }

    boolean autoLoad() {
        return true;
    }

    @Override
    protected void initData() {
        listView = rootView.findViewById(R.id.list_view);
        emptyText = rootView.findViewById(R.id.list_empty);
        emptyText.setText(status);
        emptyText.setOnClickListener(v -> loadData());
        listView.setEmptyView(emptyText);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // The !loaded check stops a repeated initData from fetching again once a load has started
        // or succeeded.
        if (autoLoad() && !loaded) loadData();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadData() {
        load(1);
    }

    /**
     * Page 1 always goes ahead and cancels any request in flight. A later page is dropped while
     * one is loading: asking for page 3 while page 2 loads does nothing, but asking for page 1
     * cancels page 2 and starts over.
     */
    private void load(final int page) {
        if (loading && page > 1) return;
        OkHttpUtils.getInstance().cancelTag(this);
        loading = true;
        // Set at the start rather than on success, so initData does not start a second load while
        // this one runs.
        loaded = true;
        // The status is visible only through the empty view, so it is set only when there are no
        // rows.
        if (adapter.getCount() == 0) setStatus("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        // Subclass parameters go in last, so they can override page and size.
        putParams(params);
        OkHttpUtils.getInstance().post(path(), params, this, new OkHttpUtils.ResultCallback() {
            @Override
            public void onError() {
                failed("网络异常,点击重试");
            }

            @Override
            public void onResponse(ViewResult result, String rspText) {
                // A non-zero code or missing data counts as a failure, and the server message is
                // shown when it is not empty.
                if (result.getCode() != 0 || result.getData() == null) {
                    failed(result.getMsg() == null || result.getMsg().isEmpty() ? "加载失败,点击重试" : result.getMsg());
                    return;
                }
                loading = false;
                List<T> list = JsonUtil.Json2List(result.getData().toString(), itemClass);
                // page moves forward only on success, so a failed next-page load is retried with
                // the same page number on the next scroll.
                ListPageFragment.this.page = page;
                // A full page of 20 items allows another load and 13 items ends paging; when
                // paged() is false there is never more.
                more = paged() && list.size() >= PAGE_SIZE;
                if (page == 1) adapter.setData(list);
                else adapter.addData(list);
                // The hint becomes visible only if the list is still empty, because emptyText is
                // the list's empty view.
                setStatus(emptyHint);
            }
        });
    }

    /**
     * loaded is cleared only when no rows are shown, so the next initData retries an automatic
     * load; data already shown keeps loaded true.
     */
    private void failed(String msg) {
        loading = false;
        if (adapter.getCount() == 0) loaded = false;
        setStatus(msg);
    }

    private void setStatus(String text) {
        status = text;
        // Before initData, emptyText is null and only status is updated.
        if (emptyText != null) emptyText.setText(text);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible; for example, first 15 plus 5 visible makes 20, which
        // is at least the total of 20, so page + 1 loads. The total > 0 check keeps an empty list
        // from triggering it.
        if (more && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(page + 1);
        }
    }

    @Override
    protected void onDestroyHook() {
        // Cancelling the tagged request keeps late callbacks from updating a destroyed fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
