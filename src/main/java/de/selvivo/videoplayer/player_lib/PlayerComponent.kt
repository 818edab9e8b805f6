/*
 * Dagger singleton component over SelvivoPlayerModule; each inject call fills the fields of the
 * player, its service or the notification receiver.
 */
package de.selvivo.videoplayer.player_lib

import dagger.Component

import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver

import javax.inject.Singleton

@Singleton
@Component(modules = [SelvivoPlayerModule::class])
interface PlayerComponent {
    fun inject(player: SelvivoPlayer)
    fun inject(playerService: PlayerService)
    fun inject(broadcastReceiver: NotificationActionsReceiver)
}
