package de.selvivo.android.module.lecture.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Caption;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * IPlayerControl backed by ExoPlayer. Playback changes go out as MediaPlayerEvent on the default
 * EventBus. Each instance holds at most one live player.
 */
public class Exoplayer implements IPlayerControl {

    public static final String LOG_TAG = "Exoplayer";
    public static Cipher mCipher;
    public static SecretKeySpec mSecretKeySpec;
    public static IvParameterSpec mIvParameterSpec;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;

    private DefaultTrackSelector trackSelector;
    private ExoTrackSelection.Factory videoTrackSelectionFactory;
    private SimpleExoPlayer player;
    private Context context;
    private String url;
    private Timer timer;
    private boolean notplayed = true;
    private boolean areSubtitlesShown = true;
    private boolean isPrepared;
    private String subtitleLanguage;
    private List<Caption> subtitleUrls;
    private PlayerView exoplayerView;
    private boolean isSubtitleAvailable;

    /**
     * Builds a single progressive source for the media URI, with no subtitle tracks attached.
     */
    private MediaSource getMediaSource(Uri contentUri) {
        DataSource.Factory factory = new DefaultDataSourceFactory(SelvivoApplication.getInstance(),
                Util.getUserAgent(SelvivoApplication.getInstance(), "Lecturiomed"));


        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(factory);
        return mediaSourceFactory.createMediaSource(contentUri);
    }

    /**
     * Merges the media with one VTT text source per caption. The media sits at index 0 and the
     * captions follow in order; a caption with no usable URI is skipped.
     */
    private MediaSource getMediaSourceWithSubtitle(Uri contentUri, List<Caption> captionUrls) {
        DataSource.Factory factory = new DefaultDataSourceFactory(SelvivoApplication.getInstance(),
                Util.getUserAgent(SelvivoApplication.getInstance(), "Lecturiomed"));

        MediaSource[] mediaSourceArray = new MediaSource[captionUrls.size() + 1];

        ProgressiveMediaSource
                .Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(factory);
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(contentUri);

        mediaSourceArray[0] = mediaSource;
        int sourceCount = 1;

        for (int i = 0; i < captionUrls.size(); i++) {
            // Remote subtitles when online, the downloaded copy otherwise
            Uri subtitleUrl = null;
            // If the device is offline and a caption has no local URI, subtitleUrl stays null and
            // the caption is skipped.
            if (application.isConnected()) {
                subtitleUrl = Uri.parse(captionUrls.get(i).getUrl());
            } else {
                if (captionUrls.get(i).getLocalUri() != null) {
                    subtitleUrl = Uri.parse(captionUrls.get(i).getLocalUri());
                }
            }
            if (subtitleUrl == null) {
                continue;
            }
            String language = captionUrls.get(i).getLanguageCode();
            // Every caption track is flagged as a default selection.
            Format textFormat = Format.createTextSampleFormat(language,
                    MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, captionUrls.get(i).getLanguageCode());
            MediaSource textMediaSource = new SingleSampleMediaSource.Factory(factory)
                    .createMediaSource(subtitleUrl, textFormat, C.TIME_UNSET);
            mediaSourceArray[sourceCount++] = textMediaSource;
        }
        return new MergingMediaSource(Arrays.copyOf(mediaSourceArray, sourceCount));
    }

