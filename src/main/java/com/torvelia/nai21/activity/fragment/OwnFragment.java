/*
 * Shows the signed-in user's own profile panel and routes its taps. The layout's views reach the
 * @Bind fields and OnClick through OwnFragment$$ViewBinder. setData then fills balances, prompts,
 * the discount label and the VIP badge from a TabMeModel, and setMode paints the online or hidden
 * state. OnClick mostly opens other activities through the activity field, while the status row
 * and the price row open dialogs. The price dialog lays out one option per fee stored by setData,
 * and setDefaultSelectPrice can mark one of them afterwards.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.MissionActivity;
import com.torvelia.nai21.activity.NewRankActivity;
import com.torvelia.nai21.activity.PersonEditActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.activity.RechargeActivity;
import com.torvelia.nai21.activity.SettingActivity;
import com.torvelia.nai21.activity.VipCenterActivity;
import com.torvelia.nai21.activity.WebViewActivity;
import com.torvelia.nai21.helper.OnlineModeHelper;
import com.torvelia.nai21.model.TabMeModel;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.StringUtil;

/**
 * Holds both the bound views and the price-picker state (feeAmounts, selectedIndex, the option
 * maps and the line width). The dialog helpers therefore read shared fields rather than
 * parameters, and they assume showSetPriceDialog filled them.
 */
public class OwnFragment extends FrameLayout {

    @Bind(R.id.iv_head_own)
    ImageView iv_head_own;
    @Bind(R.id.image_user_head)
    ImageView image_user_head;

    @Bind(R.id.layout_go_recorde)
    RelativeLayout layout_go_recorde;

    @Bind(R.id.layout_go_post_pic)
    RelativeLayout layout_go_post_pic;

    @Bind(R.id.img_me_vip_icon)
    ImageView img_me_vip_icon;
    @Bind(R.id.text_call_price)
    TextView text_call_price;
    @Bind(R.id.rl_collectcharge)
    LinearLayout rl_collectcharge;

    @Bind(R.id.rl_call_price)
    LinearLayout rl_call_price;

    @Bind(R.id.rl_female_status)
    RelativeLayout rl_female_status;

    @Bind(R.id.text_onlinestatus)
    TextView text_onlinestatus;

    @Bind(R.id.text_collectcharge)
    TextView text_collectcharge;

    @Bind(R.id.text_nick)
    TextView text_nick;

    @Bind(R.id.layout_sex)
    LinearLayout layout_sex;

    @Bind(R.id.text_age)
    TextView text_age;
    @Bind(R.id.tv_post_pic_des)
    TextView tv_post_pic_des;
    @Bind(R.id.tv_level)
    TextView tv_level;

    @Bind(R.id.personal_tixian)
    TextView personal_tixian;

    @Bind(R.id.text_personal_charge)
    TextView text_personal_charge;

    @Bind(R.id.tv_task_notice)
    TextView tv_task_notice;

    @Bind(R.id.tv_vip_notice)
    TextView tv_vip_notice;

    @Bind(R.id.tv_discount_desc)
    TextView discountTv;

    @Bind(R.id.layout_ad)
    View layout_ad;

    @Bind(R.id.rl_ad1)
    View rl_ad1;
    @Bind(R.id.rl_ad2)
    View rl_ad2;
    @Bind(R.id.tv_name1)
    TextView tv_name1;
    @Bind(R.id.tv_name2)
    TextView tv_name2;
    @Bind(R.id.tv_desc1)
    TextView tv_desc1;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;

    @Bind(R.id.iv_icon1)
    ImageView iv_icon1;
    @Bind(R.id.iv_icon2)
    ImageView iv_icon2;

    int onlineMode;//0--隐身，1--在线

    /**
     * Filled by setData from the server fee list; it stays null until a non-empty list arrives,
     * and the price dialog opens only once it is set.
     */
    int feeAmounts[];
    int maxFee;
    int lastFee;
    /**
     * Used as the Context for dialogs, Glide and most startActivity calls. The status row and the
     * rest dialog also cast it to MainActivity, so it must be one whenever those run.
     */
    public BaseActivity activity;
    /**
     * Receives onModeSelected after every tap on the status row, so it must be assigned before the
     * first tap.
     */
    public MainActivity mainActivity;

    /**
     * Read from PropertiesUtil in setData, defaulting to 1 when the key is absent; a value of 1
     * keeps the discount label hidden.
     */
    private int chatFreeSwitch;

    @Bind(R.id.rl_withdraw)
    LinearLayout rl_layout_withdraw;

    @Bind(R.id.rl_recharge)
    LinearLayout rl_layout_recharge;

    @Bind(R.id.rl_list)
    LinearLayout rl_list;

    @Bind(R.id.rl_realauthent)
    RelativeLayout rl_realauthent;

