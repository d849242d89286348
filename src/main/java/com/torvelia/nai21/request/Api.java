/*
 * Wraps OkHttpUtils.post with lambdas. params turns alternating key/value strings into a map. post
 * sends the reply's data to Ok when code is 0 and the server message to Fail otherwise. toast
 * returns a ready-made Fail that shows the message.
 */
package com.torvelia.nai21.request;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public final class Api {
    public interface Ok {
        void on(JsonElement data);
    }

    public interface Fail {
        void on(String msg);
    }

    public static Map<String, String> params(String... kv) {
        Map<String, String> params = new HashMap<>();
        // Pairs are read as kv[0]=kv[1], kv[2]=kv[3], and so on. For example, ("a","1","b") gives
        // {a=1} because an odd trailing key is dropped. A repeated key keeps its last value.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return params;
    }

    public static void post(String path, Object tag, final Ok ok, final Fail fail, String... kv) {
        OkHttpUtils.getInstance().post(path, params(kv), tag, new OkHttpUtils.ResultCallback() {
            @Override
            public void onError() {
                // Network and parse failures reach fail with a null message.
                fail.on(null);
            }

            @Override
            public void onResponse(ViewResult result, String rspText) {
                if (result != null && result.getCode() == 0) {
                    // Ok receives data exactly as parsed, which is null when the reply has no data
                    // field.
                    ok.on(result.getData());
                } else {
                    fail.on(result == null ? null : result.getMsg());
                }
            }
        });
    }

    public static Fail toast(final Context context) {
        // Shows the server message, or a generic network-error text when the message is null or
        // empty.
        return msg -> Toast.makeText(context, msg == null || msg.isEmpty() ? "网络异常,请稍后重试" : msg, Toast.LENGTH_SHORT).show();
    }
}
