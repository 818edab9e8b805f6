/*
 * Closed set of states a player reports; only Playing carries the playlist, while Paused holds
 * only the position and duration.
 */
package de.selvivo.videoplayer.player_lib

sealed class PlayerState {
    data class Playing(val playlistTrackNames: List<TrackMetadata>, val isPlaying: Boolean, val elapsedTimeInMillis: Long, val totalTrackTimeInMillis: Long, val trackIndex: Int) : PlayerState()
    data class Paused(val elapsedTimeInMillis: Long, val totalTrackTimeInMillis: Long) : PlayerState()
    /**
     * Carries just the index of the newly current track.
     */
    data class MediaChange(val trackIndex: Int) : PlayerState()
    object Idle : PlayerState()
    object Buffering : PlayerState()
    object Error : PlayerState()
    object Ready : PlayerState()
}