    @Bind(R.id.text_realauthent)
    TextView text_realauthent;

    /**
     * Updates only the label and background from mode; it does not contact OnlineModeHelper, so
     * callers must keep the two in step.
     */
    public void setMode(int mode) {
        onlineMode = mode;
        if (onlineMode == 1) {
            text_onlinestatus.setText("在线");
        } else {
            text_onlinestatus.setText("隐身");
        }
        // Only mode 1 gets the online label and female_selector; every other value, not just 0,
        // gets the hidden-state text and background.
        rl_female_status.setBackgroundResource(onlineMode == 1 ? R.drawable.female_selector : R.drawable.bg_female_strealth);
    }

    /**
     * Each id in this list has a case below; an id added here without a case would reach the
     * switch and do nothing.
     */
    @OnClick({R.id.rl_user_head, R.id.rl_realauthent, R.id.rl_female_status, R.id.layout_go_post_pic, R.id.rl_collectcharge, R.id.rl_recharge, R.id.rl_withdraw, R.id.layout_ad, R.id.layout_task_center, R.id.layout_vip_center, R.id.text_feedback, R.id.text_setting, R.id.layout_go_recorde, R.id.rl_list, R.id.img_more})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_head:
                PersonInfoActivity.start(getContext(), UserManager.getUser().getUserId());
                break;
            case R.id.img_more:
                PersonEditActivity.start(activity);
                break;
            case R.id.rl_female_status:
                // Going hidden asks for confirmation first, while going online is applied at once
                // through OnlineModeHelper without a dialog.
                if (onlineMode == 1) {
                    showRestDialog();
                } else {
                    // The cast throws ClassCastException if activity is any BaseActivity other
                    // than a MainActivity.
                    new OnlineModeHelper((MainActivity) activity).setMode(1);
                }
                // Runs right after the branch with onlineMode as it stands at that moment; when
                // the rest dialog has just opened, the user has not answered it yet.
                mainActivity.onModeSelected(onlineMode);
                break;
            case R.id.rl_collectcharge:
                // Only users marked real can open the price picker; everyone else gets a toast and
                // nothing else changes.
                if (UserManager.getUser().isReal()) {
                    showSetPriceDialog();
                } else {
                    activity.showToast("真人认证后，才能设定更高的聊天单价");
                }
                break;
            case R.id.rl_recharge:
                activity.startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case R.id.rl_withdraw:
                // The web page receives the user's id and token as query parameters, read fresh
                // from UserManager on every tap.
                WebViewActivity.start(getContext(), "https://static.chatapp.example/app/index.html?userId=" + UserManager.getUser().getUserId() + "&token=" + UserManager.getUser().getToken(), "提现");
                break;
            // The upload-photo prompt, the record prompt and img_more all lead to the same edit
            // screen.
            case R.id.layout_go_post_pic:
                PersonEditActivity.start(activity);
                break;
            case R.id.layout_go_recorde:
                PersonEditActivity.start(activity);
                break;
            case R.id.rl_realauthent:
                WebViewActivity.start(getContext(), "http://static.chatapp.example/app/makeMoney.html", "赚钱攻略");
                break;
            case R.id.rl_list:
                activity.startActivity(new Intent(activity, NewRankActivity.class));
                break;
            case R.id.layout_vip_center:
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
                break;
            case R.id.layout_task_center:
                MissionActivity.start(activity);
                break;
            case R.id.layout_ad:
                activity.startActivity(new Intent(activity, AppListActivity.class));
                break;
            case R.id.text_feedback:
                ChatActivity.start(activity, 100000L);
                break;
            case R.id.text_setting:
                activity.startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    private void showRestDialog() {
        // The themed wrapper applies mycustom_dialog to this dialog alone, leaving activity's own
        // theme unchanged.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.mycustom_dialog)).create();
        // show() comes before setContentView because AlertDialog installs its default layout when
        // first shown; content set afterwards replaces that layout.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Zero decor padding combined with a MATCH_PARENT width lets the custom layout span the
        // full window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_rest);
        window.findViewById(R.id.tv_cancle_change).setOnClickListener(v -> dialog.dismiss());
        // Only the confirm button switches to mode 0; cancelling or dismissing the cancelable
        // dialog leaves the mode as it was.
        window.findViewById(R.id.tv_ok_change).setOnClickListener(v -> {
            new OnlineModeHelper((MainActivity) activity).setMode(0);
            dialog.dismiss();
        });
    }

