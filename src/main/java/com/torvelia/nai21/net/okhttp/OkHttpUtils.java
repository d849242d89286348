/*
 * Sends form-encoded POST requests to the configured server and hands each reply back on the main
 * thread. post builds the form, registers the call under a tag in a shared map, and enqueues it.
 * Both the failure path and the response path go through deliver, which invokes the callback only
 * if the call is still in the map. cancelTag removes and cancels every call registered with a
 * given tag, so a later deliver for those calls does nothing. The client and the map belong to one
 * lazily created instance.
 */
package com.torvelia.nai21.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.R;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.util.JsonUtil;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Maps each in-flight call to its tag. It is locked on itself because post and cancelTag touch
     * it on the caller's thread, and deliver touches it on the main thread.
     */
    private final Map<Call, Object> calls = new HashMap<>();

    public interface ResultCallback {
        void onError();

        void onResponse(ViewResult result, String rspText);
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public String getBaseUrl() {
        String url = PropertiesUtil.getInstance().getString(SpKey.SERVER_URL,
                MCApplication.getInstance().getString(R.string.server_url));
        // Makes sure the base ends in a slash. For example, a stored "host/api" becomes
        // "host/api/", so path "user/me" joins to "host/api/user/me". A path that starts with a
        // slash would therefore produce a double slash. A SERVER_URL preference overrides the
        // string resource default.
        return url.endsWith("/") ? url : url + "/";
    }

    public void post(String path, Map<String, String> params, Object tag, final ResultCallback cb) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null key or a null value are skipped rather than sent.
                if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
        }
        // When a user is logged in, selfId is added to every request. FormBody appends fields, so
        // a caller-supplied selfId would be sent alongside this one rather than replaced.
        if (UserManager.getUser() != null) {
            form.add("selfId", String.valueOf(UserManager.getUser().getUserId()));
        }
        Call call = client.newCall(new Request.Builder().url(getBaseUrl() + path).post(form.build()).build());
        synchronized (calls) {
            // A null tag is stored as this instance because deliver reads a null from remove as
            // meaning "cancelled". A map value of null would make the callback never fire.
            calls.put(call, tag == null ? this : tag);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is passed on as a null result, which deliver turns into
                // onError.
                deliver(call, cb, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                // try-with-resources closes the body. A null body or a read failure leaves text
                // null, which is handled the same way as a network failure.
                try (ResponseBody body = response.body()) {
                    text = body == null ? null : body.string();
                } catch (IOException ignored) {
                }
                // JSON that does not parse also gives a null ViewResult, so onError fires even
                // though a reply arrived. Otherwise rspText carries the raw body.
                deliver(call, cb, text == null ? null : JsonUtil.Json2T(text, ViewResult.class), text);
            }
        });
    }

    private void deliver(final Call call, final ResultCallback cb, final ViewResult result, final String text) {
        // Callbacks always run on the main thread, so callers can update views directly.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (calls) {
                // A call that cancelTag already removed is dropped here. Its callback never runs,
                // even if OkHttp had already received the reply.
                if (calls.remove(call) == null) return;
            }
            // A null callback is allowed for fire-and-forget posts, such as the heartbeat and the
            // ad report.
            if (cb == null) return;
            if (result == null) cb.onError();
            else cb.onResponse(result, text);
        });
    }

    /**
     * Tags are matched by identity, not by equals. The loop walks a copy of the keys because it
     * removes entries as it goes.
     */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : new ArrayList<>(calls.keySet())) {
                if (calls.get(call) == tag) {
                    calls.remove(call);
                    call.cancel();
                }
            }
        }
    }
}
