package de.selvivo.android;

import static org.junit.Assert.assertEquals;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Logs a seeded user of the server stand-in in through the app's own login path, as StartTest does. */
public final class SeededUser {
    private SeededUser() {
    }

    public static SelvivoApplication logIn(String email, String password) {
        SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        assertEquals("SUCCESSFUL_AUTHENTICATION",
                AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, app.appSharedPreferences).name());
        return app;
    }

    /** Anna: confirmed, trial not used. */
    public static SelvivoApplication anna() {
        return logIn("anna@example.org", "anna-pass-1");
    }

    /** Ben: subscribed. */
    public static SelvivoApplication ben() {
        return logIn("ben@example.org", "ben-pass-2");
    }
}
