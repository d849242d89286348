/*
 * Helpers for Robolectric tests that run against a local backend. startBackend serves the sample
 * data and points the app at it, and signIn puts one of its users into the app. waitFor and settle
 * run the main looper while answers from background threads arrive. texts and screenshot read what
 * a screen shows.
 */
package com.torvelia.nai21;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.server.BackendServer;
import com.torvelia.nai21.util.JsonUtil;
import com.torvelia.nai21.util.PropertiesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Shared by the tests and the launcher: the backend stand-in, a signed-in user, looper waits. */
public class AppTestSupport {
    public static final File SAMPLE = new File("stubs/server/sample-data.json");

    public static BackendServer startBackend() throws Exception {
        // ButterKnife re-enables clicks by a main-looper post that Robolectric drops between tests.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        BackendServer server = BackendServer.start(SAMPLE, 0);
        // The URL is built from the port the server reports, so the app's requests reach this
        // instance.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SERVER_URL, "http://localhost:" + server.port() + "/");
        return server;
    }

    /** Signs a user of the data in, as the login screen would, and grants the permissions a user would. */
    public static UserModel signIn(BackendServer server, long userId) {
        UserModel user = null;
        // The last user with a matching id wins; when none matches, null is set and returned.
        for (JsonElement u : server.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsLong() == userId) {
                user = JsonUtil.Json2T(u.toString(), UserModel.class);
            }
        }
        UserManager.setUser(user);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Each round idles the looper, checks the condition, then sleeps 20 ms, for up to 8
        // seconds. The do-while checks at least once, and an interrupt returns without failing.
        long end = System.currentTimeMillis() + 8000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending requests answer for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // A view that is not VISIBLE is skipped together with all its children. Each non-empty
        // text is appended depth first, followed by a newline, so a name and a level read as two
        // lines.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    public static void screenshot(Activity a, File file) throws Exception {
        View v = a.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