    /**
     * Injects dependencies, then swaps any existing player and timer for fresh ones. A null
     * context returns before injection, so application and preferences stay unset.
     */
    @Override
    public void createMediaPlayer(Context context) {

        if (context == null) {
            return;
        }
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        subtitleLanguage = preferences.getSubtitleLanguage();
        // Subtitles count as shown exactly when a subtitle language preference is stored.
        areSubtitlesShown = subtitleLanguage != null;
        // Release the old player and cancel its polling timer first, so neither keeps running
        // beside the new player.
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
          player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            player.addListener(new Player.EventListener() {

                /**
                 * Called when the available or selected tracks change.
                 *
                 * @param trackGroups     The available tracks. Never null, but may be of length zero.
                 * @param trackSelections The selected tracks. Never null, but may contain null elements.
                 */
                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                /**
                 * Called when the player starts or stops loading the source.
                 *
                 * @param isLoading Whether the source is currently being loaded.
                 */
                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                /**
                 * Called when the value returned from {@link #isPlaying()} changes.
                 *
                 * @param isPlaying Whether {@link #isPlaying()} returns {@code true}.
                 */
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Any play or pause change asks the notification to refresh through this
                    // broadcast action.
                    Intent intent = new Intent("de.selvivo.android.musicplayer.action.UPDATE_NOTIFICATION");
                    context.sendBroadcast(intent);
                }

                /**
                 * Called when the value returned from {@link #getPlaybackState()} changes.
                 *
                 * @param playWhenReady Whether playback will proceed when ready.
                 * @param playbackState One of the {@code STATE} constants defined in the {@link
                 *                      Player} interface.
                 */
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // notplayed limits PLAYING to the first READY state after each playMedia call.
                    // Later transitions from buffering back to ready stay silent.
                    if (playbackState == Player.STATE_READY && notplayed) {
                        notplayed = false;
                        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAYING);
                    }
                }

