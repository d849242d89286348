package com.torvelia.nai21;

import static com.torvelia.nai21.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.*;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.*;
import com.torvelia.nai21.model.dynamic.DynamicModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.*;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.*;
import com.torvelia.nai21.util.PropertiesUtil.SpKey;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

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

    private JsonElement post(String path, String... kv) {
        ViewResult[] answer = new ViewResult[1];
        OkHttpUtils.getInstance().post(path, Api.params(kv), this, new OkHttpUtils.ResultCallback() {
            public void onError() { }
            public void onResponse(ViewResult result, String rspText) { answer[0] = result; }
        });
        waitFor(() -> answer[0] != null);
        return answer[0].getData();
    }

    private static void assertKept(JsonElement sent, JsonElement kept) {
        if (sent.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) assertKept(e.getValue(), kept.getAsJsonObject().get(e.getKey()));
        } else if (sent.isJsonArray()) {
            assertEquals(sent.getAsJsonArray().size(), kept.getAsJsonArray().size());
            for (int i = 0; i < sent.getAsJsonArray().size(); i++) assertKept(sent.getAsJsonArray().get(i), kept.getAsJsonArray().get(i));
        } else assertEquals(sent, kept);
    }

    @Test
    public void followTogglesAndLikeCountsOnce() {
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, new Intent()
                .putExtra(PersonInfoActivity.EXTRA_USER_ID, 10001L)).setup().get();
        TextView label = info.findViewById(R.id.tv_following);
        JsonObject me = server.state().getAsJsonArray("users").get(2).getAsJsonObject();
        for (boolean follow : new boolean[]{true, false}) {
            new FollowRequest(info).send(10001, follow);
            waitFor(() -> (follow ? "已关注" : "关注").contentEquals(label.getText()));
            assertEquals(follow, me.get("following").toString().contains("10001"));
        }
        new FollowRequest(info).send(10003, true);
        waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        List<DynamicModel> liked = new ArrayList<>();
        for (int i = 0; i < 2; i++) new DynamicLikeRequest(info).request(3, liked::add);
        waitFor(() -> liked.size() == 2);
        assertTrue(liked.get(1).isHasLike());
        assertEquals(1, liked.get(1).getLikes());
    }

    @Test
    public void pagesFollowOnWithoutOverlap() {
        List<Long> all = new ArrayList<>();
        for (int page = 1; page <= 3; page++)
            for (DynamicModel d : JsonUtil.Json2List(post("dynamic/list", "type", "1", "page", "" + page, "size", "4").toString(), DynamicModel.class))
                all.add(d.getDynamicId());
        assertEquals(Arrays.asList(6L, 5L, 4L, 3L, 2L, 1L), all);
        List<RankModel> second = JsonUtil.Json2List(post("rank/list", "rankType", "2", "period", "3", "page", "2", "size", "2").toString(), RankModel.class);
        assertEquals(3, second.get(0).getRank());
    }

    @Test
    public void ageAndPostTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -20);
        assertEquals(20, DateUtil.birth2Age(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, DateUtil.birth2Age(c.getTimeInMillis()));
        assertEquals(0, DateUtil.birth2Age(null));
        long now = System.currentTimeMillis(), min = 60000;
        assertEquals("刚刚", DateUtil.getFormatTime(now - 30000));
        assertEquals("5分钟前", DateUtil.getFormatTime(now - 5 * min));
        assertEquals("3小时前", DateUtil.getFormatTime(now - 180 * min));
        assertEquals("昨天", DateUtil.getFormatTime(now - 1440 * min - 1000));
        c.set(2024, Calendar.JUNE, 1);
        assertEquals("06-01", DateUtil.getFormatTime(c.getTimeInMillis()));
    }

    // Switches the server sends are stored; unknown keys, bad values and unsent keys leave the defaults.
    @Test
    public void configStoresSwitchesAndKeepsDefaults() {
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
        assertEquals(0, p.getInt(SpKey.WHITE_LISTSWITCH, 1));
        assertEquals(1, p.getInt(SpKey.SAY_HISWITCH, 1));
        assertEquals(1, p.getInt(SpKey.VERSION, 1));
        assertEquals("d", p.getString(SpKey.FEED_AD, "d"));
    }

    @Test
    public void jsonKeepsRealAnswersAndSurvivesBadInput() {
        Object[][] answers = {{post("user/info", "userId", "10001").getAsJsonObject().get("user"), UserModel.class},
                {post("user/me"), TabMeModel.class}};
        for (Object[] a : answers)
            assertKept((JsonElement) a[0], JsonParser.parseString(JsonUtil.Object2Json(JsonUtil.Json2T(a[0].toString(), (Class<?>) a[1]))));
        JsonElement feed = post("dynamic/list", "type", "1");
        assertKept(feed, JsonParser.parseString(JsonUtil.Object2Json(JsonUtil.Json2List(feed.toString(), DynamicModel.class))));
        assertNull(JsonUtil.Json2T("{bad", UserModel.class));
        for (String bad : new String[]{"", "{}", null, "[1,"}) JsonUtil.Json2List(bad, UserModel.class).add(null);
    }

    @Test
    public void cancelTagDropsAnswers() {
        Object dropped = new Object();
        boolean[] got = new boolean[2];
        OkHttpUtils.getInstance().post("user/me", null, dropped, new OkHttpUtils.ResultCallback() {
            public void onError() { got[0] = true; }
            public void onResponse(ViewResult result, String rspText) { got[0] = true; }
        });
        OkHttpUtils.getInstance().cancelTag(dropped);
        OkHttpUtils.getInstance().post("user/me", null, this, new OkHttpUtils.ResultCallback() {
            public void onError() { }
            public void onResponse(ViewResult result, String rspText) { got[1] = Looper.myLooper() == Looper.getMainLooper(); }
        });
        waitFor(() -> got[1]);
        settle(300);
        assertFalse(got[0]);
    }
}
