/*
 * Turns Firebase pushes that carry a notification payload into a system notification that opens
 * AutoLoginActivity with the push data as extras, and reports refreshed tokens. onCreate must
 * inject the fields before any callback runs, because onNewToken uses both injected collaborators.
 * The preferences hold the last token, so the next refresh can send the old token with the new
 * one.
 */
package de.selvivo.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class FirebasePushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var notificationsDataSource: NotificationsDataSource
    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate() {
        super.onCreate()
        Log.d(LOG_TAG, "Created  firebase service")
        // The injected property is not set yet, so the service's own application is used
        (getApplication() as SelvivoApplication)
                .component()
                .inject(this)
    }

    /**
     * Data-only pushes, with no notification payload, are logged nowhere and produce no
     * notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(LOG_TAG, "From: " + remoteMessage.from)

        if (remoteMessage.notification != null) {
            Log.d(LOG_TAG, "Message Notification Body: " + remoteMessage.notification!!.body)

            val intent = Intent(this, AutoLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Each data key and value is copied as a String extra, so AutoLoginActivity receives
            // the push payload unchanged.
            if (remoteMessage.data.isNotEmpty()) {
                for (entry in remoteMessage.data!!) {
                    intent.putExtra(entry.key, entry.value)
                }
            }

            // Each push gets its own request code, so its pending intent carries its own extras.
            // FLAG_ONE_SHOT lets each pending intent fire only once.
            val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            // The channel id "Default" must match the channel created below, or Android O and
            // later will not show the notification.
            val notificationBuilder = NotificationCompat.Builder(this, "Default")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(resources.getColor(R.color.application))
                    .setContentTitle(remoteMessage.notification!!.title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification!!.body))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android O on; creating an existing channel again with the
            // same id does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel("Default",
                        "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(mChannel)
            }

            // The id is fixed, so each new push replaces the notification still showing from the
            // previous one.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(LOG_TAG, "Refreshed token: $token")

        // The stored token is read before the new one is saved; swapping these steps would pass
        // the new token as both arguments.
        val topicToken = preferences.firebaseToken

        notificationsDataSource.updateFirebaseTokenPush(topicToken, token)

        preferences.saveFirebaseToken(token)
    }

    companion object {
        private val NOTIFICATION_ID = R.string.app_name
        private const val LOG_TAG = "FirebasePushMessagingService"
    }
}
