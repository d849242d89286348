/*
 * Robolectric tests of the main screen's personal tab and of the rank and chat screens it opens,
 * each run against a backend that setUp starts and tearDown stops. openMe signs a user in, builds
 * MainActivity, waits for stored config, switches to the tab and keeps its root view in me. The
 * helpers click, tap and find then drive that view, or a screen built from the intent that click
 * returns. Assertions read both the rendered text and the backend's JSON state, which some tests
 * edit before opening the tab so the app loads the edited data.
 */
package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.TIMConversationType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.torvelia.nai21.activity.*;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Started for each test; tests read and edit its state() JSON to arrange data and to check
     * what the app sent.
     */
    private BackendServer server;
    /**
     * main and me are set only by openMe, so any test that uses them must call it first.
     */
    private MainActivity main;
    private View me;

    @Before
    public void setUp() throws Exception {
        server = startBackend();
        // Makes Robolectric report overlay permission as granted for every test in the class.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the backend's users array by userId and returns null when no entry matches, so a
     * getter chained on the result throws NullPointerException for an unknown id.
     */
    private JsonObject user(long id) {
        for (JsonElement u : server.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userId").getAsLong() == id) return u.getAsJsonObject();
        return null;
    }

    private void openMe(long userId) {
        signIn(server, userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PropertiesUtil p = PropertiesUtil.getInstance();
        // -1 and the empty string are the defaults returned before these keys are stored, so the
        // tab is opened only after both config values have been saved.
        waitFor(() -> p.getInt(SpKey.SEND_GIFTSWITCH, -1) != -1 && !p.getString(SpKey.FEED_AD, "").isEmpty());
        main.findViewById(R.id.btn_me).performClick();
        // Reads the expected balance from the backend instead of hard-coding it, e.g. the gold of
        // user 10001.
        String gold = user(userId).get("gold").getAsString();
        // me is assigned inside the condition, so after the wait it holds the fragment's view; the
        // matching balance shows that the tab's data has loaded, not only its layout.
        waitFor(() -> (me = main.meFragment.getView()) != null && gold.equals(text(me, R.id.text_personal_charge)));
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView, and
     * NullPointerException when the id is absent.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        me.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the started activity is read;
        // getNextStartedActivity removes what it returns, so each call sees only the screen its
        // own click opened, or null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static TextView find(View v, String text) {
        // Depth-first search, in child order, for the first visible TextView whose text equals
        // text; an INVISIBLE or GONE view ends the search of its whole subtree, so hidden pages
        // and tabs never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares styled text by its characters, so a Spannable label still matches
        // a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static void tap(View root, String text) {
        TextView t = find(root, text);
        (t.hasOnClickListeners() ? t : (View) t.getParent()).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meTabShowsUserBalancesGuardsAndAds() {
        // Grade 23 is expected to select the badge for levels 20 to 29, and the empty face the
        // default female head; both are asserted below.
        user(10001).addProperty("grade", 23);
        user(10001).addProperty("face", "");
        openMe(10001);
        String shown = texts(me);
        // Each value must appear somewhere in the tab's collected text; the failure message
        // carries the whole text so a miss is easy to read.
        for (String s : new String[]{"小雨", "上海", "LV23", "520", "88", "30金币/分钟", "真人", "你有1个任务奖励可领取", "金币消费尊享95%折扣", "天气通", "12000 人在玩"})
            assertTrue(s + " in " + shown, shown.contains(s));
        assertEquals(R.drawable.default_head_female, Shadows.shadowOf(((ImageView) me.findViewById(R.id.image_user_head)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_vip20_29, Shadows.shadowOf(me.findViewById(R.id.tv_level).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_me_vip_icon).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tv_vip_notice).getVisibility());
        int[] guards = {R.id.layout_guard_1, R.id.layout_guard_2, R.id.layout_guard_3, R.id.layout_guard_4};
        // i < 3 gives the expected result per slot: a head image in slots 1 to 3 and none in slot
        // 4.
        for (int i = 0; i < 4; i++)
            assertEquals(i < 3, ((ImageView) me.findViewById(guards[i]).findViewById(R.id.iv_head)).getDrawable() != null);
        // Passes only once the backend's first advert has gained an exports key during this visit
        // to the tab.
        waitFor(() -> server.state().getAsJsonObject("adverts").getAsJsonArray("list").get(0).getAsJsonObject().has("exports"));
    }

    // Picks 50, then reopens and commits untouched: the saved fee must stay.
    @Test
    public void priceDialogCommitsPickedFee() {
        openMe(10001);
        // pick is a child index in seek_group: 3 clicks the fourth of the six options, -1 clicks
        // none, so the second round commits the dialog as it reopens.
        for (int pick : new int[]{3, -1}) {
            me.findViewById(R.id.rl_price_setting).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup seek = dialog.findViewById(R.id.seek_group);
            // The options fill in after the dialog shows, so the dialog is used only once all six
            // are present.
            waitFor(() -> seek.getChildCount() == 6);
            if (pick >= 0) seek.getChildAt(pick).performClick();
            dialog.findViewById(R.id.tv_commit_price).performClick();
            // The dialog must close before the backend fee and the label are checked.
            waitFor(() -> !dialog.isShowing());
            assertEquals(50, user(10001).get("fee").getAsInt());
            assertEquals("50金币/分钟", text(me, R.id.text_call_price));
        }
    }

    @Test
    public void priceDialogOnlyForRealPersons() {
        openMe(10003);
        // before may be null when no dialog has been shown yet; assertSame then still proves that
        // no new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.rl_price_setting);
        // For user 10003 the tab shows this toast instead of opening the price dialog.
        assertEquals("真人认证后，才能设定更高的聊天单价", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void priceDialogNeedsFees() {
        // Replaces the backend's fee list with an empty array before the tab can load it.
        server.state().add("fees", new JsonArray());
        openMe(10001);
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.rl_price_setting);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksOpenTheirScreens() {
        openMe(10001);
        // Pairs of clickable id and expected screen, clicked in order; both recharge rows, both
        // withdraw rows and both edit rows open the same screen.
        Object[][] links = {{R.id.layout_user_info, PersonInfoActivity.class}, {R.id.rl_recharge, RechargeActivity.class},
                {R.id.layout_my_charge, RechargeActivity.class}, {R.id.rl_withdraw, WebViewActivity.class},
                {R.id.layout_withdraw, WebViewActivity.class}, {R.id.layout_go_recorde, PersonEditActivity.class},
                {R.id.layout_go_post_pic, PersonEditActivity.class}, {R.id.layout_vip_center, VipCenterActivity.class},
                {R.id.layout_task_center, MissionActivity.class}, {R.id.layout_ad, AppListActivity.class},
                {R.id.rl_personal_level, MyLevelActivity.class}, {R.id.layout_love_rank, LoveRankActivity.class},
                {R.id.layout_prop, PropActivity.class}, {R.id.rl_rank, NewRankActivity.class},
                {R.id.layout_feedback, ChatActivity.class}, {R.id.layout_setting, SettingActivity.class}};
        for (Object[] link : links) {
            Intent i = click((Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), i.getComponent().getClassName());
            // The feedback row opens a chat with user 100000 rather than with the signed-in user.
            if (link[1] == ChatActivity.class) assertEquals(100000L, i.getLongExtra("userId", 0));
            if (link[1] == PersonInfoActivity.class) assertEquals(10001L, i.getLongExtra(PersonInfoActivity.EXTRA_USER_ID, 0));
            // The withdraw page URL carries user 10001's id and token as query parameters.
            if (link[1] == WebViewActivity.class) assertTrue(i.getStringExtra("url").contains("userId=10001&token=tk10001"));
        }
    }

    @Test
    public void switchesHideRowsAndLoveRankFallsBackToHelp() {
        JsonObject config = server.state().getAsJsonObject("config");
        // With these three switch values, user 10004's tab must hide all eight rows and dividers
        // listed below.
        config.addProperty("CASH_SWITCH", 0);
        config.addProperty("CHARGE_SWITCH", 0);
        config.addProperty("CHAT_FREESWITCH", 1);
        openMe(10004);
        for (int id : new int[]{R.id.rl_withdraw, R.id.layout_withdraw, R.id.iv_jifen_line, R.id.rl_recharge,
                R.id.layout_my_charge, R.id.iv_jinbi_line, R.id.rl_rank, R.id.rl_price_setting})
            assertEquals(View.GONE, me.findViewById(id).getVisibility());
        // The love rank row then opens a screen whose title extra is 恩爱榜说明.
        assertEquals("恩爱榜说明", click(R.id.layout_love_rank).getStringExtra("title"));
    }

    // A gift given after the day page loaded shows on the week page, not on the day page revisited.
    @Test
    public void rankScreenLoadsEachPageOnce() {
        openMe(10002);
        // Builds the rank screen from the intent the rank row started, then waits for the day
        // page.
        View root = Robolectric.buildActivity(NewRankActivity.class, click(R.id.rl_rank)).setup().get().getWindow().getDecorView();
        // Expected day page: rank and name on one line, the value on the next.
        String day = "NO.1  阿杰\n财富值 90\nNO.2  大海\n财富值 50";
        waitFor(() -> texts(root).contains(day));
        JsonObject gift = new JsonObject();
        gift.addProperty("from", 10003);
        gift.addProperty("to", 10001);
        gift.addProperty("giftId", 3);
        server.state().getAsJsonArray("giftLog").add(gift);
        tap(root, "周榜");
        waitFor(() -> texts(root).contains("NO.1  大海\n财富值 550\nNO.2  晴天\n财富值 500"));
        tap(root, "日榜");
        // A fixed wait rather than a condition, because the expected day text is already on
        // screen; any refetch would have had 500 ms to replace it.
        settle(500);
        assertTrue(texts(root).contains(day));
        tap(root, "魅力榜");
        // The charm tab lists a second ranking with its own values, then the month page another.
        waitFor(() -> texts(root).contains("NO.1  小雨\n魅力值 590\nNO.2  Lily\n魅力值 50"));
        tap(root, "月榜");
        waitFor(() -> texts(root).contains("NO.1  小雨\n魅力值 1140\nNO.2  晴天\n魅力值 250"));
    }

    @Test
    public void chatEmojiPicksSendTheirCodes() {
        openMe(10002);
        // Opens the feedback chat from the intent click returned and waits until the first free
        // emoji, dd_1, renders.
        View root = Robolectric.buildActivity(ChatActivity.class, click(R.id.layout_feedback)).setup().get().getWindow().getDecorView();
        waitFor(() -> find(root, "dd_1") != null);
        RadioGroup dots = root.findViewById(R.id.rg_point_free_emjoy);
        // One dot button per free emoji page, six in all.
        assertEquals(6, dots.getChildCount());
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.viewpager_free)).setCurrentItem(5);
        // The checked button id equals the page index, so page 5, the sixth, checks id 5.
        assertEquals(5, dots.getCheckedRadioButtonId());
        assertNull(find(root, "dd_47"));
        tap(root, "dd_46");
        tap(root, "等级表情");
        waitFor(() -> find(root, "lv1_3") != null);
        // The level set fits on a single page, so it has one dot.
        assertEquals(1, ((RadioGroup) root.findViewById(R.id.rg_point_level_emjoy)).getChildCount());
        tap(root, "lv1_3");
        // The last message in the one-to-one conversation with user 100000 must be the level emoji
        // and the one before it the free emoji, each carrying its code as the face element's
        // bytes.
        List<TIMMessage> sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "100000").getMessages();
        for (int i = 1; i <= 2; i++)
            assertEquals(i == 1 ? "lv1_3" : "dd_46", new String(((TIMFaceElem) sent.get(sent.size() - i).getElement(0)).getData()));
        // The chat list shows both, in the order they were sent.
        assertTrue(texts(root).contains("我: [dd_46]\n我: [lv1_3]"));
    }

    // The level emojis answer after the chat was closed: nothing is built for the closed screen.
    @Test
    public void levelEmojisAnsweringAfterChatClosed() {
        openMe(10002);
        // The controller is kept so the chat can be destroyed later.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, click(R.id.layout_feedback)).setup();
        View root = chat.get().getWindow().getDecorView();
        tap(root, "等级表情");
        // dots is captured before destroy so its child count can still be read afterwards; zero
        // means the late answer built no page indicators.
        RadioGroup dots = root.findViewById(R.id.rg_point_level_emjoy);
        chat.pause().stop().destroy();
        settle(1000);
        assertEquals(0, dots.getChildCount());
    }
}
