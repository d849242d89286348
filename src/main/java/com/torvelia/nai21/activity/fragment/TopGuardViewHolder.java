/*
 * Shows one top guard in a container through its face image, name text and contribution text, all
 * looked up once in the constructor. setGuard stores the guard and binds it. The image loads
 * whenever a user model is present, and the guard's rank then decides which texts change.
 */
package com.torvelia.nai21.activity.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.model.GuardModel;
import com.torvelia.nai21.util.glide.GlideImageUtil;

public class TopGuardViewHolder {
    private BaseActivity activity;
    private TextView contributeText;
    private RelativeLayout container;
    GuardModel guard;
    private ImageView headImage;
    private TextView nameText;

    public void setGuard(GuardModel guard) {
        this.guard = guard;
        bindData();
    }

    public TopGuardViewHolder(BaseActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        initViews();
    }

    private void initViews() {
        this.headImage = this.container.findViewById(R.id.iv_head);
        this.contributeText = this.container.findViewById(R.id.tv_contribute);
        this.nameText = this.container.findViewById(R.id.text_head_name);
    }

    private void bindData() {
        if (this.guard != null) {
            if (this.guard.getUserModel() != null) {
                GlideImageUtil.setPhotoFast(this.activity, null, this.guard.getUserModel().getFace(), this.headImage, R.drawable.ic_gf_default_photo);
            }
            Log.d("111111", "============model4444");
            // Rank 1 shows the nickname, ranks 2 and 3 leave both texts as they are, and any other
            // rank hides the contribution text; for example, a guard of rank 5 only sets
            // contributeText to GONE.
            switch (this.guard.getRank()) {
                case 1:
                    this.nameText.setVisibility(View.VISIBLE);
                    // nameText is made visible even without a user model, in which case it keeps
                    // whatever text it had before.
                    if (this.guard.getUserModel() != null) {
                        this.nameText.setText(this.guard.getUserModel().getNick());
                    }
                    return;
                case 2:
                case 3:
                    return;
                default:
                    this.contributeText.setVisibility(View.GONE);
                    return;
            }
        }
    }
}
