package de.selvivo.android.module.lecture;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.billing.BuyLectureFragment;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.module.lecture.player.PlayerInstance;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;
import de.selvivo.android.module.lecture.player.ui.VideoControllerView;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the IVideoPlayerControl for VideoControllerView, as the IFinishedVideoController for
 * NextLectureView and as the CommunicationService callback for LectureService. Most control
 * methods forward to mediaPlayerService only while it is bound. Before onServiceConnected they do
 * nothing, or they return false or 0.
 */
public class LectureActivity extends RequestedOrientationActivity implements CommunicationService<Lecture>, IVideoPlayerControl, IFinishedVideoController {

    private static final String LOG_TAG = LectureActivity.class.getSimpleName();

    /**
     * Delay before requestSensorOrientationRunnable hands orientation back after a forced
     * landscape or portrait switch: 5000 ms, which is 5 s.
     */
    private static final int FULLSCREEN_TIMEOUT_MS = 5000;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    Handler screenOrientationHandler = new Handler();

    @BindView(R.id.container_video)
    FrameLayout videoContainer;

    @BindView(R.id.view_video_surface)
    SurfaceView videoSurfaceView;

    @BindView(R.id.view_video_progress)
    RelativeLayout playerViewProgressBar;

    @BindView(R.id.container_video_surface)
    RelativeLayout frameContainer;

    @BindView(R.id.add_note_action_view)
    NoteActionModeView noteActionView;

