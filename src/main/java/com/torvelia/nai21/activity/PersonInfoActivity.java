/*
 * Shows one user's profile page: stats, avatar, voice intro, photos, received gifts, guards,
 * recent posts and current room. Its actions differ when the page belongs to the logged-in user.
 * onCreate binds views, takes a user id or a serialized UserModel from the intent, builds adapters
 * and tile holders, and calls loadData to send a photo-list request and a user-info request with
 * this activity. The public fill and show methods write arriving data into the page. userModel and
 * isSelf are the shared state: clicks are ignored until userModel is set, and isSelf decides
 * editing rights, visible tiles and whether the refresh broadcast applies.
 */
package com.torvelia.nai21.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.fragment.TopGuardViewHolder;
import com.torvelia.nai21.activity.p2p.CallingForCustomerActivity;
import com.torvelia.nai21.adapter.GiftAdapter;
import com.torvelia.nai21.adapter.PhotoAdapter;
import com.torvelia.nai21.request.FollowRequest;
import com.torvelia.nai21.request.PhotoListRequest;
import com.torvelia.nai21.request.UserInfoRequest;
import com.torvelia.nai21.dialog.ActionSheetDialog;
import com.torvelia.nai21.dialog.AlertDialog;
import com.torvelia.nai21.model.GuardModel;
import com.torvelia.nai21.model.RecGiftsModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.model.room.GroupModel;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.util.DateUtil;
import com.torvelia.nai21.util.LogUtil;
import com.torvelia.nai21.util.NumericUtil;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.StringUtil;
import com.torvelia.nai21.util.glide.GlideCircleTransform;
import com.torvelia.nai21.util.glide.GlideImageUtil;
import com.torvelia.nai21.util.glide.GlideRoundTransform;
import com.torvelia.nai21.util.music.MusicPlayer;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The field names below must keep matching the generated binder, which assigns them by name.
 */
