/*
 * Robolectric tests that drive the settings screens against a shared development server and then
 * check both the visible rows and the user records that server stores. The server starts once per
 * class and is reset before each test, and each test gets a fresh AppHost that is finished
 * afterwards, so stored changes such as a content language or push tokens never carry over between
 * tests. Each test logs in or seeds a user, reaches settings through the mediator or the More
 * tab's gear, and acts on rows found by their title prefix. The helpers wrap the common steps of
 * opening settings, finding the reminder switch and counting the server's reminder subscriptions.
 */
package de.selvivo.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonElement;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import de.selvivo.android.AppHost;
import de.selvivo.android.FirebasePushMessagingService;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.Views;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.app.presentation.home.SettingsActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.utils.AppSharedPreferences;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;

/** The settings screen, opened by the mediator: a chosen content language is stored for the user on the server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest {

    /**
     * Replaced before every test, so activities and waits never span tests.
     */
    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    /**
     * Builds the shared development server once for the whole class; the per-test reset reuses it.
     */
    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resetting before each test lets every test start from the seeded users only.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text begins with the
     * given text, or null if none does. Preference rows show their title and then a newline and
     * the current value, so matching on the prefix finds a row whatever its value. SwitchCompat is
     * a TextView too, so a switch labelled with the title can be returned.
     */
    private static TextView rowStartingWith(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = rowStartingWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chosenContentLanguageIsStored() throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", "anna@example.org");
        form.put("password", "anna-pass-1");
        // Logs in through the authentication service itself, not through a seeded user, and
        // compares the result's enum name.
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form,
                new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());

        new ModuleMediators(app).moduleMediator.openSettings();
        Intent settings = host.nextStartedActivity(1000);
        assertEquals(SettingsContainerActivity.class.getName(), settings.getComponent().getClassName());
        Activity activity = host.launch(settings);
        String title = activity.getString(R.string.title_prefs_content_language);
        TextView language = rowStartingWith(activity.getWindow().getDecorView(), title);
        assertNotNull(language);
        // Polls in steps of up to 20 ms, at most 500 times (about 10 s), until the row's text is
        // no longer the bare title, which means the current language has loaded.
        for (int i = 0; i < 500 && language.getText().toString().equals(title); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals(title + "\nEnglish", language.getText().toString());

        language.performClick();
        // Item 1, the second entry of the language dialog, is expected to be German, stored on the
        // server as "de".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Waits the same way until the server's user record gains the contentLanguage property.
        for (int i = 0; i < 500 && !DevServer.shared().store().userByEmail("anna@example.org").has("contentLanguage"); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals("de", DevServer.shared().store().userByEmail("anna@example.org").get("contentLanguage").getAsString());
        assertEquals(title + "\nDeutsch", language.getText().toString());
    }

    /** The gear on the More tab shows and opens the settings, where restoring purchases ends with the app's "nothing to restore".
     *  A user still named as the server names new ones shows the e-mail in the name's place. */
    @Test
    public void gearOnTheMoreTabOpensSettings() throws Exception {
        // Set before seeding, so the app receives the server's default name and must show the
        // e-mail address in its place.
        DevServer.shared().store().userByEmail("anna@example.org").addProperty("name", "Neuer Nutzer");
        SeededUser.anna();
        Activity home = Views.moreTab(host);
        assertTrue(host.visibleTexts(home).contains("anna@example.org") && !host.visibleTexts(home).contains("Neuer Nutzer"));
        View gear = home.findViewById(R.id.settings_imageview);
        // The gear must be laid out with a real size, not merely be present in the tree.
        assertTrue(gear.isShown() && gear.getWidth() > 0 && gear.getHeight() > 0);

        gear.performClick();
        Intent settings = host.nextStartedActivity(1000);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        Activity activity = host.launch(settings);
        rowStartingWith(activity.getWindow().getDecorView(), activity.getString(R.string.title_restore_purchases)).performClick();
        // Called here only for its wait of up to 2 s while the restore runs; the returned intent
        // is not used.
        host.nextStartedActivity(2000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_restore_purchases), shadowOf(dialog).getMessage().toString());
    }

    /** The spaced-repetition reminder switch: on subscribes the device to the reminder push on the server, and the settings
     *  opened again show it on (a tap there would subscribe the device twice); off drops it, and opened again they show it off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spacedRepetitionReminderSwitchReachesTheServer() throws Exception {
        SeededUser.anna();
        Activity home = Views.moreTab(host);
        // The token Firebase gives the device at its first start.
        Robolectric.buildService(FirebasePushMessagingService.class).create().get().onNewToken("device-token-1");
        Activity settings = openSettings(home);
        reminderSwitch(settings).performClick();
        host.waitUntil(() -> reminderTokens() == 1);

        settings.onBackPressed();
        // Lambdas can capture only effectively final locals, and settings is reassigned, so the
        // waitUntil below captures the separate variable reopened.
        Activity reopened = settings = openSettings(home);
        host.waitUntil(() -> reminderSwitch(reopened).isChecked());
        host.screenshot(settings, new File("target/screens/settings-reopened-reminder-on.png"));
        assertTrue(reminderSwitch(settings).isChecked());
        // Still one after reopening, so showing the switch on did not subscribe the device a
        // second time.
        assertEquals(1, reminderTokens());

        reminderSwitch(settings).performClick();
        host.waitUntil(() -> reminderTokens() == 0);
        assertEquals(0, reminderTokens());
        settings.onBackPressed();
        assertFalse(reminderSwitch(openSettings(home)).isChecked());
    }

    /** Report a problem, from the More tab's gear: an empty text can't be sent; the typed text goes to the support desk as a
     *  ticket, the user is thanked, and the field is emptied with Send disabled again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackFromTheSettingsBecomesATicket() throws Exception {
        SeededUser.ben();
        Activity settings = openSettings(Views.moreTab(host));
        rowStartingWith(settings.getWindow().getDecorView(), settings.getString(R.string.title_prefs_report_bug)).performClick();
        Activity feedback = host.launch(host.nextStartedActivity(1000));
        Button send = feedback.findViewById(R.id.action_feedback);
        EditText text = feedback.findViewById(R.id.edit_text_feedback);
        assertFalse(send.isEnabled());
        text.setText("The player stops after two minutes");
        assertTrue(send.isEnabled());
        // The ticket count taken before sending lets the test pass whatever tickets already exist;
        // the new ticket then sits at index sent.
        int sent = Support.INSTANCE.provider().requestProvider().requests().size();
        send.performClick();
        // An emptied field marks the end of a successful send, so the toast and button state can
        // be checked after it.
        host.waitUntil(() -> text.length() == 0);
        host.screenshot(feedback, new File("target/screens/feedback-sent.png"));
        assertEquals(feedback.getString(R.string.message_feedback_action_successful), ShadowToast.getTextOfLatestToast());
        assertFalse(send.isEnabled());
        List<Request> tickets = Support.INSTANCE.provider().requestProvider().requests();
        assertEquals(sent + 1, tickets.size());
        assertEquals("Feedback from the Android app", tickets.get(sent).getSubject());
        assertEquals("The player stops after two minutes", tickets.get(sent).getDescription());
        assertEquals(Collections.singletonList("dropbox_android"), tickets.get(sent).getTags());
    }

    /** The user sends feedback and leaves the screen before the support desk answers (a second later): the answer reaches
     *  the closed screen without crashing the app, and the ticket is made. */
    @Test
    public void feedbackAnsweredAfterLeavingTheScreen() throws Exception {
        SeededUser.ben();
        Activity settings = openSettings(Views.moreTab(host));
        rowStartingWith(settings.getWindow().getDecorView(), settings.getString(R.string.title_prefs_report_bug)).performClick();
        Activity feedback = host.launch(host.nextStartedActivity(1000));
        // The real provider is kept so the wrapper can delegate to it and the finally block can
        // put it back.
        RequestProvider desk = Support.INSTANCE.provider().requestProvider();
        boolean[] answered = {false};
        // Swaps the provider's private requestProvider field for a wrapper that creates the ticket
        // at once but delivers the success callback 1000 ms later on the main looper. The
        // one-element array lets the lambda set the flag, since a captured local cannot be
        // assigned.
        ReflectionHelpers.setField(Support.INSTANCE.provider(), "requestProvider", new RequestProvider() {
            @Override
            public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
                desk.createRequest(request, new ZendeskCallback<Request>() {
                    @Override
                    public void onSuccess(Request ticket) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            callback.onSuccess(ticket);
                            answered[0] = true;
                        }, 1000);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                    }
                });
            }
        });
        // Restoring in finally keeps the delaying wrapper out of later tests even when an
        // assertion fails.
        try {
            int sent = desk.requests().size();
            ((EditText) feedback.findViewById(R.id.edit_text_feedback)).setText("The player stops after two minutes");
            feedback.findViewById(R.id.action_feedback).performClick();
            // Leaving right after the tap destroys the screen before the delayed answer arrives.
            feedback.onBackPressed();
            host.waitUntil(() -> answered[0]);
            // Proves the callback ran against an already destroyed activity and the test got past
            // it.
            assertTrue(answered[0] && feedback.isDestroyed());
            assertEquals(sent + 1, desk.requests().size());
        } finally {
            ReflectionHelpers.setField(Support.INSTANCE.provider(), "requestProvider", desk);
        }
    }

    /** The gear on the More tab opens the settings, which are given a second to load what the server holds. */
    private Activity openSettings(Activity home) throws Exception {
        // Waits up to 500 ms first so the More tab finishes loading before the gear is clicked;
        // the final wait of up to 1 s lets the settings fetch the server's state before rows are
        // read.
        host.nextStartedActivity(500);
        home.findViewById(R.id.settings_imageview).performClick();
        Activity settings = host.launch(host.nextStartedActivity(1000));
        host.nextStartedActivity(1000);
        return settings;
    }

    /**
     * The row titled for spaced-repetition notifications is expected to be the switch itself; the
     * cast fails if a plain TextView with that prefix is found first.
     */
    private static SwitchCompat reminderSwitch(Activity settings) {
        return (SwitchCompat) rowStartingWith(settings.getWindow().getDecorView(), settings.getString(R.string.title_prefs_spaced_repetition_notifications));
    }

    /** The server's subscriptions of Anna's device token to the spaced-repetition reminder (push type 2). */
    private static int reminderTokens() throws Exception {
        // Each stored token that matches both the type and the token adds one, so a duplicate
        // subscription shows up as a count of 2 rather than being hidden.
        int count = 0;
        for (JsonElement token : DevServer.shared().store().list(DevServer.shared().store().userByEmail("anna@example.org"), "pushTokens")) {
            count += token.getAsJsonObject().get("type").getAsInt() == 2
                    && token.getAsJsonObject().get("token").getAsString().equals("device-token-1") ? 1 : 0;
        }
        return count;
    }
}
