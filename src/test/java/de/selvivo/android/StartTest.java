package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.home.HomeMedActivity;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The launcher activity leads a new user to the welcome slider and a known session home. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in runs in this JVM: its TLS needs the JDK providers, not the Conscrypt Robolectric puts first.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {

    private AppHost host;

    /**
     * Starts the shared server once for the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resets the server so logins from other tests do not carry over.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void newUserReachesTheSlider() throws Exception {
        host.launch(host.launcherIntent());
        // Waits up to 20 s for the next activity; null means none was started, which the assert
        // message reports.
        Intent next = host.nextStartedActivity(20000);
        assertNotNull("AutoLoginActivity opened nothing", next);
        assertEquals(VideoSliderActivity.class.getName(), next.getComponent().getClassName());
        // Launching the slider also checks that it starts without throwing.
        host.launch(next);
    }

    @Test
    public void userWithAKnownSessionReachesHome() throws Exception {
        SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        Map<String, Object> form = new HashMap<>();
        form.put("email", "anna@example.org");
        form.put("password", "anna-pass-1");
        assertEquals("SUCCESSFUL_AUTHENTICATION",
                AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, app.appSharedPreferences).name());
        // The login stored Anna's server-side id, so the launcher sees a known user.
        assertEquals("1001", app.appSharedPreferences.getString("user_uid", ""));

        host.launch(host.launcherIntent());
        Intent next = host.nextStartedActivity(20000);
        assertNotNull("AutoLoginActivity opened nothing", next);
        assertEquals(HomeMedActivity.class.getName(), next.getComponent().getClassName());
        // On the way the mediator read the user's topic (user-med-topic.json) and the trial state (user.json).
        assertEquals(1, app.appSharedPreferences.getInt("param_selected_mission", 0));
        // An empty string is the default for a missing key, so any other value shows the trial
        // state was written.
        assertNotEquals("", app.appSharedPreferences.getString("access_level", ""));
        // Launching home also checks that it starts without throwing.
        host.launch(next);
    }
}
