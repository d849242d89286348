/*
 * Connects each view field of a TabMeFragment to the view with the matching layout id, attaches
 * click listeners, and later clears those fields. ButterKnife calls bind with a Finder and a
 * source object. For each field, findRequiredView looks up the id and fails with the given
 * description if the layout lacks it. castView then converts the result to the field's declared
 * type, again using the description in any error. Ids that also have a click binding get a
 * listener built from this binder and the target, attached to the same view reference just looked
 * up. unbind nulls the same fields but leaves every listener on its view.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

/**
 * Generic over T so any TabMeFragment subtype can be bound by this one class. It writes the
 * target's fields directly, so those fields must stay visible from this package.
 */
public class TabMeFragment$$ViewBinder<T extends TabMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each setOnClickListener call must come
    // right after its own lookup, before the next findRequiredView overwrites view, or the
    // listener would land on the wrong view.
    View view;
    // The description string is used only in error messages. It names the field, not the id, so a
    // missing view is reported under the Java field name.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'");
    target.text_nick = finder.castView(view, R.id.text_nick, "field 'text_nick'");
    view = finder.findRequiredView(source, R.id.text_location, "field 'text_location'");
    target.text_location = finder.castView(view, R.id.text_location, "field 'text_location'");
    // The id text_call_price feeds a field named tv_price_yellow. Any error here mentions
    // tv_price_yellow, while the layout must contain text_call_price.
    view = finder.findRequiredView(source, R.id.text_call_price, "field 'tv_price_yellow'");
    target.tv_price_yellow = finder.castView(view, R.id.text_call_price, "field 'tv_price_yellow'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.tv_level, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.tv_discount_desc, "field 'discountTv'");
    target.discountTv = finder.castView(view, R.id.tv_discount_desc, "field 'discountTv'");
    // This description names both the field and the OnClick method, because this id both fills a
    // field and receives a listener below.
    view = finder.findRequiredView(source, R.id.layout_go_recorde, "field 'layout_go_recorde' and method 'OnClick'");
    target.layout_go_recorde = finder.castView(view, R.id.layout_go_recorde, "field 'layout_go_recorde'");
    // The listener gets this binder and the target. Its click behaviour is defined by its own
    // class, not here.
    view.setOnClickListener(new GoRecordeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_go_post_pic, "field 'layout_go_post_pic' and method 'OnClick'");
    target.layout_go_post_pic = finder.castView(view, R.id.layout_go_post_pic, "field 'layout_go_post_pic'");
    view.setOnClickListener(new GoPostPicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_task_notice, "field 'tv_task_notice'");
    target.tv_task_notice = finder.castView(view, R.id.tv_task_notice, "field 'tv_task_notice'");
    view = finder.findRequiredView(source, R.id.tv_vip_notice, "field 'tv_vip_notice'");
    target.tv_vip_notice = finder.castView(view, R.id.tv_vip_notice, "field 'tv_vip_notice'");
    view = finder.findRequiredView(source, R.id.tv_post_pic_des, "field 'tv_post_pic_des'");
    target.tv_post_pic_des = finder.castView(view, R.id.tv_post_pic_des, "field 'tv_post_pic_des'");
    // personal_level is filled here, and refreshUserInfo later writes "LV" plus the grade into it,
    // so the layout must declare this id as a TextView.
    view = finder.findRequiredView(source, R.id.personal_level, "field 'personal_level'");
    target.personal_level = finder.castView(view, R.id.personal_level, "field 'personal_level'");
    view = finder.findRequiredView(source, R.id.text_personal_charge, "field 'text_personal_charge'");
    target.text_personal_charge = finder.castView(view, R.id.text_personal_charge, "field 'text_personal_charge'");
    view = finder.findRequiredView(source, R.id.personal_tixian, "field 'personal_tixian'");
    target.personal_tixian = finder.castView(view, R.id.personal_tixian, "field 'personal_tixian'");
    view = finder.findRequiredView(source, R.id.layout_sex, "field 'layout_sex'");
    target.layout_sex = finder.castView(view, R.id.layout_sex, "field 'layout_sex'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'text_age'");
    target.text_age = finder.castView(view, R.id.text_age, "field 'text_age'");
    view = finder.findRequiredView(source, R.id.text_people_authent, "field 'text_people_authent'");
    target.text_people_authent = finder.castView(view, R.id.text_people_authent, "field 'text_people_authent'");
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head'");
    target.image_user_head = finder.castView(view, R.id.image_user_head, "field 'image_user_head'");
    view = finder.findRequiredView(source, R.id.img_me_vip_icon, "field 'img_me_vip_icon'");
    target.img_me_vip_icon = finder.castView(view, R.id.img_me_vip_icon, "field 'img_me_vip_icon'");
    view = finder.findRequiredView(source, R.id.layout_guard_1, "field 'layout_guard_1'");
    target.layout_guard_1 = finder.castView(view, R.id.layout_guard_1, "field 'layout_guard_1'");
    view = finder.findRequiredView(source, R.id.layout_guard_2, "field 'layout_guard_2'");
    target.layout_guard_2 = finder.castView(view, R.id.layout_guard_2, "field 'layout_guard_2'");
    view = finder.findRequiredView(source, R.id.layout_guard_3, "field 'layout_guard_3'");
    target.layout_guard_3 = finder.castView(view, R.id.layout_guard_3, "field 'layout_guard_3'");
    view = finder.findRequiredView(source, R.id.layout_guard_4, "field 'layout_guard_4'");
    target.layout_guard_4 = finder.castView(view, R.id.layout_guard_4, "field 'layout_guard_4'");
    // The layout_ad description also names OnClick, so this view gets a listener as well as a
    // field.
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'layout_ad' and method 'OnClick'");
    // layout_ad, rl_ad1 and rl_ad2 are declared as plain View in the fragment, so the found view
    // is assigned without castView.
    target.layout_ad = view;
    view.setOnClickListener(new AdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_ad1, "field 'rl_ad1'");
    target.rl_ad1 = view;
    view = finder.findRequiredView(source, R.id.rl_ad2, "field 'rl_ad2'");
    target.rl_ad2 = view;
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'iv_icon1'");
    target.iv_icon1 = finder.castView(view, R.id.iv_icon1, "field 'iv_icon1'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'iv_icon2'");
    target.iv_icon2 = finder.castView(view, R.id.iv_icon2, "field 'iv_icon2'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'");
    target.tv_name2 = finder.castView(view, R.id.tv_name2, "field 'tv_name2'");
    view = finder.findRequiredView(source, R.id.tv_desc1, "field 'tv_desc1'");
    target.tv_desc1 = finder.castView(view, R.id.tv_desc1, "field 'tv_desc1'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'tv_desc2'");
    target.tv_desc2 = finder.castView(view, R.id.tv_desc2, "field 'tv_desc2'");
    // rl_withdraw and layout_withdraw are bound as separate fields with separate listeners.
    // onInitView can hide both, so neither may be missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rl_withdraw' and method 'OnClick'");
    target.rl_withdraw = finder.castView(view, R.id.rl_withdraw, "field 'rl_withdraw'");
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_withdraw, "field 'layout_withdraw' and method 'OnClick'");
    target.layout_withdraw = finder.castView(view, R.id.layout_withdraw, "field 'layout_withdraw'");
    view.setOnClickListener(new LayoutWithdrawClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'OnClick'");
    target.rl_recharge = finder.castView(view, R.id.rl_recharge, "field 'rl_recharge'");
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_my_charge, "field 'layout_my_charge' and method 'OnClick'");
    target.layout_my_charge = finder.castView(view, R.id.layout_my_charge, "field 'layout_my_charge'");
    view.setOnClickListener(new MyChargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_rank, "field 'rl_rank' and method 'OnClick'");
    target.rl_rank = finder.castView(view, R.id.rl_rank, "field 'rl_rank'");
    view.setOnClickListener(new RankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_jinbi_line, "field 'iv_jinbi_line'");
    target.iv_jinbi_line = finder.castView(view, R.id.iv_jinbi_line, "field 'iv_jinbi_line'");
    // castView converts to the field's LinearLayout type. If the layout declares rl_price_setting
    // as a different view class, the cast fails with this description.
    view = finder.findRequiredView(source, R.id.rl_price_setting, "field 'rl_price_setting' and method 'OnClick'");
    target.rl_price_setting = finder.castView(view, R.id.rl_price_setting, "field 'rl_price_setting'");
    view.setOnClickListener(new PriceSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_jifen_line, "field 'iv_jifen_line'");
    target.iv_jifen_line = finder.castView(view, R.id.iv_jifen_line, "field 'iv_jifen_line'");
    // From here on, views only receive listeners. No field keeps them, so unbind has nothing to
    // clear for these ids.
    view = finder.findRequiredView(source, R.id.layout_user_info, "method 'OnClick'");
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_prop, "method 'OnClick'");
    view.setOnClickListener(new PropClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_task_center, "method 'OnClick'");
    view.setOnClickListener(new TaskCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'OnClick'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_setting, "method 'OnClick'");
    view.setOnClickListener(new SettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_love_rank, "method 'OnClick'");
    view.setOnClickListener(new LoveRankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_vip_center, "method 'OnClick'");
    view.setOnClickListener(new VipCenterClickListener(this, target));
    // rl_personal_level is the last required lookup. Removing that id from the layout makes bind
    // fail at this point, after all earlier fields have already been set.
    view = finder.findRequiredView(source, R.id.rl_personal_level, "method 'OnClick'");
    view.setOnClickListener(new PersonalLevelClickListener(this, target));
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment no longer references
   * those views. Listeners attached in bind stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title_name = null;
    target.text_nick = null;
    target.text_location = null;
    target.tv_price_yellow = null;
    target.levelTv = null;
    target.discountTv = null;
    target.layout_go_recorde = null;
    target.layout_go_post_pic = null;
    target.tv_task_notice = null;
    target.tv_vip_notice = null;
    target.tv_post_pic_des = null;
    target.personal_level = null;
    target.text_personal_charge = null;
    target.personal_tixian = null;
    target.layout_sex = null;
    target.text_age = null;
    target.text_people_authent = null;
    target.image_user_head = null;
    target.img_me_vip_icon = null;
    target.layout_guard_1 = null;
    target.layout_guard_2 = null;
    target.layout_guard_3 = null;
    target.layout_guard_4 = null;
    target.layout_ad = null;
    target.rl_ad1 = null;
    target.rl_ad2 = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.rl_withdraw = null;
    target.layout_withdraw = null;
    target.rl_recharge = null;
    target.layout_my_charge = null;
    target.rl_rank = null;
    target.iv_jinbi_line = null;
    target.rl_price_setting = null;
    // iv_jifen_line is the last field cleared. Views bound only for clicks have no field and so do
    // not appear in this method.
    target.iv_jifen_line = null;
  }
}