public class PersonInfoActivity extends BaseActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Intent extra keys. start sets only EXTRA_USER_ID; EXTRA_PERSON_INFO is read only when the id
     * extra is missing or 0.
     */
    public static String EXTRA_PERSON_INFO = "PERSON_INFO_MODEL";
    public static String EXTRA_USER_ID = "PERSON_USERID";

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.image_user_info_head)
    ImageView iv_face;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_coins)
    TextView tv_coins;
    @Bind(R.id.tv_gift)
    TextView tv_gift;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_sign)
    TextView tv_sign;
    @Bind(R.id.icon_editsign)
    ImageView icon_editsign;
    @Bind(R.id.rl_edit_sign)
    RelativeLayout rl_edit_sign;
    @Bind(R.id.btn_room_chat)
    ImageView btn_room_chat;
    @Bind(R.id.img_person_vip_icon)
    ImageView img_person_vip_icon;
    @Bind(R.id.text_sex_bg)
    TextView text_sex_bg;
    @Bind(R.id.layout_room)
    LinearLayout layout_room;
    @Bind(R.id.room_counts)
    TextView room_counts;
    @Bind(R.id.delete_pic_desc)
    TextView deleteDesc;
    @Bind(R.id.text_room_id)
    TextView text_room_id;
    @Bind(R.id.text_topic)
    TextView text_topic;
    @Bind(R.id.layout_guard_1)
    RelativeLayout layout_guard_1;
    @Bind(R.id.layout_guard_2)
    RelativeLayout layout_guard_2;
    @Bind(R.id.layout_guard_3)
    RelativeLayout layout_guard_3;
    @Bind(R.id.layout_guard_4)
    RelativeLayout layout_guard_4;
    @Bind(R.id.layout_guard_5)
    RelativeLayout layout_guard_5;
    @Bind(R.id.personal_photo)
    LinearLayout personal_photo;
    @Bind(R.id.photo_none_text)
    TextView photo_none_text;
    @Bind(R.id.photo_recyclerView)
    RecyclerView photo_recyclerView;
    @Bind(R.id.photo_loading_progress)
    ProgressBar photo_loading_progress;
    @Bind(R.id.gift_none_text)
    TextView gift_none_text;
    @Bind(R.id.gift_recyclerView)
    RecyclerView gift_recyclerView;
    @Bind(R.id.gift_loading_progress)
    ProgressBar gift_loading_progress;
    @Bind(R.id.layout_dynamic)
    LinearLayout layout_dynamic;
    @Bind(R.id.tv_none_dynamic)
    TextView tvNoneDynamic;
    @Bind(R.id.layout_dynamic_photo_text_1)
    FrameLayout layout_dynamic_photo_text_1;
    @Bind(R.id.layout_dynamic_photo_text_2)
    FrameLayout layout_dynamic_photo_text_2;
    @Bind(R.id.layout_dynamic_photo_text_3)
    FrameLayout layout_dynamic_photo_text_3;
    @Bind(R.id.layout_dynamic_photo_text_4)
    FrameLayout layout_dynamic_photo_text_4;
    @Bind(R.id.tv_following)
    TextView tv_following;
    @Bind(R.id.iamge_troduce_voice)
    ImageView iamge_troduce_voice;
    @Bind(R.id.layout_people_authent)
    TextView layout_people_authent;
    @Bind(R.id.layout_coins)
    LinearLayout layout_coins;
    @Bind(R.id.layout_send_gift)
    RelativeLayout layout_send_gift;
    @Bind(R.id.layout_follow)
    LinearLayout layout_follow;
    @Bind(R.id.layout_call)
    TextView layout_call;
    PhotoAdapter photoAdapter;
    /**
     * This is the placeholder entry marked as an add-photo tile. loadData makes a fresh one each
     * time, and showPhotos appends it for the owner while there is room.
     */
    private UserPhotoDo addPhotoItem; // 添加照片的条目
    List<UserPhotoDo> photoList; // 照片列表
    private GiftAdapter giftAdapter;
    UserModel userModel = null;
    /**
     * 0 means no id was given. start refuses a 0 id, and initIntentData then falls back to the
     * serialized model for the id.
     */
    long userId = 0;
    /**
     * There are five guard holders, one per guard slot, created in initViews in layout order.
     * showGuards fills them by list index.
     */
    List<TopGuardViewHolder> guardViews = new ArrayList<>();
    /**
     * There are four post tiles, created in initViews and filled by index in showDynamics.
     */
    List<DynamicItemHolder> dynamicViews = new ArrayList<>();
    private GroupModel roomModel;

    /**
     * Both switches default to 1 when nothing is stored. A gift switch other than 1 hides the
     * send-gift tile.
     */
    private int sendGiftSwitch = 1;
    /**
     * A call switch of 1 hides the coins tile, and the call tile then starts a call directly. Any
     * other value makes the call tile show a fee prompt first.
     */
    private int freeCallSwitch = 1;

    /**
     * The player exists only after fillUserInfo has seen a sound record, so every use checks for
     * null.
     */
    private MusicPlayer musicPlayer = null;

    /**
     * isSelf is true when the shown id equals the logged-in user's id. It is set in initIntentData
     * before initViews, which depends on it.
     */
    boolean isSelf = false;
    /**
     * hasGuards is set to true by a non-empty showGuards call and never reset. It chooses between
     * the love-rank list and its explanation page.
     */
    private boolean hasGuards = false;


    /**
     * Does nothing on a null context or a zero id. Only the id extra is passed, and the page then
     * loads all of its data itself.
     */
    public static void start(Context context, long userId) {
        if (context != null && userId != 0) {
            Intent i = new Intent(context, PersonInfoActivity.class);
            i.putExtra(EXTRA_USER_ID, userId);
            context.startActivity(i);
        }
    }

    /**
     * One handler for every listed id. It returns at once while userModel is null, so taps before
     * the user info is known are ignored.
     */
    @OnClick({R.id.img_more, R.id.iamge_troduce_voice, R.id.layout_follow, R.id.layout_level, R.id.tv_following, R.id.btn_room_chat, R.id.layout_chat
            , R.id.layout_send_gift, R.id.layout_call, R.id.layout_dynamic, R.id.layout_love_rank, R.id.photo_none_text, R.id.rl_edit_sign
            , R.id.layout_room, R.id.gift_none_text, R.id.layout_coins, R.id.layout_gift})
    void onViewClick(View view) {
        if (userModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_more:
                // On another user's page this button opens a sheet with blacklist and report
                // items. On one's own page initViews swapped in an edit icon, and the tap opens
                // the edit screen.
                if (!isSelf) {
                    new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                            .addSheetItem("加入黑名单", ActionSheetDialog.SheetItemColor.Black,
                                    new PersonInfoBlacklistListener(this))
                            .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black,
                                    new PersonInfoReportListener(this)).show();
                } else {
                    PersonEditActivity.start(this);
                }
                break;
            case R.id.iamge_troduce_voice:
                // The voice button toggles. A playing player is stopped and the icon reset to
                // play; otherwise the sound record URL starts and the icon shows stop.
                if(musicPlayer != null){
                    if (musicPlayer.isPlaying()) {
                        musicPlayer.stop();
                        iamge_troduce_voice.setBackgroundResource(R.drawable.btn_pervoice_play);
                    } else {
                        musicPlayer.playUrl(userModel.getSoundRecord());
                        iamge_troduce_voice.setBackgroundResource(R.drawable.btn_pervoice_stop);
                    }
                }
                break;
            case R.id.layout_follow:
                if (userModel != null)
                    FansActivity.start(this, userModel.getUserId());
                break;
            case R.id.layout_level:
                if (isSelf)
                    startActivity(new Intent(this, MyLevelActivity.class));
                break;
            case R.id.tv_following:
                if (userModel != null) {
                    // Sends the opposite of the current follow flag. The label and the model
                    // change only later, in setFollowState, not here.
                    new FollowRequest(this).send(userId, !userModel.isHasFollow());
                }
                break;
            case R.id.btn_room_chat:
                LogUtil.d("进入房间");
                // The room travels on the view's tag, set by showChatRoomEntry. Without that call
                // the tag is null and the tap does nothing.
                GroupModel groupModel = (GroupModel) view.getTag();
                if (groupModel != null) {
                    MCApplication.getInstance().enterRoom(this, groupModel.getGroupId(),"");
                }
                break;
            case R.id.layout_chat:
                if (userModel != null)
                    ChatActivity.start(this, userModel.getUserId());
                break;
            case R.id.layout_send_gift:
                if (userModel != null)
                    GiftActivity.start(this, userModel.getUserId());
                break;
            case R.id.layout_call:
                // The switch is re-read on every tap, so a changed setting applies without
                // reopening the page. For example, a stored 0 shows a dialog quoting
                // userModel.getFee() coins per minute, while 1 opens the calling screen at once
                // with the model and the number 7.
                freeCallSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                if (freeCallSwitch == 1) {
                    CallingForCustomerActivity.start(this, userModel, 7);
                } else {
                    new AlertDialog(this).builder().setTitle("温馨提示")
                            .setMsg("1对1私密电话,花点小钱呼叫Ta")
                            .setMsgCenter()
                            .setPositiveButton("立即开启(" + userModel.getFee() + "金币/分钟)", new PersonInfoCallConfirmListener(this))
                            .show();
                }
                break;
            case R.id.layout_dynamic:
                if (userModel != null)
                    DynamicPrivateActivity.start(this, userModel.getUserId());
                break;
            case R.id.layout_love_rank:
                // Until showGuards has received at least one guard, the tap opens an explanation
                // web page instead of the rank list.
                if (hasGuards) {
                    if (userModel != null)
                        LoveRankActivity.start(this, userModel.getUserId());
                } else {
                    WebViewActivity.start(this, "http://static.example/h5_mc/mcshState.html", "恩爱榜说明");
                }
                break;
            case R.id.photo_none_text:
                // This label doubles as a retry button. Any text other than the other-user empty
                // message hides it, shows the spinner and re-requests the photo list. showPhotos
                // sets that empty message when another user has no photos, which makes further
                // taps do nothing.
                if (!photo_none_text.getText().toString().equals("TA还没有上传图片")) {
                    photo_none_text.setVisibility(View.GONE);
                    photo_loading_progress.setVisibility(View.VISIBLE);
                    new PhotoListRequest(this).send(userId);
                }
                break;
            case R.id.rl_edit_sign:
                // 修改签名
                showEditSignDialog();
                break;
            case R.id.layout_room:
                // 加入当前房间
                if (roomModel != null) {
                    MCApplication.getInstance().enterRoom(this, roomModel.getGroupId(),"");
                }
                break;
            case R.id.gift_none_text:
                // The gift label follows the same rule, but its retry calls loadData, so the photo
                // list and user info are both requested again.
                if (!gift_none_text.getText().toString().equals("TA还没有收到礼物")) {
                    gift_none_text.setVisibility(View.GONE);
                    gift_loading_progress.setVisibility(View.VISIBLE);
                    loadData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; request code REQUEST_EDIT reloads everything, and any other code
        // checks the isPhotoUpdate flag and reloads only the photo list.
        switch (resultCode) {
            case RESULT_OK:
                // REQUEST_EDIT marks a return from the edit screen. loadData then rebuilds the add
                // tile and re-sends both requests.
                if (requestCode == PersonEditActivity.REQUEST_EDIT) {
                    loadData();
                } else if (data.getBooleanExtra("isPhotoUpdate", false)) {
                    // 照片有更改
                    new PhotoListRequest(this).send(userId);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. Views must be bound before initIntentData, whose fillUserInfo
        // writes to them. isSelf must be known before initViews reads it. initViews creates the
        // adapters and holders that the show methods use.
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        loadData();
        //注册更新个人资料的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.langu.aiai.REFRESH_USERINFO");
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the activity's whole life, not only while visible.
        registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * The id extra wins. Only when it is missing or 0 is the UserModel read from EXTRA_PERSON_INFO
     * and its id used. The page is then filled from that model right away instead of waiting for
     * the user-info request.
     */
    private void initIntentData() {
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        if (userId == 0) {
            userModel = (UserModel) getIntent().getSerializableExtra(EXTRA_PERSON_INFO);
            userId = userModel.getUserId();
        }
        // With nobody logged in, isSelf stays false, so the page behaves as another user's
        // profile.
        if (UserManager.getCurrentUser() != null && userId == UserManager.getCurrentUser().getUserId()) {
            isSelf = true;
        }
        if (userModel != null) {
            fillUserInfo(userModel);
        }
    }

    private void initViews() {
        // For example, a stored gift switch of 0 hides the send-gift tile, and a call switch of 1
        // hides the coins tile.
        sendGiftSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SEND_GIFTSWITCH, 1);
        freeCallSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        if (sendGiftSwitch != 1) {
            layout_send_gift.setVisibility(View.GONE);
        }
        if (freeCallSwitch == 1) {
            layout_coins.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(new PersonInfoBackListener(this));
        // On one's own page: an edit icon, no bottom bar or call tile, and an enabled sign row
        // whose tap opens the sign editor. For other users the sign row is disabled, so it takes
        // no taps, and the follow and call views are shown.
        if (isSelf) {
            ((ImageView) findViewById(R.id.img_more)).setImageResource(R.drawable.icon_edit_p);
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            layout_call.setVisibility(View.GONE);
            icon_editsign.setVisibility(View.VISIBLE);
            rl_edit_sign.setEnabled(true);
        } else {
            findViewById(R.id.tv_following).setVisibility(View.VISIBLE);
            layout_call.setVisibility(View.VISIBLE);
            icon_editsign.setVisibility(View.GONE);
            rl_edit_sign.setEnabled(false);

        }
        // 初始化礼物
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 RecyclerView 布局的方向
        gift_recyclerView.setLayoutManager(linearLayoutManager);//设置RecyclerView布局
        // The gift list scrolls horizontally and shares the activity as context with its adapter.
        giftAdapter = new GiftAdapter(gift_recyclerView, this);
        gift_recyclerView.setAdapter(giftAdapter);

        // 添加照片 RecyclerView
        LinearLayoutManager linearPhoto = new LinearLayoutManager(this);
        linearPhoto.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 RecyclerView 布局的方向
        photo_recyclerView.setLayoutManager(linearPhoto);//设置RecyclerView布局
        photoAdapter = new PhotoAdapter(photo_recyclerView, this);
        photo_recyclerView.setAdapter(photoAdapter);
        // Only the owner gets the long-press listener, which matches the label text telling them
        // to long-press a photo to delete it.
        photoAdapter.setOnRVItemClickListener(new PersonInfoPhotoClickListener(this));
        if (isSelf) {
            photoAdapter.setOnRVItemLongClickListener(new PersonInfoPhotoLongClickListener(this));
            deleteDesc.setText("个人照片\n(长按删除)");
        } else {
            deleteDesc.setText("个人照片");
        }

        // Holders are created in layout order, so index 0 is the first tile on screen.
        dynamicViews.add(new DynamicItemHolder(this, layout_dynamic_photo_text_1));
        dynamicViews.add(new DynamicItemHolder(this, layout_dynamic_photo_text_2));
        dynamicViews.add(new DynamicItemHolder(this, layout_dynamic_photo_text_3));
        dynamicViews.add(new DynamicItemHolder(this, layout_dynamic_photo_text_4));
        guardViews.add(new TopGuardViewHolder(this, layout_guard_1));
        guardViews.add(new TopGuardViewHolder(this, layout_guard_2));
        guardViews.add(new TopGuardViewHolder(this, layout_guard_3));
        guardViews.add(new TopGuardViewHolder(this, layout_guard_4));
        guardViews.add(new TopGuardViewHolder(this, layout_guard_5));
    }

    /**
     * A new add-photo entry is made before the photo request, so the next showPhotos call appends
     * a fresh instance. The user id goes to the user-info request as a string.
     */
    public void loadData() {
        addPhotoItem = new UserPhotoDo();
        addPhotoItem.setAddPhoto(true);
        new PhotoListRequest(this).send(userId);
        requestUserInfo(String.valueOf(userId));
    }

    /**
     * Stores the model as the page's current user and redraws the header from it. A blank nick
     * keeps the previous title. The age text stays empty unless NumericUtil.isNotNullOr0 accepts
     * the birth value.
     */
    public void fillUserInfo(UserModel userModel) {
        this.userModel = userModel;
        if (StringUtil.isNotBlank(userModel.getNick()))
            title_name.setText(userModel.getNick());
        tv_id.setText("" + userModel.getUserId());
        tv_coins.setText(String.valueOf(userModel.getWealth()));
        tv_follow.setText(String.valueOf(userModel.getFollows()));
        tv_gift.setText(String.valueOf(userModel.getCharm()));
        tv_level.setText(String.valueOf(userModel.getGrade()));
        tv_following.setText(userModel.isHasFollow() ? "已关注" : "关注");
        tv_sign.setText(StringUtil.isNotBlank(userModel.getSign()) ? userModel.getSign() : "他还没有编辑签名~");

        text_sex_bg.setText(NumericUtil.isNotNullOr0(userModel.getBirth()) ? "" + DateUtil.birth2Age(userModel.getBirth()) : "");
        // Sex 1 gets the male badge; every other value gets the female one.
        text_sex_bg.setBackgroundResource(userModel.getSex() == 1 ? R.drawable.icon_male : R.drawable.icon_female);

        // The verification label is only changed when sex is not 1. For sex 1 it keeps whatever
        // visibility it already had.
        if(userModel.getSex() != 1){
            if(userModel.isReal()){
                layout_people_authent.setVisibility(View.VISIBLE);
            }else {
                layout_people_authent.setVisibility(View.GONE);
            }
        }

        // The VIP icon shows only when a VIP model exists and its vip value is 1. A missing model
        // or any other value hides it.
        if (userModel.getVipModel() != null) {
            if (userModel.getVipModel().getVip() == 1) {
                img_person_vip_icon.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.getVipModel().getIcon()).into(img_person_vip_icon);
            } else {
                img_person_vip_icon.setVisibility(View.GONE);
            }
        } else {
            img_person_vip_icon.setVisibility(View.GONE);
        }

        // With a blank face URL, neither the round avatar nor the blurred header image is loaded,
        // so both keep their current images.
        if (StringUtil.isNotBlank(userModel.getFace())) {
            GlideImageUtil.setPhotoFast(this, new GlideCircleTransform(this), userModel.getFace(), iv_face, R.drawable.ic_gf_default_photo);
            GlideImageUtil.setBlurImage(this, null, userModel.getFace(), ivImage, R.drawable.ic_gf_default_photo);
        }
        // The voice button and a new player with its listener appear only when a sound record is
        // present. onViewClick and onPause act on this player.
        if(this.userModel != null && StringUtil.isNotBlank(this.userModel.getSoundRecord())){
            iamge_troduce_voice.setVisibility(View.VISIBLE);
            musicPlayer = new MusicPlayer(this, null);
            musicPlayer.setOnMusicListener(new PersonInfoMusicListener(this));
        }else {
            iamge_troduce_voice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the chat-room button and puts the room on its tag for onViewClick. A null group leaves
     * the button untouched.
     */
    public void showChatRoomEntry(GroupModel groupModel) {
        if (groupModel != null) {
            btn_room_chat.setVisibility(View.VISIBLE);
            btn_room_chat.setTag(groupModel);
        }
    }

    /**
     * Remembers the room for the layout_room tap and fills in the head count, the id text from the
     * Id string resource, and the topic. A null group changes nothing.
     */
    public void showRoom(GroupModel groupModel) {
        if (groupModel != null) {
            roomModel = groupModel;
            layout_room.setVisibility(View.VISIBLE);
            room_counts.setText(String.valueOf(groupModel.getPersons()));
            text_room_id.setText(getString(R.string.Id, groupModel.getGroupId()));
            text_topic.setText(groupModel.getName());
        }
    }

    /**
     * Guard i goes to holder i, in list order. A null or empty list leaves the slots and hasGuards
     * unchanged.
     */
    public void showGuards(List<GuardModel> guardModels) {
        if (guardModels != null && guardModels.size() > 0) {
            hasGuards = true;
            for (int i = 0; i < guardModels.size(); i++) {
                guardViews.get(i).setGuard(guardModels.get(i));
            }
        }
    }

    /**
     * On failure the spinner hides and the retry label appears. On success with no photos, the
     * empty message is shown to others but not to the owner, whose add tile takes its place. For
     * example, an owner with 3 photos and a larger max count gets 4 items, the last being the add
     * tile.
     */
    public void showPhotos(boolean isSuccess, List<UserPhotoDo> photos) {

        if (!isSuccess) {
            photo_loading_progress.setVisibility(View.GONE);
            photo_none_text.setVisibility(View.VISIBLE);
        } else {
            photo_loading_progress.setVisibility(View.GONE);
            photo_none_text.setVisibility(View.GONE);
            if (photos == null || photos.size() <= 0) {
                photo_none_text.setText(String.format("%s还没有上传图片", isSelf ? "你" : "TA"));
                photo_none_text.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            }


            // A null or empty list gives the owner a lone add tile.
            if (photos == null) {
                if (photoAdapter.getItemCount() > 0)
                    photoAdapter.clear();
                if (isSelf) {
                    photoAdapter.addLastItem(addPhotoItem);
                }
            } else {
                int count = photos.size();
                // The add tile is appended to the given list itself before that list is handed to
                // the adapter.
                photoAdapter.clear();
                if (count < photoAdapter.getMaxCount() && isSelf)
                    photos.add(addPhotoItem);
                photoAdapter.setData(photos);
            }
        }
    }


    /**
     * Opens the picture picker with at most maxSize picks, starting from the items already in
     * selectList.
     */
    void openPictureSelector(int maxSize, List<LocalMedia> selectList) {
        com.luck.picture.lib.model.PictureConfig.getInstance()
                .openPhoto(this, maxSize, selectList);
    }

    // 照片选择回调
    com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback pictureCallback = new PersonInfoPictureCallback(this);

    /**
     * 接收更新个人资料的广播
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        // A receiver registered through registerReceiver without a handler runs on the main
        // thread, so it can update views directly.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one's own profile reloads, from the logged-in user; another user's page keeps its data.
            if (isSelf) {
                userModel = UserManager.getCurrentUser();
                fillUserInfo(userModel);
            }
        }
    };


    /**
     * Follows the same pattern as showPhotos. Failure reveals the tappable retry label. Success
     * with gifts fills the adapter; otherwise it sets the empty message that onViewClick treats as
     * no retry.
     */
    public void showGifts(boolean isSuccess, RecGiftsModel recGiftsModel) {
        if (!isSuccess) {
            gift_loading_progress.setVisibility(View.GONE);
            gift_none_text.setVisibility(View.VISIBLE);
        } else {
            gift_loading_progress.setVisibility(View.GONE);
            gift_none_text.setVisibility(View.GONE);
            if (recGiftsModel != null && recGiftsModel.getGiftList() != null
                    && recGiftsModel.getGiftList().size() > 0) {
                giftAdapter.setData(recGiftsModel.getGiftList());

            } else {
                gift_none_text.setText("TA还没有收到礼物");
                gift_none_text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With posts, the empty label is hidden and post i is bound to tile i. With none, the empty
     * label is shown, and only for the owner does it get new text and a tap listener.
     */
    public void showDynamics(List<DynamicModel> dynamics) {
        if (dynamics != null && dynamics.size() > 0) {
            tvNoneDynamic.setVisibility(View.GONE);
            layout_dynamic.setVisibility(View.VISIBLE);
            for (int i = 0; i < dynamics.size(); i++) {
                dynamicViews.get(i).bind(dynamics.get(i));
            }
        } else {
            tvNoneDynamic.setVisibility(View.VISIBLE);
            if (isSelf) {
                tvNoneDynamic.setText("您还没有发过动态呢!");
                tvNoneDynamic.setOnClickListener(new PersonInfoNoneDynamicListener(this));
            }
        }
    }

    /**
     * Updates the label and the model's flag together, so the next tap sends the opposite state.
     * userModel must already be set.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setFollowState(boolean followed) {
        tv_following.setText(followed ? "已关注" : "关注");
        userModel.setHasFollow(followed);

    }

    /**
     * Sends the user-info request with this activity. loadData calls it with the page's own id.
     */
    public void requestUserInfo(String userId) {
        new UserInfoRequest(this).send(userId, false, 0, 0);
    }

    /**
     * Wraps one post tile. It finds the photo, text and dimming background views once, and render
     * redraws them from the bound post.
     */
    class DynamicItemHolder {
        DynamicModel dynamic;
        BaseActivity activity;
        FrameLayout container;
        ImageView photoView;
        TextView contentView;
        View bgView;

        public void bind(DynamicModel dynamicModel) {
            dynamic = dynamicModel;
            render();
        }


        DynamicItemHolder(BaseActivity activity, FrameLayout layout) {
            this.activity = activity;
            container = layout;
            initViews();
        }

        private void initViews() {
            photoView = container.findViewById(R.id.iv_dynamic_photo);
            contentView = container.findViewById(R.id.tv_dynamic_content);
            bgView = container.findViewById(R.id.bg_black_light);
        }

        /**
         * A null post only hides the dimming background. Type 0 shows an image and the text, type
         * 1 an audio icon with the duration, and type 2 a preview with a play background. Any
         * other type changes only the background.
         */
        private void render() {
            if (dynamic == null) {
                bgView.setVisibility(View.GONE);
                return;
            }
            bgView.setVisibility(View.VISIBLE);
            switch (dynamic.getType()) {
                case 0:
                    photoView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    if (dynamic.getImageList() != null && dynamic.getImageList().size() > 0) {
                        // Uses the last image of the list. For example, a post with three images
                        // shows the one at index 2.
                        GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), dynamic.getImageList().get(dynamic.getImageList().size() - 1), photoView, R.drawable.ic_gf_default_photo);
                    } else {
                        photoView.setImageResource(R.drawable.default_dynamic);
                    }
                    // Appending an empty string turns a null text into the word null instead of
                    // leaving the view blank.
                    contentView.setText(dynamic.getText() + "");

                    break;
                case 1:
                    photoView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    photoView.setImageResource(R.drawable.btn_audio_default);
                    // The duration is followed by a double-prime mark. For example, 12 shows as
                    // 12″.
                    contentView.setText(dynamic.getVoiceTime() + "″");
                    break;
                case 2:
                    photoView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    if (dynamic.getViewUrl() != null) {
                        Glide.with(activity).load(dynamic.getViewUrl()).centerCrop().into(photoView);
                    } else {
                        photoView.setImageResource(R.drawable.default_dynamic);
                    }
                    contentView.setBackgroundResource(R.drawable.btn_perinfo_play);
                    break;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    boolean paused = false;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Leaving the foreground stops the voice intro and resets the icon to play, so the next
        // tap starts playback again.
        if (musicPlayer != null) {
            musicPlayer.stop();
            iamge_troduce_voice.setBackgroundResource(R.drawable.btn_pervoice_play);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消所有相关的请求
        OkHttpUtils.getInstance().cancelTag(this);
        unregisterReceiver(refreshReceiver);
    }

    /**
     * 显示删除 照片询问框
     */
    void showDeletePhotoDialog(long photoId, int position) {

        // The dialog is shown first so its window exists. The width, gravity and custom layout are
        // then applied to that window.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 重力
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_delete_pic);
        TextView cancel = (TextView) window
                .findViewById(R.id.tv_cancle_delete);
        cancel.setOnClickListener(new PersonInfoDeleteCancelListener(this, dialog));
        TextView confirm = (TextView) window
                .findViewById(R.id.tv_delelte_pic);
        // The confirm listener receives the photo id, its list position and the dialog.
        confirm.setOnClickListener(new PersonInfoDeleteConfirmListener(this, position, dialog, photoId));
    }

    /**
     * 显示编辑 个人签名 对话框
     */
    private void showEditSignDialog() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        // Setting an EditText as the dialog view before show lets the AlertDialog allow the soft
        // keyboard. The window content is then replaced with the sign layout.
        final EditText et = new EditText(this.getApplicationContext());
        dialog.setView(et);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 重力
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_sign_change);
        final EditText changeSign = (EditText) window
                .findViewById(R.id.edit_user_set_sign);
        // The field is prefilled with the current signature and handed with the dialog to the
        // confirm listener.
        changeSign.setText(userModel.getSign());
        TextView ok = (TextView) window
                .findViewById(R.id.tv_user_ok_sign);
        ok.setOnClickListener(new PersonInfoSignConfirmListener(this, changeSign, dialog));
    }
}
