/*
 * Home screen that shows one of up to three child fragments in the viewpager container. Each child
 * is created on first use, kept, and then hidden or shown in a single transaction. The user's sex
 * decides which TabMainFragment type tab_1 and tab_2 show: type 1 then type 2 when sex is 1, and
 * the reverse otherwise. Values read from PropertiesUtil control whether the random-phone button,
 * tab_3 and the notice bar are visible. MainActivity.noticeText is shown as a marquee both in
 * initData and in onStart.
 */
package com.torvelia.nai21.activity.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torvelia.nai21.FaceTextParser;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.MatchingActivity;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.StringUtil;
import com.torvelia.nai21.view.MarqueeTextView;

/**
 * 首页
 */
public class TabHomeFragment extends BaseFragment {

    /**
     * Assigned in initData. showNotice reads its resources, so showNotice needs initData to have
     * run.
     */
    public BaseActivity activity;
    /**
     * These three children stay null until their tab is first chosen. After that the same
     * instances are reused and only hidden or shown.
     */
    public TabMainFragment firstFragment;
    public TabMainFragment secondFragment;
    public TabAttendFragment attendFragment;
    @Bind(R.id.text_1)
    TextView text_1;
    @Bind(R.id.v_1)
    View v_1;
    @Bind(R.id.text_2)
    TextView text_2;
    @Bind(R.id.v_2)
    View v_2;
    @Bind(R.id.text_3)
    TextView text_3;
    @Bind(R.id.v_3)
    View v_3;
    private FragmentManager fragmentManager;
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    @Bind(R.id.img_notice)
    ImageView img_notice;
    @Bind(R.id.tv_run)
    MarqueeTextView runTextView;
    @Bind(R.id.tab_3)
    RelativeLayout tab_3;
    @Bind(R.id.viewpager)
    LinearLayout viewpager;


    @Bind(R.id.text_randomphone)
    TextView text_randomphone;

    private int whiteListSwitch = 1;
    private int sayHiSwitch = 1;
    /**
     * Read in initData. When it is 1, text_randomphone is hidden for sex 1, and it is always
     * hidden otherwise.
     */
    private int chatFreeSwitch=1;

    public TabHomeFragment() {
        super(R.layout.fragment_tab_home);
    }

    @Override
    protected void initData() {
        activity = (BaseActivity) getActivity();
        chatFreeSwitch=PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH,1);
        // img_notice's drawable must be an AnimationDrawable, or this cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) img_notice.getDrawable();
        animationDrawable.start();
        runTextView.setSingleLine(true);
        runTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat indefinitely.
        runTextView.setMarqueeRepeatLimit(-1);
        // noticeText must be non-null. An empty string means there is no notice to show.
        if (!MainActivity.noticeText.equals("")) {
            showNotice(MainActivity.noticeText);
        }

        // Must be set before switchFragment, which begins its transaction on it.
        fragmentManager=f();

        // Both branches mark index 0 as selected, because tab_1 is the first tab either way. Only
        // the fragment type it shows differs.
        if (UserManager.getUser().getSex() == 1) {
            switchFragment(1);
            updateTabColors(0);
            if(chatFreeSwitch==1){
                text_randomphone.setVisibility(View.GONE);
            }else {
                text_randomphone.setVisibility(View.VISIBLE);
            }

        } else {
            switchFragment(2);
            updateTabColors(0);

            // Only users whose sex is not 1 have the first two labels replaced. For sex 1 the
            // layout's own texts stay.
            text_1.setText("最新");
            text_2.setText("推荐");
            text_randomphone.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onPauseHook() {

    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3,R.id.text_randomphone})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_1:

                // tab_1 shows type 1 for sex 1 and type 2 otherwise. tab_2 shows the opposite
                // type, so each user sees both types.
                if (UserManager.getUser().getSex() == 1) {
                    switchFragment(1);
                } else {
                    switchFragment(2);
                }
                updateTabColors(0);
                break;
            case R.id.tab_2:
                if (UserManager.getUser().getSex() == 1) {
                    switchFragment(2);
                } else {
                    switchFragment(1);
                }
                updateTabColors(1);
                break;
            case R.id.tab_3:
                switchFragment(3);
                updateTabColors(2);
                break;

