/*
 * Implements IPlayerControl on libVLC and reports state on the default EventBus. The LibVLC
 * instance, application context and MediaPlayer are static, so all VLCPlayer instances share one
 * player, while media, subtitles and the attach flag belong to each instance. createMediaPlayer,
 * or playMedia lazily, builds the player, and playMedia loads a Media without starting it; play
 * starts it. setVideoView attaches the video output once per media. The inner listener converts
 * libVLC events into buffering state and MediaPlayerEvents.
 */
package de.selvivo.android.module.lecture.player.vlc;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import de.greenrobot.event.EventBus;
import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.model.Caption;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.module.lecture.player.IPlayerControl;


import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.AndroidUtil;

public class VLCPlayer implements IPlayerControl, IVLCVout.Callback {

    private static final String TAG = VLCPlayer.class.getSimpleName();
    /**
     * True once setVideoView has attached the views. playMedia, replayMedia and invalidateVideo
     * clear it so the next setVideoView attaches again. While it is false, the listener posts
     * VLC_PLAYING.
     */
    boolean attached = false;
    /**
     * Created once and then reused by every later player in the process.
     */
    private static LibVLC sLibVLC;
    private static ArrayList<String> OPTIONS;
    /**
     * Only the application context is kept. Each non-null context passed to createMediaPlayer
     * replaces it.
     */
    private static Context sAppContext;
    private static MediaPlayer sMediaPlayer;

    static {
        // These options are applied only when sLibVLC is first constructed, so later edits do not
        // affect an existing instance.
        ArrayList<String> options = new ArrayList<>();
        options.add("--http-reconnect");
        options.add("--network-caching=2000");
        OPTIONS = options;
    }

    /**
     * The current Media. It is kept so replayMedia can set it again, and it is released before
     * playMedia replaces it.
     */
    private Media media;
    private List<Caption> subtitles;
    private int bufferedPercentage;
    private boolean isMediaPlayerPrepared;

