package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The rules of AuthenticationActivity's form and how Login/RegisterActivity turn the server's refusals into messages. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AuthenticationFormTest {

    /**
     * Created anew for each test in freshServer and finished in finish, so no screen launched by
     * one test is still running in the next.
     */
    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        // Only obtains the shared server once per class; the per-test reset below does the
        // clearing.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Clears what earlier tests changed on the server, such as a registered user, before a new
        // AppHost is made.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /**
     * Launches the screen directly rather than through the mediator, with the same extras the
     * onboarding passes in.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        // As the onboarding opens the registration: with the chosen topic and user type.
        Bundle extras = new Bundle();
        extras.putString("product_id", "1");
        extras.putInt("user_type_id", 4);
        return host.launch(new Intent(app, screen).putExtras(extras));
    }

    /** The alert on screen before the last submit. */
    private Dialog before;

    private void fill(Activity activity, String email, String password) {
        // Recorded before the click so answer can tell the alert this submit produces from one
        // that was already showing.
        before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.authentication_button).performClick();
    }

    /** The texts shown once the answer is in (a new alert), with no screen opened meanwhile. */
    private String answer(Activity activity) throws Exception {
        // Each pass waits 20 ms for a started screen and fails if one appears; the loop ends when
        // the latest alert is no longer the recorded one. Because the counter is post-incremented,
        // at most 501 passes run, about 10 s; if no new alert comes, the texts are still returned
        // and the caller's contains check fails.
        int i = 0;
        do {
            assertNull("a refused form opened a screen", host.nextStartedActivity(20));
        } while (i++ < 500 && ShadowDialog.getLatestDialog() == before);
        // Joining with "|" lets one contains call search all visible texts, and the joined string
        // serves as the failure message.
        return String.join("|", host.visibleTexts(activity));
    }

    @Test
    public void incompleteFormIsMarkedAndNotSent() throws Exception {
        Activity login = open(LoginActivity.class);
        EditText email = login.findViewById(R.id.email), password = login.findViewById(R.id.password);
        // Three submits in a row: both fields empty, then a name that is no email, then a valid
        // email with no password; each one replaces the errors of the one before.
        fill(login, "", "");
        assertEquals(login.getString(R.string.error_field_required), email.getError().toString());
        assertEquals(login.getString(R.string.error_field_required), password.getError().toString());
        fill(login, "anna", "anna-pass-1");
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        fill(login, "anna@example.org", "");
        assertNull(email.getError());
        assertEquals(login.getString(R.string.error_field_required), password.getError().toString());
        // Nothing may have been sent: no screen within 500 ms, no alert at all in this test, and
        // no uid saved.
        assertNull(host.nextStartedActivity(500));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }

    @Test
    public void registrationNeedsTheAgreementAndAConnection() throws Exception {
        // The first submit leaves the agreement unchecked, the second is made with the agreement
        // checked but no network.
        Activity register = open(RegisterActivity.class);
        fill(register, "dora@example.org", "dora-pass-4");
        assertTrue(answer(register).contains(register.getString(R.string.message_accept_agreement)));

        // Dismissed so the offline alert counts as a new one in answer.
        ShadowDialog.getLatestDialog().dismiss();
        // A null active network makes the connectivity manager report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((android.widget.CheckBox) register.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        fill(register, "dora@example.org", "dora-pass-4");
        String offline = answer(register);
        assertTrue(offline, offline.contains(register.getString(R.string.error_message_login_offline)));
        // The server must not have the user, showing the offline submit never reached it.
        assertNull(DevServer.shared().store().userByEmail("dora@example.org"));
    }

    @Test
    public void refusedRegistrationShowsTheServersReason() throws Exception {
        Activity register = open(RegisterActivity.class);
        ((android.widget.CheckBox) register.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        // anna already exists, so registering her again is refused.
        fill(register, "anna@example.org", "other-pass-9");
        String shown = answer(register);
        assertTrue(shown, shown.contains(register.getString(R.string.message_error_registation_failed)));
        // The reason must be non-empty, because every string contains the empty string and the
        // check would otherwise always pass.
        assertTrue(shown, shown.contains(RegisterActivity.registrationErrorMessage) && !RegisterActivity.registrationErrorMessage.isEmpty());
        // The stored password is still anna-pass-1, so the refused registration changed nothing.
        assertEquals("anna-pass-1", DevServer.shared().store().userByEmail("anna@example.org").get("password").getAsString());
    }

    @Test
    public void tooManyFailedLoginsAskForTheCaptcha() throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", "anna@example.org");
        form.put("password", "wrong");
        AppSharedPreferences preferences = new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app));
        // Five wrong logins sent straight to the service, each answered LOGIN_FAILED, before the
        // form is used with the right password.
        for (int i = 0; i < 5; i++) {
            assertEquals("LOGIN_FAILED", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, preferences).name());
        }
        Activity login = open(LoginActivity.class);
        fill(login, "anna@example.org", "anna-pass-1");
        assertTrue(answer(login).contains(login.getString(R.string.message_recaptcha_required)));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }
}
