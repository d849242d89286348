/*
 * start opens this screen through BaseActivity.launch. onCreate only sets the plain content titled
 * 道具.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PropActivity extends BaseActivity {
    public static void start(Context context) {
        launch(context, new Intent(context, PropActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("道具");
    }
}
