/*
 * Logs anna in directly through AuthenticationService, then logs out through the mediator and
 * follows the screens that start until one other than LogoutActivity opens. That screen must be
 * VideoSliderActivity, and the saved uid, the logged-in user and the stored cookies must all be
 * gone.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import de.selvivo.android.AppHost;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.provider.SiCookieStore;
import de.selvivo.android.utils.AppSharedPreferences;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashMap;
import java.util.Map;

/** Logout through the mediator: the session ends, the stored user is gone and the start (slider) shows. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LogoutTest {

    /**
     * Renewed per test in freshServer so no screen from an earlier test remains.
     */
    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resets the server so anna's login succeeds with her seeded password.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheStart() throws Exception {
        // A login without the form, so the test starts from an active session and a stored user.
        Map<String, Object> form = new HashMap<>();
        form.put("email", "anna@example.org");
        form.put("password", "anna-pass-1");
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form,
                new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());
        assertNotNull(app.getLoggedInUser());

        // Only starts LogoutActivity; the logout itself runs once that screen is launched.
        new ModuleMediators(app).moduleMediator.logout(false);
        Intent logout = host.nextStartedActivity(1000);
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        host.launch(logout);
        // Up to 20 s for the screen that follows the logout.
        Intent next = host.nextStartedActivity(20000);
        // LogoutActivity disables the push notifications while it ends the session: a DELETE that reaches the server after
        // the session has ended gets 401, on which the app's retry policy logs out once more (a second LogoutActivity).
        while (next != null && LogoutActivity.class.getName().equals(next.getComponent().getClassName())) {
            host.launch(next);
            next = host.nextStartedActivity(20000);
        }
        // A null here means the loop ended because nothing more started.
        assertNotNull("the logout opened nothing", next);
        assertEquals(VideoSliderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
        assertNull(app.getLoggedInUser());
        // The cookie store read anew from the app must hold no cookies.
        assertTrue(new SiCookieStore(app).getCookies().isEmpty());
    }
}
