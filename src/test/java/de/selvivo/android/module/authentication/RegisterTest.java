/*
 * Registers a new user through the RegisterActivity the mediator starts: email, password and the
 * checked agreement are submitted. The next screen must be MedicalConfirmAccountActivity, the
 * server must now hold the user, and the confirmation screen must show the entered email.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** Registration through RegisterActivity, opened by the mediator: the server gets the user, the app shows the confirmation screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegisterTest {

    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void newUserIsCreatedAndAskedToConfirm() throws Exception {
        // showRegistration only starts an intent; it is taken within 1 s, its class checked and
        // then launched.
        new ModuleMediators(app).moduleMediator.showRegistration();
        Intent register = host.nextStartedActivity(1000);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        Activity activity = host.launch(register);
        ((EditText) activity.findViewById(R.id.email)).setText("dora@example.org");
        ((EditText) activity.findViewById(R.id.password)).setText("dora-pass-4");
        ((CheckBox) activity.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        // Without the checked agreement the form would show the agreement alert instead of
        // sending.
        activity.findViewById(R.id.authentication_button).performClick();

        // Up to 20 s, since the screen starts only after the server has answered.
        Intent next = host.nextStartedActivity(20000);
        assertNotNull("the registration opened nothing", next);
        assertEquals(MedicalConfirmAccountActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the server has no such user", DevServer.shared().store().userByEmail("dora@example.org"));
        Activity confirm = host.launch(next);
        // The joined visible texts serve both as the failure message and as the text searched for
        // the email.
        assertTrue(String.join("|", host.visibleTexts(confirm)), String.join("|", host.visibleTexts(confirm)).contains("dora@example.org"));
    }
}
