/*
 * Runs the app's main screen: a bottom bar of tabs whose content fragments share one container,
 * are created on first visit, and are then shown and hidden by switchTab. onCreate binds the
 * views, hides tab buttons whose stored switch is off, and builds the first tab. It then registers
 * a broadcast receiver and fires the config, startup and overlay-permission requests. For a
 * logged-in user it also registers push and may show one-time guides tracked in the "config"
 * preferences. onResume rechecks the freeze state and the required permissions, onRestart rereads
 * the chat switch, and back shows a queued exit ad or an exit confirmation.
 */
package com.torvelia.nai21.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.fragment.TabDynamicFragment;
import com.torvelia.nai21.activity.fragment.TabHomeFragment;
import com.torvelia.nai21.activity.fragment.TabMeFragment;
import com.torvelia.nai21.activity.fragment.TabMessageFragment;
import com.torvelia.nai21.activity.fragment.TabSquareFragment;
import com.torvelia.nai21.dialog.AdvertExitDialog;
import com.torvelia.nai21.dialog.AlertDialog;
import com.torvelia.nai21.dialog.NewSignInDialog;
import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.model.SignInModel;
import com.torvelia.nai21.request.AppConfigRequest;
import com.torvelia.nai21.request.ChangeModeRequest;
import com.torvelia.nai21.request.FloatPermissionRequest;
import com.torvelia.nai21.request.McbListRequest;
import com.torvelia.nai21.request.RecordPermissionRequest;
import com.torvelia.nai21.request.RoomTabRequest;
import com.torvelia.nai21.request.StartupDataRequest;
import com.torvelia.nai21.request.StartupInfoRequest;
import com.torvelia.nai21.request.UserModeRequest;
import com.torvelia.nai21.util.AdvertUtil;
import com.torvelia.nai21.util.HeartbeatUtil;
import com.torvelia.nai21.util.JsonUtil;
import com.torvelia.nai21.util.PermissionsChecker;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;
import com.tencent.TIMManager;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so no
     * code may touch them earlier.
     */
    @Bind(R.id.iv_tab_discovery)
    ImageView ivTabDiscovery;
    @Bind(R.id.text_tab_discovery)
    TextView textTabDiscovery;
    @Bind(R.id.iv_tab_dynamic)
    ImageView ivTabDynamic;
    @Bind(R.id.text_tab_dynamic)
    TextView textTabDynamic;
    @Bind(R.id.text_unread_num)
    TextView text_unread_num;
    @Bind(R.id.btn_message)
    RelativeLayout btn_message;
    @Bind(R.id.tabhome_fragment)
    FrameLayout tabhome_fragment;
    @Bind(R.id.iv_tab_room)
    ImageView iv_tab_room;
    @Bind(R.id.text_tab_room)
    TextView text_tab_room;
    @Bind(R.id.btn_discovery)
    LinearLayout btn_discovery;
    @Bind(R.id.btn_dynamic)
    LinearLayout btn_dynamic;
    @Bind(R.id.btn_squreroom)
    LinearLayout btn_squreroom;
    @Bind(R.id.btn_me)
    LinearLayout btn_me;
    @Bind(R.id.iv_tab_me)
    ImageView iv_tab_me;
    @Bind(R.id.text_tab_me)
    TextView text_tab_me;
    @Bind(R.id.text_auth)
    TextView text_auth;
    @Bind(R.id.tv_mode_femode_online)
    TextView tv_mode_femode_online;
    /**
     * Created in onCreate and read in onResume, which always runs after onCreate, so it is set by
     * the time it is used.
     */
    PermissionsChecker permissionsChecker; // 权限检测器
    /**
     * Holds the last mode passed to setMode. A value of 1 makes the mode button open a
     * confirmation dialog; any other value sends a ChangeModeRequest for 1 straight away.
     */
    int onlineMode;

    /**
     * Checked on every onResume. If any one of these is missing, the whole set is passed to
     * PermissionsActivity.
     */
    static final String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created by switchTab on its first visit and reused afterwards. Null
     * means that tab has never been opened.
     */
    public TabHomeFragment homeFragment;
    public TabDynamicFragment dynamicFragment;
    public TabMessageFragment messageFragment;
    public TabSquareFragment squareFragment;
    public TabMeFragment meFragment;
    public boolean initialized = false;

    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Holds the index of the highlighted tab. It starts at 1 and becomes 0 once initViews opens
     * the first tab. switchTab updates it for tabs 0, 1, 3 and 4, while tab 2 leaves it unchanged.
     */
    private int currentTab = 1;

    /**
     * Non-cancelable, so the user has to pick either retry or relogin to close it.
     */
    AlertDialog initErrorDialog = null;
    /**
     * Set true for a logged-in user until "onceDynamic" is stored in the config preferences.
     * switchTab clears it the first time it creates the dynamic fragment.
     */
    private boolean dynamicGuideNeeded = false;

    public PackageInfo packageInfo;
    public static String noticeText = "";

    /**
     * Queue of exit ads. showLogoutAd consumes its head on each back press and saves the rest; an
     * empty list means back shows the plain exit confirmation instead.
     */
    public List<AdvertsModel> logoutAds = new ArrayList<>();
    /**
     * Stored switches, defaulting to 1 when no value is stored. onCreate hides the dynamic or room
     * button when its switch is anything other than 1.
     */
    private int dynamicSwitch = 1;
    private int chatFreeSwitch = 1;
    private int realFaceSwitch = 1;
    private int roomSwitch = 1;
    /**
     * Holds the "register" extra, or -1 when the launching intent lacks it. Any other value allows
     * the new guide dialog in onCreate.
     */
    public int registerCode;

    /**
     * Kept so that showFreezeDialog can see an open dialog and avoid stacking a second one.
     */
    Dialog freezeDialog;

    public static int launchCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be opened before the logged-in block below, which reads and writes the one-time
        // flags "once" and "onceDynamic" here.
        configPrefs = this.getSharedPreferences("config", MODE_PRIVATE);
        // Binding has to come before the switch checks and initViews, because both use the bound
        // buttons.
        ButterKnife.bind(this);

        registerCode = getIntent().getIntExtra("register", -1);

        dynamicSwitch = PropertiesUtil.getInstance().getInt(SpKey.DYNAMIC_SWITCH, 1);
        // A switch other than 1 sets the button to GONE, which also frees its layout space. For
        // example, a stored 0 removes the dynamic tab button entirely.
        if (dynamicSwitch != 1) {
            btn_dynamic.setVisibility(View.GONE);
        }
        roomSwitch = PropertiesUtil.getInstance().getInt(SpKey.ROOM_SWITCH, 1);
        if (roomSwitch != 1) {
            btn_squreroom.setVisibility(View.GONE);
        }
        initViews();
        readPackageVersion();

        // Every action added here is delivered to loginReceiver. Registering here is paired with
        // unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.LOGIN_FAIL");
        filter.addAction("com.langu.aiai.LOGIN_SUCCES");
        filter.addAction("com.langu.aiai.FORCEOFFLINE");
        filter.addAction("com.langu.aiai.USERSIGEXPIRED");
        filter.addAction("com.langu.aiai.FREEZE");
        filter.addAction("com.langu.aiai.REFRESH_USERINFO");
        filter.addAction(MCApplication.ACTION_PRIVATE_MESSAGE);
        filter.addAction("com.langu.aiai.REFRESH_PRIVATE_MESSAGE");
        registerReceiver(loginReceiver, filter);
        permissionsChecker = new PermissionsChecker(this);

        new FloatPermissionRequest(this).request();

        loadAppConfig();

        if (UserManager.getUser() != null) {//当用户登录时执行以下逻辑。
            //腾讯信鸽,userid绑定
            XGPushManager.registerPush(MCApplication.getInstance(), "" + UserManager.getUser().getUserId(), new PushRegisterCallback(this));
            //启动信鸽服务
            Intent service = new Intent(MCApplication.getInstance(), XGPushService.class);
            MCApplication.getInstance().startService(service);

            Log.d("TAG", "registerCode===============" + registerCode);
            // The guide appears only when three conditions hold: the launch carried the register
            // extra, the user's sex value is not 1, and the chat switch is not 1. For example,
            // register 0, sex 2 and switch 0 shows it, while switch 1 does not.
            if (registerCode != -1 && UserManager.getUser().getSex() != 1) {
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(SpKey.CHAT_FREESWITCH, 1);
                if (chatFreeSwitch != 1) {
                    showNewGuideDialog();
                }
            }

            // The first create for a user whose sex value is not 1 writes "once" with a
            // synchronous commit, so this branch runs a single time per stored config. A user with
            // sex value 1 instead gets the record permission request on every create.
            if (UserManager.getUser().getSex() != 1 && !configPrefs.getString("once", "").equals("once")) {
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(SpKey.CHAT_FREESWITCH, 1);
                SharedPreferences.Editor editor = configPrefs.edit();
                editor.putString("once", "once");
                editor.commit();
            } else if (UserManager.getUser().getSex() == 1) {
                new RecordPermissionRequest(this).request();
            }

            if (configPrefs.getString("onceDynamic", "").equals("onceDynamic")) {//动态引导已显示过
                dynamicGuideNeeded = false;
            } else {
                dynamicGuideNeeded = true;
            }
        }
        // These four requests run on every create, whether or not a user is logged in.
        new McbListRequest(this).request();

        new RoomTabRequest(this).request();

        new StartupDataRequest(this).request();

        new StartupInfoRequest(this).request();

        //设置计数器，开始计时
        HeartbeatUtil.getInstance().startHeartbeat();
    }

    private void initViews() {
        // fragmentManager has to be set before switchTab, which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        // Tab 0 is created first so the container is never empty; switching to it also sets the auth
        // entry. The error dialog below is only built here and shown elsewhere.
        switchTab(0);

        initErrorDialog = new AlertDialog(this)
                .builder().setCancelable(false)
                .setMsg("网络异常,App初始化失败\n点击 重试 或者 重新登录 ")
                .setPositiveButton("重试", new RetryClickListener(this))
                .setNegativeButton("重新登录", new ReloginClickListener(this));

        // loadAds is what fills installAd, so the install download below can only find an ad after
        // this call.
        loadAds();

        // The "isinstallad" extra defaults to false. Even when it is true, nothing happens if
        // loadAds found no install ad.
        if (getIntent().getBooleanExtra("isinstallad", false)) {
            downloadInstallAd();
        }
    }

    /**
     * read package version
     */
    protected void readPackageVersion() {
        // Stores the version code both in UserManager and in the properties. If the package lookup
        // fails, both keep their previous values and packageInfo stays null.
        try {
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            UserManager.versionCode = packageInfo.versionCode;
            PropertiesUtil.getInstance().setInt(SpKey.VERSION, UserManager.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the me tab has been opened and its fragment created.
     */
    public void refreshMeTab() {
        if (meFragment != null) {
            meFragment.refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The freeze state is rechecked on every resume, so the dialog closes itself once the
        // user's state is no longer 2.
        refreshFreezeState();

        // Any missing permission opens PermissionsActivity with request code 0. Its result comes
        // back through onActivityResult.
        if (permissionsChecker.lacksPermissions(requiredPermissions)) {//判断是否有权限
            requestPermissions();
        }

        // Resets the page state to 0 and clears the pending notice each time this screen comes to
        // the front.
        UserManager.setPageState(0);
        UserManager.notice = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 动态请求权限
     */
    private void requestPermissions() {
        PermissionsActivity.startForResult(this, 0, requiredPermissions);//请求权限
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "33resultCode" + "==============" + resultCode);
        // Request 0 is the PermissionsActivity launch; PERMISSIONS_DENIED means the permissions
        // were still denied. The other result codes are matched regardless of requestCode.
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            showToast("请开启权限后在重试");
        }
        // Result codes 5, 10086 and 10088 are matched whatever the request code was. Each one
        // posts its task 300 ms later on a Handler tied to the main thread this callback runs on.
        if (resultCode == 5) {
            new Handler().postDelayed(new SignInTask(this), 300);
        }
        if (resultCode == 10086) {
            new Handler().postDelayed(new PermissionResultTask(this), 300);
        }

        if (resultCode == 10088) {
            new Handler().postDelayed(new FreeGiftTask(this), 300);
        }
    }

    NewSignInDialog signInDialog = null;

    /**
     * Every call builds a new dialog and replaces the stored reference, which is the one
     * dismissSignInDialog closes.
     */
    public void showSignInDialog(SignInModel signInModel) {
        signInDialog = new NewSignInDialog(this, signInModel)
                .builder();
        signInDialog.show();
    }

    /**
     * Has no effect when no sign-in dialog has been shown or the last one is already closed.
     */
    public void dismissSignInDialog() {
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
    }

    /**
     * getConversationCount is called on the current thread when just() is built. subscribeOn only
     * moves where that ready value is emitted, not where it is computed.
     */
    public void loadUnreadMessages() {
        // Reads the conversation count, then maps it to an unread count and delivers it to the
        // result or error action on the main thread.
        Observable.just(Long.valueOf(TIMManager.getInstance().getConversationCount())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new UnreadCountOperator(this))
                .subscribe(new UnreadCountAction(this), new UnreadCountErrorAction(this));
    }

    /**
     * Only toggles the badge's visibility: zero or a negative count hides it. The number itself is
     * not written here.
     */
    public void setUnreadNum(long num) {
        if (num > 0) {
            text_unread_num.setVisibility(View.VISIBLE);
        } else {
            text_unread_num.setVisibility(View.GONE);
        }
    }

    BroadcastReceiver loginReceiver = new LoginBroadcastReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so broadcasts stop reaching this
        // activity once it is destroyed.
        unregisterReceiver(loginReceiver);
    }

    /**
     * 加载app配置信息
     */
    public void loadAppConfig() {
        new AppConfigRequest(this, new ConfigCallback(this)).request();
    }

    public void refreshFreezeState() {
        // A logged-in user with state 2 gets the blocking freeze dialog. No user, or any other
        // state, closes it.
        if (UserManager.getUser() != null && UserManager.getUser().getState() == 2) {
            showFreezeDialog();
        } else {
            dismissFreezeDialog();
        }
    }

    public void showFreezeDialog() {
        // An already open dialog is left as it is, so repeated calls while frozen still show only
        // one dialog.
        if (freezeDialog != null && freezeDialog.isShowing()) {

        } else {
            View dlgView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_freeze, null);
            LinearLayout layBackground = (LinearLayout) dlgView
                    .findViewById(R.id.lLayout_bg);

            // The display width sizes the dialog body to 85 percent of the screen in pixels. For
            // example, 1080 px gives (int)(0.85*1080) = 918 px, with the height wrapping the
            // content.
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            // 定义Dialog布局和参数
            freezeDialog = new Dialog(this, R.style.DialogStyle);

            freezeDialog.setContentView(dlgView);
            // Not cancelable, so back and outside taps do not close it; within this class only
            // dismissFreezeDialog does.
            freezeDialog.setCancelable(false);

            // 调整dialog背景大小
            layBackground
                    .setLayoutParams(new FrameLayout.LayoutParams((int) (0.85 * display.getWidth()),
                            FrameLayout.LayoutParams.WRAP_CONTENT));

            freezeDialog.show();
        }
    }

    public void dismissFreezeDialog() {
        if (freezeDialog != null && freezeDialog.isShowing()) {
            freezeDialog.dismiss();
        }
    }

    /**
     * Only modes 0 and 1 change the button background. Any other value is still stored in
     * onlineMode but leaves the background as it was. onModeSelected has an empty body in this
     * class.
     */
    public void setMode(int mode) {
        onlineMode = mode;
        if (mode == 0) {
            onModeSelected(0);
            tv_mode_femode_online.setBackgroundResource(R.drawable.btn_stralth_selector);
        } else if (mode == 1) {
            onModeSelected(1);
            tv_mode_femode_online.setBackgroundResource(R.drawable.btn_online_selector);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another activity rereads the chat switch, because its stored value may
        // have changed while this screen was stopped.
        refreshChatSwitch();
    }

    /**
     * Does nothing when no user is logged in. A chat switch of 1 hides the mode button. Otherwise,
     * a user whose sex value is not 1 sends a UserModeRequest for their id, and a user with sex
     * value 1 has the button hidden. The button is never made visible here.
     */
    public void refreshChatSwitch() {
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(SpKey.CHAT_FREESWITCH, 1);
        if (UserManager.getUser() != null) {
            if (chatFreeSwitch == 1) {//开关为1时不显示模式切换
                tv_mode_femode_online.setVisibility(View.GONE);
            } else {
                if (UserManager.getUser().getSex() != 1) {
                    new UserModeRequest(this).request(UserManager.getUser().getUserId());
                } else {
                    tv_mode_femode_online.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * ButterKnife
     *
     * @param v
     */
    @OnClick({R.id.btn_discovery, R.id.btn_squreroom, R.id.btn_me, R.id.btn_dynamic, R.id.btn_message, R.id.text_auth, R.id.tv_mode_femode_online})
    public void OnClick(View v) {
        // Opening the message tab hides the message button, and opening any other tab from here
        // brings it back.
        switch (v.getId()) {
            case R.id.btn_discovery:
                switchTab(0);
                btn_message.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_dynamic://动态
                switchTab(1);
                btn_message.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_squreroom://缘分房
                switchTab(3);
                btn_message.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_me://我的
                switchTab(4);
                btn_message.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_message://消息
                switchTab(2);
                btn_message.setVisibility(View.GONE);
                break;
            case R.id.text_auth://赚钱攻略
                WebViewActivity.start(this, "http://static.chatapp.example/guide/makeMoney.html", "赚钱攻略");
                break;
            case R.id.tv_mode_femode_online:
                // In mode 1 the switch has to be confirmed in a dialog first. From any other mode
                // the change to mode 1 is sent at once.
                if (onlineMode == 1) {
                    showChangeModeDialog();
                } else {
                    new ChangeModeRequest(this).request(1);
                }
                break;
        }
    }


    private void showChangeModeDialog() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        // show() runs before the window is configured, because the dialog builds its own content
        // on show. Setting the content view afterwards replaces that content; the width here spans
        // the screen.
        alertDialog.show();
        alertDialog.setCancelable(true);
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_rest);

        TextView tv_cancle = dialogWindow.findViewById(R.id.tv_cancle_change);
        TextView tv_ok = dialogWindow.findViewById(R.id.tv_ok_change);
        // Both listeners receive the dialog so they can close it after handling the tap.
        tv_cancle.setOnClickListener(new ModeCancelClickListener(this, alertDialog));
        tv_ok.setOnClickListener(new ModeConfirmClickListener(this, alertDialog));
    }

    /**
     * Has an empty body in this class. setMode calls it before changing the button background.
     */
    public void onModeSelected(int mode) {

    }

    /**
     * Opened in onCreate. switchTab writes "onceDynamic" to it on the first dynamic tab visit,
     * which relies on onCreate having run first.
     */
    private SharedPreferences configPrefs;
    private void showNewGuideDialog() {
        // Uses the same window setup as the mode dialog, except the width wraps the content
        // instead of spanning the screen.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        alertDialog.show();
        alertDialog.setCancelable(true);
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_new_guide);

        TextView tv_get_more = dialogWindow.findViewById(R.id.tv_get_more);
        tv_get_more.setOnClickListener(new GuideConfirmClickListener(this, alertDialog));
    }

    /**
     * Positions 0 to 3 map straight to switchTab, and any other value, including 4, does nothing.
     * Unlike OnClick, it never changes the message button's visibility.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                switchTab(0);
                break;
            case 1:
                switchTab(1);
                break;
            case 2:
                switchTab(2);
                break;
            case 3:
                switchTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. With no exit ad queued, a confirmation dialog decides whether
        // to leave; otherwise the head ad is shown and removed, so N queued ads take N presses
        // before the confirmation appears. Any other key returns false, which marks it as
        // unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (logoutAds == null || logoutAds.size() == 0) {
                    showConfirmDialog("确定退出应用",
                            "取消", new ExitCancelTask(this), "确定", new ExitConfirmTask(this));
                } else {
                    showLogoutAd();
                }
                return true;
        }
        return false;
    }

    public void loadAds() {
        // Stored exit ads take priority: AdvertUtil's list replaces them only when the stored list
        // is null or empty. Only the first install ad is kept and reported. Feed and popup lists
        // are saved only when non-empty, so an empty result keeps the previously stored JSON.
        logoutAds = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(SpKey.LOGOUT_AD, ""), AdvertsModel.class);

        if (logoutAds == null || logoutAds.size() == 0) {
            logoutAds = AdvertUtil.getInstance().getLogoutAD();
        }

        List<AdvertsModel> installAds = AdvertUtil.getInstance().getInstallAD();
        if (installAds != null && installAds.size() != 0) {
            List<AdvertsModel> ads = new ArrayList<>();
            installAd = installAds.get(0);
            ads.add(installAd);
            AdvertUtil.getInstance().sendAdExport(this, ads);
        }

        List<AdvertsModel> feedAds = AdvertUtil.getInstance().getFeedAD();
        if (feedAds != null && feedAds.size() != 0) {
            PropertiesUtil.getInstance().setString(SpKey.FEED_AD, JsonUtil.Object2Json(feedAds));
        }

        List<AdvertsModel> popupAds = AdvertUtil.getInstance().getPopupAD();
        if (popupAds != null && popupAds.size() != 0) {
            PropertiesUtil.getInstance().setString(SpKey.POPUP_AD, JsonUtil.Object2Json(popupAds));
        }
    }

    /**
     * logoutAds must not be empty, which onKeyDown checks before calling. The head ad is reported,
     * shown, removed, and the remainder saved, so a later loadAds resumes from the next ad.
     */
    public void showLogoutAd() {
        List<AdvertsModel> ads = new ArrayList<>();
        ads.add(logoutAds.get(0));
        AdvertUtil.getInstance().sendAdExport(this, ads);
        new AdvertExitDialog(this, logoutAds.get(0), 1).showDialog();
        logoutAds.remove(0);
        PropertiesUtil.getInstance().setString(SpKey.LOGOUT_AD, JsonUtil.Object2Json(logoutAds));
    }

    public AdvertsModel installAd = null;
    /**
     * Does nothing until loadAds has found an install ad.
     */
    public void downloadInstallAd() {
        if (installAd != null) {
            DownloadService.startDownload(installAd, this);
        }
    }

    /**
     * Every call hides all created fragments, then shows or adds the chosen one in the same
     * transaction, so for indexes 0 to 4 exactly one tab is visible after the commit. Each
     * fragment is added to the shared container only once. Any other index leaves all of them
     * hidden.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void switchTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new TabHomeFragment();
                    transaction.add(R.id.tabhome_fragment, homeFragment);
                }
                currentTab = 0;
                updateTabIcons(currentTab);
                btn_message.setVisibility(View.VISIBLE);
                updateAuthVisibility();
                break;
            case 1:
                if (dynamicFragment != null) {
                    transaction.show(dynamicFragment);
                } else {
                    dynamicFragment = new TabDynamicFragment();
                    transaction.add(R.id.tabhome_fragment, dynamicFragment);
                    if (dynamicGuideNeeded) {//第一次创建动态页时显示引导。
                        dynamicGuideNeeded = false;
                        // commit writes synchronously, so the flag is kept even if the app closes
                        // before the guide task runs 300 ms later.
                        SharedPreferences.Editor editor = configPrefs.edit();
                        editor.putString("onceDynamic", "onceDynamic");
                        editor.commit();
                        new Handler().postDelayed(new DynamicGuideTask(this), 300);
                    }
                }
                currentTab = 1;
                updateTabIcons(currentTab);
                updateAuthVisibility();
                break;
            case 2:
                if (messageFragment != null) {
                    transaction.show(messageFragment);
                } else {
                    messageFragment = new TabMessageFragment();
                    transaction.add(R.id.tabhome_fragment, messageFragment);
                }
                // The message tab leaves currentTab and the icons unchanged, and hides the auth
                // entry directly rather than through updateAuthVisibility.
                text_auth.setVisibility(View.GONE);
                break;
            case 3:
                if (squareFragment != null) {
                    transaction.show(squareFragment);
                } else {
                    squareFragment = new TabSquareFragment();
                    transaction.add(R.id.tabhome_fragment, squareFragment);
                }
                currentTab = 3;
                updateTabIcons(currentTab);
                updateAuthVisibility();
                break;
            case 4:
                if (meFragment != null) {
                    transaction.show(meFragment);
                } else {
                    meFragment = new TabMeFragment();
                    transaction.add(R.id.tabhome_fragment, meFragment);
                }
                currentTab = 4;
                updateTabIcons(currentTab);
                updateAuthVisibility();
                break;
            default:
                break;
        }

        // commit schedules the transaction on the main thread instead of applying it immediately.
        transaction.commit();
    }

    /**
     * Null fragments are skipped, so only tabs that were visited before get hidden.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }

        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Index 2 highlights none of the four icons, since there is no message icon among them. For
     * example, index 3 gives room_p and the highlight color on the room tab and the _n drawables
     * on the other three.
     */
    private void updateTabIcons(int index) {
        ivTabDiscovery.setBackground(getResources().getDrawable(index == 0 ? R.drawable.discovery_p : R.drawable.discovery_n));
        textTabDiscovery.setTextColor(getResources().getColor(index == 0 ? R.color.tab_bartext_color : R.color.main_text_color));
        ivTabDynamic.setBackground(getResources().getDrawable(index == 1 ? R.drawable.dynamic_p : R.drawable.dynamic_n));
        textTabDynamic.setTextColor(getResources().getColor(index == 1 ? R.color.tab_bartext_color : R.color.main_text_color));
        iv_tab_room.setBackground(getResources().getDrawable(index == 3 ? R.drawable.room_p : R.drawable.room_n));
        text_tab_room.setTextColor(getResources().getColor(index == 3 ? R.color.tab_bartext_color : R.color.main_text_color));
        iv_tab_me.setBackground(getResources().getDrawable(index == 4 ? R.drawable.icon_me_p : R.drawable.icon_me_n));
        text_tab_me.setTextColor(getResources().getColor(index == 4 ? R.color.tab_bartext_color : R.color.main_text_color));
    }


    /**
     * The entry is shown only when the sex value is 2, the real-face switch is 1 and isReal() is
     * false. Every other combination hides it; for example, sex 2 with switch 1 and isReal() true
     * hides it.
     */
    private void updateAuthVisibility() {
        if (UserManager.getUser().getSex() != 1) {
            realFaceSwitch = PropertiesUtil.getInstance().getInt(SpKey.REAL_FACESWITCH, 1);
            if (realFaceSwitch != 1) {
                text_auth.setVisibility(View.GONE);
            } else {
                text_auth.setVisibility(UserManager.getUser().isReal() || UserManager.getUser().getSex() != 2 ? View.GONE : View.VISIBLE);
            }
        } else {
            text_auth.setVisibility(View.GONE);
        }
    }
}
