/*
 * Runs playback as a started Android service. onStartCommand reads a serialized track list and a
 * class name from the intent that newIntent builds, goes foreground with a notification for the
 * first track, then injects dependencies and registers a notification-action receiver. onDestroy
 * undoes the notification and the receiver; binding is not supported.
 */
package de.selvivo.videoplayer.player_lib

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log

import de.selvivo.videoplayer.player_lib.notifications.SelvivoPlayerNotificationManager
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver

import java.io.Serializable

class PlayerService : Service() {

    private lateinit var notificationActionsReceiver: NotificationActionsReceiver

    private lateinit var notificationManager: SelvivoPlayerNotificationManager

    lateinit var selvivoPlayer: SelvivoPlayer

    private var trackList: ArrayList<TrackMetadata>? = null

    private fun handleInit(intent: Intent?) {

        Environment.getInstance(this)?.inject(this)

        // onStartCommand can run several times, so an earlier receiver is unregistered before it
        // is replaced rather than left registered.
        if (::notificationActionsReceiver.isInitialized) {
            unregisterReceiver(notificationActionsReceiver)
        }
        notificationActionsReceiver = NotificationActionsReceiver()
        selvivoPlayer = SelvivoPlayer.getInstance(this)!!

        registerReceiver(notificationActionsReceiver, IntentFilter())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("PlayerService","Player Service stopped")
        // The notification only exists if a track list arrived, so both teardown steps are
        // guarded.
        if (::notificationManager.isInitialized) {
            notificationManager.removeNotification()
        }
        if (::notificationActionsReceiver.isInitialized) {
            unregisterReceiver(notificationActionsReceiver)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("PlayerService","Player Service started")

        val className = intent?.getStringExtra("class_name")


        // Unchecked cast; a missing extra yields null, which skips the foreground step below.
        trackList =
            intent?.getSerializableExtra("track_list") as ArrayList<TrackMetadata>?

        trackList?.let {
            Log.d("PlayerService", it.toString())
            notificationManager =
                SelvivoPlayerNotificationManager(
                    this,
                    trackList?.get(0)?.trackName.toString(),
                    trackList?.get(0)?.trackSubtitle.toString()
                )
            // Foreground id 101 is reused on each start, so a repeat call updates the same
            // notification.
            startForeground(
                101, notificationManager.buildNotification(
                    false,
                    trackList?.get(0)?.trackName,
                    trackList?.get(0)?.trackSubtitle,
                    className!!
                )
            )
        }

        handleInit(intent)
        // START_STICKY asks the system to recreate the service after it is killed; it may then get
        // a null intent, leaving trackList null.
        return START_STICKY
    }


    companion object {
        private const val LOG_TAG = "PlayerService"
        /**
         * Builds the intent onStartCommand expects; the key strings must match the reads there.
         */
        fun newIntent(context: Context, trackList: ArrayList<TrackMetadata>, className: String): Intent {
            return Intent(context, PlayerService::class.java).apply {
                putExtra("track_list", trackList as Serializable)
                putExtra("class_name", className)
            }
        }
    }
}
