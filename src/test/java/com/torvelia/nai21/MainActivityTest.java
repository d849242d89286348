/*
 * Exercises MainActivity under Robolectric against a backend whose JSON state the tests edit: tabs
 * and switches, online mode, back-key dialogs, broadcasts, unread badges, startup failure, sign-in
 * rewards, permissions, guides and ad downloads. setUp starts the backend and signs in user 10001.
 * Most tests go through start, which builds the activity and polls until startup data has loaded.
 * Edits to a user record reach the app after signIn is called again or the screen reloads it, so
 * tests change user(id) and then sign in again or send a refresh. Dialogs are found through the
 * latest one shown.
 */
package com.torvelia.nai21;

import static android.os.Looper.getMainLooper;
import static com.torvelia.nai21.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.android.tpush.service.XGPushService;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.PermissionsActivity;
import com.torvelia.nai21.activity.WebViewActivity;
import com.torvelia.nai21.activity.fragment.TabSquareFragment;
import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Guide page expected both from the register guide's "get more" link and from text_auth.
     */
    static final String MONEY = "http://static.chatapp.example/guide/makeMoney.html";
    BackendServer server;
    ActivityController<MainActivity> ctl;
    MainActivity a;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = startBackend();
        signIn(server, 10001);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until initialized is set, logout ads are loaded and the signed-in user has a positive
     * follows count, so assertions run after the startup requests have finished.
     */
    MainActivity start(Intent i) {
        ctl = Robolectric.buildActivity(MainActivity.class, i).setup();
        a = ctl.get();
        waitFor(() -> a.initialized && !a.logoutAds.isEmpty() && UserManager.getUser().getFollows() > 0);
        return a;
    }

    /**
     * Returns the user object held in the backend state, or null if no userId matches. Changes to
     * it alter what the backend returns next.
     */
    JsonObject user(long id) {
        for (JsonElement u : server.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userId").getAsLong() == id) return u.getAsJsonObject();
        return null;
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click before the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    void send(String action) {
        // Actions carry the com.langu.aiai. prefix that the activity's broadcast receiver matches.
        a.sendBroadcast(new Intent("com.langu.aiai." + action));
        shadowOf(getMainLooper()).idle();
    }

    static Dialog last() {
        return ShadowDialog.getLatestDialog();
    }

    static String txt(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /**
     * Drawable resource id the background was created from; it tells selected tab icons and
     * mode-button states apart.
     */
    static int res(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    String nick() {
        return ((TextView) a.findViewById(R.id.text_nick)).getText().toString();
    }

    @Test
    public void startStoresConfigAndRunsStartupRequests() {
        // roomTabs is static, so it is cleared first to show that this start loads it again.
        TabSquareFragment.roomTabs = null;
        start(null);
        assertTrue(a.homeFragment.isVisible());
        // The default of 1 means that a 0 can only come from the stored config.
        assertEquals(0, PropertiesUtil.getInstance().getInt(SpKey.CHAT_FREESWITCH, 1));
        waitFor(() -> TabSquareFragment.roomTabs != null);
        assertEquals(2, TabSquareFragment.roomTabs.size());
        assertTrue(texts(a.getWindow().getDecorView()).contains("欢迎来到这里"));
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("XG push registered")));
        // The first service started on the application is the push service.
        assertEquals(XGPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The heartbeat request marks the user record on the backend.
        waitFor(() -> user(10001).has("heartbeat"));
    }

    @Test
    public void tabsAndSwitches() {
        // The hidden-tab checks for these switches come only after the second start below.
        server.state().getAsJsonObject("config").addProperty("DYNAMIC_SWITCH", 0);
        server.state().getAsJsonObject("config").addProperty("ROOM_SWITCH", 2);
        start(null);
        tap(R.id.btn_dynamic);
        assertTrue(a.dynamicFragment.isVisible() && !a.homeFragment.isVisible());
        assertEquals(R.drawable.dynamic_p, res(a.findViewById(R.id.iv_tab_dynamic)));
        assertEquals(R.drawable.discovery_n, res(a.findViewById(R.id.iv_tab_discovery)));
        tap(R.id.btn_message);
        assertTrue(a.messageFragment.isVisible() && !a.dynamicFragment.isVisible());
        // While the message tab is shown, btn_message is gone; it becomes visible again after
        // returning to discovery.
        assertEquals(View.GONE, a.findViewById(R.id.btn_message).getVisibility());
        tap(R.id.btn_squreroom);
        assertTrue(a.squareFragment.isVisible());
        assertEquals(R.drawable.room_p, res(a.findViewById(R.id.iv_tab_room)));
        tap(R.id.btn_me);
        assertTrue(a.meFragment.isVisible() && !a.squareFragment.isVisible());
        assertEquals(R.drawable.icon_me_p, res(a.findViewById(R.id.iv_tab_me)));
        assertEquals(a.getColor(R.color.tab_bartext_color), ((TextView) a.findViewById(R.id.text_tab_me)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.main_text_color), ((TextView) a.findViewById(R.id.text_tab_room)).getCurrentTextColor());
        tap(R.id.btn_discovery);
        assertTrue(a.homeFragment.isVisible() && !a.meFragment.isVisible());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_message).getVisibility());
        start(null);
        assertEquals(View.GONE, a.findViewById(R.id.btn_dynamic).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_squreroom).getVisibility());
    }

    @Test
    public void onlineStealthMode() {
        // mode 0 shows the stealth drawable. Switching to online needs no confirmation, but
        // switching back to stealth goes through the tv_ok_change dialog.
        user(10001).addProperty("mode", 0);
        start(null);
        View mode = a.findViewById(R.id.tv_mode_femode_online);
        waitFor(() -> res(mode) == R.drawable.btn_stralth_selector);
        mode.performClick();
        waitFor(() -> res(mode) == R.drawable.btn_online_selector);
        assertEquals(1, user(10001).get("mode").getAsInt());
        mode.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_ok_change).performClick();
        waitFor(() -> res(mode) == R.drawable.btn_stralth_selector);
        assertEquals(0, user(10001).get("mode").getAsInt());
        user(10001).addProperty("mode", 1);
        // Changing mode on the backend and cycling the lifecycle shows that the screen reads the
        // mode again on restart.
        ctl.pause().stop().restart().resume();
        waitFor(() -> res(mode) == R.drawable.btn_online_selector);
    }

    @Test
    public void backKeyShowsLogoutAdThenExitConfirm() {
        start(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press returns true and shows the logout ad. The stored LOGOUT_AD then
        // holds an empty array, and the backend records an export on that ad.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(txt(last()).contains("小游戏"));
        assertEquals("[]", PropertiesUtil.getInstance().getString(SpKey.LOGOUT_AD, ""));
        waitFor(() -> server.state().getAsJsonObject("adverts").getAsJsonArray("logout").get(0).getAsJsonObject().has("exports"));
        // The second press shows the exit confirmation; negative keeps the activity running and
        // positive finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(txt(last()).contains("确定退出应用"));
        last().findViewById(R.id.alert_negative).performClick();
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        last().findViewById(R.id.alert_positive).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void freezeDialogForState2() {
        // state 2 freezes the account; signIn runs again so the app sees the new state.
        user(10001).addProperty("state", 2);
        signIn(server, 10001);
        start(null);
        Dialog freeze = ShadowDialog.getShownDialogs().stream().filter(d -> txt(d).contains("账号已冻结")).findFirst().get();
        assertTrue(freeze.isShowing());
        user(10001).addProperty("state", 0);
        signIn(server, 10001);
        // After unfreezing, pause and resume check the state again and dismiss the freeze dialog.
        ctl.pause().resume();
        assertFalse(freeze.isShowing());
    }

    @Test
    public void broadcasts() {
        start(null);
        tap(R.id.btn_me);
        user(10001).addProperty("nick", "小雨雨");
        signIn(server, 10001);
        send("REFRESH_USERINFO");
        assertEquals("小雨雨", nick());
        View badge = a.findViewById(R.id.text_unread_num);
        // The badge is set to 3 and every conversation is marked read, so the private-message
        // refresh recounts to zero and hides the badge.
        a.setUnreadNum(3);
        for (long i = 0; i < TIMManager.getInstance().getConversationCount(); i++)
            TIMManager.getInstance().getConversationByIndex(i).setReadMessage();
        send("REFRESH_PRIVATE_MESSAGE");
        waitFor(() -> badge.getVisibility() == View.GONE);
        // initialized is cleared so the test can show that LOGIN_SUCCES sets it again.
        a.initialized = false;
        send("LOGIN_SUCCES");
        assertTrue(a.initialized);
        send("LOGIN_FAIL");
        assertTrue(last().isShowing() && txt(last()).contains("App初始化失败"));
        user(10001).addProperty("state", 2);
        signIn(server, 10001);
        send("FREEZE");
        assertTrue(last().isShowing() && txt(last()).contains("账号已冻结"));
        // Force-offline clears the current user and finishes the activity.
        send("FORCEOFFLINE");
        assertNull(UserManager.getUser());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deliveredMessageShowsUnreadBadge() {
        start(null);
        View badge = a.findViewById(R.id.text_unread_num);
        assertEquals(View.GONE, badge.getVisibility());
        TIMMessage msg = new TIMMessage();
        msg.setSender("10002");
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        msg.addElement(text);
        TIMManager.getInstance().deliver(msg);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void configFailureRetryAndRelogin() {
        // Nothing is expected to answer on port 1, so the config request fails and the
        // init-failure dialog appears.
        PropertiesUtil.getInstance().setString(SpKey.SERVER_URL, "http://localhost:1/");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> last() != null && last().isShowing() && txt(last()).contains("App初始化失败"));
        Dialog error = last();
        // Positive retries the request: the dialog closes, then shows again when the retry fails
        // too. Negative then signs out and finishes.
        error.findViewById(R.id.alert_positive).performClick();
        assertFalse(error.isShowing());
        waitFor(error::isShowing);
        error.findViewById(R.id.alert_negative).performClick();
        assertNull(UserManager.getUser());
        assertTrue(a.isFinishing());
    }

    @Test
    public void signInDialogAndResultTasks() {
        start(null);
        Dialog sign = last();
        // The dialog shows a 2-day streak and 15 coins; claiming them raises signDays on the
        // backend from 2 to 3.
        assertTrue(txt(sign).contains("已连续签到 2 天\n今日可领取 15 金币"));
        sign.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> txt(last()).contains("今日已领取 15 金币"));
        assertEquals(3, user(10001).get("signDays").getAsInt());
        // Result codes go through onActivityResult: 5 gives the already-signed toast, 10086 with
        // RECORD_AUDIO denied requests permissions with code 2, and 10088 reloads the user so the
        // new nick shows.
        shadowOf(a).callOnActivityResult(0, 5, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(a).callOnActivityResult(0, 10086, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        tap(R.id.btn_me);
        user(10001).addProperty("nick", "小雨雨");
        signIn(server, 10001);
        shadowOf(a).callOnActivityResult(0, 10088, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("小雨雨", nick());
    }

    @Test
    public void permissions() {
        ShadowSettings.setCanDrawOverlays(false);
        signIn(server, 10002);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // Denied camera and microphone permissions lead to a runtime request with code 2 and to an
        // activity started for result with request code 0.
        assertEquals(2, sa.getLastRequestedPermission().requestCode);
        ShadowActivity.IntentForResult ask = sa.getNextStartedActivityForResult();
        assertEquals(0, ask.requestCode);
        // Skips the for-result intent. Next in the queue come the permission request and then the
        // overlay settings screen.
        sa.getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, sa.getNextStartedActivity().getAction());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sa.getNextStartedActivity().getAction());
        PermissionsActivity p = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        String[] asked = shadowOf(p).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // A single denied result of the three finishes PermissionsActivity. Its result code, fed
        // back to MainActivity, produces the toast.
        p.onRequestPermissionsResult(1, asked, new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertTrue(p.isFinishing());
        sa.receiveResult(ask.intent, shadowOf(p).getResultCode(), null);
        assertEquals("请开启权限后在重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guides() {
        // CHAT_FREESWITCH 0 is stored before start, and with register=1 the register guide dialog
        // appears.
        PropertiesUtil.getInstance().setInt(SpKey.CHAT_FREESWITCH, 0);
        start(new Intent(app, MainActivity.class).putExtra("register", 1));
        Dialog guide = ShadowAlertDialog.getLatestAlertDialog();
        guide.findViewById(R.id.tv_get_more).performClick();
        assertFalse(guide.isShowing());
        assertEquals(MONEY, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        tap(R.id.btn_dynamic);
        // Idling 300 ms gives the dynamic-tab guide time to show; it must be a new dialog that
        // contains img_guide.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog dynamicGuide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dynamicGuide != guide && dynamicGuide.isShowing());
        assertNotNull(dynamicGuide.findViewById(R.id.img_guide));
    }

    @Test
    public void makeMoneyPage() {
        signIn(server, 10003);
        start(null);
        assertTrue(a.findViewById(R.id.text_auth).isShown());
        tap(R.id.text_auth);
        Intent i = shadowOf(a).getNextStartedActivity();
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        // WebViewActivity adds its WebView as the first child of plain_content, and that WebView's
        // last loaded URL must be MONEY.
        WebView web = (WebView) ((ViewGroup) w.findViewById(R.id.plain_content)).getChildAt(0);
        assertEquals(MONEY, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void installAdDownloads() {
        start(null);
        // With isinstallad true, a DownloadService is started whose url points at an apk under the
        // backend's media path.
        start(new Intent(app, MainActivity.class).putExtra("isinstallad", true));
        Intent s = shadowOf(app).getAllStartedServices().stream()
                .filter(x -> x.getComponent().getClassName().equals(DownloadService.class.getName())).findFirst().get();
        assertTrue(s.getStringExtra("url").endsWith("/media/ad4.apk"));
    }
}
