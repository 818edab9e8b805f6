package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.service.response.ResponseStatusCode;

import devserver.DevServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Through the app's own login request and ActiveUserService the server stand-in answers the session's user, and refuses a wrong password. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in runs in this JVM: its TLS needs the JDK providers, not the Conscrypt Robolectric puts first.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ServerLoginTest {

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
        // Resets the server so each test sees only the seeded users.
        DevServer.shared().reset();
        host = new AppHost();
    }

    /**
     * Returns the status instead of asserting it, so the wrong-password test can expect
     * LOGIN_FAILED.
     */
    private ResponseStatusCode login(String email, String password) {
        SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        return AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, app.appSharedPreferences);
    }

    /** What the server says about the session the cookie store holds, through ActiveUserService. */
    private ResponseStatusCode sessionUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A one-element array lets the callback lambda hand its status back to this method.
        ResponseStatusCode[] result = new ResponseStatusCode[1];
        new ActiveUserService(status -> result[0] = status, activity).execute();
        // Gives the host up to 500 rounds of 10 ms, about 5 s in all; if no answer comes, null is
        // returned.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            host.nextStartedActivity(10);
        }
        return result[0];
    }

    @Test
    public void rightPasswordGivesTheSessionUser() throws Exception {
        SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        assertEquals("SUCCESSFUL_AUTHENTICATION", login("ben@example.org", "ben-pass-2").name());
        // Clears the id the login stored, so the "1002" checked below can only come from
        // ActiveUserService.
        app.appSharedPreferences.writePreference("user_uid", "");

        assertEquals(ResponseStatusCode.AUTO_LOGIN_SUCCESS, sessionUser());
        assertEquals("1002", app.appSharedPreferences.getString("user_uid", ""));
        assertEquals("ben@example.org", app.getLoggedInUser().getUsername());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertEquals("LOGIN_FAILED", login("ben@example.org", "not-his-password").name());
        // With no session from the failed login, the server refuses the session check and nothing
        // about the user is stored.
        assertEquals(ResponseStatusCode.AUTHENTICATION_FAILED, sessionUser());
        assertEquals("", ((SelvivoApplication) RuntimeEnvironment.getApplication()).appSharedPreferences.getString("user_uid", ""));
        assertNull(((SelvivoApplication) RuntimeEnvironment.getApplication()).getLoggedInUser());
    }
}
