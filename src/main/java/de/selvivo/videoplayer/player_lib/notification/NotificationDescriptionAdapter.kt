/*
 * Supplies the player notification with fixed title and text strings, no tap intent and no large
 * icon; the player argument is never read.
 */
package de.selvivo.videoplayer.player_lib.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationDescriptionAdapter:PlayerNotificationManager.MediaDescriptionAdapter{
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
      return null
    }

    override fun getCurrentContentText(player: Player): CharSequence? {

        return "test 2"
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return "TEst"
    }

    /**
     * Returning null without calling the callback means no icon is loaded later either.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {


        return null
    }

}