    /**
     * Copies fees, max fee and balances from the tab data into fields and views; a null result
     * changes nothing.
     */
    public void setData(TabMeModel result) {
        if (result == null) {
            return;
        }

        // A null or empty fee list keeps whatever feeAmounts already held, so a later refresh
        // without fees does not close off a picker that was already enabled.
        if (result.getFees() != null && result.getFees().size() > 0) {
            feeAmounts = new int[result.getFees().size()];
            for (int i = 0; i < feeAmounts.length; i++) {
                feeAmounts[i] = result.getFees().get(i);
            }
        }

        maxFee = result.getMaxFee();
        // The remaining gold is also written to the static UserManager.leftGold, so it is shared
        // beyond this view.
        UserManager.leftGold = result.getLeftGold();

        // A coin count of zero or below displays as 0: for example, -5 shows 0 and 12 shows 12.
        personal_tixian.setText(result.getCoin() > 0 ? (result.getCoin() + "") : "0");
        text_personal_charge.setText(result.getLeftGold() + "");

        //上传头像按钮逻辑
        if (result.getHasFace() == 0) {
            // With no face photo only the photo prompt shows. With a photo, the record prompt
            // shows while the user's sound record is blank, and once both exist neither prompt
            // shows.
            layout_go_post_pic.setVisibility(VISIBLE);
            layout_go_recorde.setVisibility(GONE);
        } else if (StringUtil.isBlank(UserManager.getUser().getSoundRecord())) {
            layout_go_post_pic.setVisibility(GONE);
            layout_go_recorde.setVisibility(VISIBLE);
        } else {
            layout_go_post_pic.setVisibility(GONE);
            layout_go_recorde.setVisibility(GONE);
        }

        // A task notice of exactly "0" hides the label; any other text is shown as given.
        if (result.getTaskNotice().equals("0")) {
            tv_task_notice.setVisibility(View.GONE);
        } else {
            tv_task_notice.setVisibility(View.VISIBLE);
            tv_task_notice.setText(result.getTaskNotice());
        }

        if (result.getVipInfo().equals("")) {
            tv_vip_notice.setVisibility(View.GONE);
        } else {
            tv_vip_notice.setVisibility(View.VISIBLE);
            tv_vip_notice.setText(result.getVipInfo());
        }

        //金币消费权益
        if (result.getUserInfo().getLevelPrivilegeModel().getDiscountProportion() != 0) {
            // A non-zero discount proportion is saved in UserManager and shown. A zero proportion
            // leaves both the stored privilege and the label's current visibility untouched.
            UserManager.setLevelPrivilege(result.getUserInfo().getLevelPrivilegeModel());
            discountTv.setVisibility(VISIBLE);

            // The proportion is scaled and truncated to a whole percent: 0.8 gives 80, and 0.855
            // gives 85, not 86.
            int discount = (int) (UserManager.getLevelPrivilege().getDiscountProportion() * 100);
            discountTv.setText("金币消费尊享" + discount + "%折扣");
            // The label was just made visible and is hidden again when CHAT_FREESWITCH is 1, which
            // is also the value used when the key is missing.
            chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
            if (chatFreeSwitch == 1) {
                discountTv.setVisibility(GONE);
            }
        }

        //VIP信息
        Log.d("TAG", "11111111111111111111");
        if (result.getUserInfo().getVipModel() != null) {
            Log.d("TAG", "111111111111111111111" + result.getUserInfo().getVipModel().getIcon());
        }
        // The VIP icon shows only when a VIP model exists and its vip flag is 1. Glide then loads
        // the icon into it, tied to activity's lifecycle.
        if (result.getUserInfo().getVipModel() != null) {
            if (result.getUserInfo().getVipModel().getVip() == 1) {
                img_me_vip_icon.setVisibility(VISIBLE);
                Glide.with(activity).load(result.getUserInfo().getVipModel().getIcon()).into(img_me_vip_icon);
            } else {
                img_me_vip_icon.setVisibility(GONE);
            }
        } else {
            img_me_vip_icon.setVisibility(GONE);
        }

    }

    /**
     * Kept in a field so the commit button's lambda can dismiss this same dialog; each call to
     * showSetPriceDialog replaces it.
     */
    AlertDialog priceDialog;

