package com.torvelia.nai21.activity;

import com.torvelia.nai21.request.RecordPermissionRequest;

/**
 * After a permission screen answered 10086: asks for the record permission again.
 */
class PermissionResultTask implements Runnable {
    final MainActivity activity;

    PermissionResultTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new RecordPermissionRequest(this.activity).request();
    }
}
