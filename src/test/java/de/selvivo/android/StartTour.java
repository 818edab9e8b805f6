package de.selvivo.android;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the program: the server stand-in, then SelvivoApplication (Robolectric boots it from the
 * manifest), then the launcher activity, then each activity the app itself starts, saving every screen
 * under target/screens/ and printing its texts. Run: mvn test -Dtest=StartTour
 * With -Dstart.login=email:password a user of the server logs in first (through the app's login request),
 * as a returning user would have done before.
 */
@RunWith(RobolectricTestRunner.class)
// The server stand-in runs in this JVM: its TLS needs the JDK providers, not the Conscrypt Robolectric puts first.
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {

    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("server stand-in at " + DevServer.shared().url());
    }

    @Before
    public void host() {
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            Map<String, Object> form = new HashMap<>();
            form.put("email", login.substring(0, login.indexOf(':')));
            form.put("password", login.substring(login.indexOf(':') + 1));
            SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
            System.out.println("login " + form.get("email") + ": "
                    + AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, app.appSharedPreferences));
        }
        File dir = new File("target/screens");
        Intent intent = host.launcherIntent();
        for (int step = 1; intent != null && step <= 8; step++) {
            Activity activity = host.launch(intent);
            // The screen is shown once its work is through: when it opened the next one, or after the wait.
            Intent next = host.nextStartedActivity(Long.getLong("start.wait", 15000));
            String name = activity.getClass().getSimpleName();
            File png = host.screenshot(activity, new File(dir, String.format("%02d-%s.png", step, name)));
            System.out.println("\n== " + step + ". " + name + "  (" + png + ")");
            for (String text : host.visibleTexts(activity)) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            intent = next;
        }
        System.out.println("\n== no further activity started");
    }
}