    /**
     * Builds the price picker dialog. Until setData has received fees there is nothing to pick, and
     * no dialog opens.
     */
    private void showSetPriceDialog() {
        if (feeAmounts == null) {
            return;
        }
        // Built like the rest dialog: it is shown first, then given full width and its custom
        // layout.
        priceDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.mycustom_dialog)).create();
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
        // blueLine and seekGroup are taken from the new dialog's content on every call, so the
        // option helpers always work on the dialog just opened.
        blueLine = window.findViewById(R.id.blue_line);
        TextView guide = window.findViewById(R.id.tv_guize_web);
        guide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        guide.setOnClickListener(v -> WebViewActivity.start(activity, "http://static.chatapp.example/app/chargepolicy.html", "定价规则"));
        seekGroup = window.findViewById(R.id.seek_group);
        // One option is added per fee, in feeAmounts order.
        buildPriceOptions(feeAmounts.length);
        // The row has no width until it is laid out, so lineTotalWidth is measured in a one-shot
        // global layout listener that removes itself on its first call.
        seekGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seekGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The usable width is the row width minus the first option's left padding and the
                // last option's right padding. For example, a 720 px row with 20 px on each end
                // gives 680. A first child always exists because feeAmounts is only ever set from
                // a non-empty list.
                lineTotalWidth = seekGroup.getWidth() - seekGroup.getChildAt(0).getPaddingLeft() - seekGroup.getChildAt
                        (seekGroup.getChildCount() - 1).getPaddingRight();
            }
        });
        window.findViewById(R.id.tv_commit_price).setOnClickListener(v -> priceDialog.dismiss());
    }

    /**
     * selectedIndex is the chosen option's position in feeAmounts, and the two SparseArrays map
     * that same position to its check icon and its price text.
     */
    int selectedIndex;
    SparseArray<ImageView> selectedIconViews;
    SparseArray<TextView> priceTextViews;

    public void setLastFee(int lastFee) {
        this.lastFee = lastFee;
    }

    View blueLine;
    int lineTotalWidth;
    LinearLayout seekGroup;

    /**
     * Resets the selection to index 0 and rebuilds the row from scratch, reusing the maps across
     * dialogs. The blue line stays hidden until an option is tapped or setDefaultSelectPrice runs.
     */
    private void buildPriceOptions(int count) {
        selectedIndex = 0;
        if (selectedIconViews == null) {
            selectedIconViews = new SparseArray<>();
        }
        if (priceTextViews == null) {
            priceTextViews = new SparseArray<>();
        }
        selectedIconViews.clear();
        priceTextViews.clear();
        seekGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            seekGroup.addView(createPriceOption(i), i);
        }
        blueLine.setVisibility(GONE);
    }

    private View createPriceOption(int index) {
        // Inflating with seekGroup as the parent but without attaching gives the item the row's
        // layout params; buildPriceOptions then adds it at its index.
        View view = LayoutInflater.from(activity).inflate(R.layout.check_button_item, seekGroup, false);
        ImageView icon = view.findViewById(R.id.image);
        TextView text = view.findViewById(R.id.text);
        text.setText(feeAmounts[index] + "金");
        selectedIconViews.put(index, icon);
        priceTextViews.put(index, text);
        // A tap marks this option, sizes the blue line, and then resets every other option to the
        // unchecked icon and grey text, so exactly one option looks selected.
        view.setOnClickListener(v -> {
            selectedIndex = index;
            selectedIconViews.get(selectedIndex).setImageResource(R.drawable.rb_a_check);
            priceTextViews.get(selectedIndex).setTextColor(getResources().getColor(R.color.blue_call));
            blueLine.setVisibility(GONE);
            blueLine.setVisibility(VISIBLE);
            // The line ends at the middle of the chosen option's slot. With 4 fees and
            // lineTotalWidth 800, index 1 gives 3*800/8 = 300 and index 0 gives 100, and integer
            // division truncates any remainder.
            blueLine.getLayoutParams().width = (2 * index + 1) * lineTotalWidth / (feeAmounts.length * 2);
            selectedIconViews.get(selectedIndex).setImageResource(R.drawable.rb_a_check);
            priceTextViews.get(selectedIndex).setTextColor(getResources().getColor(R.color.blue_call));
            // Walks seekGroup's children, whose positions match the map keys 0 to count-1 filled
            // in buildPriceOptions.
            for (int j = 0; j < seekGroup.getChildCount(); j++) {
                if (j != selectedIndex) {
                    selectedIconViews.get(j).setImageResource(R.drawable.rb_a_uncheck);
                    priceTextViews.get(j).setTextColor(0xff626262);
                }
            }
        });
        return view;
    }

    /**
     * Must run after showSetPriceDialog has built the options, since it reads the maps and
     * blueLine. With duplicate fees the last match wins, and with no match the current
     * selectedIndex is kept.
     */
    public void setDefaultSelectPrice(int fee) {
        for (int i = 0; i < feeAmounts.length; i++) {
            if (fee == this.feeAmounts[i]) {
                selectedIndex = i;
            }
        }
        // Only the chosen option is restyled here; the other options keep whatever look they
        // already had.
        selectedIconViews.get(selectedIndex).setImageResource(R.drawable.rb_a_check);
        priceTextViews.get(selectedIndex).setTextColor(getResources().getColor(R.color.blue_call));
        blueLine.setVisibility(GONE);
        blueLine.setVisibility(VISIBLE);
        // Uses the same midpoint formula as a tap, with lineTotalWidth holding whatever was last
        // measured, or 0 before any measurement.
        blueLine.getLayoutParams().width = (2 * selectedIndex + 1) * lineTotalWidth / (feeAmounts.length * 2);
    }

    protected OwnFragment(Context context) {
        super(context);
    }

}
