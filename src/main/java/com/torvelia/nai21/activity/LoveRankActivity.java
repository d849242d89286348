/*
 * Love rank screen that shows the user id passed to start, or 0 when the extra is missing.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoveRankActivity extends BaseActivity {
    /**
     * launch adds the new-task flag when context is not an activity.
     */
    public static void start(Context context, long userId) {
        launch(context, new Intent(context, LoveRankActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("恩爱榜");
        addText("用户ID: " + getIntent().getLongExtra("userId", 0));
    }
}
