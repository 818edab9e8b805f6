/*
 * A bound and started Android service that owns a pluggable IPlayerControl player and drives its
 * playback from start intents, a registered broadcast receiver and bound clients. INITIALIZE
 * builds the player through PlayerFactory from the "player" extra. Until that has happened,
 * ACTION_URL reaches no player, because playMedia skips a null player. The private State field
 * records Stopped, Preparing, Playing or Paused, and the process* methods check it so that play
 * and pause requests act only from the matching state. Playback changes are posted as
 * MediaPlayerEvent on the default EventBus. Once setUpAsForeground has run, a custom RemoteViews
 * notification with toggle and close buttons keeps the service in the foreground, and each play or
 * pause refreshes it.
 */
package de.selvivo.android.module.lecture.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerService extends Service implements IPlayerControl {

    static final String LOG_TAG = "VideoPlayerService";
    private static final String CHANNEL_ID = "SelvivoChannelId";
    /**
     * The int id of the app_name string resource is used only as a fixed notification id.
     * startForeground and notify share it, so each update replaces the same notification instead
     * of adding one.
     */
    private final int NOTIFICATION_ID = R.string.app_name;

    /**
     * Handled only by onStartCommand, not by the broadcast receiver.
     */
    public static final String ACTION_PAUSE = "de.selvivo.android.musicplayer.action.PAUSE";

    public static final String ACTION_PLAY = "de.selvivo.android.musicplayer.action.PLAY";

    public static final String ACTION_STOP = "de.selvivo.android.musicplayer.action.STOP";

    /**
     * Start action whose extras carry "URL", "arg_lecture_uid" and the boolean
     * "hasSubtitlesSourceError", all read by processAddRequest.
     */
    public static final String ACTION_URL = "de.selvivo.android.musicplayer.action.URL";

    public static final String INITIALIZE = "de.selvivo.android.musicplayer.action.INITIALIZE";

    public static final String ACTION_TOGGLE_PLAYBACK = "de.selvivo.android.musicplayer.action.TOGGLE_PLAYBACK";

    public static final String ACTION_ACTION_HEADSET_PLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_PLUGGED";

    public static final String ACTION_ACTION_HEADSET_UNPLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_UNPLUGGED";

    /**
     * Releases the player and stops the service, but unlike ACTION_STOP it posts no STOP event and
     * leaves mediaPlayerState unchanged.
     */
    public static final String ACTION_RELEASE_PLAYER = "de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER";

    /**
     * Arrives only as a broadcast through serviceReceiver and just re-applies the notification
     * controls.
     */
    public static final String UPDATE_NOTIFICATION = "de.selvivo.android.musicplayer.action.UPDATE_NOTIFICATION";

    /**
     * Binder.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Binder that gives clients access to this service.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the running instance itself, so a client bound in the same process can call it
         * directly, for example to attach a PlayerView.
         */
        public VideoPlayerService getService() {
            return VideoPlayerService.this;
        }
    }

    /**
     * Different playback states.
     */
    private enum State {
        Retrieving,
        Stopped,    // media player is stopped and not prepared to play
        Preparing,  // media player is preparing...
        Playing,    // playback active
        Paused      // playback paused
    }

    /**
     * Different playback requests.
     */
    private enum PauseReason {
        UserRequest,  // paused by user request
        FocusLoss,    // paused because of audio focus loss
    }

    /**
     * Different requested focus.
     */
    private enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // ("ducking")
        Focused           // we have full audio focus
    }

    /**
     * Gate for the process* methods: play acts only from Paused, pause only from Playing, and a
     * non-forced stop only from Playing or Paused.
     */
    private State mediaPlayerState;
    private PauseReason pauseReason = PauseReason.UserRequest;

    private boolean isPlayerInterrupted;

    /**
     * Null until setUpAsForeground builds the notification layout; updateNotificationControls
     * checks for this.
     */
    private RemoteViews remoteViews;
    /**
     * Null until an INITIALIZE intent arrives. Several forwarding methods below call it without a
     * null check, so callers must not reach them before initialization.
     */
    private IPlayerControl playerControl;
    /**
     * True from setUpAsForeground until removeNotification; while false,
     * updateNotificationControls does nothing.
     */
    private boolean isBackground;
    private Notification mNotification = null;
    private NotificationManager notificationManager;
    /**
     * Opened lazily on the first ACTION_URL and kept open for the service's lifetime.
     */
    private Realm realm;

    /**
     * The service starts in Stopped with a user pause reason, so a toggle before any playback goes
     * down the play branch.
     */
    public VideoPlayerService() {
        super();
        mediaPlayerState = State.Stopped;
        pauseReason = PauseReason.UserRequest;
    }

    /**
     * Clears the background flag first so later play or pause calls stop re-posting the
     * notification, then removes it and leaves the foreground state.
     */
    public void removeNotification() {
        isBackground = false;
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        stopForeground(true);
    }

    /**
     * Toggles between play and pause.
     */
    public void processTogglePlaybackRequest() {
        // Paused and Stopped go to the play path; any other state, such as Playing or Preparing,
        // goes to the pause path, which acts only when Playing.
        if (mediaPlayerState == State.Paused || mediaPlayerState == State.Stopped) {
            processPlayRequest();
        } else {
            pauseReason = PauseReason.UserRequest;
            processPauseRequest();
        }
    }

    /**
     * Pauses playback when the headset is unplugged.
     */
    public void processHeadsetPlugRequest() {
        // Also used for AUDIO_BECOMING_NOISY. Only active playback is paused, so an unplug while
        // paused or stopped is ignored.
        if (mediaPlayerState == State.Playing) {
            processPauseRequest();
        }
    }

    /**
     * Play.
     */
    void processPlayRequest() {
        if (mediaPlayerState == State.Paused) {
            play();
        }
    }

    /**
     * Pause.
     */
    void processPauseRequest() {
        if (mediaPlayerState == State.Playing) {
            pause();
        }
    }

    /**
     * Stop playback.
     */
    void processStopRequest() {
        processStopRequest(false);
    }

    /**
     * Stop playback.
     */
    void processStopRequest(boolean force) {
        // With force true, the service releases the player and stops itself from any state,
        // including Preparing; without it, a stopped service ignores a repeated stop.
        if (mediaPlayerState == State.Playing || mediaPlayerState == State.Paused || force) {
            mediaPlayerState = State.Stopped;
            // release everything
            releaseMediaPlayer();
            // service is no longer necessary. Will be started again if needed.
            stopSelf();
        }
    }

    /**
     * Plays the media url from the intent extras with the lecture's captions.
     */
    void processAddRequest(Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent without extras is ignored and nothing is played.
        if (bundle != null) {
            String media = bundle.getString("URL");
            String lectureUid = bundle.getString("arg_lecture_uid");
            // When true, the lecture's captions are dropped and null is passed, so playback starts
            // without subtitles.
            boolean rer = bundle.getBoolean("hasSubtitlesSourceError", false);
            // One Realm per service, closed in onDestroy: the player keeps the managed captions.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // The captions are managed Realm objects read through the shared instance, which is
            // why the instance stays open until onDestroy.
            RealmList<Caption> captions = Lecture.getLecture(realm, lectureUid).getCaptions();
            playMedia(media, rer ? null : captions);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        // The channel must exist before setUpAsForeground posts a notification on CHANNEL_ID on
        // API 26 and above.
        createNotificationChannel();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Replaces the process-wide handler for uncaught exceptions, not just this service's,
        // passing AutoLoginActivity to AppExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this, AutoLoginActivity.class));
        IntentFilter audioFilter = new IntentFilter();
        // Priority orders delivery only for ordered broadcasts; the maximum value puts this
        // receiver first among them.
        audioFilter.setPriority(Integer.MAX_VALUE);
        audioFilter.addAction(ACTION_TOGGLE_PLAYBACK);
        audioFilter.addAction(ACTION_STOP);
        audioFilter.addAction(UPDATE_NOTIFICATION);
        audioFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        audioFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        audioFilter.addAction("de.selvivo.android.SleepIntent");
        audioFilter.addAction("de.selvivo.android.IncomingCallIntent");
        audioFilter.addAction("de.selvivo.android.CallEndedIntent");
        // The notification's toggle and close buttons send ACTION_TOGGLE_PLAYBACK and ACTION_STOP
        // as broadcasts, so they reach the service only through this registration.
        registerReceiver(serviceReceiver, audioFilter);
    }

    // Create a Notification Channel
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            // IMPORTANCE_LOW shows the notification without sound or heads-up.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setSound(null, null); // Remove sound from the channel since the Notification will produce no sound
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager2 = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not change its importance.
            notificationManager2.createNotificationChannel(channel);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Service is being killed, so make sure we release our resources
        releaseMediaPlayer();
        if (realm != null) {
            realm.close();
        }
        // Pairs with the registerReceiver in onCreate.
        unregisterReceiver(serviceReceiver);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = null;
        // A null intent, or one without an action, is ignored, and START_NOT_STICKY is still
        // returned.
        if (intent != null) {
            action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_ACTION_HEADSET_UNPLUGGED:
                        processHeadsetPlugRequest();
                        break;
                    case ACTION_TOGGLE_PLAYBACK:
                        processTogglePlaybackRequest();
                        break;
                    case ACTION_PAUSE:
                        processPauseRequest();
                        break;
                    case ACTION_STOP:
                        Log.d(LOG_TAG, "ACTION_STOP");
                        // Like a forced processStopRequest, this sets mediaPlayerState to Stopped. It
                        // also posts STOP, which ACTION_RELEASE_PLAYER does not.
                        mediaPlayerState = State.Stopped;
                        releaseMediaPlayer();
                        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                        stopSelf();
                        break;
                    case ACTION_URL:
                        Log.d(LOG_TAG, "ACTION_URL");
                        processAddRequest(intent);
                        break;
                    case INITIALIZE:
                        Log.d(LOG_TAG, "INITIALIZE");
                        // Enum.valueOf throws IllegalArgumentException for an unknown name and
                        // NullPointerException when the "player" extra is missing.
                        playerControl = new PlayerFactory().createPlayer(PlayerInstance
                                .valueOf(intent.getStringExtra("player")));
                        // Passing the service as context ties the player's creation to this
                        // service rather than to a calling activity.
                        createMediaPlayer(this);
                        // Preparing is neither Paused nor Playing, so play and pause requests do
                        // nothing until play is called directly, which sets Playing.
                        mediaPlayerState = State.Preparing;
                        break;
                    case ACTION_RELEASE_PLAYER:
                        Log.d(LOG_TAG, "ACTION_RELEASE_PLAYER");
                        releaseMediaPlayer();
                        stopSelf();
                        break;
                    default:
                        break;
                }
            }
        }
        // Means we started the service, but don't want it to
        // restart in case it's killed.
        return START_NOT_STICKY;
    }

    private void releaseMediaPlayer() {
        // A release request before INITIALIZE is a no-op.
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    @Override
    public void play() {
        Log.d(LOG_TAG, "play");
        // The state changes before the player is called, so a toggle during this call already sees
        // Playing.
        mediaPlayerState = State.Playing;
        playerControl.play();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAY);
        // This refreshes the notification only while the service is in the foreground.
        updateNotificationControls();
    }

    @Override
    public void replayMedia() {
        playerControl.replayMedia();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        // False while no player exists, so clients can poll this before initialization.
        return playerControl != null && playerControl.isMediaPlayerPrepared();
    }

    @Override
    public void stop() {
        playerControl.stop();
    }

    @Override
    public void seekTo(final int i) {
        // Calls made before INITIALIZE are dropped silently.
        if (playerControl != null) {
            playerControl.seekTo(i);
        }
    }

    @Override
    public void playMedia(final String uri, List<Caption> captions) {
        if (playerControl != null) {
            playerControl.playMedia(uri, captions);
        }
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return playerControl.isPlayerSpeedEnabled();
    }

    @Override
    public void setSpeedRate(final float speedRate) {
        if (playerControl != null) {
            playerControl.setSpeedRate(speedRate);
        }
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return playerControl.isQualitySwitchEnabled();
    }

    @Override
    public boolean hasAudioOnly() {
        return playerControl.hasAudioOnly();
    }

    @Override
    public void pause() {
        // Every pause is recorded as a user pause, including one triggered by a headset unplug.
        isPlayerInterrupted = false;
        pauseReason = PauseReason.UserRequest;
        mediaPlayerState = State.Paused;
        playerControl.pause();
        updateNotificationControls();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PAUSED);
    }

    @Override
    public int getDuration() {
        // Without a player, both duration and position report 0 rather than throwing.
        return playerControl != null ? playerControl.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return playerControl != null ? playerControl.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return playerControl != null && playerControl.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return playerControl.getBufferedPercentage();
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return playerControl.isSubtitlesSwitchEnabled();
    }

    @Override
    public void showSubtitles(final boolean show, final int position) {
        playerControl.showSubtitles(show, position);
    }

    @Override
    public boolean areSubtitlesShown() {
        return playerControl.areSubtitlesShown();
    }

    @Override
    public List<Caption> getSubtitles() {
        return playerControl.getSubtitles();
    }

    @Override
    public void createMediaPlayer(final Context context) {
        playerControl.createMediaPlayer(context);
    }

    @Override
    public void setExoplayerView(final PlayerView exoPlayerView) {
        playerControl.setExoplayerView(exoPlayerView);
    }

    @Override
    public void releasePlayer() {
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    @Override
    public void invalidateVideo() {
        playerControl.invalidateVideo();
    }

    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            // A broadcast that arrives before INITIALIZE is logged and dropped, so no case below
            // can reach a null player.
            if (playerControl == null) {
                Log.w(LOG_TAG, "Intent received, but player controller is not loaded, skipping.");
                return;
            }
            assert action != null;
            switch (action) {
                case ACTION_TOGGLE_PLAYBACK:
                    processTogglePlaybackRequest();
                    break;
                case ACTION_STOP:
                    Log.d(LOG_TAG, "ACTION_STOP");
                    mediaPlayerState = State.Stopped;
                    releaseMediaPlayer();
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                    stopSelf();
                    break;
                // A non-forced stop: it acts only when Playing or Paused, and unlike ACTION_STOP
                // it posts no STOP event.
                case "de.selvivo.android.SleepIntent":
                    processStopRequest();
                    break;
                case UPDATE_NOTIFICATION:
                    updateNotificationControls();
                    break;
                case ACTION_ACTION_HEADSET_UNPLUGGED:
                // Both cases share the headset path, so audio going to the speaker pauses
                // playback.
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    processHeadsetPlugRequest();
                    break;
                default:
                    break;
            }
        }
    };

    private void updateNotificationControls() {
        if (isBackground) {
            if (remoteViews != null && hasAudioOnly()) {
                // Holds whether the player is NOT playing. While playing, the play button is
                // hidden and pause is shown; while paused, the reverse.
                boolean isPlaying = !playerControl.isPlaying();
                remoteViews.setViewVisibility(R.id.play, (isPlaying ? View.VISIBLE : View.GONE));
                remoteViews.setViewVisibility(R.id.pause, (isPlaying ? View.GONE : View.VISIBLE));
            }
            if (mNotification != null) {
                // Re-posts the stored notification under the same id so the changed RemoteViews
                // become visible.
                notificationManager.notify(NOTIFICATION_ID, mNotification);
            }
        }
    }

    /**
     * Call this after INITIALIZE: hasAudioOnly forwards to the player without a null check.
     * Tapping the notification opens cls; CLEAR_TOP and SINGLE_TOP reuse an existing instance at
     * the top of the task instead of stacking a new one.
     */
    public void setUpAsForeground(final String text, final Class<?> cls) {
        isBackground = true;
        Log.d(LOG_TAG, "Play in background:" + text);
        Intent notificationIntent = new Intent(getApplicationContext(), cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 42, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_player);
        remoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.subtitle, text);
        // Toggle
        Intent toggleIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
        toggleIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // Toggle and stop both use request code 0, but their actions differ, so the system keeps
        // them as separate PendingIntents.
        PendingIntent togglePausePlayIntent = PendingIntent.getBroadcast(this, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Stop
        Intent stopIntent = new Intent(ACTION_STOP);
        stopIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.play, togglePausePlayIntent);
        remoteViews.setOnClickPendingIntent(R.id.pause, togglePausePlayIntent);
        remoteViews.setOnClickPendingIntent(R.id.close, stopPendingIntent);
        updateNotificationControls();
        // For video, both play and pause are hidden and only the close button is left.
        if (!hasAudioOnly()) {
            remoteViews.setViewVisibility(R.id.play, View.GONE);
            remoteViews.setViewVisibility(R.id.pause, View.GONE);
        }
        mNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContent(remoteViews)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingNotificationIntent)
                .setOngoing(true).build();
        mNotification.tickerText = text;
        // Promotes the service to the foreground with the same id that updateNotificationControls
        // later re-posts.
        startForeground(NOTIFICATION_ID, mNotification);
    }

    /**
     * Callers in this class pass no position, so the event receives an empty int array.
     */
    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... position) {
        EventBus.getDefault().post(new MediaPlayerEvent(state, position));
    }

    /**
     * Reports the service-side state, which can differ from the player's own isPlaying, for
     * example while Preparing.
     */
    public State getPlayerState() {
        return mediaPlayerState;
    }
}
