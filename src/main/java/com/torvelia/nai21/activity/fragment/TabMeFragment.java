/*
 * Shows the signed-in user's profile tab: identity, level, balances, optional ad rows and entry
 * points to other screens, plus a dialog for picking a per-minute chat price. ButterKnife injects
 * the view fields. onInitView applies stored switches and static text, and onInitData creates the
 * four guard holders. onResume reloads user fields from UserManager and starts a TabMePresenter
 * load. bindModel fills balances, defenders, notices, VIP state and the fee steps that
 * showPriceDialog needs. The dialog builds one tappable item per fee, and selectFee highlights the
 * chosen item and sizes the blue line from its index.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.AppListActivity;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.ChatActivity;
import com.torvelia.nai21.activity.LoveRankActivity;
import com.torvelia.nai21.activity.MissionActivity;
import com.torvelia.nai21.activity.MyLevelActivity;
import com.torvelia.nai21.activity.NewRankActivity;
import com.torvelia.nai21.activity.PersonEditActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.activity.PropActivity;
import com.torvelia.nai21.activity.RechargeActivity;
import com.torvelia.nai21.activity.SettingActivity;
import com.torvelia.nai21.activity.VipCenterActivity;
import com.torvelia.nai21.activity.WebViewActivity;
import com.torvelia.nai21.presenter.TabMePresenter;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.model.TabMeModel;
import com.torvelia.nai21.util.AdvertUtil;
import com.torvelia.nai21.util.DateUtil;
import com.torvelia.nai21.util.MCUtil;
import com.torvelia.nai21.util.NumericUtil;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.StringUtil;
import com.torvelia.nai21.util.glide.GlideCircleTransform;
import com.torvelia.nai21.util.glide.GlideImageUtil;
import com.torvelia.nai21.util.glide.GlideRoundTransform;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TabMeFragment extends BaseFragment {
    /**
     * Assigned in onInitData. OnClick, refreshUserInfo, bindModel and PersonEditSpan all read it,
     * so they depend on onInitData having run first.
     */
    public BaseActivity activity;
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.text_nick)
    TextView text_nick;
    @Bind(R.id.text_location)
    TextView text_location;
    @Bind(R.id.text_call_price)
    TextView tv_price_yellow;
    @Bind(R.id.tv_level)
    TextView levelTv;
    @Bind(R.id.tv_discount_desc)
    TextView discountTv;
    @Bind(R.id.layout_go_recorde)
    RelativeLayout layout_go_recorde;
    @Bind(R.id.layout_go_post_pic)
    RelativeLayout layout_go_post_pic;
    @Bind(R.id.tv_task_notice)
    TextView tv_task_notice;
    @Bind(R.id.tv_vip_notice)
    TextView tv_vip_notice;
    @Bind(R.id.tv_post_pic_des)
    TextView tv_post_pic_des;
    @Bind(R.id.personal_level)
    TextView personal_level;
    @Bind(R.id.text_personal_charge)
    TextView text_personal_charge;
    @Bind(R.id.personal_tixian)
    TextView personal_tixian;
    @Bind(R.id.layout_sex)
    LinearLayout layout_sex;
    @Bind(R.id.text_age)
    TextView text_age;
    @Bind(R.id.text_people_authent)
    TextView text_people_authent;
    @Bind(R.id.image_user_head)
    ImageView image_user_head;
    @Bind(R.id.img_me_vip_icon)
    ImageView img_me_vip_icon;
    @Bind(R.id.layout_guard_1)
    RelativeLayout layout_guard_1;
    @Bind(R.id.layout_guard_2)
    RelativeLayout layout_guard_2;
    @Bind(R.id.layout_guard_3)
    RelativeLayout layout_guard_3;
    @Bind(R.id.layout_guard_4)
    RelativeLayout layout_guard_4;

    @Bind(R.id.layout_ad)
    View layout_ad;
    @Bind(R.id.rl_ad1)
    View rl_ad1;
    @Bind(R.id.rl_ad2)
    View rl_ad2;
    @Bind(R.id.iv_icon1)
    ImageView iv_icon1;
    @Bind(R.id.iv_icon2)
    ImageView iv_icon2;
    @Bind(R.id.tv_name1)
    TextView tv_name1;
    @Bind(R.id.tv_name2)
    TextView tv_name2;
    @Bind(R.id.tv_desc1)
    TextView tv_desc1;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;


    @Bind(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @Bind(R.id.layout_withdraw)
    RelativeLayout layout_withdraw;

    @Bind(R.id.rl_recharge)
    RelativeLayout rl_recharge;
    @Bind(R.id.layout_my_charge)
    RelativeLayout layout_my_charge;

    @Bind(R.id.rl_rank)
    RelativeLayout rl_rank;

    @Bind(R.id.iv_jinbi_line)
    ImageView iv_jinbi_line;
    @Bind(R.id.rl_price_setting)
    LinearLayout rl_price_setting;
    @Bind(R.id.iv_jifen_line)
    ImageView iv_jifen_line;
    /**
     * selectFee reads this to size the blue line. While it is 0, the computed line width is 0.
     */
    int seekWidth;
    /**
     * Both maps are keyed by item index. createSeekItem fills them, and buildSeekBar clears them
     * first, so index i always refers to fees[i].
     */
    SparseArray<ImageView> seekImages;
    SparseArray<TextView> seekTexts;
    LinearLayout seekGroup;
    /**
     * Price steps from the last loaded model. The dialog opens only after bindModel has received a
     * non-empty fee list.
     */
    int[] fees;
    /**
     * Copied from every non-null model in bindModel, even when the fee list is empty.
     */
    int maxFee;
    /**
     * Set each time showPriceDialog runs. dismissPriceDialog uses it, so it must not be called
     * before a dialog has been shown.
     */
    AlertDialog priceDialog;
    View blueLine;

    /**
     * onInitView makes the four characters after the first '!' in this text clickable. Editing the
     * text moves which characters are tappable.
     */
    private String uploadHint = "系统检测到您还没有上传头像,无法在推荐列表得到展现!立即上传";

    public TabMeFragment() {
        super(R.layout.fragment_tab_me);
    }

    /**
     * One handler serves all listed ids and dispatches on the view id. Ids that share a
     * destination fall through to a single case: the two recharge rows and the two withdraw rows.
     */
    @OnClick({R.id.layout_user_info, R.id.rl_recharge, R.id.layout_my_charge, R.id.rl_withdraw,
            R.id.layout_withdraw, R.id.layout_go_recorde, R.id.layout_vip_center, R.id.layout_task_center,
            R.id.layout_ad, R.id.rl_price_setting, R.id.rl_personal_level, R.id.layout_love_rank,
            R.id.layout_prop, R.id.rl_rank, R.id.layout_feedback, R.id.layout_setting, R.id.layout_go_post_pic})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_user_info:
                PersonInfoActivity.start(getContext(), UserManager.getUser().getUserId());
                break;
            case R.id.rl_recharge:
            case R.id.layout_my_charge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.rl_withdraw:
            case R.id.layout_withdraw:
                // The page address carries the current user's id and token as query parameters, so
                // UserManager.getUser() must be non-null when a withdraw row is tapped.
                String url = "https://static.service.example/pages/index.html?userId=" + UserManager.getUser().getUserId() +
                        "&token=" + UserManager.getUser().getToken();
                WebViewActivity.start(getContext(), url, "提现");
                break;
            case R.id.layout_go_post_pic:
                PersonEditActivity.open(activity);
                break;
            case R.id.layout_go_recorde:
                PersonEditActivity.open(activity);
                break;
            case R.id.layout_vip_center:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.layout_task_center:
                MissionActivity.start(activity);
                break;
            case R.id.layout_ad:
                startActivity(new Intent(getActivity(), AppListActivity.class));
                break;
            case R.id.rl_price_setting:
                // Only users whose isReal() is true reach the dialog. Everyone else gets a toast
                // and no dialog.
                if (UserManager.getUser().isReal()) {
                    showPriceDialog();
                } else {
                    activity.showToast("真人认证后，才能设定更高的聊天单价");
                }
                break;
            case R.id.rl_personal_level:
                startActivity(new Intent(activity, MyLevelActivity.class));
                break;
            case R.id.layout_love_rank:
                // hasDefenders is set by bindModel. Until a model with at least one defender
                // arrives, this tap opens the explanation page instead of the rank screen.
                if (hasDefenders)
                    LoveRankActivity.start(getContext(), UserManager.getUser().getUserId());
                else
                    WebViewActivity.start(getContext(),
                            "http://static.service.example/pages/rankState.html",
                            "恩爱榜说明");
                break;
            case R.id.layout_prop:
                PropActivity.start(getContext());
                break;
            case R.id.rl_rank:
                startActivity(new Intent(activity, NewRankActivity.class));
                break;
            case R.id.layout_feedback:
                ChatActivity.start(activity, 100000L);
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    /**
     * Holds four holders, in the order layout_guard_1 to layout_guard_4. bindModel fills them by
     * index, so this order decides which defender appears in which slot.
     */
    List<GuardHeadViewHolder> guardHolders = new ArrayList<>();
    /**
     * Never reset to false, so once a model with defenders has been bound, it stays true for the
     * life of the fragment.
     */
    boolean hasDefenders = false;
    /**
     * Each switch defaults to 1 until onInitView reads the stored value.
     */
    private int cashSwitch = 1;
    private int chargeSwitch = 1;
    private int priceSwitch = 1;
    private int rankSwitch = 1;
    private int realFaceSwitch = 1;

    @Override
    protected void onInitView() {
        // A stored value of 1 keeps the price-setting row hidden. refreshUserInfo checks it again
        // after the sex check, so it overrides that check.
        priceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        realFaceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.REAL_FACESWITCH, 1);

        // A fee of 0 counts as no fee set and falls back to a text built with 200.
        if (UserManager.getUser().getFee() != 0) {
            tv_price_yellow.setText(MessageFormat.format("{0}金币/分钟", UserManager.getUser().getFee()));
        } else {
            tv_price_yellow.setText(MessageFormat.format("通话{0}金币/分钟", 200));
        }
        if (priceSwitch == 1) {
            rl_price_setting.setVisibility(View.GONE);
        }
        back.setVisibility(View.GONE);
        title_name.setText("我");

        SpannableStringBuilder style = new SpannableStringBuilder(uploadHint);
        // With '!' at position i, the span covers characters i+1 to i+4, because the end bound i+5
        // is exclusive. If the text had no '!', indexOf returns -1 and the span would cover
        // characters 0 to 3.
        int index = uploadHint.indexOf("!");
        // Without LinkMovementMethod, the ClickableSpan would be drawn but would not receive taps.
        tv_post_pic_des.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new PersonEditSpan(), index + 1, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_post_pic_des.setText(style);

        // loadAds reads the ad lists once, when the view is initialised. Resuming the tab does not
        // reload them.
        loadAds();
        //控制TAB开关
        cashSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CASH_SWITCH, 1);
        chargeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHARGE_SWITCH, 1);
        rankSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        // A value of 1 hides the rank row.
        if (rankSwitch == 1) {
            rl_rank.setVisibility(View.GONE);
        }
        // Any value other than 1 hides both withdraw rows and their divider line. The recharge
        // check below works the same way.
        if (cashSwitch != 1) {
            rl_withdraw.setVisibility(View.GONE);
            layout_withdraw.setVisibility(View.GONE);
            iv_jifen_line.setVisibility(View.GONE);
        }
        if (chargeSwitch != 1) {
            rl_recharge.setVisibility(View.GONE);
            layout_my_charge.setVisibility(View.GONE);
            iv_jinbi_line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {
        // The cast requires the host activity to be a BaseActivity. The holders get this activity,
        // so it must be set before they are created.
        activity = (BaseActivity) getActivity();
        guardHolders.add(new GuardHeadViewHolder(activity, layout_guard_1));
        guardHolders.add(new GuardHeadViewHolder(activity, layout_guard_2));
        guardHolders.add(new GuardHeadViewHolder(activity, layout_guard_3));
        guardHolders.add(new GuardHeadViewHolder(activity, layout_guard_4));
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onFirstShow() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user fields are re-read from UserManager each time the tab
        // comes back.
        refreshUserInfo();
        // Creates a new presenter on each resume and starts a load.
        new TabMePresenter(this).load();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void refreshUserInfo() {
        // With no current user, the method returns early and every field keeps its previous value.
        if (UserManager.getUser() == null)
            return;
        // 更新价格，只有女生设置
        if (UserManager.getUser().getSex() == 1) { //男性
            rl_price_setting.setVisibility(View.GONE);
        } else {  //女性
            rl_price_setting.setVisibility(View.VISIBLE);
            if (UserManager.getUser().isReal()) {//如果是真人
                text_people_authent.setVisibility(View.VISIBLE);
            }
            // realFaceSwitch 0 hides the badge even when isReal() is true, because this check runs
            // after it.
            if (realFaceSwitch == 0) {//不显示真人认证
                text_people_authent.setVisibility(View.GONE);
            }
        }
        // This must stay after the sex branch, because it is what hides the row when the price
        // switch is 1.
        if (priceSwitch == 1) {
            rl_price_setting.setVisibility(View.GONE);
        }
        GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), UserManager.getUser().getFace(), image_user_head,
                MCUtil.getDefaultHead(UserManager.getUser().getSex()));
        text_nick.setText(UserManager.getUser().getNick());
        layout_sex.setBackgroundResource(UserManager.getUser().getSex() == 1 ? R.drawable.icon_male : R.drawable.icon_female);
        // A birth value that is null or 0 leaves the age empty instead of computing an age.
        text_age.setText(NumericUtil.isNotNullOr0(UserManager.getUser().getBirth())
                ? "" + DateUtil.birth2Age(UserManager.getUser().getBirth()) : "");
        setLevelIcon(UserManager.getUser().getGrade());
        personal_level.setText("LV" + UserManager.getUser().getGrade());
        text_location.setText(UserManager.getUser().getCity());


    }

    public void updatePriceText(int price) {
        tv_price_yellow.setText(MessageFormat.format("{0}金币/分钟", price));
    }

    /**
     * Defenders fill at most four holders; for example, six defenders fill holders 0 to 3. The fee
     * list is copied into an int array only when it is non-empty, so an empty or null list keeps
     * the previous steps.
     */
    public void bindModel(TabMeModel model) {
        if (model != null) {
            if (model.getDefenders() != null && model.getDefenders().size() > 0) {
                hasDefenders = true;
                int groupNum = model.getDefenders().size();
                // At most four defenders are shown, one per holder.
                if (groupNum > 4) {
                    groupNum = 4;
                }
                for (int i = 0; i < groupNum; i++) {
                    guardHolders.get(i).setGuard(model.getDefenders().get(i));
                }
            }
            if (model.getFees() != null && model.getFees().size() > 0) {
                fees = new int[model.getFees().size()];
                for (int i = 0; i < fees.length; i++) {
                    fees[i] = model.getFees().get(i);
                }
            }
            maxFee = model.getMaxFee();
        }

        // Writes the remaining gold into the static UserManager.gold.
        UserManager.gold = model.getLeftGold();
        // Any coin value that is not positive shows "0"; for example, -5 displays as 0.
        if (model.getCoin() > 0)
            personal_tixian.setText(model.getCoin() + "");
        else
            personal_tixian.setText("0");
        text_personal_charge.setText(model.getLeftGold() + "");
        //检测是否上传过头像
        if(model.getHasFace() == 0){
            layout_go_post_pic.setVisibility(View.VISIBLE);
            layout_go_recorde.setVisibility(View.GONE);
            //检测是否录制过语音
        }else if( StringUtil.isBlank(UserManager.getUser().getSoundRecord())){
            layout_go_post_pic.setVisibility(View.GONE);
            layout_go_recorde.setVisibility(View.VISIBLE);
        }else {
            layout_go_post_pic.setVisibility(View.GONE);
            layout_go_recorde.setVisibility(View.GONE);
        }
        // A task notice of "0" hides the notice view. Any other text is shown as it is.
        if (model.getTaskNotice().equals("0")) {
            tv_task_notice.setVisibility(View.GONE);
        } else {
            tv_task_notice.setVisibility(View.VISIBLE);
            tv_task_notice.setText(model.getTaskNotice());
        }

        // An empty VIP text hides the notice view.
        if (model.getVipInfo().equals("")){
            tv_vip_notice.setVisibility(View.GONE);
        }else {
            tv_vip_notice.setVisibility(View.VISIBLE);
            tv_vip_notice.setText(model.getVipInfo());
        }
        // The privilege is stored only when its discount is non-zero. The proportion is scaled to
        // a whole percent by truncation: 0.5 becomes 50, and 0.333 becomes 33.
        if (model.getUserInfo().getLevelPrivilegeModel().getDiscountProportion() != 0) {
            UserManager.setLevelPrivilege(model.getUserInfo().getLevelPrivilegeModel());
            int discount = (int) (UserManager.getLevelPrivilege().getDiscountProportion() * 100);
            discountTv.setText("金币消费尊享" + discount + "%折扣");
        }

        Log.d("TAG","11111111111111111111");

        if (model.getUserInfo().getVipModel() != null) {
            Log.d("TAG","111111111111111111111"+ model.getUserInfo().getVipModel().getIcon());
        }
        // The VIP icon shows only when a VIP model exists and its vip value is 1. Every other case
        // hides the icon.
        if(model.getUserInfo().getVipModel() !=null){
            if(model.getUserInfo().getVipModel().getVip() ==1){
                img_me_vip_icon.setVisibility(View.VISIBLE);
                Glide.with(activity).load(model.getUserInfo().getVipModel().getIcon()).into(img_me_vip_icon);
            }else{
                img_me_vip_icon.setVisibility(View.GONE);
            }

        }else {
            img_me_vip_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog before changing its window. setContentView runs after show(), so the custom
     * layout replaces the content AlertDialog installs when it is shown.
     */
    private void showPriceDialog() {
        // Without a fee list from the server there is nothing to pick, so no dialog opens.
        if (fees == null) {
            return;
        }
        priceDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.mycustom_dialog)).create();
        priceDialog.show();
        priceDialog.setCancelable(true);
        Window window = priceDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_set_price);
        blueLine = window.findViewById(R.id.blue_line);
        TextView tv_price_guide = window.findViewById(R.id.tv_guize_web);
        tv_price_guide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_price_guide.setOnClickListener(new PriceGuideClickListener(this));
        seekGroup = window.findViewById(R.id.seek_group);
        // Builds one item per fee step, so the dialog always matches the last fee list bound.
        buildSeekBar(fees.length);
        seekGroup.getViewTreeObserver().addOnGlobalLayoutListener(new SeekLayoutListener(this));
        TextView tv_commit_price = window.findViewById(R.id.tv_commit_price);
        tv_commit_price.setOnClickListener(new CommitPriceClickListener(this));
    }

    int selectedIndex = 0;
    int fee = 0;

    /**
     * Stores the fee to use, separately from selectedIndex. selectFee is the method that moves the
     * highlight.
     */
    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * Depends on priceDialog, which showPriceDialog sets, so it is valid only after the dialog has
     * been shown at least once.
     */
    public void dismissPriceDialog() {
        priceDialog.cancel();
    }

    /**
     * Resets the selection to index 0, empties both maps and removes every old item before
     * rebuilding. The blue line stays hidden until selectFee runs.
     */
    private void buildSeekBar(int count) {
        selectedIndex = 0;
        if (seekImages == null)
            seekImages = new SparseArray<>();
        if (seekTexts == null)
            seekTexts = new SparseArray<>();
        seekImages.clear();
        seekTexts.clear();
        seekGroup.removeAllViews();

        for (int index = 0; index < count; index++) {
            // Using the index as the child position keeps the items in the same order as fees.
            seekGroup.addView(createSeekItem(index), index);
        }
        blueLine.setVisibility(View.GONE);
    }

    private View createSeekItem(int index) {
        // Inflates with seekGroup as parent but without attaching, so the item gets seekGroup's
        // layout params and is then added at a chosen index.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.check_button_item, seekGroup, false);
        ImageView image = itemView.findViewById(R.id.image);
        TextView text = itemView.findViewById(R.id.text);
        text.setText(fees[index] + "金");
        seekImages.put(index, image);
        seekTexts.put(index, text);
        itemView.setOnClickListener(new SeekItemClickListener(this, index));
        return itemView;
    }

    /**
     * Scans every step, so the last match wins. A fee that is not in the list leaves selectedIndex
     * unchanged, which is 0 after a fresh build.
     */
    public void selectFee(int fee) {
        for (int index = 0; index < fees.length; index++) {
            if (fee == fees[index]) selectedIndex = index;
        }
        seekImages.get(selectedIndex).setImageResource(R.drawable.rb_a_check);
        seekTexts.get(selectedIndex).setTextColor(getResources().getColor(R.color.blue_call));
        blueLine.setVisibility(View.GONE);
        blueLine.setVisibility(View.VISIBLE);
        // The width reaches the centre of the selected item, assuming equal-width items. With 4
        // fees, seekWidth 400 and index 1: (1 + 2) × 400 / 8 = 150. The multiplication happens
        // before the integer division.
        blueLine.getLayoutParams().width = (1 + 2 * selectedIndex) * seekWidth / (2 * fees.length);
    }

    /**
     * If both ad lists are empty, the whole ad area stays in its current state. If only banner ads
     * exist, the area is shown without either row.
     */
    private void loadAds() {
        List<AdvertsModel> listAD = AdvertUtil.getInstance().getListAD();
        List<AdvertsModel> bannerAD = AdvertUtil.getInstance().getBannerAD();
        if ((listAD == null || listAD.size() == 0)
                && (bannerAD == null || bannerAD.size() <= 0)) return;
        layout_ad.setVisibility(View.VISIBLE);
        if (listAD == null || listAD.size() == 0) return;
        rl_ad1.setVisibility(View.VISIBLE);
        // Collects only the ads actually shown, at most two, and passes them to sendAdExport.
        List<AdvertsModel> exportList = new ArrayList<>();
        exportList.add(listAD.get(0));
        GlideImageUtil.setPhotoFast(getActivity(), GlideRoundTransform.getInstance(getActivity()), listAD.get(0).getIconUrl(),
                iv_icon1, R.drawable.ic_gf_default_photo);
        tv_name1.setText(listAD.get(0).getAppName());
        tv_desc1.setText(Html.fromHtml("<font color='#01B8FC'>" + listAD.get(0).getDownloads()
                + "</font> 人在玩"));
        // The second row is shown only when there is a second list ad. Ads beyond the second are
        // ignored.
        if (listAD.size() > 1) {
            rl_ad2.setVisibility(View.VISIBLE);
            exportList.add(listAD.get(1));
            GlideImageUtil.setPhotoFast(getActivity(), GlideRoundTransform.getInstance(getActivity()), listAD.get(1).getIconUrl(),
                    iv_icon2, R.drawable.ic_gf_default_photo);

            tv_name2.setText(listAD.get(1).getAppName());
            tv_desc2.setText(Html.fromHtml("<font color='#01B8FC'>" + listAD.get(1).getDownloads()
                    + "</font> 人在玩"));
        }
        AdvertUtil.getInstance().sendAdExport(getActivity(), exportList);

    }

    /**
     * Picks a background by decade of level; for example, 25 falls in 20 to 29, and any level of
     * 50 or more uses the top icon. A negative level matches no branch and keeps the previous
     * background.
     */
    private void setLevelIcon(int level) {
        if (level < 10 && level >= 0) {
            levelTv.setBackgroundResource(R.drawable.icon_vip1_9);
        }
        if (level < 20 && level >= 10) {
            levelTv.setBackgroundResource(R.drawable.icon_vip10_19);
        }
        if (level < 30 && level >= 20) {
            levelTv.setBackgroundResource(R.drawable.icon_vip20_29);
        }
        if (level < 40 && level >= 30) {
            levelTv.setBackgroundResource(R.drawable.icon_vip30_39);
        }
        if (level < 50 && level >= 40) {
            levelTv.setBackgroundResource(R.drawable.icon_vip_40_49);
        }
        if (level >= 50) {
            levelTv.setBackgroundResource(R.drawable.icon_vip_50);
        }
        levelTv.setText(Html.fromHtml("LV" + level));
    }

    /**
     * Draws the clickable part of the upload hint in white, bold and underlined. A tap opens the
     * profile editor through the host activity.
     */
    private class PersonEditSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            PersonEditActivity.open(activity);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.WHITE);
            ds.setFakeBoldText(true);
            ds.setUnderlineText(true);
        }

    }
}
