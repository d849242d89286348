/*
 * Connects an OwnFragment to its inflated layout. bind looks up each view by resource id, stores
 * it in the matching field of the target, and installs a DebouncingOnClickListener on some of
 * those views and on several unstored ones. Each listener forwards the clicked view to
 * target.OnClick. Every lookup goes through findRequiredView, so a missing id stops binding with
 * an error naming the field or method, and castView raises an error when a view's type does not
 * fit its field. unbind later clears the stored fields, and bind must run before the target reads
 * any of them.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torvelia.nai21.R;

/**
 * ButterKnife finds this binder from the target class name plus $$ViewBinder. It sits in the same
 * package, so it can write OwnFragment's package-private fields and call OnClick directly.
 */
public class OwnFragment$$ViewBinder<T extends OwnFragment> implements ViewBinder<T> {
  /**
   * source is handed unchanged to every finder call as the place where views are searched. For
   * each clickable view the order is fetch, store, then attach a listener, and the local view is
   * reused for every one of those lookups.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error raised when the id is missing. It names both
    // the field and the method because this view is stored and is also a click source.
    view = finder.findRequiredView(source, R.id.rl_female_status, "field 'rl_female_status' and method 'OnClick'");
    target.rl_female_status = finder.castView(view, R.id.rl_female_status, "field 'rl_female_status'");
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable task posted by the previous click. That flag is shared by every such listener, so
    // two fast taps on different rows cannot both open screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so OnClick must tell the sources apart by v.getId().
        target.OnClick(v);
      }
    });
    // Display-only views are looked up and cast in one expression and get no listener.
    target.text_onlinestatus = finder.castView(finder.findRequiredView(source, R.id.text_onlinestatus, "field 'text_onlinestatus'"), R.id.text_onlinestatus, "field 'text_onlinestatus'");
    view = finder.findRequiredView(source, R.id.rl_collectcharge, "field 'rl_collectcharge' and method 'OnClick'");
    target.rl_collectcharge = finder.castView(view, R.id.rl_collectcharge, "field 'rl_collectcharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.text_collectcharge = finder.castView(finder.findRequiredView(source, R.id.text_collectcharge, "field 'text_collectcharge'"), R.id.text_collectcharge, "field 'text_collectcharge'");
    target.image_user_head = finder.castView(finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head'"), R.id.image_user_head, "field 'image_user_head'");
    target.text_nick = finder.castView(finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'"), R.id.text_nick, "field 'text_nick'");
    target.layout_sex = finder.castView(finder.findRequiredView(source, R.id.layout_sex, "field 'layout_sex'"), R.id.layout_sex, "field 'layout_sex'");
    target.text_age = finder.castView(finder.findRequiredView(source, R.id.text_age, "field 'text_age'"), R.id.text_age, "field 'text_age'");
    target.tv_level = finder.castView(finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'");
    target.tv_post_pic_des = finder.castView(finder.findRequiredView(source, R.id.tv_post_pic_des, "field 'tv_post_pic_des'"), R.id.tv_post_pic_des, "field 'tv_post_pic_des'");
    target.personal_tixian = finder.castView(finder.findRequiredView(source, R.id.personal_tixian, "field 'personal_tixian'"), R.id.personal_tixian, "field 'personal_tixian'");
    target.text_personal_charge = finder.castView(finder.findRequiredView(source, R.id.text_personal_charge, "field 'text_personal_charge'"), R.id.text_personal_charge, "field 'text_personal_charge'");
    // layout_go_recorde and layout_go_post_pic both forward here, and OnClick opens the same edit
    // screen for either of them.
    view = finder.findRequiredView(source, R.id.layout_go_recorde, "field 'layout_go_recorde' and method 'OnClick'");
    target.layout_go_recorde = finder.castView(view, R.id.layout_go_recorde, "field 'layout_go_recorde'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_go_post_pic, "field 'layout_go_post_pic' and method 'OnClick'");
    target.layout_go_post_pic = finder.castView(view, R.id.layout_go_post_pic, "field 'layout_go_post_pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_task_notice = finder.castView(finder.findRequiredView(source, R.id.tv_task_notice, "field 'tv_task_notice'"), R.id.tv_task_notice, "field 'tv_task_notice'");
    target.tv_vip_notice = finder.castView(finder.findRequiredView(source, R.id.tv_vip_notice, "field 'tv_vip_notice'"), R.id.tv_vip_notice, "field 'tv_vip_notice'");
    // The field and id names differ here: the view with id tv_discount_desc lands in discountTv,
    // and the error text uses the field name.
    target.discountTv = finder.castView(finder.findRequiredView(source, R.id.tv_discount_desc, "field 'discountTv'"), R.id.tv_discount_desc, "field 'discountTv'");
    target.img_me_vip_icon = finder.castView(finder.findRequiredView(source, R.id.img_me_vip_icon, "field 'img_me_vip_icon'"), R.id.img_me_vip_icon, "field 'img_me_vip_icon'");
    target.rl_call_price = finder.castView(finder.findRequiredView(source, R.id.rl_call_price, "field 'rl_call_price'"), R.id.rl_call_price, "field 'rl_call_price'");
    target.text_call_price = finder.castView(finder.findRequiredView(source, R.id.text_call_price, "field 'text_call_price'"), R.id.text_call_price, "field 'text_call_price'");
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'layout_ad' and method 'OnClick'");
    // layout_ad is declared as a plain View, so no castView step is needed and any view type
    // satisfies it.
    target.layout_ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // rl_ad1 and rl_ad2 are also plain View fields stored without a cast, and neither gets a
    // listener.
    target.rl_ad1 = finder.findRequiredView(source, R.id.rl_ad1, "field 'rl_ad1'");
    target.rl_ad2 = finder.findRequiredView(source, R.id.rl_ad2, "field 'rl_ad2'");
    target.iv_icon1 = finder.castView(finder.findRequiredView(source, R.id.iv_icon1, "field 'iv_icon1'"), R.id.iv_icon1, "field 'iv_icon1'");
    target.iv_icon2 = finder.castView(finder.findRequiredView(source, R.id.iv_icon2, "field 'iv_icon2'"), R.id.iv_icon2, "field 'iv_icon2'");
    target.tv_name1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'"), R.id.tv_name1, "field 'tv_name1'");
    target.tv_name2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
    target.tv_desc1 = finder.castView(finder.findRequiredView(source, R.id.tv_desc1, "field 'tv_desc1'"), R.id.tv_desc1, "field 'tv_desc1'");
    target.tv_desc2 = finder.castView(finder.findRequiredView(source, R.id.tv_desc2, "field 'tv_desc2'"), R.id.tv_desc2, "field 'tv_desc2'");
    target.iv_head_own = finder.castView(finder.findRequiredView(source, R.id.iv_head_own, "field 'iv_head_own'"), R.id.iv_head_own, "field 'iv_head_own'");
    // The id rl_withdraw fills the field rl_layout_withdraw, and OnClick switches on the id, not
    // the field name.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rl_layout_withdraw' and method 'OnClick'");
    target.rl_layout_withdraw = finder.castView(view, R.id.rl_withdraw, "field 'rl_layout_withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The same id-to-field mismatch applies here: rl_recharge goes into rl_layout_recharge.
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rl_layout_recharge' and method 'OnClick'");
    target.rl_layout_recharge = finder.castView(view, R.id.rl_recharge, "field 'rl_layout_recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rl_list' and method 'OnClick'");
    target.rl_list = finder.castView(view, R.id.rl_list, "field 'rl_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // rl_realauthent is both stored and clickable, while text_realauthent on the next bound line
    // is stored only.
    view = finder.findRequiredView(source, R.id.rl_realauthent, "field 'rl_realauthent' and method 'OnClick'");
    target.rl_realauthent = finder.castView(view, R.id.rl_realauthent, "field 'rl_realauthent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.text_realauthent = finder.castView(finder.findRequiredView(source, R.id.text_realauthent, "field 'text_realauthent'"), R.id.text_realauthent, "field 'text_realauthent'");
    // From here on, views only carry a listener and are kept in no field, so their description
    // names just the method and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_user_head, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_task_center, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip_center, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_feedback, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_setting, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // img_more is the last click source, and OnClick sends it to the same edit screen as the two
    // upload prompts.
    view = finder.findRequiredView(source, R.id.img_more, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * unbind only nulls the stored fields. The click listeners stay on the views and keep their
   * captured target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind filled them. After this, any OwnFragment method that
    // touches a bound field, such as setMode or setData, would hit null.
    target.rl_female_status = null;
    target.text_onlinestatus = null;
    target.rl_collectcharge = null;
    target.text_collectcharge = null;
    target.image_user_head = null;
    target.text_nick = null;
    target.layout_sex = null;
    target.text_age = null;
    target.tv_level = null;
    target.tv_post_pic_des = null;
    target.personal_tixian = null;
    target.text_personal_charge = null;
    target.layout_go_recorde = null;
    target.layout_go_post_pic = null;
    target.tv_task_notice = null;
    target.tv_vip_notice = null;
    target.discountTv = null;
    target.img_me_vip_icon = null;
    target.rl_call_price = null;
    target.text_call_price = null;
    target.layout_ad = null;
    target.rl_ad1 = null;
    target.rl_ad2 = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.iv_head_own = null;
    target.rl_layout_withdraw = null;
    target.rl_layout_recharge = null;
    target.rl_list = null;
    target.rl_realauthent = null;
    // text_realauthent is the last stored field, and the listener-only views bound after it have
    // no entry here.
    target.text_realauthent = null;
  }
}
