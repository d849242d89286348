/*
 * Sends a heartbeat post once a minute on the main thread while a user is logged in. The loop is
 * started once per application instance.
 */
package com.torvelia.nai21.util;

import android.os.Handler;
import android.os.Looper;

import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

public class HeartbeatUtil {
    private static final long PERIOD = 60 * 1000;
    private static final HeartbeatUtil INSTANCE = new HeartbeatUtil();
    private Object owner;

    public static HeartbeatUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void startHeartbeat() {
        // owner keeps a second loop from starting: once it holds the application, repeated calls
        // return early.
        if (owner == MCApplication.getInstance()) return;
        owner = MCApplication.getInstance();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getUser() != null) {
                    // The post is tagged with this object and has no callback. With no user logged
                    // in, the post is skipped but the loop keeps running.
                    OkHttpUtils.getInstance().post("user/heartbeat", null, HeartbeatUtil.this, null);
                }
                // The task reschedules itself every time it runs, so nothing shown here ever stops
                // the loop.
                handler.postDelayed(this, PERIOD);
            }
        });
    }
}
