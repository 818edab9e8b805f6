/*
 * Pairs a media player state with optional integer arguments, so one event class can report any of
 * the listed states.
 */
package de.selvivo.android.module.lecture;

public class MediaPlayerEvent {

    public MediaPlayerState getMediaPlayerState() {
        return mediaPlayerState;
    }

    private final MediaPlayerState mediaPlayerState;
    private final int[] arg;

    /**
     * With no extra arguments, arg is an empty array rather than null, unless a caller passes a
     * null array explicitly. The array reference is stored as given.
     */
    public MediaPlayerEvent(MediaPlayerState state, int...args){
        this.mediaPlayerState = state;
        this.arg = args;
    }

    public int[] getArg() {
        return arg;
    }

    public enum MediaPlayerState{
        SECOND_BUFFER, ERROR, STOP, PLAYING, PLAY, PAUSED, INVALIDATE_VIDEO_OUTPUT, REPLAY, ON_COMPLETION,
        ASYNC_PREPARED, INFO, VIDEO_SIZE_CHANGED, VLC_PLAYING
    }
}
