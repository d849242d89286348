/*
 * Shows one feed post in a RecyclerView row and plays its inline video. bindData saves the post,
 * position, fragment, activity, listener and advert list, then shows one of three content blocks
 * by post type: video, voice, or picture with text. It also fills the author header, counts and up
 * to five liker heads, and at positions 1 and 11 an advert. Click sends taps, by view id, to
 * requests or activities using the saved state, so bindData must have run first. Video playback
 * follows playState: setActive and deactivate start and stop it, setVideoUrl starts it when the
 * path arrives if the row is active, and a fade swaps the cover for the video.
 */
package com.torvelia.nai21.view.listplay;

import android.media.MediaPlayer;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.activity.PhotoFlowActivity;
import com.torvelia.nai21.activity.fragment.NewDynamicFragment;
import com.torvelia.nai21.activity.p2p.CallingForCustomerActivity;
import com.torvelia.nai21.adapter.dynamic.DynamicAdapter;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.model.UserPhotoDo;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.request.DeleteDynamicRequest;
import com.torvelia.nai21.request.DynamicLikeRequest;
import com.torvelia.nai21.request.GiveLikeRequest;
import com.torvelia.nai21.util.DateUtil;
import com.torvelia.nai21.util.MCUtil;
import com.torvelia.nai21.util.ScreenUtil;
import com.torvelia.nai21.util.SmileUtils;
import com.torvelia.nai21.util.glide.GlideCircleTransform;
import com.torvelia.nai21.util.glide.GlideImageUtil;
import com.torvelia.nai21.util.glide.GlideRoundTransform;
import com.waynell.videolist.widget.TextureVideoView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A single row type that serves video, voice and picture posts by toggling which content block is
 * visible; as a ListItem and VideoLoadView it also receives playback and loading callbacks.
 */
public class ALLViewHolder extends RecyclerView.ViewHolder implements ViewPropertyAnimatorListener, VideoLoadView, com.waynell.videolist.visibility.items.ListItem {

