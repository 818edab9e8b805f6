package de.selvivo.android.app.presentation.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.Views;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The pay wall the mediator opens for a user without a subscription offers the store's plans (the billing stand-in's); nobody pays, so the user stays unpaid. */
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

    /** Anna's way to the pay wall from the start: home, the More tab, Bookmarks (locked for her), the offer's "subscribe". */
    private Activity payWallFromTheMoreTab() throws Exception {
        SeededUser.anna();
        Activity home = Views.moreTab(host);
        clickText(home.findViewById(R.id.items_recycler), home.getString(R.string.title_bookmarks));
        Activity offer = host.launch(host.nextStartedActivity(2000));
        clickText(offer.getWindow().getDecorView(), offer.getString(R.string.subscribe_now_button));
        Intent wall = host.nextStartedActivity(20000);
        assertEquals(SubscriptionActivity.class.getName(), wall.getComponent().getClassName());
        Activity activity = host.launch(wall);
        host.nextStartedActivity(2000);
        return activity;
    }

    /** Clicks the (list row) view under root that shows the text. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The store's plans for the configured ids show with their prices; tapping one starts the billing flow, which ends unpaid. */
    @Test
    public void payWallListsThePlansAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        Activity activity = payWallFromTheMoreTab();
        String header = activity.getString(R.string.label_subscription_header);
        List<String> texts = host.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(String.format(Locale.US, header, activity.getString(R.string.title_subscription_monthly), "€14.99")));
        assertTrue(texts.toString(), texts.contains(String.format(Locale.US, header, activity.getString(R.string.title_subscription_annually), "€119.99")));

        RecyclerView plans = activity.findViewById(R.id.grid_view);
        plans.getChildAt(0).performClick();
        host.nextStartedActivity(2000);
        SubscriptionFragment wall = (SubscriptionFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("medicine_subscription_monthly", wall.getSelectedPlan());
        assertFalse(activity.isFinishing());
        assertFalse(preferences.hasUserAccess());
        assertFalse(preferences.getBoolean("has_successful_payment", false));
        assertFalse(DevServer.shared().store().userByEmail("anna@example.org").has("subscription"));
    }

    /** Restore purchases on the pay wall: the store holds none, so the app says there is nothing to restore. */
    @Test
    public void restoreFindsNothingToRestore() throws Exception {
        Activity activity = payWallFromTheMoreTab();
        // The billing client is one for the process: a restore of an earlier screen may already have answered.
        AlertDialog earlier = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.restore_purchases).performClick();
        host.nextStartedActivity(2000);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != earlier && dialog.isShowing());
        assertEquals(activity.getString(R.string.message_restore_purchases), shadowOf(dialog).getMessage().toString());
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
