/*
 * Shows a feed of posts of a chosen type in a RecyclerView, with BGARefreshLayout handling
 * pull-to-refresh and load-more, and fetches "dynamic/list" in pages of 10. load(page) is reached
 * from initData, a tap on the empty text, pull refresh, load-more and switchType. Each request is
 * tagged with the fragment, so a new one cancels the one before. loaded() ends both refresh
 * animations and shows the empty text only when the adapter is empty. DynamicAdapter reports voice
 * taps to onVoiceClick, which plays through one shared MusicPlayer. Loader lets a videolist
 * visibility calculator find the active visible item after each successful load.
 */
package com.torvelia.nai21.activity.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.adapter.dynamic.DynamicAdapter;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.util.JsonUtil;
import com.torvelia.nai21.util.StringUtil;
import com.torvelia.nai21.util.music.MusicPlayer;
import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator;
import com.waynell.videolist.visibility.scroll.ItemsProvider;
import com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDynamicFragment extends BaseFragment implements DynamicAdapter.ItemListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Sent as size; a page shorter than this turns load-more off.
     */
    static final int PAGE_SIZE = 10;
    @Bind(R.id.refresh_dynamic)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.rv_dynamic)
    RecyclerView recyclerView;
    @Bind(R.id.tv_dynamic_empty)
    TextView emptyText;
    DynamicAdapter adapter;
    Loader loader;
    int scrollState;
    boolean playing;
    ImageView animView;
    /**
     * -1 means no voice has been started yet; otherwise it is the adapter position whose voice was
     * started last.
     */
    int playingPosition = -1;
    private MusicPlayer musicPlayer;
    /**
     * Sent as the type parameter with every load.
     */
    private int type = 1;
    private int page = 1;
    private boolean loading, more;

    public NewDynamicFragment() {
        super(R.layout.fragment_new_dynamic);
    }

    /**
     * Only stores the type, so it takes effect at the next load; switchType also reloads.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Before initData the adapter is null, so only the type is stored and initData's first load
     * uses it. Otherwise the voice is stopped and the data cleared before page 1 is fetched.
     */
    public void switchType(int type) {
        this.type = type;
        if (adapter != null) {
            onPauseHook();
            adapter.setData(null);
            load(1);
        }
    }

    @Override
    protected void initData() {
        BaseActivity activity = (BaseActivity) getActivity();
        musicPlayer = new MusicPlayer(activity, null);
        musicPlayer.setOnMusicListener(new NewDynamicMusicListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicAdapter(this, activity, this);
        recyclerView.setAdapter(adapter);
        // Built after the adapter and layout manager are set, because its calculator reads
        // recyclerView through the layout manager.
        loader = new Loader(layoutManager);
        recyclerView.addOnScrollListener(new NewDynamicScrollListener(this));
        refreshLayout.setDelegate(this);
        load(1);
    }

    private void load(final int page) {
        // There is no loading guard here; load-more is guarded in
        // onBGARefreshLayoutBeginLoadingMore, and refresh loads cancel any request in flight.
        OkHttpUtils.getInstance().cancelTag(this);
        loading = true;
        if (adapter.getItemCount() == 0) emptyText.setText("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().post("dynamic/list", params, this, new OkHttpUtils.ResultCallback() {
            @Override
            public void onError() {
                loaded("网络异常,点击重试");
            }

            @Override
            public void onResponse(ViewResult result, String rspText) {
                // A non-zero code or missing data counts as a failure, and a blank server message
                // is replaced by the default retry text.
                if (result.getCode() != 0 || result.getData() == null) {
                    loaded(StringUtil.isBlank(result.getMsg()) ? "加载失败,点击重试" : result.getMsg());
                    return;
                }
                List<DynamicModel> list = JsonUtil.Json2List(result.getData().toString(), DynamicModel.class);
                // page moves forward only on success, so a failed load-more asks for the same next
                // page again.
                NewDynamicFragment.this.page = page;
                // A page of 10 allows another load-more, and a page of 7 ends it.
                more = list.size() >= PAGE_SIZE;
                if (page == 1) adapter.setData(list);
                else adapter.addData(list);
                loaded("暂无动态,点击刷新");
                // The 300 ms delay leaves the RecyclerView time to lay out the new rows before the
                // calculator looks for their view holders. The null checks cover the view being
                // unbound by then.
                recyclerView.postDelayed(() -> {
                    if (loader != null && recyclerView != null && recyclerView.getItemCount() > 0) loader.loadVisibleItems();
                }, 300);
            }
        });
    }

    /**
     * loading is cleared first. If the views are already unbound, emptyText is null and the method
     * returns without touching them. Both refresh animations are ended, whichever of them started
     * the load.
     */
    private void loaded(String emptyHint) {
        loading = false;
        if (emptyText == null) return;
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        emptyText.setText(emptyHint);
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_dynamic_empty)
    void Click(View v) {
        load(1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout no load-more started; for example, after a 7-item
        // page more is false and nothing is fetched.
        if (!more || loading) return false;
        load(page + 1);
        return true;
    }

    /**
     * Ignored before initData has created the adapter.
     */
    public void updateItem(int position, DynamicModel model) {
        if (adapter != null) adapter.updateItem(position, model);
    }

    /**
     * Shows the empty text again when the last item is removed.
     */
    public void removeItem(int position) {
        if (adapter == null) return;
        adapter.removeItem(position);
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVoiceClick(int position, ImageView animView) {
        boolean active = musicPlayer.isPlaying() || playing;
        if (active) musicPlayer.stop();
        if (active && animView == this.animView && playingPosition == position) return;
        String url = adapter.getItem(position).getVoiceUrl();
        if (StringUtil.isBlank(url)) {
            Toast.makeText(getActivity(), "该动态没有语音", Toast.LENGTH_SHORT).show();
            return;
        }
        // anim_voice is set only if the view does not already hold an AnimationDrawable, so an
        // existing one is kept.
        if (!(animView.getDrawable() instanceof AnimationDrawable)) animView.setImageResource(R.drawable.anim_voice);
        this.animView = animView;
        this.playingPosition = position;
        musicPlayer.playUrl(url);
    }

    @Override
    protected void onPauseHook() {
        // switchType also calls this, so changing the type stops the voice.
        if (musicPlayer != null && (musicPlayer.isPlaying() || playing)) musicPlayer.stop();
    }

    @Override
    protected void onDestroyHook() {
        // Cancelling the tagged request keeps late callbacks from reaching destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Exposes the recycler view to the visibility calculator as a list of items; getListItem
     * returns null for positions with no attached holder or with holders that do not implement
     * ListItem.
     */
    class Loader implements ItemsProvider {
        private final SingleListViewItemActiveCalculator calculator;

        Loader(LinearLayoutManager layoutManager) {
            calculator = new SingleListViewItemActiveCalculator(this, new RecyclerViewItemPositionGetter(layoutManager, recyclerView));
        }

        @Override
        public ListItem getListItem(int position) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            return holder instanceof ListItem ? (ListItem) holder : null;
        }

        @Override
        public int listItemSize() {
            return recyclerView.getItemCount();
        }

        /**
         * Makes the calculator work out the active item as if scrolling had just stopped.
         */
        void loadVisibleItems() {
            calculator.onScrollStateIdle();
        }

        /**
         * Passes a scroll state on to the calculator's onScrolled.
         */
        void updateScrollState(int scrollState) {
            calculator.onScrolled(scrollState);
        }
    }
}
