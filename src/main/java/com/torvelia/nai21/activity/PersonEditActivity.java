/*
 * Profile edit screen that lists the signed-in user's nick, id and signature. It is started for a
 * result when the caller is an activity.
 */
package com.torvelia.nai21.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.model.UserModel;

public class PersonEditActivity extends BaseActivity {
    public static final int REQUEST_EDIT = 100;

    public static void start(Context context) {
        // From an activity it starts with REQUEST_EDIT (100), so the caller receives
        // onActivityResult. Other contexts launch it plainly with the new-task flag and get no
        // result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, PersonEditActivity.class), REQUEST_EDIT);
        } else {
            launch(context, new Intent(context, PersonEditActivity.class));
        }
    }

    /**
     * Passes a BaseActivity through start, so this always takes the for-result path.
     */
    public static void open(BaseActivity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("编辑资料");
        UserModel user = UserManager.getUser();
        if (user != null) {
            addText("昵称: " + user.getNick());
            addText("ID: " + user.getUserId());
            // A null signature shows as empty rather than "null".
            addText("签名: " + (user.getSign() == null ? "" : user.getSign()));
        }
    }
}