    @Override
    public int getDuration() {
        int duration = 0;
        try {
            if (sMediaPlayer != null) {
                // Narrowed from long milliseconds; an int holds at most 2147483647 ms, about 24.8
                // days.
                duration = (int) sMediaPlayer.getLength();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Can not get Duration." + ex.getMessage());
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (sMediaPlayer != null) {
            // Narrowed from long the same way. Unlike getDuration, there is no try/catch.
            currentPosition = (int) sMediaPlayer.getTime();
        }
        return currentPosition;
    }

    @Override
    public void play() throws IllegalStateException {
        Log.d(TAG, "play()");
        // Requires a created player, because getMediaPlayerInstance returns null before
        // createMediaPlayer. The isPlaying check makes a repeated play a no-op.
        if (!getMediaPlayerInstance().isPlaying()) {
            getMediaPlayerInstance().play();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        Log.d(TAG, "pause()");
        if (getMediaPlayerInstance().isPlaying()) {
            getMediaPlayerInstance().pause();
        }
    }
    /**
     * Static accessors that give other code the shared library and player.
     */
    public static LibVLC getLibVlcInstance() {
        return sLibVLC;
    }

    public static MediaPlayer getMediaPlayerInstance() {
        return sMediaPlayer;
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        Log.d(TAG, "seekTo()" + msec);
        // setTime takes milliseconds, the same unit getCurrentPosition returns.
        getMediaPlayerInstance().setTime(msec);
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        if (sMediaPlayer != null) {
            try {
                result = sMediaPlayer.isPlaying();
            } catch (Exception ex) {
                Log.e(TAG, "", ex);
            }
        }
        return result;
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isMediaPlayerPrepared;
    }

    @Override
    public void setSpeedRate(float speed) {
        // Requires a created player; the rate is passed to libVLC unchanged.
        sMediaPlayer.setRate(speed);
    }

    @Override
    public void releasePlayer() {
        Log.d(TAG, "Release media player");
        if (sMediaPlayer != null) {
            // Only stops playback; the native player stays allocated until createMediaPlayer
            // releases it.
            sMediaPlayer.stop();
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        Log.d(TAG, "Create media player");
        try {
            if (sMediaPlayer != null) {
                releasePlayer();
                // The old player is stopped, then freed, before a new one replaces the static
                // field.
                sMediaPlayer.release();
            }
        } catch (IllegalStateException ex) {
            Log.e(TAG, "Can not reset the media player.", ex);
        }
        // Stored statically, so the most recent creation from any instance replaces the shared
        // player.
        // libVLC 3 needs a context: the library is created on the first player, with the options above.
        if (context != null) {
            sAppContext = context.getApplicationContext();
        }
        if (sLibVLC == null) {
            sLibVLC = new LibVLC(sAppContext, OPTIONS);
        }
        // Every new player reuses the one LibVLC instance.
        sMediaPlayer = new MediaPlayer(sLibVLC);
        // The listener is an inner class of this instance, so even though the player is shared,
        // its events update this instance's fields.
        sMediaPlayer.setEventListener(new MediaPlayerListener());
    }

    public void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        Log.d(TAG, "onNewLayout");
    }

    @Override
    public void onSurfacesCreated(IVLCVout vlcVout) {
        Log.d(TAG, "onSurfacesCreated");
    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vlcVout) {
        Log.d(TAG, "onSurfacesDestroyed");
    }

    public void onHardwareAccelerationError(IVLCVout vlcVout) {
        Log.d(TAG, "onHardwareAccelerationError");
    }

    @Override
    public void playMedia(String mediaUrl, List<Caption> subUrl) {
        subtitles = subUrl;
        Log.d("VLCPlayer", "Play:" + mediaUrl);

        // With a null URL, only the subtitles are stored and the player is left unchanged.
        if (mediaUrl != null) {
            if (sMediaPlayer == null) {
                createMediaPlayer(null);
            } else {
                // Clearing the flag lets setVideoView attach the views again for the new media.
                attached = false;
                sMediaPlayer.stop();
            }
            Log.d(TAG, "Play:" + mediaUrl);

            Uri mediaUri;
            if (!mediaUrl.startsWith("http")) {
                mediaUri = AndroidUtil.PathToUri(mediaUrl);
            } else {
                mediaUri = Uri.parse(mediaUrl);
            }
            if (media != null) {
                media.release();
            }
            media = new Media(sLibVLC, mediaUri);
            // This only loads the media; playback starts when play is called.
            getMediaPlayerInstance().setMedia(media);
        }

    }

    @Override
    public void replayMedia() {
        if (sMediaPlayer != null) {
            // Detaching and clearing the flag make the next setVideoView attach again. Setting the
            // same Media again lets playback start from the beginning, and REPLAY tells
            // subscribers.
            detachSurface();
            attached = false;
            getMediaPlayerInstance().setMedia(media);
            sendMediaMessage(MediaPlayerEvent.MediaPlayerState.REPLAY);
        }
    }

    public void shouldValidateVideoOutput(boolean validate) {
    }

    public void attachSurface(SurfaceHolder surface) {
        try {
            if (sMediaPlayer != null) {
                // Passes both the Surface and its holder to the video output.
                sMediaPlayer.getVLCVout().setVideoSurface(surface.getSurface(), surface);
            }
        } catch (Exception ex) {
            Log.e(TAG, "surfaceCreated:Can not set the display of the media player.", ex);
        }
    }

    public void setVideoView(SurfaceView videoSurfaceView) {
        // Attaches once per media; repeated calls do nothing until the flag is cleared. This needs
        // a created player.
        if (!attached) {
            attached = true;
            sMediaPlayer.getVLCVout().setVideoView(videoSurfaceView);
            // Registering this object routes surface events to the logging callbacks above.
            sMediaPlayer.getVLCVout().addCallback(this);
            sMediaPlayer.getVLCVout().attachViews();
        }
    }

    public void detachSurface() {
        if (sMediaPlayer != null) {
            // The callback is removed before the views are detached.
            sMediaPlayer.getVLCVout().removeCallback(this);
            sMediaPlayer.getVLCVout().detachViews();
        }
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return true;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return true;
    }

    @Override
    public boolean hasAudioOnly() {
        return true;
    }

    @Override
    public void stop() {
        // Requires a created player, because there is no null check.
        sMediaPlayer.stop();
    }

    @Override
    public void invalidateVideo() {
        detachSurface();
        attached = false;
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INVALIDATE_VIDEO_OUTPUT);
        // A Handler built this way uses the calling thread's Looper, so this must be called on a
        // thread that has one, such as the UI thread.
        final Handler handler = new Handler();
        // Seeking to the current position after a short delay refreshes the video output.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later and seeks to the position it reads at that moment.
                seekTo(getCurrentPosition());
            }
        }, 300);
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Posts SECOND_BUFFER with the percent as its only argument.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER, percent);
    }

    public void onCompletion(MediaPlayer mp) {
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION);
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INFO, what);
        return false;
    }

    @Override
    public int getBufferedPercentage() {
        // Filled by Buffering events. For example, 37.5 is truncated to 37.
        return bufferedPercentage;
    }

    @Override
    public List<Caption> getSubtitles() {
        return subtitles;
    }

    /** libVLC draws into the SurfaceView given to setVideoView, not into an ExoPlayer view. */
    @Override
    public void setExoplayerView(PlayerView playerView) {
    }

    /** The captions are not handed to libVLC, so there is nothing to switch. */
    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return false;
    }

    @Override
    public boolean areSubtitlesShown() {
        return false;
    }

    /** See isSubtitlesSwitchEnabled. */
    @Override
    public void showSubtitles(boolean isShow, int position) {
    }

    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... arg) {
        // With no ints passed, arg is an empty array; VLC_PLAYING, for example, posts [].
        EventBus.getDefault().post(new MediaPlayerEvent(state, arg));
    }

    private class MediaPlayerListener implements MediaPlayer.EventListener {

        @Override
        public void onEvent(MediaPlayer.Event event) {
            switch (event.type) {
                case MediaPlayer.Event.EncounteredError:
                    // Errors are only logged; no ERROR message is posted.
                    Log.d(TAG, "error:" + event.toString());
                    break;
                case MediaPlayer.Event.Buffering:
                    // The float buffering value is truncated toward zero.
                    bufferedPercentage = (int) event.getBuffering();
                    break;
                case MediaPlayer.Event.EndReached:
                    Log.d(TAG, "onCompletion()");
                    // End of media is reported with the same message NativePlayer posts from
                    // onCompletion.
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION);
                    break;
                case 256:
                    // Posts VLC_PLAYING only while no views are attached. After setVideoView sets
                    // the flag, events of this type post nothing.
                    if (!attached) {
                        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.VLC_PLAYING);
                    }
                    break;

                default:
                    break;

            }
        }
    }


}
