/*
 * Task center screen that only shows its titled plain layout. start launches it from any context.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MissionActivity extends BaseActivity {
    /**
     * launch adds the new-task flag when context is not an activity.
     */
    public static void start(Context context) {
        launch(context, new Intent(context, MissionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("任务中心");
    }
}
