/*
 * Wraps a container holding a head image and loads a guard's face picture into it. The image view
 * is looked up once in the constructor, and each setGuard call stores the guard and binds it at
 * once.
 */
package com.torvelia.nai21.activity.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.model.GuardModel;
import com.torvelia.nai21.util.glide.GlideImageUtil;

public class GuardHeadViewHolder {
    private BaseActivity activity;
    private RelativeLayout container;
    GuardModel guard;
    private ImageView headImage;

    public void setGuard(GuardModel guard) {
        this.guard = guard;
        bindData();
    }

    public GuardHeadViewHolder(BaseActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        initViews();
    }

    private void initViews() {
        this.headImage = this.container.findViewById(R.id.iv_head);
    }

    private void bindData() {
        // A null guard, or one without a user model, leaves the image untouched, so it keeps its
        // previous picture.
        if (this.guard != null && this.guard.getUserModel() != null) {
            GlideImageUtil.setPhotoFast(this.activity, null, this.guard.getUserModel().getFace(), this.headImage, R.drawable.ic_gf_default_photo);
        }
    }
}
