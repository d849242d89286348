/*
 * Random call screen that only shows its titled plain layout.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

public class MatchingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("随机通话");
    }
}