    @BindView(R.id.add_comment_action_view)
    CommentActionModeView commentActionModeView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.view_next_lecture)
    NextLectureView nextLectureView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Set to true by switchQualityTo and cleared in onPlayingAsync once the player reports PLAYING
     * again.
     */
    boolean isQualitySwitched;
    private View.OnLayoutChangeListener mOnLayoutChangeListener;
    private SurfaceHolder videoSurfaceHolder;
    /**
     * Starts true and is reassigned only for audio-only media in onResumeLecture. When it is false
     * there, the video output is invalidated so that it is rebuilt.
     */
    private boolean wasPlayerPlayingOnResume = true;
    private int videoHeight;
    /**
     * Course taken from the "arg_course_uid" extra. It can be null, and every user checks for that
     * before reading it.
     */
    private Course directParentCourse;
    private Lecture lecture;
    private Realm realm;
    private CardChapterFragment cardChapterFragment;
    private CardCommentsFragment cardCommentsFragment;
    private CardNotesFragment cardNotesFragment;
    private VideoPlayerService mediaPlayerService;
    /**
     * Result of isLectureAccessible, computed in loadLecture. resizeLayout refreshes the notes and
     * comments cards only while it is true.
     */
    private boolean isLectureAccessible;
    /**
     * Set by selectChapter. While it is true, updateChapter does not broadcast a computed chapter,
     * so a tick that still reports the old position cannot overwrite the user's choice. It is
     * cleared once playback passes lockedChapterTime.
     */
    private boolean isChapterLock;
    private int lockedChapterTime;
    private int videoWidth;
    private int activeSelectedChapterPosition;
    /**
     * True while fullscreen was asked for through toggleFullScreen. resizeLayout then keeps the
     * fullscreen layout in any orientation, and onBackPressed leaves fullscreen instead of closing
     * the screen.
     */
    private boolean isExplicitFullScreen;
    private VideoControllerView videoController;
    /**
     * Lets the bound-service branch of notifyLecturePlaying run once. The ERROR event resets it so
     * that the next connectivity change can retry.
     */
    private boolean isBroadcastReceivedExecuted = false;

    /**
     * True while playback is held by a quiz pop-up, the pause broadcast, a quality switch or a
     * lost connection. It blocks quiz checks and the foreground notification, and it stops
     * onPauseLecture from overwriting the saved state. INVALIDATE_VIDEO_OUTPUT and
     * notifyLecturePlaying clear it.
     */
    private boolean isPlayerInterrupted;

    /**
     * When true, loadLecture skips the saved quality label, streams the default media and removes
     * the auto quality entry from the lecture.
     */
    private boolean hasAutoQualityError;

    /**
     * Resume position in milliseconds, first set from the "resume_player_time" seconds extra.
     * onPlayingAsync and INVALIDATE_VIDEO_OUTPUT consume it after seeking and reset it to 0, which
     * means no pending seek.
     */
    private int playerLastTimePosition;
    private boolean isActivityPaused;

    /**
     * Configuration orientation captured when the system auto-rotate setting changes. It stays at
     * 0, Configuration.ORIENTATION_UNDEFINED, until that happens. toggleFullScreen uses it on
     * tablets to restore the orientation.
     */
    private int userCurrentOrientation;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * Value returned by isFullScreen. toggleFullScreen sets it, and resizeLayout sets it according
     * to the layout it applies.
     */
    private boolean toggledFullScreen;
    private String normalizedTitle;

    /**
     * Marks an intended exit, by back navigation or by moving to another lecture. onPause then
     * releases the player through onDestroyActivity, and onPauseLecture neither saves state nor
     * raises the foreground notification.
     */
    private boolean isBackPressed;
    /**
     * Records whether notifyLecturePlaying already sent the video-start analytics event because
     * auto play is on. The PLAY event sends it only when this is false.
     */
    private boolean isEventFired;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    /**
     * Logged-in user. notifyLecturePlaying stops early when it is null, and the timer reads its
     * UId to build the per-user quiz preference key.
     */
    private User user;

    // BROADCASTS

    private final BroadcastReceiver addNoteReceiver =
            new BroadcastReceiver(){
                // Looks up the note whose id is in the "note" extra in a short-lived Realm and
                // opens the note editor for it. Realm's findFirst gives null when no note matches.
                // showActionMode runs before the try block closes that Realm instance.
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (noteActionView != null) {
                        String noteId = intent.getStringExtra("note");
                        try (Realm realm = Realm.getDefaultInstance()) {
                            Note note = realm.where(Note.class)
                                    .equalTo("id", noteId)
                                    .findFirst();
                            noteActionView.showActionMode(note);
                        }
                    }
                }
            };

    private final BroadcastReceiver addCommentReceiver =
            new BroadcastReceiver(){
                // Same flow as addNoteReceiver, for the comment whose id arrives in the "comment"
                // extra. It is registered for both the add and the edit comment actions.
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (commentActionModeView != null) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            Comment comment = realm.where(Comment.class)
                                    .equalTo("id", intent.getStringExtra("comment"))
                                    .findFirst();
                            commentActionModeView.showActionMode(comment);
                        }
                    }
                }
            };

    private final BroadcastReceiver closeActionModeNoteReceiver =
            new BroadcastReceiver(){
                // Asks both the note editor and the comment editor to re-check their action mode.
                // A single close action reaches whichever of them is open.
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (noteActionView != null) {
                        noteActionView.checkActionMode();
                    }
                    if (commentActionModeView != null) {
                        commentActionModeView.checkActionMode();
                    }
                }
            };

    /**
     * Binding completes asynchronously, so mediaPlayerService stays null for a while after
     * bindService. isServiceCreated checks exactly that, and forwarded calls made before the
     * connection are dropped.
     */
    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(LOG_TAG, "onServiceConnected");
            mediaPlayerService = ((VideoPlayerService.LocalBinder)service).getService();
        }
        public void onServiceDisconnected(ComponentName name) {
            mediaPlayerService = null;
        }
    };

    /**
     * Last intent sent to the service, whichever action it carried. onDestroy passes it to
     * stopService, which identifies the service by component.
     */
    private Intent videoPlayerIntent;
    /**
     * Second at which the last quiz pop-up opened, or -1 when none has. seekTo resets it to -1, so
     * questions are checked again from the new position.
     */
    private int lastSecondShownQuiz = -1;
    /**
     * Whether playback should resume when the video output comes back. It starts true, so the
     * first INVALIDATE_VIDEO_OUTPUT plays.
     */
    private boolean lastPlayerStatePlaying = true;
    /**
     * Position in milliseconds restored from saved instance state in onCreate. onPlayingAsync
     * applies it once and then clears it.
     */
    private int lastPlayerPositionOnInstanceSaved;
    /**
     * Index of the last stats interval written by saveLectureProgress. Starting at -1 forces a
     * save on the first tick.
     */
    private int lastSavedProgressInterval = -1;

    private final BroadcastReceiver chapterSelectedReceiver =
            new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The "selected_chapter" extra is the chapter start in seconds. A missing
                    // extra gives 0, which seeks to the start of the video.
                    selectChapter(intent.getIntExtra("selected_chapter", 0));
                    if (videoController != null) {
                        videoController.show();
                    }
                }
            };

    /**
     * Registered in onCreate for the auto-rotate system setting. On each change it records the
     * current orientation and, unless isOrientationLocked reports a lock, gives orientation back
     * to the user.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            isExplicitFullScreen = false;
            userCurrentOrientation = getResources().getConfiguration().orientation;
            if (!isOrientationLocked()) {
                isExplicitFullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    /**
     * Posted with a delay after an orientation is forced. It ends explicit fullscreen and, when
     * orientation is not locked, lets the user or sensor orientation apply again, which leads to a
     * configuration change and resizeLayout.
     */
    Runnable requestSensorOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            isExplicitFullScreen = false;
            if (!isOrientationLocked()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };
    /**
     * registerReceiver returns the current sticky CONNECTIVITY_ACTION intent, if there is one.
     * Keeping it here lets the network receiver drop the replay that arrives right after
     * registration.
     */
    private Intent receiverRegisteringIntent = null;

    private final BroadcastReceiver pauseVideoReceiver =
            new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Records the play state and marks playback as interrupted before pausing. The
                    // state is restored later, and quiz checks stay off meanwhile.
                    lastPlayerStatePlaying = isPlaying();
                    isPlayerInterrupted = true;
                    if (isPlaying()) {
                        pause();
                    }
                }
            };

    // USER INTERFACE

    private final Runnable updateUIRun = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor thread. updateUserInterface moves the real work onto the UI
            // thread, because it touches views and the player.
            updateUserInterface();
        }
    };

    private final Runnable updateMainUIRunnable = new Runnable() {

        // One timer tick on the UI thread: update the active chapter, save progress, maybe open a
        // quiz, then check for the end of the video.
        public void run() {
            try {
                Log.d("http", "scheduledExecutorService:" + this);

                if (isServiceCreated()) {
                    // Milliseconds truncated to whole seconds, for example 65400 ms becomes second
                    // 65. Chapters, progress and quiz times are all compared in seconds.
                    int currentPositionInSeconds = getCurrentPosition()/1000;

                    updateChapter(currentPositionInSeconds);

                    saveLectureProgress(currentPositionInSeconds);

                    // Quiz checks run only after playback has moved past the last second a quiz
                    // opened at, or when none has opened. With lastSecondShownQuiz = 120, the two
                    // ticks at second 120 do not open the same questions twice.
                    if (currentPositionInSeconds > lastSecondShownQuiz || lastSecondShownQuiz == -1) {
                        // Quiz pop-ups are a per-user setting stored in preferences under a key
                        // built from the user's UId.
                        boolean isQuizActive = appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false);
                        if (isQuizActive && !isActivityPaused && !isPlayerInterrupted) {
                            // showQuiz returns the second it opened questions at, or 0 when it
                            // opened none. Checks therefore keep running on later ticks.
                            lastSecondShownQuiz = showQuiz(currentPositionInSeconds);
                        }
                    }
                    // Whole-second position equal to whole-second duration counts as the end. With
                    // a duration of 300999 ms, a position of 300500 ms gives 300 == 300. The
                    // visibility check stops later ticks from posting the completion again once
                    // the next-lecture view is shown.
                    if (currentPositionInSeconds == getDuration() / 1000 && !nextLectureView.isVisible()) {
                        EventBus.getDefault().post(new MediaPlayerEvent(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
                    }
                }
            }
            catch (Exception e) {
                // A failure in any tick is logged and swallowed, so an exception is not thrown on
                // the UI thread and later ticks still run.
                Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
            }
        }
    };
    /**
     * Shut down in onPause, switchQualityTo, onError and onDestroyActivity. A shut-down executor
     * rejects new tasks, so startUpdatingUITimer replaces it before scheduling again.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    private void saveLectureProgress(int currentPositionInSeconds) {
        // Progress is written once per stats interval. With getStats() = 10, positions 30 to 39
        // all give 3, so only one record is saved per 10 s. getStats() must not be 0: dividing by
        // it throws ArithmeticException, which the timer's catch logs.
        int secondForStat = currentPositionInSeconds/lecture.getTimes().getStats();
        // Save progress on current lecture
        if (secondForStat != lastSavedProgressInterval) {
            lastSavedProgressInterval = secondForStat;
            // Wall-clock time in epoch seconds, stored with both the progress record and the
            // resume record.
            int currentTime = (int) (new Date().getTime()/1000);
            LearnProgress learnProgress = new LearnProgress();

            learnProgress.setLectureUId(lecture.getUId());
            learnProgress.setSecond(currentPositionInSeconds);
            learnProgress.setTime(currentTime);

            // A short-lived Realm is used for the write. copyToRealmOrUpdate inserts the record or
            // updates the one with the same primary key.
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    realm.copyToRealmOrUpdate(learnProgress);
                });
            }

            // Init synchronization
            getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            // The content change and the sync refresh push the new progress record to the sync
            // adapter.
            SyncUtils.TriggerRefresh();
            Log.d(LOG_TAG, learnProgress.toString());

            // Save continue
            ResumeLecture resumeLecture = new ResumeLecture();
            // Resume record for continuing the lecture later. It is stored per parent course, so
            // it is skipped when no course is known.
            resumeLecture.setNormalizedTitle(lecture.getNormalizedTitle());
            resumeLecture.setProductId(lecture.getProductId());
            resumeLecture.setSeconds(currentPositionInSeconds);
            resumeLecture.setTitle(lecture.getTitle());
            resumeLecture.setId(lecture.getUId());
            resumeLecture.setTime(currentTime);

            if (directParentCourse != null)
                PlayerResumeService.insertOrReplace(directParentCourse.getUId(), resumeLecture);
        }
    }

    // MEDIA PLAYER

    private PlayerInstance getPlayerControl(Lecture lecture) {
        // Always returns EXOPLAYER, whatever lecture is passed.
        return PlayerInstance.EXOPLAYER;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isQualitySwitchEnabled();
    }

    // Public methods
    void bindService() {
        // The INITIALIZE intent is used both to bind, with BIND_AUTO_CREATE, and to start the
        // service. As a started service it keeps running apart from the binding until onDestroy
        // calls stopService.
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.INITIALIZE");
        videoPlayerIntent.putExtra("player", getPlayerControl(lecture).getPlayerInstance());
        // A failure to bind is ignored. mediaPlayerService then stays null and the forwarding
        // methods do nothing.
        try {
            bindService(videoPlayerIntent, mediaServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
        catch (Exception e) {

        }
        this.startService(videoPlayerIntent);
    }

    public void checkInternetConnectionOnFragmentView(View rootView) {
        // Check if network is available
        if ((lecture != null && lecture.isDownloaded()) || application.haveNetworkConnection()) {
            noInternetConnectionView.setVisibility(View.GONE);
        }
        else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        if (isServiceCreated())
            mediaPlayerService.createMediaPlayer(context);
    }

    @Override
    public boolean areSubtitlesShown() {
        return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
    }

    @Override
    public int getBufferedPercentage() {
        // Checks the field directly, which is the same test isServiceCreated makes, and falls back
        // to 0 when unbound.
        return mediaPlayerService != null ? mediaPlayerService.getBufferedPercentage() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isServiceCreated() ? mediaPlayerService.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayerService != null ? mediaPlayerService.getDuration() : 0;
    }

    @Override
    public String getNextLectureTitle() {
        return null;
    }

    @Override
    public List<Caption> getSubtitles() {
        return lecture != null ? lecture.getCaptions() : null;
    }

    @Override
    public String getVideoUri() {
        // Requires a loaded lecture with default media. The URI is the default media file even
        // when another quality is selected.
        return lecture != null ? lecture.getDefaultMedia().getFile() : null;
    }

    @Override
    public boolean hasAudioOnly() {
        return isServiceCreated() && mediaPlayerService.hasAudioOnly();
    }

    @Override
    public boolean hasLectureWithOffset(int position) {
        // True only when a lecture is loaded and getLectureWithOffset returns a lecture for the
        // given offset.
        return lecture != null && lecture.getLectureWithOffset(position) != null;
    }

    @Override
    public void invalidateVideo() {
        if (isServiceCreated()) {
            mediaPlayerService.invalidateVideo();
        }
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isServiceCreated() && mediaPlayerService.isMediaPlayerPrepared();
    }

    @Override
    public boolean isPlaying() {
        return isServiceCreated() && mediaPlayerService.isPlaying();
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isSubtitlesSwitchEnabled();
    }

    @Override
    public boolean isFullScreen() {
        return toggledFullScreen;
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return isServiceCreated() && mediaPlayerService.isPlayerSpeedEnabled();
    }

    /**
     * Callers pass this.lecture. The null check is made on the argument, while the body reads the
     * field. Lectures with content get a media URL sent to the player; every lecture gets its buy
     * button, lock state, title and cards.
     */
    protected void loadLecture(Lecture lecture) {
        if (lecture != null && !isFinishing()) {
            if (lecture.hasContent()) {
                // A new controller is built on every load, so it has to be re-anchored and get the
                // quality list again below.
                initVideoController();
                String mediaUrl = null;
                // A downloaded lecture plays from local storage, so the quality choice is hidden.
                if (this.lecture.isDownloaded()) {
                    videoController.hideQualitySwitchButton();
                    mediaUrl = this.lecture.getDownloadedMedia(this, user);
                }
                else {
                    if (!hasAutoQualityError) {
                        // Use the quality chosen on the previous lecture, if any
                        String videoQuality = appSharedPreferences.getString("video_quality", "");
                        if (!videoQuality.isEmpty()) {
                            for (Media media : this.lecture.getLectureContent().getLectureMedia()) {
                                if (media.getLabel().equals(videoQuality)) {
                                    // This write uses the activity's realm field, which must be
                                    // open and owns the managed Media object.
                                    realm.executeTransaction(r -> media.setSelected(true));
                                    mediaUrl = media.getFile();
                                    appSharedPreferences.writePreference("video_quality", "");
                                }
                            }
                        }
                        // When no label is stored, or none matches, the default media is used.
                        if (mediaUrl == null) {
                            mediaUrl = this.lecture.getDefaultMedia().getFile();
                        }
                    }
                    else {
                        // After an auto quality error, the default media is streamed and the auto
                        // option is removed from the lecture, so it cannot be picked again.
                        mediaUrl = this.lecture.getDefaultMedia().getFile();
                        this.lecture.removeAutoQuality();
                    }
                    // Only streamed lectures give the controller a list of qualities to switch
                    // between.
                    videoController.updateMediaList(lecture.getLectureContent().getLectureMedia());
                    videoController.enableQualitiesSwitch();
                }
                // Sends the URL to the service as a start command, even before the binding is
                // complete.
                playService(mediaUrl);
                Log.d(LOG_TAG, String.format(Locale.US, "LECTURE: %s; ID:%s; URL:%s", normalizedTitle, this.lecture.getUId(), mediaUrl));
            }
            initBuyButton(this.lecture);
            // Also shows or hides the lock overlays as a side effect.
            isLectureAccessible = isLectureAccessible(this.lecture);
            setLectureTitle(this.lecture.getTitle());
            if (isLectureAccessible) {
                initNotesCard(this.lecture.getUId());
                initCommentsCard(this.lecture.getUId());
            }
            else {
                // A lecture without content never sends media to the player, so the buffering
                // spinner is hidden here instead of spinning for ever.
                playerViewProgressBar.setVisibility(View.GONE);
            }
            // The chapters card is shown for locked lectures too, so their outline stays visible.
            initChaptersCard(this.lecture.getChapters(), isLectureAccessible);
        }
    }

    @Override
    public void loadVideoWithOffset(int offset) {
        // Carries speed and quality over to the next lecture through preferences. Then it closes
        // this screen, releases the player and opens the next lecture through the module mediator.
        Lecture nextLecture = lecture.getLectureWithOffset(offset);
        if (nextLecture != null) {
            // Keep the speed and quality for the next lecture
            appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
            Media selectedMedia = lecture.getSelectedMedia();
            // An empty label means no saved quality. loadLecture skips the matching step for it.
            appSharedPreferences.writePreference("video_quality", selectedMedia != null ? selectedMedia.getLabel() : "");
            Bundle args = new Bundle();
            args.putString("arg_lecture_uid", nextLecture.getUId());
            args.putString("arg_course_uid", directParentCourse != null ? directParentCourse.getUId() : null);
            args.putInt("server_id", nextLecture.getUidLong());
            args.putLong("arg_parent_course_id", getIntent().getLongExtra("arg_parent_course_id", 0L));
            args.putString("title", nextLecture.getTitle());
            // Setting isBackPressed makes the coming onPause skip state saving and the foreground
            // notification and release the player.
            isBackPressed = true;
            finish();
            onDestroyActivity();
            moduleMediator.openLecture(args);
        }
    }

    /**
     * The controller's play button is updated even when no service is bound.
     */
    @Override
    public void pause() {
        // Pause media player and cancel the progress bar updater
        if (isServiceCreated()) {
            mediaPlayerService.pause();
        }
        if (videoController != null) {
            videoController.setPlayingMode(false);
        }
    }
    @Override
    public void play() {
        if (isServiceCreated()) {
            mediaPlayerService.play();
        }
        if (videoController != null) {
            videoController.setPlayingMode(true);
            videoController.show();
        }
    }

    @Override
    public void playMedia(String mediaFile, List<Caption> subtitles) {
        if (isServiceCreated()) {
            mediaPlayerService.playMedia(mediaFile, subtitles);
        }
    }

    void playService(String url) {
        // Builds a URL action carrying the media URL and the lecture UId. startService delivers it
        // to the service whether or not it is bound yet.
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
        videoPlayerIntent.putExtra("URL", url);
        videoPlayerIntent.putExtra("arg_lecture_uid", lecture.getUId());
        startService(videoPlayerIntent);
    }

    @Override
    public void releasePlayer() {
        if (isServiceCreated()) {
            mediaPlayerService.releasePlayer();
        }
    }

    @Override
    public void replay() {
        // The current speed is stored first, so the PLAYING handler can restore it after the
        // replay restarts the player.
        appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
        replayMedia();
    }

    @Override
    public void replayBackward(int seconds) {
        // The position is clamped at the start of the video. At 8000 ms, going back 10 s gives
        // -2000, so the seek goes to 0. At 30000 ms it gives 20000.
        int newPosition = getCurrentPosition() - seconds * 1000;
        if (newPosition >= 0) {
            seekTo(newPosition);
        }
        else {
            seekTo(0);
        }
    }

    @Override
    public void replayMedia() {
        if (isServiceCreated()) {
            mediaPlayerService.replayMedia();
        }
    }

    @Override
    public void seekTo(int currentMilliseconds) {
        // Resetting to -1 lets questions before the new position open again when playback reaches
        // them.
        lastSecondShownQuiz = -1;
        Log.d(LOG_TAG, "isServiceCreated:" + isServiceCreated());
        if (isServiceCreated()) {
            mediaPlayerService.seekTo(currentMilliseconds);
            Log.d(LOG_TAG, "Seek to:" + currentMilliseconds);
        }
    }

    /**
     * Should seek to specific time in the video and reset all quiz views
     */
    public void selectChapter(int chapterSecond) {
        // An end-of-video countdown is stopped and the video restarted first. The chapter second
        // is then turned into milliseconds, 95 becoming 95000, and the chapter highlight is locked
        // to it.
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
            replay();
        }
        seekTo(chapterSecond * 1000);
        lockedChapterTime = chapterSecond;
        isChapterLock = true;
    }

    @Override
    public void setExoplayerView(PlayerView exoplayerView) {
        if (isServiceCreated()) {
            mediaPlayerService.setExoplayerView(exoplayerView);
        }
    }

    @Override
    public void setSpeedRate(float speedRate) {
        if (isServiceCreated()) {
            mediaPlayerService.setSpeedRate(speedRate);
        }
    }

    @Override
    public void showSubtitles(boolean isEnabled, int subtitlesPosition) {
        if (isServiceCreated()) {
            mediaPlayerService.showSubtitles(isEnabled, subtitlesPosition);
        }
    }

    @Override
    public void stop() {
        if (isServiceCreated()) {
            mediaPlayerService.stop();
        }
    }

    @Override
    public void switchQualityTo(Media selectedMedia) {
        // Saves the position and play state, shows buffering, loads the new file with the same
        // captions and stops the timer. INVALIDATE_VIDEO_OUTPUT or PLAYING then restores the
        // position and state and restarts the timer.
        isQualitySwitched = true;

        String file = selectedMedia.getFile();

        // Any value from 0 to 99 shows the buffering spinner, so 1 simply forces it on.
        onBufferingUpdate(1);

        videoController.setHiddenState(true);
        playerLastTimePosition = getCurrentPosition();
        // If the player was not prepared yet, the new quality is set to play. Otherwise the
        // current playing or paused state is kept.
        lastPlayerStatePlaying = !isMediaPlayerPrepared() || isPlaying();

        playMedia(file, lecture.getCaptions());

        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();

        isPlayerInterrupted = true;
        videoController.updateBufferProgressBar(0);
    }

    @Override
    public void toggleFullScreen() {
        // When orientation is locked, entering fullscreen forces sensor landscape and hands
        // control back after 5 s. Leaving restores the orientation the contentObserver recorded on
        // tablets and forces portrait on phones. When it is not locked, phones go to portrait with
        // the same delayed hand-back, and tablets return straight to user orientation.
        boolean isOrientationLocked = isOrientationLocked();
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (isOrientationLocked) {
            if (!isFullScreen()) {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
            }
            else {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (isTablet) {
                    // Recorded landscape maps to sensor landscape and recorded portrait to
                    // portrait. An undefined recording falls back to user orientation.
                    setRequestedOrientation(userCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            : userCurrentOrientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_USER);
                    // Passes a Configuration orientation value. resizeLayout accepts both
                    // Configuration and ActivityInfo constants.
                    resizeLayout(userCurrentOrientation != Configuration.ORIENTATION_UNDEFINED ? userCurrentOrientation : getResources().getConfiguration().orientation);
                }
                else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        else {
            if (isFullScreen()) {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (!isTablet) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // delay automatic rotation with the sensor
                    screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
                }
                else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(getResources().getConfiguration().orientation);
                }
            }
            else {
                // go to full screen mode
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                // Both resize calls reach the fullscreen branch, because isExplicitFullScreen is
                // already true. The second call runs only when the device is already in landscape,
                // so no configuration change will follow.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private void updateUserInterface() {
        // The executor thread cannot touch views or the player, so the tick runs on the UI thread.
        runOnUiThread(updateMainUIRunnable);
    }

    public void onBufferingUpdate(int percent) {
        // A percentage from 0 to 99 shows the spinner and hides the play state. Anything else,
        // such as 100 or the -1 that callers pass, hides the spinner and shows the play state.
        if (percent < 100 && percent >= 0) {
            playerViewProgressBar.setVisibility(View.VISIBLE);
            if (videoController != null)
                videoController.hidePlayerState();
        }
        else {
            playerViewProgressBar.setVisibility(View.GONE);
            if (videoController != null)
                videoController.showPlayerState();
        }
    }

    public void onPrepared() {
        // Attaches the PlayerView with id simpleview to the service. It needs a bound service,
        // because mediaPlayerService is used without a check.
        final PlayerView exoplayerView = (PlayerView) findViewById(R.id.simpleview);
        mediaPlayerService.setExoplayerView(exoplayerView);
    }

    private void resizeLayout(final int newOrientation) {
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Accepts both constant families. 1 is both SCREEN_ORIENTATION_PORTRAIT and
        // Configuration.ORIENTATION_PORTRAIT. 2 (Configuration landscape), 6 (sensor landscape)
        // and 0 (SCREEN_ORIENTATION_LANDSCAPE) count as landscape.
        boolean isLandscape = newOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || newOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || newOrientation == Configuration.ORIENTATION_LANDSCAPE;
        LinearLayout screenContainer = (LinearLayout)findViewById(R.id.screen_container);
        // The windowed layout is used on tablets in any orientation and on phones in portrait,
        // unless fullscreen was asked for. Every other case gets the fullscreen layout.
        if ((isTablet || !isLandscape) && !isExplicitFullScreen) {
            // onCreate requests FEATURE_ACTION_BAR_OVERLAY, so without padding equal to the action
            // bar height the content would sit under the bar.
            screenContainer.setPadding(0, (int) getResources().getDimension(R.dimen.height_actionbar), 0, 0);
            toggledFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().show();
            if (videoController != null)
                videoController.updateFullScreen();
            // Refreshes the notes and comments cards when leaving fullscreen, but only for
            // accessible lectures, which are the only ones where the cards are created.
            if (lecture != null && isLectureAccessible) {
                refreshNotesCard(lecture.getUId());
                refreshCommentsCard(lecture.getUId());
            }
            // Only an exact portrait value (1) rebuilds the vertical layout. The video frame is
            // sized to full width and 16:9 height, and the chapters card moves back from the
            // landscape column.
            if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                screenContainer.setOrientation(LinearLayout.VERTICAL);
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getVideoHeight()));
                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // Changing width of the video player
                if (videoController != null)
                    videoController.updateFullScreen();
                View cardChapters = findViewById(R.id.card_chapters);
                NestedScrollView landscapeScrollView = (NestedScrollView) findViewById(R.id.landscape_nested_scroll);
                // The card is moved back only if the landscape scroll view holds it. It is
                // re-inserted at index 2 of the portrait list, the index the landscape branch
                // removes it from.
                if (landscapeScrollView.getChildCount() > 0) {
                    landscapeScrollView.removeAllViews();

                    LinearLayout portraitScrollLayout = (LinearLayout) findViewById(R.id.portrait_nested_scroll);
                    portraitScrollLayout.addView(cardChapters, 2);
                }

            }
            if (isTablet && (isLandscape)) {
                screenContainer.setOrientation(LinearLayout.HORIZONTAL);
                // Video column at 53% of the display width, frame height at 9/16 of that. A 2000
                // px wide display gives a 1060 px column and a 596 px frame (1060 * 0.5625 =
                // 596.25).
                int videoWidth = getVideoWidth();
                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(videoWidth, LayoutParams.MATCH_PARENT));
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, (int) (videoWidth * 0.5625)));
                View cardChapters = findViewById(R.id.card_chapters);
                NestedScrollView landscapeScrollView = (NestedScrollView) findViewById(R.id.landscape_nested_scroll);
                // The chapters card moves only if the landscape scroll view doesn't hold it yet,
                // so repeated landscape calls don't remove another card.
                if (landscapeScrollView.getChildCount() == 0) {
                    landscapeScrollView.removeAllViews();

                    LinearLayout portraitScrollLayout = (LinearLayout) findViewById(R.id.portrait_nested_scroll);
                    // Index 2 of the portrait list must hold the chapters card. Removing it
                    // detaches cardChapters from its parent, which addView requires.
                    portraitScrollLayout.removeViewAt(2);
                    landscapeScrollView.addView(cardChapters);
                }
            }
        }
        else {
            // Fullscreen layout: action bar hidden, window flagged fullscreen, video and frame
            // filling their parent, and no top padding.
            toggledFullScreen = true;
            if (videoController != null)
                videoController.updateFullScreen();
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frameContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            screenContainer.setPadding(0, 0, 0, 0);
        }
    }

    private boolean isServiceCreated() {
        // True only after onServiceConnected, and until onServiceDisconnected or onDestroyActivity
        // resets the field.
        return mediaPlayerService != null;
    }

	/**
	 * Back steps in priority order. The countdown is always stopped. Then an open note editor is
	 * handled, else an open comment editor, else explicit fullscreen is left. Only when none of
	 * these apply does the screen close.
	 */
	@Override
	public void onBackPressed() {

        if (nextLectureView.isVisible())
            nextLectureView.stop();

        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            // First of all check if note action flipper is activated
            noteActionView.checkActionMode();
        }
        else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            // Then check if comment action flipper is activated
            commentActionModeView.checkActionMode();
        }
        else if(isExplicitFullScreen) {
            toggleFullScreen();
        }
        else {
            // Marks the exit as intended before closing, so onPause releases the player through
            // onDestroyActivity.
            isBackPressed = true;
            try {
                super.onBackPressed();
            }
            catch (IllegalStateException e) {
                // An IllegalStateException from the default back handling is logged, and the
                // activity stays open.
                Log.e(LOG_TAG, "", e);
            }
        }
	}

    /**
     * Called for the configuration changes the activity handles itself, so the layout is rebuilt
     * in place instead of recreating the activity and the player.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeLayout(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must come before any content is added, so it has to precede
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_video);
        // Views are bound first and dependencies injected next. The injected fields are null
        // before this point, and the steps below use both.
        ButterKnife.bind(this);
        ((SelvivoApplication)getApplication()).component().inject(this);

        setToolbar();

        // Activity-wide Realm that owns the managed lecture and course objects. onRequestCompleted
        // swaps it and onDestroy closes it.
        realm = Realm.getDefaultInstance();

        user = application.getLoggedInUser();
        // The extra is in seconds and the field in milliseconds, so 75 becomes 75000.
        playerLastTimePosition = getIntent().getIntExtra("resume_player_time", 0)*1000;

        String parent_course_uid = getIntent().getStringExtra("arg_course_uid");
        Log.d("http", "PArent course is:" + parent_course_uid);
        directParentCourse = Course.getCourse(realm, parent_course_uid);

        String lecture_uid = getIntent().getStringExtra("arg_lecture_uid");

        if (lecture_uid != null)
            lecture = Lecture.getLecture(realm, lecture_uid);
        // When the lecture is not stored yet, an unmanaged placeholder is built from the extras.
        // Title and ids are then available before LectureService delivers the real lecture.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setUId(lecture_uid);
            lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
            lecture.setTitle(getIntent().getStringExtra("title"));
            lecture.setProductId(getIntent().getStringExtra("product_id"));
        }

        normalizedTitle = lecture.getNormalizedTitle();

        setLectureTitle(lecture.getTitle());

        // With notifyForDescendants set to true, the observer sees changes to the auto-rotate
        // setting, whether or not the device is locked to an orientation.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                true, contentObserver);

        initViews();

        // Lays out for the current orientation at once, then hands orientation to the user or
        // sensor after 1000 ms.
        resizeLayout(getResources().getConfiguration().orientation);
        screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000);

        // Registered before player preparation starts, so MediaPlayerEvents posted by the service
        // reach onEvent.
        EventBus.getDefault().register(this);

        // Check saved instance
        if (savedInstanceState != null) {
            // The position saved by onSaveInstanceState, in milliseconds. It is applied in
            // onPlayingAsync once the player reports PLAYING.
            lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position");
        }

        // Init synchronization
        getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        SyncUtils.TriggerRefresh();

        // May add the parent course to the user's accessible courses in the background.
        checkCourseRelation();

        // Registering broadcasts
        networkBroadcastReceiver = registerReceivers();

        // The next-lecture view calls back into this activity to replay the video or open another
        // lecture.
        nextLectureView.setNextLectureVideoController(this);

        // At this point the service is not bound yet, so this call reaches prepareMediaPlayer.
        notifyLecturePlaying();
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: unbind, release and stop the service, unregister the observers, request
        // a final sync, then close the Realm last, because the lecture and course objects depend
        // on it.
        super.onDestroy();

        if (mediaServiceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound,
                // for example after a failed bind. It is logged.
                unbindService(mediaServiceConnection);
            }
            catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "", e);
            }
        }

        if (mediaPlayerService != null)
            mediaPlayerService.releasePlayer();
        if (videoPlayerIntent != null)
            stopService(videoPlayerIntent);

        // Unregister broadcasts
        unregisterBroadcastReceiver();
        getContentResolver().unregisterContentObserver(contentObserver);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Init synchonization
        syncData();

        // Closed only after syncData, which still reads the user.
        if (realm != null)
            realm.close();
    }

    protected void onDestroyActivity() {
        // Sends RELEASE_PLAYER to the service and drops the reference, so all forwarding methods
        // become no-ops. It also stops the timer and leaves the EventBus. Back navigation (through
        // onPause), loadVideoWithOffset and the STOP event all call it.
        Log.d(LOG_TAG, "onDestroy");
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER");
        this.startService(videoPlayerIntent);
        mediaPlayerService = null;
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();

        EventBus.getDefault().unregister(this);
    }

    public boolean onError(int what, int extra) {
        // The timer stops first, so ticks do not query a failed player. An error code of 100
        // closes the screen, and any other code re-binds and reloads the lecture. The method
        // always returns false.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();

        if (what == 100) {
            finish();
        }
        else {
            prepareMediaPlayer();
        }
        return false;
    }

    /**
     * With no threadMode, EventBus delivers on the poster's thread. That is why SECOND_BUFFER
     * moves its work onto the UI thread itself.
     */
    @Subscribe
    public void onEvent(MediaPlayerEvent mediaPlayerEvent) {
        MediaPlayerEvent.MediaPlayerState mdp = mediaPlayerEvent.getMediaPlayerState();
        switch (mdp) {
            case ON_COMPLETION:
                Log.d(LOG_TAG, "onEvent:ON_COMPLETION");
                playerViewProgressBar.setVisibility(View.GONE);
                // Clears the tap listener so taps do not bring the controller up over the
                // next-lecture view. REPLAY sets it again.
                videoContainer.setOnClickListener(null);
                videoController.hide();
                nextLectureView.init();
                nextLectureView.show();
                if (isActivityPaused) {
                    // Completion that arrives while the activity is paused freezes the countdown
                    // at once.
                    nextLectureView.pauseTimer();
                }
                break;
            case PLAY:
                Log.d(LOG_TAG, "onEvent:PLAY");
                if (videoController != null)
                    videoController.setPlayingMode(true);
                playerViewProgressBar.setVisibility(View.GONE);
                // Sends the start event only if notifyLecturePlaying did not already send it with
                // auto play on.
                if (!isEventFired) {
                    tracker.trackVideoStartEvent();
                }
                break;
            case PLAYING:
                Log.d(LOG_TAG, "onEvent:PLAYING");
                onPlayingAsync();

                // At the default rate of 1.0, the speed stored by replay or loadVideoWithOffset is
                // applied, a stored "1.5" becoming "1.5x". The preference is then reset to "1" so
                // it applies once.
                if (videoController.getRate() == 1.0f) {
                    videoController.initPlayerSpeedButton();
                    videoController.setRate(appSharedPreferences.getString("speed_rate", "1").concat("x"));
                    appSharedPreferences.writePreference("speed_rate", "1");
                }
                videoController.setHiddenState(false);
                // Init subtitles
                videoController.initSubtitlesSwitch();
                break;
            case REPLAY:
                // Restarts from 0 and gives back the tap-to-show listener removed at completion.
                seekTo(0);
                play();
                setVideoControllerOnClickListener();
                break;
            case SECOND_BUFFER:
                runOnUiThread(() -> {
                    // Only values below 100 update the buffer bar. A complete buffer leaves it as
                    // it was.
                    int percent = getBufferedPercentage();
                    if (percent < 100) {
                        if (videoController != null)
                            videoController.updateBufferProgressBar(percent);
                    }
                });
                break;
            case STOP:
                Log.d(LOG_TAG, "onEvent:Finish");
                onDestroyActivity();
                finish();
                break;
            case PAUSED:
                Log.d(LOG_TAG, "onEvent:PAUSED");
                if (videoController != null)
                    videoController.setPlayingMode(false);
                break;
            case INVALIDATE_VIDEO_OUTPUT:
                Log.d(LOG_TAG, "onEvent:INVALIDATE_VIDEO_OUTPUT");
                // The output was rebuilt, so the view is reattached first. A player still at
                // position 0 is started. Then the saved position and play state are applied, the
                // interruption is cleared and the timer restarts.
                onPrepared();
                if (getCurrentPosition() == 0) {
                    play();
                    seekTo(0);
                }
                videoController.setHiddenState(false);
                if (playerLastTimePosition != 0) {
                    // Seeks directly on the service without resetting lastSecondShownQuiz as
                    // seekTo would, and then clears the pending position.
                    mediaPlayerService.seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                if (lastPlayerStatePlaying) {
                    play();
                    // Cleared after resuming, so the next output rebuild pauses unless something
                    // records a playing state again.
                    lastPlayerStatePlaying = false;
                }
                else {
                    pause();
                }
                isPlayerInterrupted = false;
                startUpdatingUITimer();
                break;
            case ERROR:
                // Resetting the flag allows the next connectivity change to retry in
                // notifyLecturePlaying. The position is saved before onError re-prepares, so
                // playback can resume from it.
                isBroadcastReceivedExecuted = false;
                playerLastTimePosition = getCurrentPosition();
                onBufferingUpdate(-1);
                onError(mediaPlayerEvent.getArg()[0], mediaPlayerEvent.getArg()[1]);
                break;
        }
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent downloadProgressEvent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow uses the same back steps as the device back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	protected void onPause() {
        Log.d(LOG_TAG, "onPause");

		// Pause order: stop the countdown and the timer, save the play state or raise the
		// notification, and release the player when leaving.
		super.onPause();

        if (nextLectureView.isVisible())
            nextLectureView.stop();

        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();

        onPauseLecture();

        if (isBackPressed) {
            onDestroyActivity();
        }

        // Returning early while an editor is open only hides the keyboard. The broadcast receivers
        // stay registered in that case.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.hideKeyboard();
            return;
        }

        if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.hideKeyboard();
            return;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. This happens after onResume took the payment branch, which registers none.
        // The exception is logged.
        try{
            unregisterReceiver(chapterSelectedReceiver);
            unregisterReceiver(addNoteReceiver);
            unregisterReceiver(addCommentReceiver);
            unregisterReceiver(closeActionModeNoteReceiver);
            unregisterReceiver(pauseVideoReceiver);
        }
        catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "", e);
        }
	}

    @Override
    public void onRequestCompleted(Lecture lecture) {
        if (lecture != null && lecture.getRequestStatusCode() != null) {
            switch(lecture.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // Opening the new reference before closing the old one keeps the thread's
                    // Realm open, so this.lecture can still be read below. refresh then makes the
                    // data written by the service visible.
                    Realm previousRealm = realm;
                    realm = Realm.getDefaultInstance();
                    previousRealm.close();
                    realm.refresh();
                    // Replaces the placeholder or stale lecture with the stored one, which has
                    // media and content.
                    this.lecture = Lecture.getLecture(realm, this.lecture.getUId());
                    normalizedTitle = this.lecture.getNormalizedTitle();
                    Log.d("http", "Lecture:" + this.lecture);
                    updateLecture();
                    loadLecture(this.lecture);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_server_not_accessible), 7000);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
                    break;
            }
        }
        // The offline banner is checked again whatever the result.
        checkInternetConnectionOnFragmentView(findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
    }

	@Override
	protected void onResume() {
        Log.d(LOG_TAG, "Onresume");
        super.onResume();
        // After a purchase flagged in preferences, the lecture is reloaded as owned instead of
        // resumed. The flag is cleared so this happens once.
        boolean hasSuccessfulPayment = appSharedPreferences.getBoolean("has_successful_payment", false);
        if (hasSuccessfulPayment) {
            updateViewAfterSuccessfulPayment();
            // Clear payment receipts
            appSharedPreferences.writePreference("has_successful_payment", false);
        } else {
            onResumeLecture();
            // The note and comment receivers are each registered for both their add and edit
            // actions. onPause unregisters them.
            registerReceiver(chapterSelectedReceiver, new IntentFilter("action_chapter_selected"));
            registerReceiver(closeActionModeNoteReceiver, new IntentFilter("action_close_note_action_mode"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_add_note"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_edit_note"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_add_comment"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_edit_comment"));
            registerReceiver(pauseVideoReceiver, new IntentFilter("action_video_paused"));
        }
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position in milliseconds only while a service is bound, because
        // getCurrentPosition returns 0 otherwise.
        if (isServiceCreated()) {
            outState.putInt("last_player_position", getCurrentPosition());
            outState.putBoolean("last_player_paused", !isPlaying());
        }
    }

    private void changeSurfaceLayout() {
        // Runs on every layout change of the video frame and passes the stored size to
        // setVideoOutputSize.
        setVideoOutputSize(videoWidth, videoHeight);
    }

    private void checkCourseRelation() {
        // Accessible courses are those in the accessible area that are not packages. An owned
        // lecture whose direct course, and every parent of it, is outside that set gets its direct
        // course added to the user's area.
        if (directParentCourse != null) {
            RealmResults<Course> accessibleCourses = realm.where(Course.class)
                    .equalTo("isInAccessibleArea", true)
                    .equalTo("isPackage", false)
                    .findAll();
            boolean inAccessibleCourse = false;
            for (Course currentCourse : directParentCourse.getParentsByIds()) {
                // contains compares the parent with the Realm results. A single match is enough to
                // skip the add.
                if (accessibleCourses.contains(currentCourse)) {
                    inAccessibleCourse = true;
                    break;
                }
            }

            if (lecture.isOwned() && !inAccessibleCourse && !accessibleCourses.contains(directParentCourse)) {
                // The course is not in the personal account. It should be added
                List<String> courseIds = new ArrayList<>();
                courseIds.add(directParentCourse.getUId());
                AddCoursesService addCoursesService = new AddCoursesService(code -> {
                    switch (code) {
                        // On success, a confirmation toast is shown and the active content is
                        // refreshed. Any other code is ignored.
                        case CONTENT_ACCESSIBLE:
                            new UIMessagesHandler().showCustomToastMessageFor(LectureActivity.this, getString(R.string.message_course_added_to_pa), R.drawable.ic_done_24px);
                            new ActiveContentService(null, LectureActivity.this).execute();
                            break;
                        default:
                            break;
                    }
                }, LectureActivity.this);
                addCoursesService.execute(courseIds);
            }
        }
    }
    private int getVideoHeight() {
        // Returns 9/16 of the display width in pixels, the height for a 16:9 frame. A width of
        // 1080 gives 607.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * 0.5625);
    }

    private int getVideoWidth() {
        // Returns 53% of the display width in pixels, the video column in tablet landscape. A
        // width of 2000 gives 1060.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * 0.53);
    }

    private void initBuyButton(Lecture lecture) {
        String price = lecture.getNormalizedPrice();
        // The purchase card appears only for a PURCHASABLE lecture without content that has a
        // price.
        if (lecture.getPurchasableState().equals(PurchasableState.PURCHASABLE) && !lecture.hasContent() && price != null) {
            initPurchaseFragment(lecture);
        }
    }

    private void initChaptersCard(List<Chapter> chapters, boolean isLectureAccessible) {
        // Skipped when there are no chapters or the activity is finishing. The fragment gets only
        // the lecture UId and reads the chapters itself.
        if (chapters == null || chapters.isEmpty() || isFinishing()) {
            return;
        }
        cardChapterFragment = new CardChapterFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_lecture_uid", lecture.getUId());
        cardChapterFragment.setArguments(args);
        // commitAllowingStateLoss lets the card be added after the state is saved, for example
        // from an asynchronous callback, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.card_chapters, cardChapterFragment, "fragment_course").commitAllowingStateLoss();
    }


    private void initCommentsCard(String lectureUId) {
        // The comment editor is set up for this lecture before the card that opens it exists.
        commentActionModeView.init(this, lecture);
        cardCommentsFragment = new CardCommentsFragment();
        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", lectureUId);
        cardCommentsFragment.setArguments(args);
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.card_comments, cardCommentsFragment, "fragment_course").commitAllowingStateLoss();
        }
    }

    private void initLearningMaterialCard(String lectureUId) {

        // The learning-material card is only replaced when LectureDlmsService reports back.
        CardDlmsFragment cardDlmsFragment = new CardDlmsFragment();
        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", lectureUId);
        cardDlmsFragment.setArguments(args);
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.card_learning_material, cardDlmsFragment, "fragment_course").commitAllowingStateLoss();
        }
    }

    private void initNotesCard(String lectureUId) {
        // The note editor is set up for this lecture before the notes card that opens it.
        noteActionView.init(this, lecture);
        cardNotesFragment = new CardNotesFragment();
        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", lectureUId);
        cardNotesFragment.setArguments(args);
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.card_notes, cardNotesFragment, "fragment_course").commitAllowingStateLoss();
        }
    }

    private void initPurchaseFragment(Lecture lecture) {
        // The product id is lowercased for the billing screen, and a completed purchase calls
        // updateViewAfterSuccessfulPayment.
        BuyLectureFragment buyLectureFragment = BuyLectureFragment.Companion.newInstance(
                        lecture.getProductId().toLowerCase(),
                        lecture.getTitle(),
                        lecture.getNormalizedPrice(),
                        lecture.getNormalizedTitle(),
                        lecture.isInAppPurchaseEnabled());
        // Refresh the view once the purchase succeeded
        buyLectureFragment.setListner(this::updateViewAfterSuccessfulPayment);

        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.view_purchase, buyLectureFragment, "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    private void initQuizCard(String uId, String lectureNormalizedTitle) {
        // Unlike the other cards, this method does not check isFinishing itself. updateLecture
        // checks it before calling.
        CardQuizFragment cardQuizFragment = new CardQuizFragment();
        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", uId);
        args.putString("normalized_title", lectureNormalizedTitle);
        cardQuizFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.card_quiz, cardQuizFragment, "fragment_course").commitAllowingStateLoss();
    }

    private void initVideoController() {
        // Anchored to the video frame and driven through this activity's IVideoPlayerControl
        // methods. Taps on the video container bring it up.
        videoController = new VideoControllerView(this, application, appSharedPreferences);
        videoController.setMediaPlayer(this);
        videoController.setAnchorView(frameContainer);
        setVideoControllerOnClickListener();
    }

    private void initViews() {
        // The listener is created once and kept in a field, so it can be attached to the frame.
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = (v, l, t, r, b, oldl, oldt, oldr, oldb) -> changeSurfaceLayout();
        }

        frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    private void initializeQuizPopup(List<Question> allQuestions) {
        // A non-empty map means at least one question exists, because every key comes with the -1
        // entry.
        Map<Integer, List<Question>> quizSlices = loadQuiz(allQuestions);
        if (quizSlices != null && !quizSlices.isEmpty()) {
            videoController.showQuizPopupButton();
        }
    }

    private boolean isLectureAccessible(Lecture lecture) {
        boolean isLectureAccessible;
        // Tries three locked cases in order, each one for a lecture without content: subscription
        // mode, sale only inside a course, and purchasable on its own. Anything else unlocks. In
        // subscription mode the plain lock wins even for purchasable lectures.
        View viewLock = findViewById(R.id.view_lock);
        View viewLockLecture = findViewById(R.id.view_lock_lecture);
        View viewPurchaseLecture = findViewById(R.id.view_sale_only_in_course_lecture);
        View viewVideoProgressBar = findViewById(R.id.view_video_progress);

        // Course can be accessed?
        if (!lecture.hasContent() && WSConfig.isInSubscriptionMode()) {
            viewLock.setVisibility(View.VISIBLE);
            viewLockLecture.setVisibility(View.VISIBLE);
            isLectureAccessible = false;
        }
        else if (!lecture.hasContent() && lecture.getPurchasableState() == PurchasableState.IN_COURSE_ONLY) {
            viewLock.setVisibility(View.VISIBLE);
            viewPurchaseLecture.setVisibility(View.VISIBLE);
            viewVideoProgressBar.setVisibility(View.GONE);
            isLectureAccessible = false;
        }
        else if (!lecture.hasContent() && lecture.getPurchasableState() == PurchasableState.PURCHASABLE) {
            viewLock.setVisibility(View.VISIBLE);
            viewLockLecture.setVisibility(View.VISIBLE);
            viewVideoProgressBar.setVisibility(View.GONE);
            isLectureAccessible = false;
        }
        else {
            viewLock.setVisibility(View.GONE);
            viewPurchaseLecture.setVisibility(View.GONE);
            viewLockLecture.setVisibility(View.GONE);
            isLectureAccessible = true;
        }
        return isLectureAccessible;
    }

    /**
     * Groups the questions by the second they are shown at
     * @param allQuestions
     * @return
     */
    private Map<Integer, List<Question>> loadQuiz(List<Question> allQuestions) {
        // Maps each display second to its questions. Questions at 30, 30 and 90 give {-1: all
        // three, 30: [q1, q2], 90: [q3]}. A null or empty list gives an empty map.
        Map<Integer, List<Question>> questionsMap = new HashMap<Integer, List<Question>>();
        if (allQuestions != null && !allQuestions.isEmpty()) {
            // put the key for all questions - 1
            questionsMap.put(-1, allQuestions);
            for (Question q : allQuestions) {
                int time = q.getTime();
                List<Question> questionList = questionsMap.get(time);
                if (questionList == null) {
                    questionList = new ArrayList<Question>();
                }
                questionList.add(q);
                questionsMap.put(time, questionList);
            }
        }
        return questionsMap;
    }

    private void notifyLecturePlaying() {
        // Runs from onCreate and on each connectivity change while the activity is not paused. An
        // unbound service starts preparation. For a bound service with a streamed lecture, it acts
        // once until ERROR resets isBroadcastReceivedExecuted.
        Log.d("http", "Noptify lecture playing" + user);

        boolean isOffline = !application.isConnected();

        // Track the video start event right away when auto play is enabled
        if (!appSharedPreferences.isAutoPlayEnabled()) {
            isEventFired = false;
        } else {
            tracker.trackVideoStartEvent();
            isEventFired = true;
        }

        checkInternetConnectionOnFragmentView(noInternetConnectionView);
        if (user == null)
            return;

        // The first call from onCreate always lands here, because binding has not completed yet.
        if (mediaPlayerService == null) {
            // mediaPlayerService has not yet been initialized
            prepareMediaPlayer();
        } else {
            Log.d("http", "NOTHING");
            if (lecture == null || !lecture.isDownloaded()) {
                if (!isBroadcastReceivedExecuted) {
                    isBroadcastReceivedExecuted = true;
                    if (isMediaPlayerPrepared() && !isOffline) {
                        // An interrupted player with a saved position rebuilds its output, and
                        // INVALIDATE_VIDEO_OUTPUT seeks back. Otherwise the media is replayed.
                        if (isPlayerInterrupted && playerLastTimePosition != 0) {
                            mediaPlayerService.invalidateVideo();
                        } else {
                            mediaPlayerService.replayMedia();
                        }
                        startUpdatingUITimer();
                        isPlayerInterrupted = false;
                        if (videoController != null) {
                            videoController.setHiddenState(false);
                        }
                    } else if (!isOffline) {
                        prepareMediaPlayer();
                        onPrepared();
                        isPlayerInterrupted = false;
                        if (videoController != null) {
                            videoController.setHiddenState(false);
                        }
                    } else if (isOffline) {// No internet connection: remember the state and pause
                        // When the connection is lost, the position and play state are saved for
                        // later. Video is paused but audio-only playback continues, and the timer
                        // stops.
                        playerLastTimePosition = getCurrentPosition();
                        lastPlayerStatePlaying = isPlaying();
                        isPlayerInterrupted = true;
                        if (!mediaPlayerService.hasAudioOnly())
                            pause();
                        if (scheduledExecutorService != null)
                            scheduledExecutorService.shutdown();
                    }
                }
            }
        }
    }

    private void onPauseLecture() {
        // Nothing is saved on an intended exit, because the player is released right after.
        isActivityPaused = true;

        if (!isBackPressed && isServiceCreated() && lecture != null) {
            if (!hasAudioOnly()) {
                // State recorded at an interruption is kept, so a quiz or network pause is not
                // replaced by the paused state it caused.
                if (!isPlayerInterrupted) {
                    lastPlayerStatePlaying = isPlaying();
                    playerLastTimePosition = getCurrentPosition();
                }
                if (isPlaying())
                    pause();
            }

            Log.d(LOG_TAG, isPlayerInterrupted + "-" + lecture.isDownloaded() + !nextLectureView.isVisible() + lecture.hasContent());

            // The service is moved to the foreground with a notification only while the lecture is
            // mid-playback: no end countdown, no interruption and content present.
            if (!nextLectureView.isVisible() && !isPlayerInterrupted && lecture.hasContent()) {
                mediaPlayerService.setUpAsForeground(lecture.getTitle(), LectureActivity.class);
            }

            if (nextLectureView.isVisible())
                nextLectureView.pauseTimer();
        }
    }

    private void onPlayingAsync() {
        // The view is attached at once. After 300 ms the auto play setting and the previous play
        // state are applied, the pending positions are sought, the timer restarts and the spinner
        // hides.
        onPrepared();
        isQualitySwitched = false;
        new Handler().postDelayed(()-> {
            if(!isActivityPaused) {
                boolean autoPlayState = appSharedPreferences.isAutoPlayEnabled();
                Log.d(LOG_TAG, "VIDEO AUTO PLAY:" + autoPlayState);
                if (!autoPlayState) {
                    Log.d(LOG_TAG, "Pause the video we are not on first tab");
                    pause();
                } else {
                    play();
                }
                // A paused previous state overrides auto play, so a video paused before stays
                // paused.
                if (!lastPlayerStatePlaying) {
                    pause();
                }

                // Seek only after recreating the view
                Log.d(LOG_TAG, "playerLastTimePosition:" + playerLastTimePosition);
                if (playerLastTimePosition != 0) {
                    seekTo(playerLastTimePosition);
                    // Reset the value to 0
                    playerLastTimePosition = 0;
                }

                Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:" + lastPlayerPositionOnInstanceSaved);
                // Both pending positions are used once. If both are set, the instance-state seek
                // runs second and wins.
                if (lastPlayerPositionOnInstanceSaved != 0) {
                    seekTo(lastPlayerPositionOnInstanceSaved);
                    lastPlayerPositionOnInstanceSaved = 0;
                }
            } else {
                Log.d(LOG_TAG, "Activity is paused");
            }

            // The timer starts even while the activity is paused. Quiz checks still skip because
            // isActivityPaused is true.
            startUpdatingUITimer();

            onBufferingUpdate(-1);

            if (videoController != null)
                videoController.setHiddenState(false);
        }, 300);
    }

    private void onResumeLecture() {
        // Removes the foreground notification. It keeps any pending position or records the
        // current one, and rebuilds the video output when it was not playing. While the end
        // countdown is visible, that view resumes instead.
        isActivityPaused = false;

        if(isServiceCreated() && lecture != null && lecture.hasContent()) {
            mediaPlayerService.removeNotification();

            if (playerLastTimePosition == 0) {
                playerLastTimePosition = getCurrentPosition();
            }

            if(hasAudioOnly()) {
                wasPlayerPlayingOnResume = isPlaying();
            }
            // Don't init new video if VideoNext is showing
            if (!nextLectureView.isVisible()) {
                if (!wasPlayerPlayingOnResume) {
                    mediaPlayerService.invalidateVideo();
                }
            } else {
                nextLectureView.showOnResume();
            }
        }
    }

    private void prepareMediaPlayer() {
        // Bind exoplayer service
        bindService();

		// Load lecture
        if (lecture != null && lecture.isDownloaded()) {
			loadLecture(lecture);
            initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
            initNotesCard(lecture.getUId());
			updateLecture();
            noInternetConnectionView.setVisibility(View.GONE);
            videoController.hideQualitySwitchButton();
		}
		else {
            onBufferingUpdate(1);
            new LectureService(this, this, false).execute(lecture.getUidLong());
		}
	}

    private void refreshCommentsCard(String lectureUId) {
        // The first call creates the card. Later calls tell the existing card to reload through a
        // broadcast.
        if (cardCommentsFragment == null) {
            initCommentsCard(lectureUId);
        }
        else {
            sendBroadcast(new Intent("action_comments_changed"));
        }
    }

    private void refreshNotesCard(String lectureUId) {
        if (cardNotesFragment == null) {
            initNotesCard(lectureUId);
        }
        else {
            sendBroadcast(new Intent("action_notes_changed"));
        }
    }

    private BroadcastReceiver registerReceivers() {
        // The receiver ignores changes while the activity is paused. A connection that comes back
        // later is picked up on the next change broadcast.
        networkBroadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Ignore the sticky broadcast delivered on registration
                if (receiverRegisteringIntent != null) {
                    receiverRegisteringIntent = null;
                    return;
                }

                if (!isActivityPaused) {
                    Log.d(LOG_TAG, "onReceive networkBroadcastReceiver" + networkBroadcastReceiver);
                    notifyLecturePlaying();
                }
            }
        };
        receiverRegisteringIntent = registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return networkBroadcastReceiver;
    }

    private void setLectureTitle(String title) {
        // Assumes setToolbar has already installed the action bar.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setVideoControllerOnClickListener() {
        // Also shows the controller at once, so it is visible after setup or a replay.
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoController.show();
            }
        });
        videoController.show();
    }

    private void setVideoOutputSize(int videoWidth, int videoHeight) {
        // A zero width or height is ignored, so 1920x0 keeps the previous size.
        if(videoWidth * videoHeight == 0)
            return;

        this.videoWidth=videoWidth;
        this.videoHeight=videoHeight;
    }

    /**
     *
     * @param currentPositionInSeconds - current playback second
     */
    private int showQuiz(int currentPositionInSeconds) {
        // The questions are grouped again on each call. Near the end, a question one second ahead
        // is pulled forward: with a 300 s video, a question at 300 opens at tick 299, before
        // completion is posted. The quiz screen gets the question ids and the total count, and
        // playback pauses with its state recorded.
        Map<Integer, List<Question>> quizSlices = loadQuiz(lecture.getQuestions());
        int videoDurationSec = getDuration() / 1000;
        boolean isLastSecond = currentPositionInSeconds == videoDurationSec || (currentPositionInSeconds + 1) == videoDurationSec;
        if(isLastSecond && quizSlices != null && quizSlices.containsKey(currentPositionInSeconds + 1)) {
            // Show questions in the last second of the video
            currentPositionInSeconds++;
        }

        if (quizSlices != null && quizSlices.containsKey(currentPositionInSeconds)) {
            List<Question> questionsList = quizSlices.get(currentPositionInSeconds);
            if (mediaPlayerService != null) {
                nextLectureView.hide();
                Intent intent = new Intent(this, QuizActivity.class);
                Bundle args = new Bundle();
                List<Integer> questionIds = new ArrayList<>();
                for (Question q : questionsList) {
                    questionIds.add(q.getQuestionId());
                }
                args.putSerializable("question_ids_lis", (Serializable)questionIds);
                args.putString("arg_lecture_uid", lecture.getUId());
                // The -1 key is always present when any time key is, so the total count is
                // available here.
                args.putInt("param_quiz_questions_count", quizSlices.get(-1).size());
                args.putBoolean("question_pop_up", true);
                args.putBoolean("use_old_quiz", true);
                intent.putExtras(args);
                startActivity(intent);

                lastPlayerStatePlaying = isPlaying();
                isPlayerInterrupted = true;
                if (isPlaying()) {
                    pause();
                }
            }
            // Returns the second the questions opened at. That second becomes lastSecondShownQuiz,
            // and the 0 for no match keeps checks running.
            return currentPositionInSeconds;
        }
        return 0;
    }

    private void startUpdatingUITimer() {
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // Ticks start immediately and repeat every 500 ms at a fixed rate.
        scheduledExecutorService.scheduleAtFixedRate(updateUIRun, 0, 500L, TimeUnit.MILLISECONDS);
    }

    private void syncData() {
        // Init synchronization
        Bundle params = new Bundle();
        // Manual and expedited extras ask for the sync to run right away.
        params.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        params.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        // synchronize sources
        Account account = GenericAccountService.GetAccount(user != null ? user.getUsername() : getString(R.string.app_name));

        ContentResolver.requestSync(account, "de.selvivo.android.SelvivoMed.provider", params);
    }

    private void unregisterBroadcastReceiver() {
        try {
            if(networkBroadcastReceiver != null)
                unregisterReceiver(networkBroadcastReceiver);
        }
        catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
        }
    }

    private void updateChapter(int currentProgress) {
        // Picks the last chapter whose start is at or before the position, so it assumes chapters
        // are in ascending order. With starts at 0, 60 and 180 and position 100, index 1 is
        // broadcast. While a chapter is locked, nothing is broadcast until playback passes it.
        List<Chapter> chapters = lecture.getChapters();

        activeSelectedChapterPosition = 0;

        if (isChapterLock) {
            // The lock ends only once the position is past the selected second, not at it.
            if (lockedChapterTime < currentProgress)
                isChapterLock = false;
        }
        else {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                int chapterTime = chapter.getTime();
                if (chapterTime <= currentProgress) {
                    activeSelectedChapterPosition = i;
                }
                else {
                    break;
                }
            }

            Intent intent = new Intent("action_chapter_changed").putExtra("selected_chapter_position", activeSelectedChapterPosition);
            sendBroadcast(intent);
        }
    }

    private void updateLecture() {
        // Lectures without content fetch nothing. Otherwise four asynchronous requests fill the
        // quiz, notes, learning-material and comments cards, and each callback does nothing once
        // the activity is finishing.
        if (lecture.hasContent()) {
            new LectureQuestionsService(questions -> {
                if (lecture != null && !isFinishing()) {
                    initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
                    initializeQuizPopup(questions);
                }
            }, this, lecture.getUId(), "questions/%s.json", false).execute(this.normalizedTitle);
            new LectureNotesService(o -> {
                if(!isFinishing()) {
                    refreshNotesCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());
            new LectureDlmsService(items -> {
                if(!isFinishing()) {
                    initLearningMaterialCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());
            new LectureCommentsService(o -> {
                if (!isFinishing()) {
                    refreshCommentsCard(lecture.getUId());
                }
            }, this).execute(lecture.getUId());
        }
    }

    public void updateViewAfterSuccessfulPayment() {
        // Update lecture with new playable state
        try (Realm realm = Realm.getDefaultInstance()) {
            lecture = Lecture.getLecture(realm, lecture.getUId());
            realm.executeTransaction(r -> lecture.getRelation().saveRelation(RelationState.OWNED));
        }
        prepareMediaPlayer();
    }
}
