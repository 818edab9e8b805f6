/*
 * Defines a closed set of player commands: parameterless actions as singleton objects and
 * parameterized actions as data classes, so a when over PlayerCommand can be exhaustive.
 */
package de.selvivo.videoplayer.player_lib

sealed class PlayerCommand {

    object Stop: PlayerCommand()

    object Play: PlayerCommand()

    object Pause: PlayerCommand()

    object Replay: PlayerCommand()

    object TogglePlayState: PlayerCommand()

    object NextTrack : PlayerCommand()

    object PreviousTrack: PlayerCommand()



    /**
     * Data classes give value equality, so JumpForward(5000) equals another JumpForward(5000).
     */
    data class JumpForward(val amount: Long): PlayerCommand()

    data class JumpBack(val amount: Long): PlayerCommand()

    data class Seek(val position: Long): PlayerCommand()

    data class ChangeAudioSpeed(val speed: Float): PlayerCommand()

    data class PlayTrackAtIndex(val index: Int): PlayerCommand()

    data class LoadSubtitle(val subtitleIndex: Int): PlayerCommand()
}
