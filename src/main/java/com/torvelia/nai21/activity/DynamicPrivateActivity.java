/*
 * Shows one user's dynamic feed. The user id from the intent, or 0 if absent, is passed to a
 * DynamicFragment placed in the plain content area.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.fragment.DynamicFragment;

public class DynamicPrivateActivity extends BaseActivity {
    public static void start(Context context, long userId) {
        launch(context, new Intent(context, DynamicPrivateActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("TA的动态");
        // Only on first creation: after a restore the fragment manager re-adds the saved fragment,
        // and adding another would show the feed twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.plain_content, DynamicFragment.newInstance(getIntent().getLongExtra("userId", 0))).commit();
        }
    }
}
