/*
 * Robolectric tests of the dynamics feed and of a user's own dynamics list, driven through the
 * real screens against the local backend. Each test edits the server state, signs a user in and
 * opens the screen. Helpers then click, drag, scroll and wait while the looper runs. Rows are read
 * back by their texts, names and visibility, and by the activities, services, toasts and media
 * players they start.
 */
package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.texts;
import static com.torvelia.nai21.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.nai21.activity.DynamicPrivateActivity;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.activity.PhotoFlowActivity;
import com.torvelia.nai21.activity.PostPicTextActivity;
import com.torvelia.nai21.activity.p2p.CallingForCustomerActivity;
import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {
    BackendServer server;
    MainActivity main;
    RecyclerView rv;
    /**
     * Every MediaPlayer the app creates is collected here, so assertPlays can check the newest
     * one.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        ShadowSettings.setCanDrawOverlays(true);
        // Every data source reports 1000 ms of media with no preparation delay, so preparing
        // completes at once and players can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        // noticeText is static and outlives a test; clearing it lets openFeed wait for a fresh
        // non-empty value as the sign that the main screen has its data.
        MainActivity.noticeText = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Adds `extra` old dynamics by Lily and a second feed ad, then opens the dynamic tab as user 10002. */
    void openFeed(int extra) {
        JsonArray dynamics = server.state().getAsJsonArray("dynamics");
        for (int i = 0; i < extra; i++) {
            // Each copy of the first dynamic gets a new id, user 10005, no likes and a createTime
            // of 1000 plus i, which sorts the copies after the sample's own dynamics.
            JsonObject d = dynamics.get(0).getAsJsonObject().deepCopy();
            d.addProperty("dynamicId", 100 + i);
            d.addProperty("userId", 10005);
            d.addProperty("createTime", 1000 + i);
            d.add("likeIds", new JsonArray());
            dynamics.add(d);
        }
        JsonArray ads = server.state().getAsJsonObject("adverts").getAsJsonArray("feed");
        // The second feed ad is a copy of the first, differing only in appName and a tag of 1.
        JsonObject ad = ads.get(0).getAsJsonObject().deepCopy();
        ad.addProperty("appName", "第二广告");
        ad.addProperty("tag", 1);
        ads.add(ad);
        AppTestSupport.signIn(server, 10002);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !MainActivity.noticeText.isEmpty());
        click(main.findViewById(R.id.btn_dynamic));
        rv = view(R.id.rv_dynamic);
        // The first page shows at most 10 rows: with no extra dynamics the sample fills 6, and
        // with 8 extra the count stops at 10, leaving 4 for loadMore.
        waitFor(() -> rv.getItemCount() == Math.min(10, 6 + extra));
    }

    <T extends View> T view(int id) {
        return main.dynamicFragment.getView().findViewById(id);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        AppTestSupport.settle(20);
        // Looper time is advanced 400 ms so that delayed posts run, such as the re-enabling of
        // debounced clicks; the real-time settles around it let background answers land.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppTestSupport.settle(20);
    }

    View row(int i) {
        // Only a row that is bound and laid out has a holder; for any other row this throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    View row(int i, int id) {
        return row(i).findViewById(id);
    }

    String names() {
        StringBuilder b = new StringBuilder();
        // Each name is followed by a comma, so an exact match also fixes the row count.
        for (int i = 0; i < rv.getItemCount(); i++) b.append(((TextView) row(i, R.id.tv_name)).getText()).append(',');
        return b.toString();
    }

    void loadMore(int total) {
        ((ScrollView) rv.getChildAt(0)).scrollTo(0, 1000000);
        // Scrolling the inner ScrollView to its bottom asks for the next page, and waiting on the
        // total confirms that the page arrived.
        waitFor(() -> rv.getItemCount() == total);
    }

    Intent started(Activity a) {
        // Drains every intent started so far and returns the last one or null, so calling it also
        // clears the queue before the next click.
        Intent i, last = null;
        while ((i = Shadows.shadowOf(a).getNextStartedActivity()) != null) last = i;
        return last;
    }

    static String startedName(Intent i) {
        return i.getComponent().getClassName();
    }

    void assertPlays(String path) {
        // The newest player must be STARTED and playing the given path from the local server.
        ShadowMediaPlayer p = Shadows.shadowOf(players.get(players.size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, p.getState());
        assertEquals(DataSource.toDataSource("http://localhost:" + server.port() + path), p.getDataSource());
    }

    @Test
    public void threeKindsRefreshAndLoadMore() {
        openFeed(8);
        assertTrue(names().startsWith("大海,小雨,阿杰,晴天,小雨,Lily,Lily,"));
        loadMore(14);
        click(view(R.id.tab_1));
        waitFor(() -> names().startsWith("大海,小雨,阿杰,Lily,晴天,小雨,Lily,"));
        click(view(R.id.tab_3));
        waitFor(() -> names().equals("小雨,晴天,小雨,"));
        JsonArray dynamics = server.state().getAsJsonArray("dynamics");
        // The 0 entry means staying on tab_3. For each other tab, the dynamic added in the
        // previous step must first show at the top; then a new dynamic is added and must show
        // first after a pull.
        int[] tabs = {0, R.id.tab_1, R.id.tab_2};
        for (int i = 0; i < tabs.length; i++) {
            if (i > 0) {
                click(view(tabs[i]));
                String before = "新动态" + (i - 1);
                waitFor(() -> rv.getItemCount() > 0 && texts(row(0)).contains(before));
            }
            JsonObject d = dynamics.get(0).getAsJsonObject().deepCopy();
            d.addProperty("dynamicId", 90 + i);
            d.addProperty("text", "新动态" + i);
            // A createTime of now and likes from five users make each copy the newest dynamic.
            d.addProperty("createTime", System.currentTimeMillis());
            d.add("likeIds", com.google.gson.JsonParser.parseString("[10001,10002,10003,10004,10005]"));
            dynamics.add(d);
            pullDown();
            String added = "新动态" + i;
            waitFor(() -> rv.getItemCount() > 0 && texts(row(0)).contains(added));
        }
    }

    /** A finger's drag down the feed from its top: many small moves over a third of its height. */
    void pullDown() {
        ((ScrollView) rv.getChildAt(0)).scrollTo(0, 0);
        View layout = view(R.id.refresh_dynamic), root = main.getWindow().getDecorView();
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            // Forty moves of height/120 each add up to a third of the layout. For a height of 1200
            // that is 10 px per step and 400 px in all, starting 20 px below the layout's top.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + i * layout.getHeight() / 120f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + layout.getHeight() / 3f, 0));
        idle();
    }

    @Test
    public void rowsShowKindAdsVideoAndVoice() {
        openFeed(8);
        click(view(R.id.tab_1));
        waitFor(() -> names().startsWith("大海,小雨,阿杰,Lily,"));
        loadMore(14);
        // Row 0 is a video dynamic: its player area and preview image show, and two liker heads
        // are drawn.
        assertEquals(View.VISIBLE, row(0, R.id.rl_video).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.video_short_img).getVisibility());
        assertTrue(texts(row(0)).startsWith("大海\nLV8\n"));
        assertEquals(2, ((ViewGroup) row(0, R.id.layout_like_user_head)).getChildCount());
        assertEquals(R.drawable.icon_dynamic_male, Shadows.shadowOf(row(0, R.id.iv_sex).getBackground()).getCreatedFromResId());
        // Row 1 shows a dynamic's fields followed by the first ad, whose button text differs from
        // the second ad's in row 11.
        assertTrue(texts(row(1)).contains("上海\n视频聊\n8″\n美食家\n附近好吃的\n4100 人在玩\n打开"));
        assertEquals(View.GONE, row(1, R.id.rl_video).getVisibility());
        assertTrue(texts(row(2)).contains("周末去爬山"));
        assertEquals(View.VISIBLE, row(2, R.id.rl_pic_text).getVisibility());
        assertTrue(texts(row(11)).contains("第二广告\n附近好吃的\n4100 人在玩\n安装"));
        for (int i : new int[]{0, 2, 10, 12}) assertEquals(View.GONE, row(i, R.id.ll_ad).getVisibility());
        Shadows.shadowOf(main).clearStartedServices();
        // The second ad's button does not launch an app but starts DownloadService.
        click(row(11, R.id.tv_btn));
        assertEquals(DownloadService.class.getName(), Shadows.shadowOf(main).getNextStartedService().getComponent().getClassName());
        ((ScrollView) rv.getChildAt(0)).scrollTo(0, 0);
        idle();
        // Back at the top, the video row's player is created and started. Only then is the voice
        // in row 1 tapped, so its player is the newest.
        waitFor(() -> !players.isEmpty() && Shadows.shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED);
        click(row(1, R.id.rl_voice));
        assertPlays("/media/d5.mp3");
    }

    // A row bound again, after a refresh, to a picture without text shows no caption of the row before.
    @Test
    public void reboundRowDropsOldCaption() {
        openFeed(0);
        click(view(R.id.tab_1));
        waitFor(() -> names().equals("大海,小雨,阿杰,Lily,晴天,小雨,"));
        JsonObject d = server.state().getAsJsonArray("dynamics").get(0).getAsJsonObject().deepCopy();
        d.addProperty("dynamicId", 90);
        d.remove("text");
        // The fixed createTime places this caption-less copy third in the tab_1 order, as the
        // expected names show.
        d.addProperty("createTime", 1717550000000L);
        server.state().getAsJsonArray("dynamics").add(d);
        pullDown();
        waitFor(() -> names().equals("大海,小雨,小雨,阿杰,Lily,晴天,小雨,"));
        assertEquals("", ((TextView) row(2, R.id.tv_content)).getText().toString());
    }

    @Test
    public void likeOnceDeleteOwnOpenAndCall() {
        openFeed(0);
        click(view(R.id.tab_1));
        waitFor(() -> names().equals("大海,小雨,阿杰,Lily,晴天,小雨,"));
        // These are the likes of the sixth sample dynamic, which tab_1 shows in row 0.
        JsonArray likes = server.state().getAsJsonArray("dynamics").get(5).getAsJsonObject().getAsJsonArray("likeIds");
        click(row(0, R.id.ll_give_zan));
        waitFor(() -> ((TextView) row(0, R.id.tv_zan_num)).getText().toString().equals("3"));
        // A second like tap and a tap on the row must not like again: the list holds 10002 once
        // and the count stays 3.
        click(row(0, R.id.ll_give_zan));
        click(row(0));
        AppTestSupport.settle(300);
        assertEquals("[10005,10001,10002]", likes.toString());
        assertEquals("3", ((TextView) row(0, R.id.tv_zan_num)).getText().toString());
        // Clears earlier starts, so each later check sees only the start caused by its own click.
        started(main);
        click(row(0, R.id.iv_user_head));
        assertEquals(10004, started(main).getLongExtra(PersonInfoActivity.EXTRA_USER_ID, 0));
        // The third like head in row 0 now belongs to 10002, the like just added.
        click(((ViewGroup) row(0, R.id.layout_like_user_head)).getChildAt(2));
        assertEquals(10002, started(main).getLongExtra(PersonInfoActivity.EXTRA_USER_ID, 0));
        click(row(0, R.id.rl_call_user));
        assertEquals(CallingForCustomerActivity.class.getName(), startedName(started(main)));
        click(row(4, R.id.rl_call_user));
        // Calling row 4's author shows this toast rather than starting an activity.
        assertEquals("该用户不在线", ShadowToast.getTextOfLatestToast());
        click(row(5, R.id.img_dynamic_listpic));
        assertEquals(PhotoFlowActivity.class.getName(), startedName(started(main)));
        // Row 2 is the signed-in user's own dynamic: it has no call button, and deleting it
        // removes it from both the feed and the server.
        assertEquals(View.INVISIBLE, row(2, R.id.rl_call_user).getVisibility());
        click(row(2, R.id.btn_delete));
        waitFor(() -> names().equals("大海,小雨,Lily,晴天,小雨,"));
        assertFalse(server.state().getAsJsonArray("dynamics").toString().contains("周末去爬山"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void releaseTakesOrPicksPhotoForPostPicText() throws Exception {
        // Native graphics let the post screen decode a real image, and mounted external storage
        // lets the photo be stored.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openFeed(0);
        for (int id : new int[]{R.id.rl_takephoto, R.id.rl_pickphoto}) {
            click(view(R.id.more));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tuwen));
            click(ShadowDialog.getLatestDialog().findViewById(id));
            Intent request = started(main);
            // Taking a photo uses the output URI that the camera request named and returns no
            // data; picking inserts a MediaStore row and returns its URI in the result.
            Uri uri = id == R.id.rl_takephoto ? request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                    : main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, id == R.id.rl_takephoto ? null : new Intent().setData(uri));
            Intent post = started(main);
            assertEquals(PostPicTextActivity.class.getName(), startedName(post));
            try (Cursor c = main.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                // The path handed to PostPicTextActivity is the MediaStore file path of that URI.
                assertEquals(c.getString(0), post.getStringExtra("path"));
            }
            File file = new File(post.getStringExtra("path"));
            file.getParentFile().mkdirs();
            // A 40 by 30 picture is written in the format the file name asks for, and the post
            // screen must show it at width 40.
            BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(picture, file.getName().endsWith(".png") ? "png" : "jpg", file);
            View screen = Robolectric.buildActivity(PostPicTextActivity.class, post).setup().get().findViewById(R.id.plain_content);
            ImageView image = (ImageView) ((ViewGroup) screen).getChildAt(1);
            assertEquals(40, image.getDrawable().getIntrinsicWidth());
        }
    }

    @Test
    public void guideShowsOnFirstVisit() {
        openFeed(0);
        // After the first visit, the latest dialog is the feed's guide, and tapping its image
        // closes it.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        click(guide.findViewById(R.id.img_guide));
        assertFalse(guide.isShowing());
    }

    /** Opens the user's dynamics from their profile, as user 10003, through the view `entry` of the profile, once its answer made `entry` tappable. */
    View userDynamics(long userId, int entry) {
        AppTestSupport.signIn(server, 10003);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra(PersonInfoActivity.EXTRA_USER_ID, userId);
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, i).setup().get();
        // entry becomes visible and clickable only after the profile's answer arrives; clicking it
        // earlier would start nothing.
        waitFor(() -> info.findViewById(entry).getVisibility() == View.VISIBLE && info.findViewById(entry).hasOnClickListeners());
        click(info.findViewById(entry));
        // The intent the profile started is replayed into DynamicPrivateActivity, and that
        // activity's whole window is returned.
        return Robolectric.buildActivity(DynamicPrivateActivity.class, started(info)).setup().get().getWindow().getDecorView();
    }

    @Test
    public void usersDynamicsTapLikesAndVoicePlays() {
        ListView list = userDynamics(10001, R.id.layout_dynamic).findViewById(R.id.list_view);
        // User 10001's first listed dynamic has no likes, and another one has 2.
        waitFor(() -> texts(list).startsWith("晚安\n♡ 0"));
        assertTrue(texts(list).contains("今天天气真好，出去走走\n♡ 2"));
        // Tapping the item at position 1 likes it as 10003: the heart fills, the count becomes 3
        // and the server's list gains 10003 at its end.
        list.performItemClick(null, 1, 1);
        waitFor(() -> texts(list).contains("今天天气真好，出去走走\n♥ 3"));
        assertEquals("[10002,10004,10003]", server.state().getAsJsonArray("dynamics").get(0).getAsJsonObject().get("likeIds").toString());
        // The first row's play button must play its voice from the local server.
        click(list.getChildAt(0).findViewById(R.id.dynamic_row_play));
        assertPlays("/media/d5.mp3");
    }

    @Test
    public void ownerWithoutDynamicsSeesNoneHint() {
        // Removing the dynamic at index 1 leaves user 10003 with none, as the hint expects.
        server.state().getAsJsonArray("dynamics").remove(1);
        View screen = userDynamics(10003, R.id.tv_none_dynamic);
        // A fixed wait is used here, since the expected state shows nothing new to wait for.
        AppTestSupport.settle(1000);
        assertEquals("TA的动态\nTA还没有发过动态\n", texts(screen));
    }
}
