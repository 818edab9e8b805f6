package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;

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

import java.io.File;
import java.time.Duration;

/** Push: a new token reaches the server; each push's notification opens its own target. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /**
     * A new host for each test, made after the server reset.
     */
    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared server once, before any test in the class.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Each test starts from the seeded users only, so tokens from an earlier test cannot
        // satisfy the wait below.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        // Closes every activity the host launched, so none carries into the next test.
        host.finishAll();
    }

    @Test
    public void newTokenReachesTheServer() throws Exception {
        SeededUser.ben();
        // The token is sent to the server asynchronously, which is why the test polls instead of
        // checking right away.
        Robolectric.buildService(FirebasePushMessagingService.class).create().get().onNewToken("device-token-1");
        // "[]" is the text of an empty list, so the wait ends once any token is stored.
        host.waitUntil(() -> !tokens().equals("[]"));
        assertEquals("[{\"token\":\"device-token-1\",\"type\":0}]", tokens());
    }

    @Test
    public void eachPushOpensItsOwnTarget() throws Exception {
        SeededUser.ben();
        FirebasePushMessagingService service = Robolectric.buildService(FirebasePushMessagingService.class).create().get();
        PendingIntent qotd = push(service, "deeplink.entity", "qotd");
        // Lets main-thread work queued by the first push run before the second push arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PendingIntent review = push(service, "link", "spaced-repetition");
        assertEquals("qotd", shadowOf(qotd).getSavedIntent().getStringExtra("deeplink.entity"));
        // This push's data entry is under "link", so its tap intent has no deeplink.entity extra.
        assertNull(shadowOf(review).getSavedIntent().getStringExtra("deeplink.entity"));
        review.send();
        // The tap first starts an activity within 2 s; launching it starts home, and launching
        // home starts the push's target.
        host.launch(host.nextStartedActivity(2000));
        Intent home = host.nextStartedActivity(15000);
        host.launch(home);
        Intent next = host.nextStartedActivity(15000);
        assertEquals(SpacedRepetitionActivity.class.getName(), next.getComponent().getClassName());
        host.screenshot(host.launch(next), new File("target/screens/push-target.png"));
    }

    /** Delivers a push with a notification and one data entry, as the messaging service gets it; returns its notification's tap. */
    private static PendingIntent push(FirebasePushMessagingService service, String key, String value) {
        Bundle message = new Bundle();
        // Marks the bundle as carrying a notification, using the key FCM messages use for that
        // flag, so the service builds one from the title and body keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Selvivo");
        message.putString("gcm.notification.body", value);
        message.putString(key, value);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the tap intent of the first notification the shadow lists.
        return shadowOf(manager).getAllNotifications().get(0).contentIntent;
    }

    private static String tokens() throws Exception {
        // Ben's stored push tokens on the server, as JSON text.
        return DevServer.shared().store().list(DevServer.shared().store().userByEmail("ben@example.org"), "pushTokens").toString();
    }
}