            case R.id.text_randomphone:
                // Launches MatchingActivity with request code 1.
                startActivityForResult(new Intent(getActivity(),MatchingActivity.class), 1);


                break;
            default:
                break;
        }
    }

    /**
     * Gives the selected label the selected color and the other two the unselected color. For
     * example, index 1 colors only text_2 as selected.
     */
    private void updateTabColors(int selectedTabIndex) {
        text_1.setTextColor(getResources().getColor(selectedTabIndex == 0 ? R.color.online_select_textcolor : R.color.notselect_text_color));

        text_2.setTextColor(getResources().getColor(selectedTabIndex == 1 ? R.color.online_select_textcolor : R.color.notselect_text_color));

        text_3.setTextColor(getResources().getColor(selectedTabIndex == 2 ? R.color.online_select_textcolor : R.color.notselect_text_color));
    }

    @Override
    protected void onStopHook() {

    }

    @Override
    protected void onDestroyHook() {

    }

    @Override
    public void onResume() {
        super.onResume();
        whiteListSwitch=PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH,1);
        // Re-read on every resume. Any value other than 0 hides tab_3. Nothing here makes it
        // visible again.
        if(whiteListSwitch != 0){//我的关注开关
            tab_3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 根据点击选择的条目进行fragment的切换
    private void switchFragment(int index) {
        //开始事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment然后显示你需要显示的Fragment
        //同时只会显示一个tab,所以其他tab都要隐藏
        hideFragments(transaction);
        // Cases 1 and 2 share the TabMainFragment class and differ only in type. An existing child
        // gets refresh(type) before being shown, while a new one gets setType before being added.
        // Any other index leaves every child hidden.
        switch (index) {

            case 1:
                if (firstFragment != null) {
                    firstFragment.refresh(1);
                    transaction.show(firstFragment);
                } else {
                    firstFragment = new TabMainFragment();
                    firstFragment.setType(1);
                    transaction.add(R.id.viewpager, firstFragment);
                }
                break;

            case 2:
                if (secondFragment != null) {
                    secondFragment.refresh(2);
                    transaction.show(secondFragment);
                } else {
                    secondFragment = new TabMainFragment();
                    secondFragment.setType(2);
                    transaction.add(R.id.viewpager, secondFragment);
                }
                break;

            case 3:

                if (attendFragment != null) {
                    attendFragment.refresh();
                    transaction.show(attendFragment);
                } else {
                    attendFragment = new TabAttendFragment();
                    transaction.add(R.id.viewpager, attendFragment);
                }

                break;
            default:
                break;
        }

        //提交事务
        transaction.commit();

    }


    /**
     * Only children that have been created are hidden, so calling this before any tab was chosen
     * adds nothing to the transaction.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
        if (attendFragment != null) {
            transaction.hide(attendFragment);
        }

    }

    /**
     * The notice bar is visible only when the say-hi value is 1, and any other value hides it. The
     * text is still set either way, after contentFilter and then FaceTextParser.
     * LinkMovementMethod makes the links in it clickable.
     */
    public void showNotice(String notice) {
        sayHiSwitch=PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SAY_HISWITCH,1);
        if(sayHiSwitch != 1){
            ll_notice.setVisibility(View.GONE);
        }else{
            ll_notice.setVisibility(View.VISIBLE);
        }

        runTextView.setMovementMethod(LinkMovementMethod.getInstance());
        runTextView.setTextColor(activity.getResources().getColor(R.color.white));
        runTextView.setText(FaceTextParser.parse(StringUtil.contentFilter(notice),activity));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the check from initData, so the notice text is reapplied each time the fragment
        // starts.
        if(!MainActivity.noticeText.equals("")) {
            showNotice(MainActivity.noticeText);
        }
    }
}
