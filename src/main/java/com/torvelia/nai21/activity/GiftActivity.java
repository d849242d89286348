/*
 * Gift screen that shows the receiving user id passed to start, or 0 when the extra is missing.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GiftActivity extends BaseActivity {
    /**
     * launch adds the new-task flag when context is not an activity.
     */
    public static void start(Context context, long userId) {
        launch(context, new Intent(context, GiftActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("送礼物");
        addText("送给用户: " + getIntent().getLongExtra("userId", 0));
    }
}
