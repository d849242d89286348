/*
 * Builds an outgoing call screen in code. When a user was passed, it shows a round avatar with the
 * callee's nick and id; it always shows the source number and a hang-up text that finishes the
 * activity. start packs the user and source into the intent extras that onCreate reads back.
 */
package com.torvelia.nai21.activity.p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.util.glide.GlideCircleTransform;
import com.torvelia.nai21.util.glide.GlideImageUtil;

/**
 * The outgoing call screen: the callee and where the call came from (7 = profile, 2 = dynamic feed).
 */
public class CallingForCustomerActivity extends BaseActivity {
    public static void start(Context context, UserModel user, int source) {
        launch(context, new Intent(context, CallingForCustomerActivity.class).putExtra("user", user).putExtra("source", source));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = setPlainContent("呼叫");
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // A missing user extra skips the avatar and name, leaving only the source and hang-up
        // rows.
        UserModel user = (UserModel) getIntent().getSerializableExtra("user");
        if (user != null) {
            ImageView face = new ImageView(this);
            // The avatar is 96 dp square; dp converts that size to pixels.
            content.addView(face, new LinearLayout.LayoutParams(dp(96), dp(96)));
            GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), user.getFace(), face, R.drawable.ic_gf_default_photo);
            addText("正在呼叫 " + user.getNick() + "\nID: " + user.getUserId()).setGravity(Gravity.CENTER);
        }
        // The source defaults to 0 when the extra is absent.
        addText("来源: " + getIntent().getIntExtra("source", 0)).setGravity(Gravity.CENTER);
        addText("挂断").setOnClickListener(v -> finish());
    }
}
