/*
 * Screen that only shows the plain layout under the app recommendation title.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

public class AppListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("应用推荐");
    }
}
