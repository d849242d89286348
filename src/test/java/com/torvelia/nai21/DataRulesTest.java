/*
 * Checks two data rules against the local backend with user 10003 signed in. The first is which
 * config values AppConfigRequest stores in PropertiesUtil. The second is that a request cancelled
 * by its tag never answers while another request still does, on the main thread.
 */
package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.*;
import static org.junit.Assert.*;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.AppConfigRequest;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.PropertiesUtil;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startBackend();
        signIn(server, 10003);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Switches the server sends are stored; unknown keys, bad values and unsent keys leave the defaults.
    @Test
    public void configStoresSwitchesAndKeepsDefaults() {
        // The server's config is edited before the request, so its next answer carries these three
        // keys.
        JsonObject config = server.state().getAsJsonObject("config");
        config.addProperty("CHAT_FREESWITCH", 7);
        config.addProperty("NO_SUCH_KEY", 3);
        config.addProperty("SAY_HISWITCH", "x");
        boolean[] done = new boolean[1];
        new AppConfigRequest(null, new AppConfigRequest.ConfigCallback() {
            public void onError() { }
            public void onSuccess(ViewResult result, String rspText) { done[0] = true; }
            public void onFailure(ViewResult result, String rspText) { }
        }).request();
        waitFor(() -> done[0]);
        PropertiesUtil p = PropertiesUtil.getInstance();
        assertEquals(7, p.getInt(SpKey.CHAT_FREESWITCH, 1));
        // 0 differs from the default 1, so a value was stored; the text x sent for SAY_HISWITCH is
        // not a number and leaves 1.
        assertEquals(0, p.getInt(SpKey.WHITE_LISTSWITCH, 1));
        assertEquals(1, p.getInt(SpKey.SAY_HISWITCH, 1));
        assertEquals(1, p.getInt(SpKey.VERSION, 1));
        assertEquals("d", p.getString(SpKey.FEED_AD, "d"));
    }

    @Test
    public void cancelTagDropsAnswers() {
        Object dropped = new Object();
        boolean[] got = new boolean[2];
        OkHttpUtils.getInstance().post("user/me", null, dropped, new OkHttpUtils.ResultCallback() {
            public void onError() { got[0] = true; }
            public void onResponse(ViewResult result, String rspText) { got[0] = true; }
        });
        // Cancelling right after posting drops the first request by its tag.
        OkHttpUtils.getInstance().cancelTag(dropped);
        OkHttpUtils.getInstance().post("user/me", null, this, new OkHttpUtils.ResultCallback() {
            public void onError() { }
            // got[1] is set true only when the answer is delivered on the main looper.
            public void onResponse(ViewResult result, String rspText) { got[1] = Looper.myLooper() == Looper.getMainLooper(); }
        });
        waitFor(() -> got[1]);
        // After the second answer, 300 ms more give a late first answer time to arrive before
        // asserting that it never came.
        settle(300);
        assertFalse(got[0]);
    }
}