                /**
                 * Called when the current repeat mode changes.
                 *
                 * @param repeatMode The repeat mode.
                 */
                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                /**
                 * Called when the current shuffle mode changes.
                 *
                 * @param shuffleModeEnabled Whether shuffling of windows is enabled.
                 */
                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                /**
                 * Called when an error occurs. The playback state will transition to {@link
                 * #STATE_IDLE} immediately after this method is called. The player instance can still be
                 * used, and {@link #release()} must still be called on the player should it no longer be
                 * required.
                 *
                 * @param e The error.
                 */
                @Override
                public void onPlayerError(ExoPlaybackException e) {

                    // Stops the SECOND_BUFFER polling. ERROR is always posted with the data 403
                    // and 0, whatever the cause.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    Log.d("http", "Media player error:" + e);
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ERROR, 403, 0);
                }

                /**
                 * Called when a position discontinuity occurs without a change to the timeline. A position
                 * discontinuity occurs when the current window or period index changes (as a result of
                 * playback transitioning from one period in the timeline to the next), or when the playback
                 * position jumps within the period currently being played (as a result of a seek being
                 * performed, or when the source introduces a discontinuity internally).
                 *
                 * <p>When a position discontinuity occurs as a result of a change to the timeline this
                 * method is <em>not</em> called. {@link #onTimelineChanged(Timeline, Object, int)} is
                 * called in this case.
                 *
                 * @param reason The reason for the position discontinuity.
                 */
                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                /**
                 * Called when the current playback parameters change. The playback parameters may change
                 * due to a call to {@link #setPlaybackParameters(PlaybackParameters)}, or the player itself
                 * may change them (for example, if audio playback switches to passthrough mode, where speed
                 * adjustment is no longer possible).
                 *
                 * @param playbackParameters The playback parameters.
                 */
                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
            // Marks the audio as spoken-word media. Passing true lets the player handle audio
            // focus itself.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_SPEECH)
                    .build();
            player.setAudioAttributes(audioAttributes, true);
            // A view set before this player existed is re-attached so it renders the new player.
            if (exoplayerView != null) {
                setExoplayerView(exoplayerView);
            }
    }

    @Override
    public int getBufferedPercentage() {
        if (player != null) {
            return player.getBufferedPercentage();
        } else {
            return 0;
        }
    }

    @Override
    public int getCurrentPosition() {
        if (player != null) {
            // The long position in milliseconds is narrowed to int, which wraps past
            // Integer.MAX_VALUE ms, about 24.8 days.
            return (int) player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public int getDuration() {
        if (player != null) {
            // While the duration is unknown ExoPlayer returns C.TIME_UNSET, reported here as 0.
            long duration = player.getDuration();
            return duration == C.TIME_UNSET ? 0 : (int) duration;
        } else {
            return 0;
        }
    }

    @Override
    public List<Caption> getSubtitles() {
        return subtitleUrls;
    }

    @Override
    public boolean hasAudioOnly() {
        return true;
    }

    @Override
    public void invalidateVideo() {
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INVALIDATE_VIDEO_OUTPUT);
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isPrepared;
    }

    @Override
    public boolean isPlaying() {
        // Playing means ready with play-when-ready set, so both buffering and paused count as not
        // playing.
        return player != null && (player.getPlaybackState() == Player.STATE_READY) && player.getPlayWhenReady();
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Stores the URL and captions, stops or creates the player, prepares a new source and starts
     * playback. A null URL only stores the arguments.
     */
    @Override
    public void playMedia(String url, List<Caption> subtitleUrls) {
        this.url = url;
        this.subtitleUrls = subtitleUrls;
        if (url != null) {
            // Reset so the next READY state posts PLAYING again.
            notplayed = true;
            // Relies on the context stored by an earlier createMediaPlayer call.
            if (player == null) {
                createMediaPlayer(context);
            } else {
                player.stop();
            }
            try {
                MediaSource mediaSource;
                // A non-empty caption list selects the merged source and enables the subtitle
                // switch.
                if (subtitleUrls != null && subtitleUrls.size() > 0) {
                    isSubtitleAvailable = true;
                    mediaSource = getMediaSourceWithSubtitle(Uri.parse(url), subtitleUrls);
                } else {
                    isSubtitleAvailable = false;
                    mediaSource = getMediaSource(Uri.parse(url));
                }
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                // Set only when prepare did not throw; after an exception isPrepared keeps its
                // previous value.
                isPrepared = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER);
                }
            };
            // First tick fires at once and then every 2500 ms on the Timer's own thread, so
            // SECOND_BUFFER events arrive off the main thread.
            timer.schedule(task, (long) 0,
                    (long) 2500);
        }
    }

    @Override
    public void releasePlayer() {
        // After release the field is nulled, so a later playMedia builds a new player from the
        // stored context.
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        player = null;
    }

    @Override
    public void replayMedia() {
        if (player != null) {
            sendMediaMessage(MediaPlayerEvent.MediaPlayerState.REPLAY);
        }
    }

    @Override
    public void seekTo(int msec) {

        if (player != null) {
            long seekTo = msec;
            player.seekTo(seekTo);
            // Only a seek exactly to the known duration posts ON_COMPLETION at once; a seek one
            // millisecond short does not.
            if (seekTo == player.getDuration()) {
                sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION);
            }
        }

    }

    @Override
    public void setExoplayerView(PlayerView exoplayerView) {
        this.exoplayerView = exoplayerView;
        // The player may still be null here. createMediaPlayer re-attaches this view once a player
        // exists.
        exoplayerView.setPlayer(player);
    }

    @Override
    public void setSpeedRate(float newRate) {
        if (player != null) {
            // Only speed changes and pitch stays at 1; a rate of 1.5 plays 50% faster at normal
            // pitch.
            PlaybackParameters playbackParameters = new PlaybackParameters(newRate, 1);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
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
    public boolean isSubtitlesSwitchEnabled() {
        return isSubtitleAvailable;
    }

    @Override
    public boolean areSubtitlesShown() {
        return areSubtitlesShown;
    }

    /**
     * position counts caption tracks from 1. Renderer index 2 is the text renderer in the default
     * renderer order (video, audio, text).
     */
    @Override
    public void showSubtitles(boolean isShow, int position) {
        areSubtitlesShown = isShow;
        // With a single caption at position 1, the whole text renderer is switched on or off and
        // overrides are dropped instead of overriding a group.
        if (position == 1 && getSubtitles() != null && getSubtitles().size() == 1) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(2, !isShow)
                    .clearSelectionOverrides());
        } else {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // Before the first track selection there is no mapped info, so only the flag changes.
            if (mappedTrackInfo != null) {
                if (isShow) {
                    // Position 1 maps to group 0, track 0, because each caption source contributes
                    // one group holding one track.
                    DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(position - 1, 0);
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(2,
                            mappedTrackInfo.getTrackGroups(2),
                            selectionOverride));
                } else {
                    // A null override leaves no text track selected for these groups.
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(2,
                            mappedTrackInfo.getTrackGroups(2),
                            null));
                }
            }
        }
    }

    /**
     * With no data arguments the event carries an empty array.
     */
    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... messageData) {
        EventBus.getDefault().post(new MediaPlayerEvent(state, messageData));
    }
}
