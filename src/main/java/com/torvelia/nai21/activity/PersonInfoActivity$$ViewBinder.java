/*
 * Connects PersonInfoActivity's layout to the activity's view fields, attaches click listeners,
 * and later clears those fields. bind looks up each id in the given source through the Finder,
 * casts the view to the field's declared type and stores it on the target. For ids that take
 * clicks, it also installs a listener built from this binder and the target. unbind nulls every
 * field that bind stored, so it is meant to follow a bind on the same target. Five clickable views
 * are looked up only for their listener and get no field.
 */
package com.torvelia.nai21.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

/**
 * The class is generic over T, so the same binder serves PersonInfoActivity and any subclass of
 * it. It writes the activity's package-visible fields directly, so it must stay in the activity's
 * package.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups here are required. If an id is missing from the layout that source holds, the bind
   * fails at once. It does not leave a null field that would break later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener line attaches to the exact view that
    // was just cast and stored.
    View view;
    // findRequiredView throws when the id is absent. The quoted description goes into that error,
    // so it names the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    // castView checks the found view against the field's declared type (TextView here) and fails
    // with the same description on a mismatch. The layout's view classes and the field types must
    // therefore agree.
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    // The id and the field share a name here. Renaming either side needs the matching change in
    // both the activity and this binder.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // The field name iv_face differs from its id image_user_info_head. The description carries the
    // field name so an error points at the Java member.
    view = finder.findRequiredView(source, R.id.image_user_info_head, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.image_user_info_head, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view = finder.findRequiredView(source, R.id.tv_coins, "field 'tv_coins'");
    target.tv_coins = finder.castView(view, R.id.tv_coins, "field 'tv_coins'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tv_gift'");
    target.tv_gift = finder.castView(view, R.id.tv_gift, "field 'tv_gift'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'");
    target.tv_sign = finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    view = finder.findRequiredView(source, R.id.icon_editsign, "field 'icon_editsign'");
    target.icon_editsign = finder.castView(view, R.id.icon_editsign, "field 'icon_editsign'");
    // For a view that is both a field and a click target, the description names the field and the
    // onViewClick method together, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.rl_edit_sign, "field 'rl_edit_sign' and method 'onViewClick'");
    target.rl_edit_sign = finder.castView(view, R.id.rl_edit_sign, "field 'rl_edit_sign'");
    // The listener is set on the same view instance stored in rl_edit_sign just above, so the
    // clicked view and the field are one object. The listener receives this binder and the target.
    view.setOnClickListener(new PersonInfoEditSignClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_room_chat, "field 'btn_room_chat' and method 'onViewClick'");
    target.btn_room_chat = finder.castView(view, R.id.btn_room_chat, "field 'btn_room_chat'");
    view.setOnClickListener(new PersonInfoRoomChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_person_vip_icon, "field 'img_person_vip_icon'");
    target.img_person_vip_icon = finder.castView(view, R.id.img_person_vip_icon, "field 'img_person_vip_icon'");
    view = finder.findRequiredView(source, R.id.text_sex_bg, "field 'text_sex_bg'");
    target.text_sex_bg = finder.castView(view, R.id.text_sex_bg, "field 'text_sex_bg'");
    view = finder.findRequiredView(source, R.id.layout_room, "field 'layout_room' and method 'onViewClick'");
    target.layout_room = finder.castView(view, R.id.layout_room, "field 'layout_room'");
    view.setOnClickListener(new PersonInfoRoomClickListener(this, target));
    view = finder.findRequiredView(source, R.id.room_counts, "field 'room_counts'");
    target.room_counts = finder.castView(view, R.id.room_counts, "field 'room_counts'");
    // The field is named deleteDesc although its id is delete_pic_desc. The activity sets this
    // label's text according to whether the page is the user's own.
    view = finder.findRequiredView(source, R.id.delete_pic_desc, "field 'deleteDesc'");
    target.deleteDesc = finder.castView(view, R.id.delete_pic_desc, "field 'deleteDesc'");
    view = finder.findRequiredView(source, R.id.text_room_id, "field 'text_room_id'");
    target.text_room_id = finder.castView(view, R.id.text_room_id, "field 'text_room_id'");
    view = finder.findRequiredView(source, R.id.text_topic, "field 'text_topic'");
    target.text_topic = finder.castView(view, R.id.text_topic, "field 'text_topic'");
    view = finder.findRequiredView(source, R.id.layout_guard_1, "field 'layout_guard_1'");
    target.layout_guard_1 = finder.castView(view, R.id.layout_guard_1, "field 'layout_guard_1'");
    view = finder.findRequiredView(source, R.id.layout_guard_2, "field 'layout_guard_2'");
    target.layout_guard_2 = finder.castView(view, R.id.layout_guard_2, "field 'layout_guard_2'");
    view = finder.findRequiredView(source, R.id.layout_guard_3, "field 'layout_guard_3'");
    target.layout_guard_3 = finder.castView(view, R.id.layout_guard_3, "field 'layout_guard_3'");
    view = finder.findRequiredView(source, R.id.layout_guard_4, "field 'layout_guard_4'");
    target.layout_guard_4 = finder.castView(view, R.id.layout_guard_4, "field 'layout_guard_4'");
    view = finder.findRequiredView(source, R.id.layout_guard_5, "field 'layout_guard_5'");
    target.layout_guard_5 = finder.castView(view, R.id.layout_guard_5, "field 'layout_guard_5'");
    view = finder.findRequiredView(source, R.id.personal_photo, "field 'personal_photo'");
    target.personal_photo = finder.castView(view, R.id.personal_photo, "field 'personal_photo'");
    // This label is both stored and clickable. The activity reads its text to decide whether a tap
    // should reload photos, so it must be bound before any click can arrive.
    view = finder.findRequiredView(source, R.id.photo_none_text, "field 'photo_none_text' and method 'onViewClick'");
    target.photo_none_text = finder.castView(view, R.id.photo_none_text, "field 'photo_none_text'");
    view.setOnClickListener(new PersonInfoPhotoNoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.photo_recyclerView, "field 'photo_recyclerView'");
    target.photo_recyclerView = finder.castView(view, R.id.photo_recyclerView, "field 'photo_recyclerView'");
    view = finder.findRequiredView(source, R.id.photo_loading_progress, "field 'photo_loading_progress'");
    target.photo_loading_progress = finder.castView(view, R.id.photo_loading_progress, "field 'photo_loading_progress'");
    // The gift empty-state label works the same way as the photo one: kept as a field for its text
    // and given a click listener.
    view = finder.findRequiredView(source, R.id.gift_none_text, "field 'gift_none_text' and method 'onViewClick'");
    target.gift_none_text = finder.castView(view, R.id.gift_none_text, "field 'gift_none_text'");
    view.setOnClickListener(new PersonInfoGiftNoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gift_recyclerView, "field 'gift_recyclerView'");
    target.gift_recyclerView = finder.castView(view, R.id.gift_recyclerView, "field 'gift_recyclerView'");
    view = finder.findRequiredView(source, R.id.gift_loading_progress, "field 'gift_loading_progress'");
    target.gift_loading_progress = finder.castView(view, R.id.gift_loading_progress, "field 'gift_loading_progress'");
    view = finder.findRequiredView(source, R.id.layout_dynamic, "field 'layout_dynamic' and method 'onViewClick'");
    target.layout_dynamic = finder.castView(view, R.id.layout_dynamic, "field 'layout_dynamic'");
    view.setOnClickListener(new PersonInfoDynamicClickListener(this, target));
    // The field tvNoneDynamic maps to id tv_none_dynamic. It is bound but gets no listener here,
    // so any click behaviour on it has to be set by the activity.
    view = finder.findRequiredView(source, R.id.tv_none_dynamic, "field 'tvNoneDynamic'");
    target.tvNoneDynamic = finder.castView(view, R.id.tv_none_dynamic, "field 'tvNoneDynamic'");
    view = finder.findRequiredView(source, R.id.layout_dynamic_photo_text_1, "field 'layout_dynamic_photo_text_1'");
    target.layout_dynamic_photo_text_1 = finder.castView(view, R.id.layout_dynamic_photo_text_1, "field 'layout_dynamic_photo_text_1'");
    view = finder.findRequiredView(source, R.id.layout_dynamic_photo_text_2, "field 'layout_dynamic_photo_text_2'");
    target.layout_dynamic_photo_text_2 = finder.castView(view, R.id.layout_dynamic_photo_text_2, "field 'layout_dynamic_photo_text_2'");
    view = finder.findRequiredView(source, R.id.layout_dynamic_photo_text_3, "field 'layout_dynamic_photo_text_3'");
    target.layout_dynamic_photo_text_3 = finder.castView(view, R.id.layout_dynamic_photo_text_3, "field 'layout_dynamic_photo_text_3'");
    view = finder.findRequiredView(source, R.id.layout_dynamic_photo_text_4, "field 'layout_dynamic_photo_text_4'");
    target.layout_dynamic_photo_text_4 = finder.castView(view, R.id.layout_dynamic_photo_text_4, "field 'layout_dynamic_photo_text_4'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'tv_following' and method 'onViewClick'");
    target.tv_following = finder.castView(view, R.id.tv_following, "field 'tv_following'");
    view.setOnClickListener(new PersonInfoFollowingClickListener(this, target));
    // The field keeps the id's spelling, iamge_troduce_voice. Both the field and the click method
    // are tied to this id.
    view = finder.findRequiredView(source, R.id.iamge_troduce_voice, "field 'iamge_troduce_voice' and method 'onViewClick'");
    target.iamge_troduce_voice = finder.castView(view, R.id.iamge_troduce_voice, "field 'iamge_troduce_voice'");
    view.setOnClickListener(new PersonInfoVoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_people_authent, "field 'layout_people_authent'");
    target.layout_people_authent = finder.castView(view, R.id.layout_people_authent, "field 'layout_people_authent'");
    view = finder.findRequiredView(source, R.id.layout_coins, "field 'layout_coins' and method 'onViewClick'");
    target.layout_coins = finder.castView(view, R.id.layout_coins, "field 'layout_coins'");
    view.setOnClickListener(new PersonInfoCoinsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_send_gift, "field 'layout_send_gift' and method 'onViewClick'");
    target.layout_send_gift = finder.castView(view, R.id.layout_send_gift, "field 'layout_send_gift'");
    view.setOnClickListener(new PersonInfoSendGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'onViewClick'");
    target.layout_follow = finder.castView(view, R.id.layout_follow, "field 'layout_follow'");
    view.setOnClickListener(new PersonInfoFollowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_call, "field 'layout_call' and method 'onViewClick'");
    target.layout_call = finder.castView(view, R.id.layout_call, "field 'layout_call'");
    view.setOnClickListener(new PersonInfoCallClickListener(this, target));
    // From here on the ids are bound only for clicks. The activity holds no field for them, so
    // nothing is cast and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.layout_gift, "method 'onViewClick'");
    view.setOnClickListener(new PersonInfoGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_level, "method 'onViewClick'");
    view.setOnClickListener(new PersonInfoLevelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_chat, "method 'onViewClick'");
    view.setOnClickListener(new PersonInfoChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_more, "method 'onViewClick'");
    view.setOnClickListener(new PersonInfoMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_love_rank, "method 'onViewClick'");
    view.setOnClickListener(new PersonInfoLoveRankClickListener(this, target));
  }

  /**
   * Releases the target's references to its views by nulling each field bind assigned, in the same
   * order. Listeners installed in bind stay on the views. After this call the target's view fields
   * are null, so code on the target must not use them until another bind.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.tv_id = null;
    target.ivImage = null;
    target.iv_face = null;
    target.tv_follow = null;
    target.tv_coins = null;
    target.tv_gift = null;
    target.tv_level = null;
    target.tv_sign = null;
    target.icon_editsign = null;
    target.rl_edit_sign = null;
    target.btn_room_chat = null;
    target.img_person_vip_icon = null;
    target.text_sex_bg = null;
    target.layout_room = null;
    target.room_counts = null;
    target.deleteDesc = null;
    target.text_room_id = null;
    target.text_topic = null;
    target.layout_guard_1 = null;
    target.layout_guard_2 = null;
    target.layout_guard_3 = null;
    target.layout_guard_4 = null;
    target.layout_guard_5 = null;
    target.personal_photo = null;
    target.photo_none_text = null;
    target.photo_recyclerView = null;
    target.photo_loading_progress = null;
    target.gift_none_text = null;
    target.gift_recyclerView = null;
    target.gift_loading_progress = null;
    target.layout_dynamic = null;
    target.tvNoneDynamic = null;
    target.layout_dynamic_photo_text_1 = null;
    target.layout_dynamic_photo_text_2 = null;
    target.layout_dynamic_photo_text_3 = null;
    target.layout_dynamic_photo_text_4 = null;
    target.tv_following = null;
    target.iamge_troduce_voice = null;
    target.layout_people_authent = null;
    target.layout_coins = null;
    target.layout_send_gift = null;
    target.layout_follow = null;
    // layout_call is the last stored field. The five click-only views from the end of bind have no
    // field and so no line here.
    target.layout_call = null;
  }
}
