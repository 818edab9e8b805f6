/*
 * Runs the free-trial offer end to end under Robolectric, against a shared DevServer that is reset
 * before each test, with a fresh AppHost that launches activities and hands back the intents they
 * start. openOffer logs a user in through AuthenticationService, asks ApiService for the trial
 * state, and polls the access level that the app stores in default shared preferences. The
 * mediator then starts the offer, which the test launches itself. From there the tests tap the
 * call-to-action, change the server's user record, or leave and re-enter the app. They assert on
 * the stored level and on the visible texts.
 */
package de.selvivo.android.module.freetrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.api.ApiService;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The free-trial offer the mediator opens for locked content follows the server's trial state: an unused trial is offered and, taken, runs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FreeTrialTest {

    private AppHost host;
    /**
     * The Robolectric application, passed to the services called here so that they write the same
     * default preferences that accessLevel() reads.
     */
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

    private String accessLevel() {
        // The empty default means no access level has been stored yet, and openOffer's first loop
        // waits on exactly that.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("access_level", "");
    }

    /** Logs the user in, fetches the trial state as the start does, and opens the offer for a locked qbank. */
    private Activity openOffer(String email, String password, String accessLevel) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        // Comparing the returned enum's name stops the test here on a failed login, with the
        // outcome in the message, before any trial request is made.
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form,
                new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());
        ApiService.startActionUserTrial(app);
        // Polls at most 500 rounds for the trial answer to be stored. The intents returned are
        // ignored, so each call only serves as a short wait. The bound turns a missing answer into
        // a failed assert below rather than an endless loop.
        for (int i = 0; i < 500 && accessLevel().isEmpty(); i++) {
            host.nextStartedActivity(20);
        }
        // Checks that the server gave this user the state the caller expects, such as
        // "trial_not_used" or "not_verified", before the offer is judged.
        assertEquals(accessLevel, accessLevel());

        Bundle bundle = new Bundle();
        // The view-state extra tells the offer which locked content it is for, here a qbank.
        bundle.putInt(FreeTrialOnDemandFragment.FREE_TRIAL_ON_DEMAND_VIEW_STATE, FreeTrialOnDemandFragment.VIEW_QBANK);
        new ModuleMediators(app).moduleMediator.unlockContent(bundle);
        // unlockContent starts the offer rather than showing it, so the test takes the started
        // intent, checks its target class and launches it.
        Intent offer = host.nextStartedActivity(1000);
        assertEquals(FreeTrialOnDemandActivity.class.getName(), offer.getComponent().getClassName());
        return host.launch(offer);
    }

    @Test
    public void unusedTrialIsOfferedAndGranted() throws Exception {
        Activity activity = openOffer("anna@example.org", "anna-pass-1", "trial_not_used");
        Button cta = activity.findViewById(R.id.action_cta);
        assertEquals(activity.getString(R.string.cta_test_for_free), cta.getText().toString());

        // Taking the trial must turn the stored level into "trial_active", and the same bounded
        // polling waits for it.
        cta.performClick();
        for (int i = 0; i < 500 && !"trial_active".equals(accessLevel()); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals("trial_active", accessLevel());
        // One more pause so that the offer can redraw with the trial content after the level
        // changed.
        host.nextStartedActivity(200);
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.free_trial_content)));
    }

    /** Back in the app from the background, the process lifecycle's ON_START asks the server again: a trial taken meanwhile (on the web) shows. */
    @Test
    public void returningToTheAppReadsTheTrialAgain() throws Exception {
        Activity activity = openOffer("anna@example.org", "anna-pass-1", "trial_not_used");
        host.nextStartedActivity(500);
        // While the app is in the background, the server record gets a trial end one hour
        // (3,600,000 ms) ahead. It is written as date, time and numeric zone offset.
        host.leaveApp();
        DevServer.shared().store().userByEmail("anna@example.org").addProperty("trialEnd",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(System.currentTimeMillis() + 3_600_000)));
        // Nothing has asked the server yet, so the old level is still stored, and only returnToApp
        // can change it.
        assertEquals("trial_not_used", accessLevel());
        host.returnToApp();
        for (int i = 0; i < 500 && !"trial_active".equals(accessLevel()); i++) {
            host.nextStartedActivity(20);
        }
        host.nextStartedActivity(200);
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.free_trial_content)));
    }

    /** A user who has not confirmed the e-mail gets no trial: the offer asks for the confirmation and sends the mail again. */
    @Test
    public void unconfirmedUserIsSentTheConfirmationMail() throws Exception {
        Activity activity = openOffer("cleo@example.org", "cleo-pass-3", "not_verified");
        Button cta = activity.findViewById(R.id.action_cta);
        assertEquals(activity.getString(R.string.cta_resend_email), cta.getText().toString());
        cta.performClick();
        // Polls until the button is enabled again, then looks for the success message with the
        // user's e-mail inserted into its string resource.
        for (int i = 0; i < 500 && !cta.isEnabled(); i++) {
            host.nextStartedActivity(20);
        }
        host.nextStartedActivity(200);
        assertTrue(host.visibleTexts(activity).contains(
                String.format(activity.getString(R.string.message_resent_email_successfully), "cleo@example.org")));
        // Resending the mail leaves the access level unchanged.
        assertEquals("not_verified", accessLevel());
    }

    /** A running trial shows on home as a banner with the time it has left, whose button opens the pay wall. */
    @Test
    public void runningTrialShowsItsTimeLeftOnHome() throws Exception {
        // Ends the trial 90 minutes (5,400,000 ms) from now. The banner must read "01:29", just
        // under that, since time passes before home draws it.
        DevServer.shared().store().userByEmail("anna@example.org").addProperty("trialEnd",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(System.currentTimeMillis() + 5_400_000)));
        SeededUser.anna();
        // Starts from the launcher intent, as a real start does, and launches the screen it opens
        // next, which must be home.
        host.launch(host.launcherIntent());
        Activity home = host.launch(host.nextStartedActivity(20000));
        host.nextStartedActivity(2000);
        assertTrue(host.visibleTexts(home).toString(), host.visibleTexts(home).contains(String.format(home.getString(R.string.title_free_trial), "01:29")));
        home.findViewById(R.id.subscribe_button).performClick();
        assertEquals(SubscriptionActivity.class.getName(), host.nextStartedActivity(3000).getComponent().getClassName());
    }
}
