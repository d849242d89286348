/*
 * Logs the outcome of the XG push binding under the tag TAG. On success it logs the token data at
 * debug level; on failure it logs the error code and message at warning level.
 */
package com.torvelia.nai21.activity;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Result of binding the signed-in user to XG push; only logged.
 */
class PushRegisterCallback implements XGIOperateCallback {
    final MainActivity activity;

    PushRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Log.d("TAG", "XG push registered, token " + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.w("TAG", "XG push registration failed " + errCode + " " + msg);
    }
}
