/*
 * start passes groupId in the intent, and onCreate prints it under the title 房间. A missing extra
 * prints as null.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RoomActivity extends BaseActivity {
    public static void start(Context context, String groupId) {
        launch(context, new Intent(context, RoomActivity.class).putExtra("groupId", groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("房间");
        addText("房间ID: " + getIntent().getStringExtra("groupId"));
    }
}
