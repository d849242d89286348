/*
 * Looks up the holder's views in a row's view tree and stores them on the target holder. For each
 * id, bind asks the finder for the view in source, casts it to the field's type and assigns it.
 * For the clickable ids it also attaches a click listener built from this binder and the target.
 * unbind clears the same fields afterward. The description strings name the field and, where one
 * applies, the method 'Click'; ButterKnife puts them in the exception it throws when a required
 * view is missing or has the wrong type. bind must run before the holder reads any of these
 * fields.
 */
package com.torvelia.nai21.view.listplay;

import android.view.View;

import butterknife.ButterKnife;

import com.torvelia.nai21.R;

/**
 * Binder for ALLViewHolder and its subclasses; bind and unbind touch the same field list, so a
 * field added to one must be added to the other.
 */
public class ALLViewHolder$$ViewBinder<T extends ALLViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own findRequiredView, before the next lookup overwrites view.
        View view;
        // findRequiredView throws rather than returning null, so the row layout must contain every
        // id bound here; castView then narrows the plain View to the field's declared type,
        // FrameLayout in this case.
        view = finder.findRequiredView(source, R.id.rl_pic_text, "field 'textPicRl'");
        target.textPicRl = finder.castView(view, R.id.rl_pic_text, "field 'textPicRl'");
        view = finder.findRequiredView(source, R.id.rl_voice, "field 'voiceRl'");
        target.voiceRl = finder.castView(view, R.id.rl_voice, "field 'voiceRl'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'videoRl'");
        target.videoRl = finder.castView(view, R.id.rl_video, "field 'videoRl'");
        view = finder.findRequiredView(source, R.id.rl_zan_person, "field 'rl_zan_person'");
        target.rl_zan_person = finder.castView(view, R.id.rl_zan_person, "field 'rl_zan_person'");
        // This id is used both as a field and as a click target, so its description mentions both
        // and the same view object receives the listener below.
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'Click'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        // The listener is built with this binder and the target, so a tap on the head is tied to
        // the holder instance bound in this call.
        view.setOnClickListener(new UserHeadClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.layout_sex, "field 'layout_sex'");
        target.layout_sex = finder.castView(view, R.id.layout_sex, "field 'layout_sex'");
        view = finder.findRequiredView(source, R.id.text_age, "field 'text_age'");
        target.text_age = finder.castView(view, R.id.text_age, "field 'text_age'");
        view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
        target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'zanNumTv'");
        target.zanNumTv = finder.castView(view, R.id.tv_zan_num, "field 'zanNumTv'");
        view = finder.findRequiredView(source, R.id.tv_review_num, "field 'reviewNumTv'");
        target.reviewNumTv = finder.castView(view, R.id.tv_review_num, "field 'reviewNumTv'");
        view = finder.findRequiredView(source, R.id.tv_look_num, "field 'lookNumTv'");
        target.lookNumTv = finder.castView(view, R.id.tv_look_num, "field 'lookNumTv'");
        // As with the head, the call area is stored in callRl and also made clickable.
        view = finder.findRequiredView(source, R.id.rl_call_user, "field 'callRl' and method 'Click'");
        target.callRl = finder.castView(view, R.id.rl_call_user, "field 'callRl'");
        view.setOnClickListener(new CallUserClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'Click'");
        target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
        view.setOnClickListener(new DeleteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_dynamic_play, "field 'dynamicImg'");
        target.dynamicImg = finder.castView(view, R.id.img_dynamic_play, "field 'dynamicImg'");
        view = finder.findRequiredView(source, R.id.btn_img_play, "field 'btn_img_play'");
        target.btn_img_play = finder.castView(view, R.id.btn_img_play, "field 'btn_img_play'");
        view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
        target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
        // The picture view is both stored as picImg and given its own click listener.
        view = finder.findRequiredView(source, R.id.img_dynamic_listpic, "field 'picImg' and method 'Click'");
        target.picImg = finder.castView(view, R.id.img_dynamic_listpic, "field 'picImg'");
        view.setOnClickListener(new PictureClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_dynamic_give_good, "field 'btnDynamicGiveGood'");
        target.btnDynamicGiveGood = finder.castView(view, R.id.btn_dynamic_give_good, "field 'btnDynamicGiveGood'");
        view = finder.findRequiredView(source, R.id.ll_give_zan, "field 'zanLl' and method 'Click'");
        target.zanLl = finder.castView(view, R.id.ll_give_zan, "field 'zanLl'");
        view.setOnClickListener(new GiveLikeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_like_user_head, "field 'layoutLikeUserHead'");
        target.layoutLikeUserHead = finder.castView(view, R.id.layout_like_user_head, "field 'layoutLikeUserHead'");
        view = finder.findRequiredView(source, R.id.ll_ad, "field 'll_ad'");
        target.ll_ad = finder.castView(view, R.id.ll_ad, "field 'll_ad'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'tv_btn'");
        target.tv_btn = finder.castView(view, R.id.tv_btn, "field 'tv_btn'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
        view = finder.findRequiredView(source, R.id.ad_tv_name, "field 'ad_tv_name'");
        target.ad_tv_name = finder.castView(view, R.id.ad_tv_name, "field 'ad_tv_name'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'iv_desc'");
        target.iv_desc = finder.castView(view, R.id.iv_desc, "field 'iv_desc'");
        // layout_1 is bound to a field and also made clickable.
        view = finder.findRequiredView(source, R.id.layout_1, "field 'layout_1' and method 'Click'");
        target.layout_1 = finder.castView(view, R.id.layout_1, "field 'layout_1'");
        view.setOnClickListener(new LayoutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
        target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.video_short_img, "field 'videoCover'");
        target.videoCover = finder.castView(view, R.id.video_short_img, "field 'videoCover'");
        view = finder.findRequiredView(source, R.id.video_progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.video_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.card_photo, "field 'card_photo'");
        target.card_photo = finder.castView(view, R.id.card_photo, "field 'card_photo'");
        // These two ids get no field; they are looked up only so that click listeners can be
        // attached, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.new_dynamic_item, "method 'Click'");
        view.setOnClickListener(new ItemClickListener(this, target));
        // Last lookup; after this every field on the target is non-null, because any missing id
        // would already have thrown.
        view = finder.findRequiredView(source, R.id.rl_dynamic_bottom, "method 'Click'");
        view.setOnClickListener(new BottomClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields; nothing here removes the listeners that bind attached to
        // the views.
        target.textPicRl = null;
        target.voiceRl = null;
        target.videoRl = null;
        target.rl_zan_person = null;
        target.ivUserHead = null;
        target.tvName = null;
        target.layout_sex = null;
        target.text_age = null;
        target.textLevel = null;
        target.tvTime = null;
        target.tvCity = null;
        target.tvContent = null;
        target.zanNumTv = null;
        target.reviewNumTv = null;
        target.lookNumTv = null;
        target.callRl = null;
        target.btn_delete = null;
        target.dynamicImg = null;
        target.btn_img_play = null;
        target.tv_duration = null;
        target.picImg = null;
        target.btnDynamicGiveGood = null;
        target.zanLl = null;
        target.layoutLikeUserHead = null;
        target.ll_ad = null;
        target.tv_count = null;
        target.tv_btn = null;
        target.tv_desc = null;
        target.ad_tv_name = null;
        target.iv_icon = null;
        target.iv_desc = null;
        target.layout_1 = null;
        target.iv_sex = null;
        target.videoView = null;
        target.videoCover = null;
        target.progressBar = null;
        // Once this runs, the holder's fields are null again until bind is called with a new
        // source.
        target.card_photo = null;
    }
}
