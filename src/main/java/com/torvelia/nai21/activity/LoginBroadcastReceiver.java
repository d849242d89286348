/*
 * Maps each broadcast action to a step on MainActivity. Login failure shows the init error dialog,
 * and login success marks the activity initialized and loads unread messages. Forced offline or an
 * expired signature logs out and closes the screen. Freeze and user-info actions refresh their
 * views, and both private-message actions reload unread messages.
 */
package com.torvelia.nai21.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.UserManager;

/**
 * Acts on the login, account and message broadcasts MainActivity registers for.
 */
class LoginBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    LoginBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored. Actions not listed fall through the switch with
        // no effect.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.langu.aiai.LOGIN_FAIL":
                if (this.activity.initErrorDialog != null) {
                    this.activity.initErrorDialog.show();
                }
                break;
            case "com.langu.aiai.LOGIN_SUCCES":
                this.activity.initialized = true;
                this.activity.loadUnreadMessages();
                break;
            case "com.langu.aiai.FORCEOFFLINE":
            case "com.langu.aiai.USERSIGEXPIRED":
                // Clears the stored user and session before finishing, so a later start finds no
                // signed-in user.
                UserManager.logout();
                this.activity.finish();
                break;
            case "com.langu.aiai.FREEZE":
                this.activity.refreshFreezeState();
                break;
            case "com.langu.aiai.REFRESH_USERINFO":
                this.activity.refreshMeTab();
                break;
            // Also covers the broadcast MCApplication sends for each incoming IM batch.
            case MCApplication.ACTION_PRIVATE_MESSAGE:
            case "com.langu.aiai.REFRESH_PRIVATE_MESSAGE":
                this.activity.loadUnreadMessages();
                break;
        }
    }
}
