/*
 * Signs in the user named by launcher.args, or else the first user in the backend state. It builds
 * PersonInfoActivity when a second argument is given and MainActivity otherwise, waits for startup
 * requests, and then dumps the screen.
 */
package com.torvelia.nai21;

import android.app.Activity;
import android.content.Intent;

import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: backend stand-in with the sample data, a signed-in user, MainActivity under Robolectric;
 * prints the screen's texts and writes target/screen.png. Run by name (-Dtest=Launcher), not a test of the suite;
 * -Dlauncher.args="[userId] [profileUserId]" signs in another user or opens a profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        // With the property unset, "" split on whitespace yields one empty string, so
        // args[0].isEmpty() selects the default user. trim() first keeps an input like " 10002 "
        // from producing an empty first element.
        String[] args = System.getProperty("launcher.args", "").trim().split("\\s+");
        BackendServer server = AppTestSupport.startBackend();
        long userId = args[0].isEmpty() ? server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsLong()
                : Long.parseLong(args[0]);
        AppTestSupport.signIn(server, userId);
        Activity screen;
        // A second argument is the profile to open, passed as PersonInfoActivity.EXTRA_USER_ID.
        if (args.length > 1) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class);
            i.putExtra(PersonInfoActivity.EXTRA_USER_ID, Long.parseLong(args[1]));
            screen = Robolectric.buildActivity(PersonInfoActivity.class, i).setup().get();
        } else {
            screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The longer settle(1500) gives network-backed lists time to fill before the texts and the
        // screenshot are taken.
        AppTestSupport.settle(1500);
        System.out.println("== " + screen.getClass().getSimpleName() + " for user " + userId + " ==");
        System.out.println(AppTestSupport.texts(screen.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        AppTestSupport.screenshot(screen, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
