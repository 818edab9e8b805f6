/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed registration token is saved through the
 * injected preferences, and an incoming message with a notification payload is posted as a system
 * notification. Fields are filled from the application component in onCreate, and preferences is
 * null before that. The posted notification opens AutoLoginActivity and carries every data pair of
 * the message as string extras.
 */
package de.selvivo.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Map;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A resource id is reused as a fixed notification id, so each new notification replaces the
     * one this service posted before instead of adding another.
     */
    private final int NOTIFICATION_ID = R.string.app_name;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    private final String LOG_TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onCreate() {
        // super.onCreate() runs before the component injects preferences and application into this
        // service.
        super.onCreate();
        Log.d(LOG_TAG, "Created  firebase serivce");

        ((SelvivoApplication) getApplication()).component().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(LOG_TAG, "Refreshed token: " + token);
        // Saving is skipped when injection has not happened yet, and the token is then only
        // logged.
        if (preferences != null) {
            preferences.saveFirebaseToken(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(LOG_TAG, "From: " + remoteMessage.getFrom());


        // Data-only messages have no notification part, so they are logged and otherwise ignored.
        if (remoteMessage.getNotification() != null) {
            Log.d(LOG_TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            Intent intent = new Intent(this, AutoLoginActivity.class);
            // If AutoLoginActivity is already in the task, the activities above it are finished
            // rather than stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            if (remoteMessage.getData().size() > 0) {
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    // The data is a map, so each key is set once, and an empty map leaves the
                    // intent without extras.
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }

            // Request code 0 with the same target means every message reuses one PendingIntent.
            // FLAG_UPDATE_CURRENT swaps in this message's extras, FLAG_ONE_SHOT lets it fire only
            // once, and FLAG_IMMUTABLE stops the extras from being changed by whoever fires it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE);

            // This must match the id of the channel created below, or on Oreo and later the
            // notification has no channel to post to.
            String channelId = "Default";

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setColor(getResources().getColor(R.color.application))
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps the settings the user gave it,
                // so this can run for every message.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Default channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }


            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

    }
}
