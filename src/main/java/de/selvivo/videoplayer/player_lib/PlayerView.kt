package de.selvivo.videoplayer.player_lib

/**
 * A screen that shows the player: PlayerViewModel hands it every PlayerState on the main thread.
 */
interface PlayerView {
    fun setState(state: PlayerState)
}
