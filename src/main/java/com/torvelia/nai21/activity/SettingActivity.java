/*
 * Lists the signed-in user's id when someone is signed in, then always the UserManager.versionCode
 * value.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

import com.torvelia.nai21.UserManager;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("设置");
        if (UserManager.getUser() != null) {
            addText("当前账号: " + UserManager.getUser().getUserId());
        }
        addText("版本: " + UserManager.versionCode);
    }
}
