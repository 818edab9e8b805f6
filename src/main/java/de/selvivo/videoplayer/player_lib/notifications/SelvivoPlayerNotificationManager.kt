/*
 * Builds and posts the player's media-style notification, with a play or pause button and an exit
 * button whose taps are broadcast to NotificationActionsReceiver. Construction cancels all of the
 * app's notifications and prepares the actions; updateNotification then builds a notification from
 * the stored track name and subtitle and reposts it under a fixed id. On Android O and later a
 * low-importance channel is created once and reused afterwards. Tapping the body opens the
 * activity named by a class name, and dismissing it sends a media-button stop.
 */
package de.selvivo.videoplayer.player_lib.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import de.selvivo.videoplayer.player_lib.R

class SelvivoPlayerNotificationManager(private val context: Context, private val trackName : String, private val trackSubtitle:String) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Written by updateNotification; buildNotification uses its own isPlaying parameter, which
     * shadows this field.
     */
    private var isPlaying = false

    /**
     * Play and pause both broadcast the toggle action, so which one is shown decides only the icon
     * and label.
     */
    private val mPlayAction: NotificationCompat.Action =
        NotificationCompat.Action(
            R.drawable.exo_icon_play,
            context.getString(R.string.exo_controls_play_description),
            createContentIntent(NotificationActionsReceiver.ACTION_TOGGLE_PLAY_STATE)
        )

    private val mPauseAction: NotificationCompat.Action =
        NotificationCompat.Action(
            R.drawable.exo_icon_pause,
            context.getString(R.string.exo_controls_pause_description),
            createContentIntent(NotificationActionsReceiver.ACTION_TOGGLE_PLAY_STATE)
        )

    private val mExitAction: NotificationCompat.Action = NotificationCompat.Action(
        R.drawable.ic_baseline_close_24,
        context.getString(R.string.exo_controls_pause_description),
        createContentIntent(NotificationActionsReceiver.ACTION_EXIT)
    )


    private fun createChannel() {
        // An existing channel is reused as is; once a channel exists, the app cannot change its
        // importance, so the settings below only take effect on first creation.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                "MediaSession",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.description = "MediaSession and MediaPlayer"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Values alternate off and on durations in milliseconds: wait 100, vibrate 200, pause
            // 300, vibrate 400, and so on.
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(notificationChannel)
            Log.d(TAG, "createChannel: New channel created")
        } else {
            Log.d(TAG, "createChannel: Existing channel reused")
        }
    }

    /**
     * Every broadcast uses request code 0 and differs only by action, so play and pause resolve to
     * one shared PendingIntent while exit gets its own.
     */
    private fun createContentIntent(actionString: String): PendingIntent {
        val intent = Intent(context, NotificationActionsReceiver::class.java)
        intent.action = actionString
        return PendingIntent.getBroadcast(
            context,
            0, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun isAndroidOOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun buildNotification(
        isPlaying: Boolean,
        trackName: String?,
        trackSubtitle: String?,
        className: String
    ): Notification {

        if (isAndroidOOrHigher()) {
            createChannel()
        }

        // className must name a loadable class, or Class.forName throws ClassNotFoundException.
        val activityClass: Class<*> = Class.forName(className)

        val notificationIntent = Intent(context, activityClass)

        // SINGLE_TOP with CLEAR_TOP brings an existing instance of that activity to the front
        // instead of stacking a new one.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val intent =
            PendingIntent.getActivity(context, 123, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        // Compact-view indexes 0 and 1 follow the addAction order below, play or pause then exit;
        // exactly two actions are always added, so both indexes exist. Swiping the notification
        // away sends a stop through MediaButtonReceiver, not through NotificationActionsReceiver.
        val notificationCompat =
            NotificationCompat.Builder(context,
                CHANNEL_ID
            )
                .setStyle(
                    MediaStyle()
                        .setShowActionsInCompactView(0, 1)
                )
                .setColor(ContextCompat.getColor(context, R.color.exo_edit_mode_background_color))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(trackName)
                .setContentIntent(intent)
                .setContentText(trackSubtitle)
                .setDeleteIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)


        // Shows pause while playing and play otherwise, so the button always offers the opposite
        // state.
        if (isPlaying) {
            notificationCompat.addAction(mPauseAction)

        } else {
            notificationCompat.addAction(mPlayAction)

        }

        notificationCompat.addAction(mExitAction)

        return notificationCompat.build()
    }

    /**
     * Cancels every notification of the app, not just NOTIFICATION_ID.
     */
    fun removeNotification() {
        notificationManager.cancelAll()
    }

    /**
     * Always uses the constructor's track name and subtitle and a fixed activity class name, so
     * showing another track needs a new manager instance.
     */
    fun updateNotification(isPlaying: Boolean) {
        this.isPlaying = isPlaying

        buildNotification(
            isPlaying,
            trackName,
            trackSubtitle,
            "de.selvivo.android.app.presentation.videolecture.VideoLectureActivity"
        ).apply {
            // Cancelling first makes notify post a fresh notification under the same id instead of
            // updating the old one in place.
            notificationManager.cancel(NOTIFICATION_ID)
            notificationManager.notify(
                NOTIFICATION_ID,
                this,
            )
        }
    }

    companion object {
        private const val TAG = "MediaNotificationManage"
        private const val CHANNEL_ID = "selvivo.player.notification.channel"
        const val NOTIFICATION_ID = 101
    }

    /**
     * Runs after every property initializer above, so merely constructing a manager clears any
     * player notification already shown.
     */
    init {
        notificationManager.cancelAll()
    }
}