    @Bind(R.id.rl_pic_text)
    FrameLayout textPicRl;                //图片文字的
    @Bind(R.id.rl_voice)
    RelativeLayout voiceRl;       //语音的
    @Bind(R.id.rl_video)
    RelativeLayout videoRl;
    @Bind(R.id.rl_zan_person)
    RelativeLayout rl_zan_person;
    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.layout_sex)
    LinearLayout layout_sex;
    @Bind(R.id.text_age)
    TextView text_age;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_zan_num)
    TextView zanNumTv;
    @Bind(R.id.tv_review_num)
    TextView reviewNumTv;
    @Bind(R.id.tv_look_num)
    TextView lookNumTv;
    @Bind(R.id.rl_call_user)
    RelativeLayout callRl;
    @Bind(R.id.btn_delete)
    ImageView btn_delete;
    @Bind(R.id.img_dynamic_play)
    ImageView dynamicImg;         //播放语音按钮
    @Bind(R.id.btn_img_play)
    ImageView btn_img_play;
    @Bind(R.id.tv_duration)
    TextView tv_duration;
    @Bind(R.id.img_dynamic_listpic)
    ImageView picImg;             //图片
    @Bind(R.id.btn_dynamic_give_good)
    ImageView btnDynamicGiveGood;        //点赞图片imageView
    @Bind(R.id.ll_give_zan)
    LinearLayout zanLl;                //点赞
    @Bind(R.id.layout_like_user_head)
    LinearLayout layoutLikeUserHead;    //点赞用户头像
    @Bind(R.id.ll_ad)
    LinearLayout ll_ad;              //广告
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_btn)
    TextView tv_btn;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.ad_tv_name)
    TextView ad_tv_name;
    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.iv_desc)
    ImageView iv_desc;
    @Bind(R.id.layout_1)
    LinearLayout layout_1;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;

    /**
     * Starts fully transparent (set in the constructor) and becomes visible only in onVideoStart,
     * so the cover image shows through until playback actually begins.
     */
    @Bind(R.id.video_view)
    public TextureVideoView videoView;
    @Bind(R.id.video_short_img)
    public ImageView videoCover;                 //视频的前一张图片
    /**
     * Handed to videoPreloadTarget in the constructor, which uses it while the video file is
     * fetched.
     */
    @Bind(R.id.video_progress)
    public CircularProgressBar progressBar;
    @Bind(R.id.card_photo)
    CardView card_photo;

    /**
     * Playback states kept in playState: idle after each bind, playing after setActive, paused
     * after deactivate; setVideoUrl starts playback only in the playing state.
     */
    private final byte stateIdle = 0;
    private final byte statePlaying = 1;
    private final byte statePaused = 2;
    /**
     * Placeholder backgrounds picked by position % 4; for example position 6 gives index 2, which
     * is colorbg2, since the array order is 1, 3, 2, 4.
     */
    private int[] placeholderColors = new int[]{R.drawable.colorbg1,R.drawable.colorbg3,R.drawable.colorbg2,R.drawable.colorbg4};
    private int[] voicePlaceholders = new int[]{R.drawable.bg_dynamic_voiceshow};
    private int playState = stateIdle;
    /**
     * Set by setVideoUrl and cleared by resetVideoState, so a recycled row never replays the
     * previous post's file; setActive starts nothing while it is null.
     */
    private String videoPath;
    /**
     * Built once per holder with this holder as its view, and reused across every bind of the row.
     */
    private final VideoItemCallback videoItemCallback;
    private final VideoPreloadTarget videoPreloadTarget;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * bindData stores the fields from here down; Click and bindAdvert read them, so neither should
     * run before the first bindData.
     */
    List<AdvertsModel> adverts;
    DynamicModel dynamicModel;
    int position;
    NewDynamicFragment fragment;
    BaseActivity activity;
    DynamicAdapter.ItemListener adapterListener;


    /**
     * The inflated row is bound before anything else, because videoView and progressBar are null
     * until ButterKnife.bind fills them.
     */
    public ALLViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Hides the video surface from the start so only the cover is seen until onVideoStart
        // raises alpha to 1.
        videoView.setAlpha(0);
        videoItemCallback = new VideoItemCallback(this);
        videoPreloadTarget = new VideoPreloadTarget(videoItemCallback, progressBar);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the row to a stopped state with the cover showing; bindData calls it for every post
     * type, so a recycled row that was playing stops even when the new post is not a video.
     */
    private void resetVideoState() {
        playState = stateIdle;
        videoView.stop();
        videoPath = null;
        showCover();
    }

    /**
     * Fills the row for one post; position drives placeholder colour, advert placement and the
     * index passed to requests, and a null dynamicModel leaves all views showing the previous
     * item's content.
     */
    public void bindData(int position, DynamicModel dynamicModel, NewDynamicFragment fragment, BaseActivity activity, DynamicAdapter.ItemListener listener, List<AdvertsModel> adverts) {

        this.position = position;
        this.dynamicModel = dynamicModel;
        this.fragment = fragment;
        this.activity = activity;
        this.adapterListener = listener;
        this.adverts = adverts;
        // Both block heights are set on every bind, even for blocks hidden below; the casts
        // require these views' parents to hand out RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams textPicParams = (RelativeLayout.LayoutParams)textPicRl.getLayoutParams();
        textPicParams.height = BaseActivity.contentHeight;
        textPicRl.setLayoutParams(textPicParams);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoRl.getLayoutParams();
        videoParams.height = BaseActivity.contentHeight;
        videoRl.setLayoutParams(videoParams);

        if (dynamicModel != null) {
            // For the current user's own post, the call area is hidden with INVISIBLE so it keeps
            // its space, and the delete button is shown instead; UserManager.getCurrentUser must
            // be non-null here.
            if (dynamicModel.getUserId() == UserManager.getCurrentUser().getUserId()) {
                callRl.setVisibility(View.INVISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                callRl.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }
            // Advert placement: with two or more adverts, rows 1 and 11 carry one; with exactly
            // one advert, only row 1; bindAdvert maps row 1 to advert 0 and row 11 to advert 1.
            if (adverts != null && adverts.size() > 0) {
                if (adverts.size() > 1) {
                    if (position == 1||position == 11) {
                        ll_ad.setVisibility(View.VISIBLE);
                        bindAdvert(position);
                    } else {
                        ll_ad.setVisibility(View.GONE);
                    }
                } else {
                    if (position == 1){
                        ll_ad.setVisibility(View.VISIBLE);
                        bindAdvert(position);
                    } else {
                        ll_ad.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_ad.setVisibility(View.GONE);
            }
            // Runs before the type branch so any earlier playback is stopped before the blocks are
            // switched.
            resetVideoState();
            // Type 2 is video, type 1 voice, and any other value falls through to the
            // picture-and-text block.
            if (dynamicModel.getType() == 2) {
                card_photo.setVisibility(View.VISIBLE);
                textPicRl.setVisibility(View.GONE);
                voiceRl.setVisibility(View.GONE);
                videoRl.setVisibility(View.VISIBLE);

                if (dynamicModel.getViewUrl() != null) {
                    // The cover is loaded at a fixed 360 by 360, skips the memory cache and keeps
                    // the source on disk; without a cover URL the position's colour placeholder is
                    // used instead.
                    Glide.with(itemView.getContext()).load(dynamicModel.getViewUrl())
                            .placeholder(placeholderColors[position % 4])
                            .override(360, 360)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(videoCover);
                } else {
                    videoCover.setImageResource(placeholderColors[position % 4]);
                }
                if (dynamicModel.getVideoUrl() != null) {
                    // The URL is given to the preload target first, then Glide fetches the video
                    // stream through the custom URL loader as a File and delivers it to that
                    // target.
                    videoPreloadTarget.setUrl(dynamicModel.getVideoUrl());
                    Glide.with(itemView.getContext())
                            .using(VideoLoaderFactory.getUrlLoader(), InputStream.class)
                            .load(new GlideUrl(dynamicModel.getVideoUrl()))
                            .as(File.class)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(videoPreloadTarget);
                }

            } else if (dynamicModel.getType() == 1) {          //语音
                card_photo.setVisibility(View.GONE);
                textPicRl.setVisibility(View.GONE);
                voiceRl.setVisibility(View.VISIBLE);
                videoRl.setVisibility(View.GONE);
            } else {                                                              // 图文
                card_photo.setVisibility(View.VISIBLE);
                textPicRl.setVisibility(View.VISIBLE);
                voiceRl.setVisibility(View.GONE);
                videoRl.setVisibility(View.GONE);
                // Clears the recycled picture so the previous post's image does not flash while
                // the new one loads.
                picImg.setImageBitmap(null);
                // When the text is null, tvContent is cleared of the previous item's text.
                if (dynamicModel.getText() != null) {
                    tvContent.setText(SmileUtils.getSmiledText(itemView.getContext(), dynamicModel.getText()));
                } else {
                    tvContent.setText("");
                }
                // Only the first image of the list is shown; with no images the colour placeholder
                // fills the view, and the same colour is used on load error.
                if (dynamicModel.getImageList() != null && dynamicModel.getImageList().size() > 0) {
                    String pic = dynamicModel.getImageList().get(0);
                    Glide.with(itemView.getContext())
                            .load(pic)
                            .centerCrop()
                            .placeholder(placeholderColors[position % 4])
                            .error(placeholderColors[position % 4])
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(picImg);
                } else {
                    picImg.setImageResource(placeholderColors[position % 4]);
                }
            }


            // With no user model, the name, level, avatar and sex icon keep whatever the previous
            // bind left.
            UserModel userModel = dynamicModel.getUserModel();
            if (userModel != null) {
                GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(itemView.getContext()), dynamicModel.getUserModel().getFace(), ivUserHead, MCUtil.getDefaultHead(dynamicModel.getUserModel().getSex()), 56, 56);
                tvName.setText(dynamicModel.getUserModel().getNick());
                setLevelBackground(dynamicModel.getUserModel().getGrade());
                // For grade 23 this shows "LV23" on the icon_vip20_29 background chosen just
                // above.
                textLevel.setText("LV" + dynamicModel.getUserModel().getGrade());
                // Sex 1 gets the male icon; every other value, including unknown ones, gets the
                // female icon.
                iv_sex.setBackgroundResource(userModel.getSex() == 1 ? R.drawable.icon_dynamic_male : R.drawable.icon_dynamic_female);
            }
            tvCity.setText(dynamicModel.getLocation());
            tvTime.setText(DateUtil.getFormatTime(dynamicModel.getCreateTime()));
            // Concatenating with "" turns the count into text; passing the int to setText would
            // treat it as a string resource id.
            zanNumTv.setText("" + dynamicModel.getLikes());
            if (dynamicModel.getLikes() == 0) {
                rl_zan_person.setVisibility(View.GONE);
            } else {
                rl_zan_person.setVisibility(View.VISIBLE);
            }
            reviewNumTv.setText("" + dynamicModel.getComments());
            // For 120 views and 4 comments this reads "浏览120次/4条评论".
            lookNumTv.setText("浏览" + dynamicModel.getPageView() + "次/" + dynamicModel.getComments() + "条评论");
            //点赞用户头像
            if (dynamicModel.getLikeUsers() != null && dynamicModel.getLikeUsers().size() > 0) {
                if (layoutLikeUserHead.getChildCount() > 0) {
                    layoutLikeUserHead.removeAllViews();
                }
                List<UserModel> likeUsers = dynamicModel.getLikeUsers();
                // At most five liker heads are added, even when more users liked the post.
                for (int i = 0; i < likeUsers.size() && i < 5; i++) {
                    ImageView imageView = new ImageView(layoutLikeUserHead.getContext());
                    // The tag carries the liked user so the head's click listener can tell which
                    // user was tapped.
                    imageView.setTag(R.id.image_tag, likeUsers.get(i));
                    imageView.setOnClickListener(new LikeUserClickListener(this));
                    layoutLikeUserHead.addView(imageView);
                    // The layout params are read only after addView, since adding the child is
                    // what gives it LinearLayout params to cast and adjust.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = ScreenUtil.dip2px(itemView.getContext(), 32);
                    params.width = ScreenUtil.dip2px(itemView.getContext(), 32);

                    // heads after the first overlap the previous one
                    if (i == 0) {
                        params.setMargins(ScreenUtil.dip2px(itemView.getContext(), 0), 0, ScreenUtil.dip2px(itemView.getContext(), 7), 0);
                    } else {
                        // The -15dp left margin pulls each later head over the previous one; with
                        // 32dp heads and a 7dp right margin, each head starts 24dp after the one
                        // before.
                        params.setMargins(ScreenUtil.dip2px(itemView.getContext(), -15), 0, ScreenUtil.dip2px(itemView.getContext(), 7), 0);
                    }

                    imageView.setLayoutParams(params);
                    GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(itemView.getContext()), likeUsers.get(i).getFace(), imageView, R.drawable.ic_gf_default_photo, params.width, params.height);
                }
            }

            //点赞的图片变化
            btnDynamicGiveGood.setImageResource((dynamicModel.isHasLike() ? R.drawable.love_fill : R.drawable.love_gay));
            // Duration is shown followed by a double-prime mark, for example 12 becomes "12″".
            tv_duration.setText(dynamicModel.getVoiceTime() + "″");
            // A new listener is attached on each bind so it carries the current position and
            // adapter listener.
            voiceRl.setOnClickListener(new VoiceClickListener(this, listener, position));
        }
    }

    /**
     * Handles taps on the ids wired in the binder, dispatching by id; it reads the fields saved by
     * bindData.
     */
    @OnClick({R.id.iv_user_head, R.id.layout_1, R.id.btn_delete, R.id.new_dynamic_item, R.id.img_dynamic_listpic, R.id.rl_dynamic_bottom, R.id.ll_give_zan, R.id.rl_call_user})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                if (dynamicModel != null) {
                    PersonInfoActivity.start(itemView.getContext(), dynamicModel.getUserId());
                }
                break;
            case R.id.layout_1:
                // layout_1, the whole item and the bottom bar all send the same request, with the
                // post id and the value 1.
                new DynamicLikeRequest(activity, fragment, position).send(dynamicModel.getDynamicId(), 1);
                break;
            case R.id.btn_delete:
                if (dynamicModel != null) {
                    new DeleteDynamicRequest(activity, fragment).send(dynamicModel.getDynamicId(), position);
                }
                break;
            case R.id.new_dynamic_item:
                new DynamicLikeRequest(activity, fragment, position).send(dynamicModel.getDynamicId(), 1);
                break;
            case R.id.img_dynamic_listpic:
                // Opens the photo viewer with just the first image, at index 0; posts without
                // images only log.
                if (dynamicModel.getImageList() != null && dynamicModel.getImageList().size() > 0) {
                    ArrayList<UserPhotoDo> photos = new ArrayList<>();
                    UserPhotoDo photo = new UserPhotoDo();
                    photo.setImgUrl(dynamicModel.getImageList().get(0));
                    photos.add(photo);
                    PhotoFlowActivity.start(activity, photos, 0, false);
                } else {
                    Log.d("TAG", "====================无图不能点");
                }
                break;
            case R.id.rl_dynamic_bottom:
                new DynamicLikeRequest(activity, fragment, position).send(dynamicModel.getDynamicId(), 1);
                break;
            case R.id.ll_give_zan:        //点赞
                // A like is sent only when the post is not already liked; the like icon view goes
                // with the request.
                if (dynamicModel != null && !dynamicModel.isHasLike()) {
                    new GiveLikeRequest(activity, fragment, btnDynamicGiveGood).send(dynamicModel.getDynamicId(), position, 1);
                }
                break;
            case R.id.rl_call_user:
                if (dynamicModel != null) {
                    // A call starts only when the author is online and is not the current user;
                    // the author's group id is stored in UserManager before the call screen opens.
                    if (dynamicModel.getUserModel().isOnline()) {
                        if (dynamicModel.getUserModel().getUserId() == UserManager.getCurrentUser().getUserId()) {
                            Toast.makeText(activity, "不能呼叫自己", Toast.LENGTH_SHORT).show();
                        } else {
                            UserManager.setGroupId(dynamicModel.getUserModel().getGroupId());
                            CallingForCustomerActivity.start(itemView.getContext(), dynamicModel.getUserModel(), 2);
                        }

                    } else {
                        Toast.makeText(activity, "该用户不在线", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Stops any pending fade on the view, so a fade started for an earlier video cannot hide the
     * cover after it has been shown again.
     */
    private void cancelFadeAnimation(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.cancel();
    }

    /**
     * Registers this holder as the listener, so when the fade completes onAnimationEnd sets the
     * view to GONE.
     */
    private void fadeOut(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.setListener(this);
        animator.alpha(0.0F);
    }

    @Override
    public TextureVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void onVideoStart() {
        // The video surface is revealed first, then any earlier fade on the cover is cancelled
        // before a new fade-out starts.
        videoView.setAlpha(1);
        cancelFadeAnimation(videoCover);
        fadeOut(videoCover);
    }


    @Override
    public void showCover() {
        // The fade is cancelled first, so it cannot later undo the alpha and visibility restored
        // here.
        cancelFadeAnimation(videoCover);
        videoView.setAlpha(0);
        videoCover.setAlpha(1);
        videoCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        // The path is loaded into the video view whenever it is non-null, but playback starts only
        // if setActive has already marked the row as playing.
        videoPath = videoUrl;
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            if (playState == statePlaying)
                videoView.start();
        }
    }


    @Override
    public void setActive(View view, int position) {
        // The row is marked playing even when no path has arrived yet, so a later setVideoUrl
        // starts playback at once.
        playState = statePlaying;
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    @Override
    public void deactivate(View view, int position) {
        // Marking the row paused stops a late setVideoUrl from starting playback after the row has
        // been deactivated.
        playState = statePaused;
        videoView.stop();
        showCover();
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // Only fadeOut registers this listener, and only for videoCover, so this removes the cover
        // once it has faded to transparent.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    private void bindAdvert(int position) {
        AdvertsModel advertsModel = null;
        // Integer division maps row 1 to index 0 and row 11 to index 1; bindData reaches row 11
        // only when there are at least two adverts, so the index stays in range.
        int advertIndex = position / 11;
        if (adverts.size() == 1) {   //这种情况下的应该一定是位置是1的
            advertsModel = adverts.get(0);
        } else {
            advertsModel = adverts.get(advertIndex);
        }
        ad_tv_name.setText(advertsModel.getAppName());
        // A tag of 2 marks the app as installed; the button then reads "打开" instead of "安装", and
        // both listeners receive the same flag.
        final boolean isOpen = advertsModel.getTag() == 2;    //2是已经安装
        tv_btn.setText(isOpen ? "打开" : "安装");
        tv_desc.setText(advertsModel.getDesc());
        ll_ad.setOnClickListener(new AdvertClickListener(this, isOpen, advertsModel));
        tv_btn.setOnClickListener(new AdvertButtonClickListener(this, isOpen, advertsModel));
        // The download count is shown in colour through HTML, for example 500 gives a coloured
        // "500" followed by " 人在玩".
        tv_count.setText(Html.fromHtml("<font color='#01B8FC'>" + advertsModel.getDownloads() + "</font> 人在玩"));
        GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), advertsModel.getIconUrl(), iv_icon, R.drawable.photo_default);
        GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), advertsModel.getImageUrl(), iv_desc, R.drawable.photo_default);

    }

    //设置级别的背景色
    private void setLevelBackground(int grade) {
        // Grades fall into bands of ten up to 49, and 50 or above shares one background; a
        // negative grade matches no band and keeps the previous background.
        if (grade < 10 && grade >= 0) {
            textLevel.setBackgroundResource(R.drawable.icon_vip1_9);
        }
        if (grade < 20 && grade >= 10) {
            textLevel.setBackgroundResource(R.drawable.icon_vip10_19);
        }
        if (grade < 30 && grade >= 20) {
            textLevel.setBackgroundResource(R.drawable.icon_vip20_29);
        }
        if (grade < 40 && grade >= 30) {
            textLevel.setBackgroundResource(R.drawable.icon_vip30_39);
        }
        if (grade < 50 && grade >= 40) {
            textLevel.setBackgroundResource(R.drawable.icon_vip_40_49);
        }
        if (grade >= 50) {
            textLevel.setBackgroundResource(R.drawable.icon_vip_50);
        }
    }
}
