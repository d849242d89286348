/*
 * Drives the home, message and square tabs of MainActivity under Robolectric against a backend
 * started for each test, and checks list order, tab visibility and the intents that clicks start.
 * Each test calls start, which signs in a user, writes three server switches into both the backend
 * config and PropertiesUtil, then builds the activity and lets it settle. The helpers below read
 * rendered texts, compare name order and drain started intents. waitFor polls until asynchronous
 * loading makes a condition true.
 */
package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.texts;
import static com.torvelia.nai21.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.torvelia.nai21.activity.ChatActivity;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.MatchingActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.activity.RoomActivity;
import com.torvelia.nai21.activity.fragment.TabHomeFragment;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Started fresh in setUp and stopped in tearDown; tests read and edit its state object
     * directly.
     */
    BackendServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // With false, MainActivity starts the overlay-permission settings screen (see
        // MainActivityTest.permissions), which would add an intent to the ones these tests drain.
        ShadowSettings.setCanDrawOverlays(true);
        // noticeText is static and outlives an activity, so it is cleared to keep one test's
        // notice from carrying into the next.
        MainActivity.noticeText = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the main screen with the switches the server gives, as stored by an earlier launch. */
    TabHomeFragment start(long userId, int whiteList, int chatFree, int sayHi) {
        AppTestSupport.signIn(server, userId);
        // Each switch is stored twice: in the backend config under the SpKey name, and in
        // PropertiesUtil, so stored and fetched values agree.
        JsonObject config = server.state().getAsJsonObject("config");
        int[] values = {whiteList, chatFree, sayHi};
        SpKey[] keys = {SpKey.WHITE_LISTSWITCH, SpKey.CHAT_FREESWITCH, SpKey.SAY_HISWITCH};
        for (int i = 0; i < 3; i++) {
            config.addProperty(keys[i].name(), values[i]);
            PropertiesUtil.getInstance().setInt(keys[i], values[i]);
        }
        // setup() runs the activity through create, start and resume, and settle(300) gives posted
        // work time to run before homeFragment is read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(300);
        return main.homeFragment;
    }

    /**
     * Drains every intent the activity has started so far and returns the last one, or null if
     * there is none. Calling it once before a click discards older intents, so the next call
     * returns what the click started.
     */
    Intent started() {
        Intent i, last = null;
        while ((i = Shadows.shadowOf(main).getNextStartedActivity()) != null) last = i;
        return last;
    }

    static String rows(Fragment f) {
        return texts(f.getView());
    }

    /**
     * True when each name first occurs after the one before it and the first name occurs at all.
     * Example: s = "A..B..C" with names A, C gives indexOf 0 < 6, then 0 >= 0 returns true. A
     * missing later name has index -1, below any earlier index, so the method returns false. A
     * missing first name fails the final check.
     */
    static boolean inOrder(String s, String... names) {
        for (int i = 1; i < names.length; i++) if (s.indexOf(names[i - 1]) >= s.indexOf(names[i])) return false;
        return s.indexOf(names[0]) >= 0;
    }

    void click(View v) {
        // settle(100) after the click lets handlers posted by the click run before the test
        // inspects views.
        v.performClick();
        AppTestSupport.settle(100);
    }

    View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void manSeesNewestThenRecommendedThenFollowsAndOpensProfile() {
        // User 10002 with sayHi 1; the first tab lists the newest users, and the second lists the
        // recommended users in a different order.
        TabHomeFragment home = start(10002, 0, 0, 1);
        waitFor(() -> inOrder(rows(home.firstFragment), "Lily", "大海", "晴天", "小雨"));
        click(view(home, R.id.tab_2));
        waitFor(() -> inOrder(rows(home.secondFragment), "小雨", "Lily", "大海", "晴天"));
        assertEquals(View.VISIBLE, view(home, R.id.tab_3).getVisibility());
        click(view(home, R.id.tab_3));
        waitFor(() -> inOrder(rows(home.attendFragment), "小雨", "晴天"));
        // The follow list must leave out the unfollowed users, so both names are checked for
        // absence.
        assertTrue(!rows(home.attendFragment).contains("Lily") && !rows(home).contains("大海"));
        // Discards earlier intents so the started() call below returns only the profile intent.
        started();
        ((ListView) view(home.attendFragment, R.id.list_view)).performItemClick(null, 1, 1);
        assertEquals(10003, started().getLongExtra(PersonInfoActivity.EXTRA_USER_ID, 0));
    }

    @Test
    public void womanStartsOnRecommendedWithoutFollowTab() {
        // User 10001 with whiteList 1 lands on the recommended list, and the follow tab and the
        // random-call button are both gone.
        TabHomeFragment home = start(10001, 1, 0, 1);
        waitFor(() -> inOrder(rows(home.secondFragment), "Lily", "大海", "阿杰", "晴天"));
        assertEquals(View.GONE, view(home, R.id.tab_3).getVisibility());
        assertEquals(View.GONE, view(home, R.id.text_randomphone).getVisibility());
    }

    @Test
    public void noticeMarqueeOnlyWhenSayHiSwitchIsOne() {
        String notice = server.state().get("notice").getAsString();
        // start runs inside the lambda, so each evaluation by waitFor builds a new activity, until
        // the notice from the backend state shows in ll_notice.
        waitFor(() -> texts(view(start(10002, 0, 0, 1), R.id.ll_notice)).contains(notice));
        assertEquals(View.GONE, view(start(10002, 0, 0, 0), R.id.ll_notice).getVisibility());
    }

    @Test
    public void randomCallForMenUnlessChatFree() {
        TabHomeFragment home = start(10002, 0, 0, 1);
        started();
        click(view(home, R.id.text_randomphone));
        assertEquals(MatchingActivity.class.getName(), started().getComponent().getClassName());
        // Same user with chatFree set to 1; the random-call button is then hidden.
        home = start(10002, 0, 1, 1);
        assertEquals(View.GONE, view(home, R.id.text_randomphone).getVisibility());
    }

    @Test
    public void messageTabShowsArrivingMessageAndOpensChat() {
        start(10002, 0, 0, 1);
        click(main.findViewById(R.id.btn_message));
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("晚上一起吃饭吗");
        msg.addElement(text);
        msg.setSender("10004");
        // deliver pushes the message as if it had arrived. The row then shows the sender, the
        // unread count and the text, separated by newlines.
        TIMManager.getInstance().deliver(msg);
        waitFor(() -> rows(main.messageFragment).contains("10004  (1条未读)\n晚上一起吃饭吗"));
        started();
        ((ListView) view(main.messageFragment, R.id.list_view)).performItemClick(null, 0, 0);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(10004, chat.getLongExtra("userId", 0));
        // Opening the chat marks the conversation read, so the unread marker leaves the row.
        waitFor(() -> !rows(main.messageFragment).contains("未读"));
    }

    @Test
    public void squarePagesRoomTabsAndEntersRooms() {
        start(10002, 0, 0, 1);
        click(main.findViewById(R.id.btn_squreroom));
        Fragment square = main.squareFragment;
        // Room tabs are paged: the header shows the tab name and "1/2", followed by that page's
        // rooms with online counts.
        waitFor(() -> rows(square).contains("热门 (1/2)\n>\n夜聊小屋\n3人在线\n火锅爱好者"));
        click(view(square, R.id.square_next));
        waitFor(() -> rows(square).contains("交友 (2/2)\n>\n音乐会客厅\n2人在线\n刷新"));
        started();
        click(view(square, R.id.square_random));
        assertEquals("@TGS#room2", started().getStringExtra("groupId"));
        JsonObject room = new JsonObject();
        room.addProperty("groupId", "@TGS#room9");
        room.addProperty("name", "新房间");
        room.addProperty("tabId", 2);
        // A room added to the backend state appears only after square_refresh reloads the room
        // list.
        server.state().getAsJsonArray("rooms").add(room);
        click(view(square, R.id.square_refresh));
        waitFor(() -> rows(square).contains("新房间"));
        click(view(square, R.id.square_prev));
        assertTrue(rows(square).contains("热门 (1/2)"));
        // Each pager page is a ListView; page 1 is the pager's first child, and its item 1 is
        // room3.
        ListView page1 = (ListView) ((android.view.ViewGroup) view(square, R.id.square_pager)).getChildAt(0);
        page1.performItemClick(null, 1, 1);
        Intent room3 = started();
        assertEquals(RoomActivity.class.getName(), room3.getComponent().getClassName());
        assertEquals("@TGS#room3", room3.getStringExtra("groupId"));
    }
}
