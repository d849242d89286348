/*
 * onCreate only sets the plain content, titled 充值.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

public class RechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("充值");
    }
}
