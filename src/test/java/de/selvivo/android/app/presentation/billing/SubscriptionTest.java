package de.selvivo.android.app.presentation.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.payment.SubscribedUserActivity;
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

import java.util.HashMap;
import java.util.Map;

/** The pay wall the mediator opens for a user without a subscription offers the store's plans; with no Play Store here it has none and nobody pays, so the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SubscriptionTest {

    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();
    private final AppSharedPreferences preferences = new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app));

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

    /** Logs the user in and lets the mediator open the pay wall; returns the screen the server's answer leads to. */
    private Activity openPaymentWall(String email, String password, Class<? extends Activity> expected) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, preferences).name());

        new ModuleMediators(app).moduleMediator.openPaymentWall(null);
        Intent wall = host.nextStartedActivity(20000);
        assertNotNull("the pay wall opened nothing", wall);
        assertEquals(expected.getName(), wall.getComponent().getClassName());
        return host.launch(wall);
    }

    @Test
    public void payWallShowsPlansAndUserStaysUnpaid() throws Exception {
        Activity activity = openPaymentWall("anna@example.org", "anna-pass-1", SubscriptionActivity.class);
        host.nextStartedActivity(2000);
        // Plans are the store's products for the configured ids; with no Play Store here there are none to buy.
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.title_restore_purchases)));
        RecyclerView plans = activity.findViewById(R.id.grid_view);
        assertTrue(plans.getAdapter() == null || plans.getAdapter().getItemCount() == 0);
        assertFalse(preferences.hasUserAccess());
        assertFalse(preferences.getBoolean("has_successful_payment", false));
    }

    /** The payment-on-hold screen names the store the subscription was bought in and closes once the server reports it active again. */
    @Test
    public void paymentOnHoldNamesTheStoreAndClosesWhenActiveAgain() throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", "ben@example.org");
        form.put("password", "ben-pass-2");
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, preferences).name());
        ApiService.startActionUserTrial(app);
        host.nextStartedActivity(1500);
        Activity onHold = host.launch(new Intent(app, PaymentOnHoldActivity.class));
        assertTrue(String.valueOf(host.visibleTexts(onHold)), host.visibleTexts(onHold).contains(onHold.getString(R.string.payment_on_hold_message_google_play)));
        assertFalse(onHold.isFinishing());
        ApiService.startActionUserTrial(app);
        host.nextStartedActivity(1500);
        assertTrue(onHold.isFinishing());
    }

    /** A subscriber is not sold a second plan: the status screen explains the missing access instead. */
    @Test
    public void subscriberGetsTheStatusScreen() throws Exception {
        Activity activity = openPaymentWall("ben@example.org", "ben-pass-2", SubscribedUserActivity.class);
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.text_subscribed_user_error)));
    }
}
