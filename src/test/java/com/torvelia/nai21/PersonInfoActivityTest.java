/*
 * Robolectric tests of the profile screen opened for a user id, run against a backend that setUp
 * starts and tearDown stops. open signs in as self (0 in one test), builds PersonInfoActivity for
 * id and waits until the photo and gift spinners are hidden, replacing c and a. The helpers v,
 * text, click, find, res and link then read and drive that activity. Each test checks both what
 * the screen shows and what the backend's JSON state holds; some tests edit that state, or the
 * stored server URL, to set up their cases.
 */
package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torvelia.nai21.activity.*;
import com.torvelia.nai21.activity.p2p.CallingForCustomerActivity;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.PropertiesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    BackendServer server;
    /**
     * Replaced by each open call; an earlier activity is not destroyed.
     */
    ActivityController<PersonInfoActivity> c;
    PersonInfoActivity a;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open(long self, long id) {
        AppTestSupport.signIn(server, self);
        c = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonInfoActivity.class).putExtra(PersonInfoActivity.EXTRA_USER_ID, id)).setup();
        a = c.get();
        // Both lists load on open; once neither spinner shows, each request has finished, whether
        // it filled its list or showed a none text.
        waitFor(() -> !v(R.id.photo_loading_progress).isShown() && !v(R.id.gift_loading_progress).isShown());
    }

    View v(int id) {
        return a.findViewById(id);
    }

    String text(View v) {
        // Fails on a view that is hidden, or whose ancestor is hidden, so every text read also
        // checks that the view is on screen.
        assertTrue(v.isShown());
        return ((TextView) v).getText().toString();
    }

    void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View find(Dialog d, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so a longer label also
        // matches; the first hit is returned, and no hit throws IndexOutOfBoundsException.
        d.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    RecyclerView photos() {
        return (RecyclerView) v(R.id.photo_recyclerView);
    }

    JsonObject user(long id) {
        for (JsonElement u : server.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userId").getAsLong() == id) return u.getAsJsonObject();
        return null;
    }

    int res(View v) {
        // The drawable resource the background was created from, so states such as play and stop
        // can be compared by resource id.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    Intent link(View v, Class<?> screen) {
        click(v);
        // getNextStartedActivity removes the intent it returns; when no screen was started it
        // gives null, and getComponent below throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void openedByIdShowsUser() {
        open(10001, 10001);
        String all = AppTestSupport.texts(a.getWindow().getDecorView());
        assertEquals("小雨", text(v(R.id.title_name)));
        assertTrue(v(R.id.img_person_vip_icon).isShown());
        // The expected age is computed from the same epoch milliseconds in the system zone at test
        // time, so it stays right as years pass; Period.between counts only whole years.
        LocalDate birth = Instant.ofEpochMilli(788918400000L).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals("" + Period.between(birth, LocalDate.now()).getYears(), text(v(R.id.text_sex_bg)));
        assertEquals(R.drawable.icon_female, res(v(R.id.text_sex_bg)));
        // Own profile: the last of the three items carries the add marker.
        assertEquals(3, photos().getItemCount());
        assertEquals(View.VISIBLE, photos().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_photo_add).getVisibility());
        // Gift counts and the voice intro line are looked up in the collected text of the whole
        // window.
        assertTrue(all.contains("玫瑰 x9\n跑车 x1\n巧克力 x1"));
        assertEquals("大海", text(v(R.id.layout_guard_1).findViewById(R.id.text_head_name)));
        assertTrue(all.contains("8″\n今天天气真好，出去走走"));
        assertEquals("夜聊小屋", text(v(R.id.text_topic)));
        assertTrue(v(R.id.iamge_troduce_voice).isShown() && v(R.id.btn_room_chat).isShown());
    }

    // No one signed in, a top guard whose account is gone, a refresh of one's own profile: the page keeps its user.
    @Test
    public void pageKeepsViewedUserForAnyVisitor() {
        // Logs a gift of two from id 19999, an id that no user in the backend state is expected to
        // have.
        JsonObject gift = new JsonObject();
        gift.addProperty("from", 19999);
        gift.addProperty("to", 10001);
        gift.addProperty("giftId", 3);
        gift.addProperty("count", 2);
        server.state().getAsJsonArray("giftLog").add(gift);
        // Self id 0 stands for no one signed in.
        open(0, 10001);
        assertEquals("小雨", text(v(R.id.title_name)));
        open(10002, 10001);
        // The refresh broadcast, sent while 10002 views 10001, must not switch the page to the
        // viewer's own data.
        a.sendBroadcast(new Intent("com.langu.aiai.REFRESH_USERINFO"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小雨", text(v(R.id.title_name)));
    }

    @Test
    public void followTogglesOnServerAndLabel() {
        open(10002, 10001);
        View f = v(R.id.tv_following);
        JsonArray following = user(10002).getAsJsonArray("following");
        // Trace: 10002 starts out following 10001, so the first click unfollows (label 关注, id
        // absent) and the second follows again (已关注, id present).
        for (String label : new String[]{"关注", "已关注"}) {
            click(f);
            waitFor(() -> text(f).equals(label));
            assertEquals(label.equals("已关注"), following.contains(new JsonPrimitive(10001)));
        }
    }

    @Test
    public void ownProfileEditsSignAndPhotos() throws Exception {
        open(10005, 10005);
        click(v(R.id.rl_edit_sign));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_user_set_sign)).setText("新签名");
        click(d.findViewById(R.id.tv_user_ok_sign));
        waitFor(() -> !d.isShowing());
        assertEquals("新签名", text(v(R.id.tv_sign)));
        assertEquals("新签名", user(10005).get("sign").getAsString());

        JsonArray stored = user(10005).getAsJsonArray("photos");
        // User 10005 starts with no photos, so the grid holds only the add tile.
        assertEquals(1, photos().getItemCount());
        click(photos().findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity sa = shadowOf(a);
        // Real 8x6 images are written; substring(2) takes the format name, png and jpg, from each
        // file name, and their Base64 bytes are kept to match against later downloads.
        File[] files = {new File(a.getCacheDir(), "a.png"), new File(a.getCacheDir(), "b.jpg")};
        List<String> sent = new ArrayList<>();
        for (File f : files) {
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), f.getName().substring(2), f);
            sent.add(Base64.getEncoder().encodeToString(Files.readAllBytes(f.toPath())));
        }
        Intent picked = new Intent();
        // Both picked images go in one ClipData, as a multi-select picker returns them; the first
        // URI is added with an empty label.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[1])));
        // Answers, with RESULT_OK, the request that the add tile started.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Two stored photos plus the add tile make three items.
        waitFor(() -> stored.size() == 2 && photos().getItemCount() == 3);
        link(v(R.id.img_more), PersonEditActivity.class);

        open(10002, 10005);
        // Seen by another user, the add tile is gone, which leaves two items.
        assertEquals(2, photos().getItemCount());
        for (JsonElement photo : stored) {
            String url = photo.getAsJsonObject().get("imgUrl").getAsString();
            assertTrue(url.startsWith("/media/"));
            // Each stored URL is fetched from the backend; remove must succeed once per photo, so
            // both files arrived unchanged and neither was stored twice.
            try (InputStream in = new URL("http://localhost:" + server.port() + url).openStream()) {
                assertTrue(sent.remove(Base64.getEncoder().encodeToString(in.readAllBytes())));
            }
        }

        open(10005, 10005);
        // A long press on the first photo opens the delete dialog; after the delete, one photo and
        // the add tile remain.
        photos().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delelte_pic));
        waitFor(() -> stored.size() == 1 && photos().getItemCount() == 2);
    }

    @Test
    public void moreSheetBlacklistsAndReports() {
        open(10002, 10001);
        click(v(R.id.img_more));
        click(find(ShadowDialog.getLatestDialog(), "加入黑名单"));
        waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast())
                && user(10002).getAsJsonArray("blacklist").contains(new JsonPrimitive(10001)));
        click(v(R.id.img_more));
        click(find(ShadowDialog.getLatestDialog(), "举报"));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first report record must name the reporter and the reported user.
        JsonObject r = server.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(10002, r.get("from").getAsLong());
        assertEquals(10001, r.get("userId").getAsLong());
    }

    @Test
    public void voicePlaysStopsAndPauseStops() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every player the app creates, in creation order.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        // Gives the voice URL a 60 s length; Robolectric's player needs media info for a data
        // source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:" + server.port() + "/media/u10001.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        open(10002, 10001);
        View voice = v(R.id.iamge_troduce_voice);
        // Round 0 stops with a second click and round 1 by pausing the activity; each play is
        // expected to create a new player, so players.get(i) belongs to round i, and END means it
        // was released.
        for (int i = 0; i < 2; i++) {
            click(voice);
            waitFor(() -> players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(R.drawable.btn_pervoice_stop, res(voice));
            if (i == 0) click(voice); else c.pause();
            assertEquals(ShadowMediaPlayer.State.END, players.get(i).getState());
            assertEquals(R.drawable.btn_pervoice_play, res(voice));
        }
    }

    @Test
    public void linksOpenTheirScreens() {
        open(10002, 10001);
        // Each of these rows must pass the viewed user's id as userId.
        int[] ids = {R.id.layout_follow, R.id.layout_chat, R.id.layout_send_gift, R.id.layout_dynamic, R.id.layout_love_rank};
        Class<?>[] screens = {FansActivity.class, ChatActivity.class, GiftActivity.class, DynamicPrivateActivity.class, LoveRankActivity.class};
        for (int i = 0; i < ids.length; i++) assertEquals(10001, link(v(ids[i]), screens[i]).getLongExtra("userId", 0));
        UserModel callee = (UserModel) link(v(R.id.layout_call), CallingForCustomerActivity.class).getSerializableExtra("user");
        assertEquals(10001, callee.getUserId());
        // With the free-chat switch at 0, the call row first shows a confirm dialog and starts
        // nothing until its positive button is pressed.
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 0);
        click(v(R.id.layout_call));
        assertNull(shadowOf(a).getNextStartedActivity());
        link(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive), CallingForCustomerActivity.class);
        // The room row and the room chat button open different groups.
        assertEquals("@TGS#room1", link(v(R.id.layout_room), RoomActivity.class).getStringExtra("groupId"));
        assertEquals("@TGS#room2", link(v(R.id.btn_room_chat), RoomActivity.class).getStringExtra("groupId"));
        // Position 1 is the second photo; a visitor gets a read-only viewer that holds both
        // photos.
        Intent flow = link(photos().findViewHolderForAdapterPosition(1).itemView, PhotoFlowActivity.class);
        assertEquals(1, flow.getIntExtra("index", -1));
        assertEquals(2, ((List<?>) flow.getSerializableExtra("photos")).size());
        assertFalse(flow.getBooleanExtra("editable", true));
        // A visitor's click on the level row starts no screen.
        click(v(R.id.layout_level));
        assertNull(shadowOf(a).getNextStartedActivity());

        // On their own profile, the same level and love rank rows open different screens than for
        // a visitor.
        open(10004, 10004);
        link(v(R.id.layout_level), MyLevelActivity.class);
        link(v(R.id.layout_love_rank), WebViewActivity.class);
        // Here the photo opens a viewer for a result; the viewer is built from that intent, its
        // first content child is clicked and the dialog is confirmed, which finishes it.
        click(photos().findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult viewer = shadowOf(a).getNextStartedActivityForResult();
        PhotoFlowActivity photo = Robolectric.buildActivity(PhotoFlowActivity.class, viewer.intent).setup().get();
        click(((ViewGroup) photo.findViewById(R.id.plain_content)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        waitFor(photo::isFinishing);
        // The viewer's result code and intent are handed to the profile by hand; 10004's only
        // photo is then gone from the backend and only the add tile remains.
        shadowOf(a).receiveResult(viewer.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor(() -> user(10004).getAsJsonArray("photos").size() == 0 && photos().getItemCount() == 1);
    }

    @Test
    public void listsShowRetryOrNoneLabels() {
        open(10001, 10001);
        // On their own profile the more button starts a screen for a result; the answer below
        // makes the profile reload both lists.
        click(v(R.id.img_more));
        ShadowActivity sa = shadowOf(a);
        String url = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SERVER_URL, "");
        // Points requests at port 1 on localhost, so the reload cannot reach the backend and both
        // lists fail.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SERVER_URL, "http://localhost:1/");
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> v(R.id.photo_none_text).isShown() && v(R.id.gift_none_text).isShown());
        // The URL is restored before the retries so that they reach the backend.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SERVER_URL, url);
        // With one photo removed, the retried list shows one photo plus the add tile, two items.
        user(10001).getAsJsonArray("photos").remove(0);
        for (int id : new int[]{R.id.photo_none_text, R.id.gift_none_text}) {
            assertEquals("加载失败，点击重试", text(v(id)));
            click(v(id));
        }
        waitFor(() -> photos().getItemCount() == 2 && !v(R.id.gift_none_text).isShown());

        // User 10004 gets no photos, and has no gifts in the backend state, so a visitor sees both
        // none texts; clicking them must not start a reload.
        user(10004).add("photos", new JsonArray());
        open(10002, 10004);
        assertEquals("TA还没有上传图片", text(v(R.id.photo_none_text)));
        assertEquals("TA还没有收到礼物", text(v(R.id.gift_none_text)));
        click(v(R.id.photo_none_text));
        click(v(R.id.gift_none_text));
        assertFalse(v(R.id.photo_loading_progress).isShown() || v(R.id.gift_loading_progress).isShown());
    }
}
