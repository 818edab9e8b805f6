/*
 * Turns taps on the player notification's buttons into player commands or notification redraws. On
 * each broadcast it fetches the shared player, reads the current track's name and subtitle from
 * the player's list, builds a fresh notification manager with them, and requests injection before
 * dispatching on the action string. Toggle, previous, next and exit go to the player's command
 * stream, while the two update actions redraw the notification.
 */
package de.selvivo.videoplayer.player_lib.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import de.selvivo.videoplayer.player_lib.Environment
import de.selvivo.videoplayer.player_lib.SelvivoPlayer
import de.selvivo.videoplayer.player_lib.PlayerCommand

class NotificationActionsReceiver : BroadcastReceiver() {

    private lateinit var notificationManager : SelvivoPlayerNotificationManager

    /**
     * Action strings are written into broadcast intents and matched in onReceive; the
     * notification's buttons send the toggle and exit actions.
     */
    companion object{
        const val ACTION_PREVIOUS = "ACTION_PREVIOUS"
        const val ACTION_NEXT = "ACTION_NEXT"
        const val ACTION_TOGGLE_PLAY_STATE = "ACTION_TOGGLE_PLAY_STATE"
        const val ACTION_UPDATE_NOTIFICATION_PLAY = "ACTION_UPDATE_NOTIFICATION_PLAY"
        const val ACTION_UPDATE_NOTIFICATION_PAUSE = "ACTION_UPDATE_NOTIFICATION_PAUSE"
        const val ACTION_EXIT = "ACTION_EXIT"
    }

    lateinit var selvivoPlayer: SelvivoPlayer

    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("NotificationActionsRec", "ACTION RECEIVED : ${intent?.action}")
        // The result of getInstance is forced non-null, so a null instance throws here before
        // anything else runs.
        selvivoPlayer = SelvivoPlayer.getInstance(context)!!

        // With an empty list every action is dropped, including toggle and exit, because the track
        // details come from the list.
        if(selvivoPlayer.list.size == 0){
            return
        }

        // Title and subtitle come from the list entry that is playing.
        val trackName = (selvivoPlayer.list[selvivoPlayer.currentWindowIndex].trackName).toString()
        val trackSubtitle = (selvivoPlayer.list[selvivoPlayer.currentWindowIndex].trackSubtitle).toString()

        // Creating the manager runs its init, which cancels every notification this app has
        // posted, on every action that passes the empty-list check.
        notificationManager = SelvivoPlayerNotificationManager(context, trackName, trackSubtitle)
        Environment.getInstance(context)?.inject(this)

        // A null or unknown action matches no branch and is ignored, after the manager has already
        // been created.
        when(intent?.action){
            ACTION_TOGGLE_PLAY_STATE ->{
                selvivoPlayer.commandsHud.onNext(PlayerCommand.TogglePlayState)
            }

            // updateNotification(false) redraws with the play button, and the play update below
            // redraws with the pause button.
            ACTION_UPDATE_NOTIFICATION_PAUSE ->{
                notificationManager.updateNotification(false)
            }

            ACTION_UPDATE_NOTIFICATION_PLAY ->{
                notificationManager.updateNotification(true)

            }

            ACTION_PREVIOUS ->{
                selvivoPlayer.commandsHud.onNext(PlayerCommand.PreviousTrack)
            }

            ACTION_NEXT ->{
                selvivoPlayer.commandsHud.onNext(PlayerCommand.NextTrack)
            }

            ACTION_EXIT ->{
                selvivoPlayer.commandsHud.onNext(PlayerCommand.Stop)

            }


         }
    }
}
