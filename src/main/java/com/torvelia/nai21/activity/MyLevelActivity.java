/*
 * Shows the signed-in user's grade as LV plus the number, such as LV5. With no user the list stays
 * empty.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

import com.torvelia.nai21.UserManager;

public class MyLevelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("我的等级");
        if (UserManager.getUser() != null) {
            addText("LV" + UserManager.getUser().getGrade());
        }
    }
}
