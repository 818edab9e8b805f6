/*
 * Wraps Android's platform MediaPlayer behind IPlayerControl and reports its state on the default
 * EventBus. createMediaPlayer builds a player and registers this object as every listener, and
 * playMedia resets it and starts asynchronous preparation of a URL. Each platform callback below
 * turns into a MediaPlayerEvent that screens subscribed to the bus react to. Until onPrepared
 * fires, the prepared flag keeps play, pause, seekTo and the position getters inert. Speed change
 * and captions are not supported by this player, and their methods are empty or return false.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import de.greenrobot.event.EventBus;
import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.model.Caption;
import de.selvivo.android.module.lecture.MediaPlayerEvent;

import java.io.IOException;
import java.util.List;

public class NativePlayer implements IPlayerControl, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {

    private static final String LOG_TAG = NativePlayer.class.getSimpleName();
    /**
     * Set only in onPrepared and cleared for a new player and in playMedia before a new data source
     * is set. While it is false, play, pause and seekTo do nothing and duration and position report
     * 0, because the platform player rejects these calls before preparation.
     */
    private boolean isMediaPlayerPrepared;
    /**
     * The single platform player. It is null before createMediaPlayer and after releasePlayer,
     * which onError also calls, so every method checks it before use.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Last percentage from onBufferingUpdate. Neither playMedia nor createMediaPlayer resets it,
     * so it keeps the previous source's value until the new source reports.
     */
    private int bufferedPercentage;
    /**
     * Stored exactly as playMedia receives it and only handed back by getSubtitles; this player
     * never renders it.
     */
    private List<Caption> subtitles;

    @Override
    public void play() {
        if (mediaPlayer != null && isMediaPlayerPrepared) {
            try {
                mediaPlayer.start();
            } catch (Exception ex) {
                // Failures are only logged, so a caller cannot tell that play had no effect.
                Log.e(LOG_TAG, "", ex);
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && isMediaPlayerPrepared) {
            try {
                mediaPlayer.pause();
            } catch (Exception ex) {
                Log.e(LOG_TAG, "", ex);
            }
        }
    }

    @Override
    public int getDuration() {
        // Returns 0 with no player, before preparation, or when the platform call throws. The
        // platform itself returns -1 when no duration is available.
        int duration = 0;
        try {
            if (mediaPlayer != null && isMediaPlayerPrepared) {
                duration = mediaPlayer.getDuration();
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not get Duration." + ex.getMessage());
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (mediaPlayer != null && isMediaPlayerPrepared) {
            // There is no try/catch here, so an exception from the platform call reaches the
            // caller.
            currentPosition = mediaPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && isMediaPlayerPrepared) {
            try {
                mediaPlayer.seekTo(position);
            } catch (Exception ex) {
                Log.e(LOG_TAG, "", ex);
            }
        }
    }

    @Override
    public void setSpeedRate(float speed) {

    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        // Not gated by the prepared flag. Any exception is logged and reported as false.
        if (mediaPlayer != null) {
            try {
                result = mediaPlayer.isPlaying();
            } catch (Exception ex) {
                Log.e(LOG_TAG, "", ex);
            }
        }
        return result;
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isMediaPlayerPrepared;
    }

    @Override
    public void releasePlayer() {
        Log.d(LOG_TAG, "Release media player");
        if (mediaPlayer != null) {
            // reset runs before release. Nulling the field makes every null guard skip the player
            // until createMediaPlayer runs again.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        Log.d(LOG_TAG, "Create media player");
        try {
            if (mediaPlayer != null) {
                // The previous player is released before the field is overwritten, so its native
                // resources are not left behind. An IllegalStateException from reset is logged and
                // creation continues.
                releasePlayer();
            }
        } catch (IllegalStateException ex) {
            Log.e(LOG_TAG, "Can not reset the media player.", ex);
        }
        // The context is not used to build the player, which is why playMedia can pass null.
        mediaPlayer = new MediaPlayer();
        isMediaPlayerPrepared = false;
        // The stream type has to be set before preparation, so it is set here on a fresh, idle
        // player.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // With this object registered as every listener, all platform callbacks flow through the
        // methods below into EventBus posts.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    @Override
    public void playMedia(String url, List<Caption> subUrl) {
        subtitles = subUrl;
        if (mediaPlayer == null) {
            // Lazy creation lets playMedia run without an earlier createMediaPlayer call.
            createMediaPlayer(null);
        }
        Log.d(LOG_TAG, "Play:" + url);
        try {
            // reset brings the player back to idle from any state, which setDataSource requires;
            // stop is called only on a prepared player, since an idle one rejects it. Clearing the
            // flag keeps the controls inert until onPrepared fires for the new source.
            if (isMediaPlayerPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            isMediaPlayerPrepared = false;
            mediaPlayer.setDataSource(url);
            // Returns at once. onPrepared later sets the flag and posts ASYNC_PREPARED, and only
            // after that does play start playback.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | NullPointerException e) {
            // Every failure is only logged. The flag stays false, so the controls remain inert for
            // this source.
            Log.e(LOG_TAG, "IOException while playing media. Ex: ", e);
        }
    }

    @Override
    public void replayMedia() {
        // Leaves the player untouched and only posts REPLAY for a subscriber to act on.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.REPLAY);
    }

    public void shouldValidateVideoOutput(boolean validate) {
    }

    public void attachSurface(SurfaceHolder surface) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surface);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "surfaceCreated:Can not set the display of the media player.", ex);
        }
    }

    public void setVideoView(SurfaceView videoSurfaceView) {

    }

    public void detachSurface() {
        if (mediaPlayer != null) {
            // A null display leaves the audio track playing without video.
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return false;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return true;
    }

    @Override
    public boolean hasAudioOnly() {
        return false;
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            // Not gated by the prepared flag. playMedia resets the player before it loads the next
            // source.
            mediaPlayer.stop();
        }
    }

    @Override
    public void invalidateVideo() {
        // Only posts INVALIDATE_VIDEO_OUTPUT; the player itself is not touched.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INVALIDATE_VIDEO_OUTPUT);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is released and nulled, so it must be created again before further use.
        // Returning true marks the error as handled, so the platform does not follow it with
        // onCompletion.
        releasePlayer();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ERROR, what, extra);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isMediaPlayerPrepared = true;
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ASYNC_PREPARED);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercentage = percent;
        // For example, 45 percent posts SECOND_BUFFER with the argument array [45].
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER, percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only what is forwarded and extra is dropped. Returning false reports the info as not
        // handled.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INFO, what);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Posts the arguments in the order width, height, for example [1280, 720].
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.VIDEO_SIZE_CHANGED, width, height);
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public List<Caption> getSubtitles() {
        return subtitles;
    }

    /** The platform player draws into the SurfaceHolder given to attachSurface, not into an ExoPlayer view. */
    @Override
    public void setExoplayerView(PlayerView playerView) {
    }

    /** WebVTT captions can't be rendered by the platform player, so there is nothing to switch. */
    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return false;
    }

    @Override
    public boolean areSubtitlesShown() {
        return false;
    }

    /** See isSubtitlesSwitchEnabled: the platform player shows no captions. */
    @Override
    public void showSubtitles(boolean isShow, int position) {
    }

    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... arg) {
        // With no ints passed, arg is an empty array. ASYNC_PREPARED therefore posts [], while
        // ERROR posts [what, extra].
        EventBus.getDefault().post(new MediaPlayerEvent(state, arg));
    }

}
