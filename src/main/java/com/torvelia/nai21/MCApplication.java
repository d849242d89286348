/*
 * Keeps the running application as a static instance. On the first onCreate it registers an IM
 * message listener that, for each batch of incoming messages, sends a private-message broadcast
 * limited to this package.
 */
package com.torvelia.nai21;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.TIMManager;
import com.torvelia.nai21.activity.RoomActivity;

public class MCApplication extends Application {
    public static final String ACTION_PRIVATE_MESSAGE = "com.langu.aiai.RECEIVE_PRIVATE_MESSAGE";
    private static MCApplication instance;

    public static MCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is added only when no instance existed before, so a repeated onCreate does
        // not register it twice.
        boolean first = instance == null;
        instance = this;
        if (first) {
            TIMManager.getInstance().addMessageListener(msgs -> {
                // setPackage confines the broadcast to this app's own receivers.
                instance.sendBroadcast(new Intent(ACTION_PRIVATE_MESSAGE).setPackage(instance.getPackageName()));
                return false;
            });
        }
    }

    public void enterRoom(Activity activity, String groupId, String pwd) {
        RoomActivity.start(activity, groupId);
    }
}
