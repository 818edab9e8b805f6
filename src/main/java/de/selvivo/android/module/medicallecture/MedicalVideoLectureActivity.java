package de.selvivo.android.module.medicallecture;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment;
import de.selvivo.android.module.lecture.cards.SpacedRepetitionCardFragment;
import de.selvivo.android.module.lecture.cards.TopicReviewsCardFragment;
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
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.medicalcourse.AssignmentType;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.UpdateAssignmentStatusEvent;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsCardAdapter;
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.LectureLearningObjectivesEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalVideoLectureActivity extends RequestedOrientationActivity
	implements CommunicationService<Lecture>, IVideoPlayerControl, IFinishedVideoController {

	private final String LOG_TAG = MedicalVideoLectureActivity.class.getSimpleName();

	@BindView(R.id.container_video)
	FrameLayout videoContainer;

	@BindView(R.id.container_video_surface)
	RelativeLayout frameContainer;

	@BindView(R.id.view_video_progress)
	RelativeLayout playerViewProgressBar;

	@BindView(R.id.action_assign)
	Button actionAssignButton;

	@Inject
	SelvivoApplication application;

	@BindView(R.id.assignments_items_recycler)
	RecyclerView assignmentsItemsRecycler;

	/**
	 * Injected next to preferences below. This instance holds the player keys: speed_rate,
	 * video_quality, the per-user quiz-active flag and has_successful_payment. preferences is the
	 * one asked about user access, auto play and access level.
	 */
	@Inject
	AppSharedPreferences appSharedPreferences;

	@Inject
	AppSharedPreferences preferences;

	@Inject
	UIMessagesHandler uiMessagesHandler;

	/**
	 * Used only by loadVideoWithOffset to open the neighbouring lecture after this activity
	 * finishes.
	 */
	@Inject
	@Named("medicine")
	ModuleMediator moduleMediator;

	@BindView(R.id.payment_container)
	View paymentContainer;

	/**
	 * The four card fragments are kept so that a later init call sends a change broadcast to the
	 * existing fragment instead of replacing it.
	 */
	LearningObjectivesFragment learningObjectivesFragment;

	SpacedRepetitionCardFragment quizOverviewFragment;

	TopicReviewsCardFragment topicReviewsFragment;

	CardDlmsFragment cardDlmsFragment;
	@Inject
	FirebaseAnalyticsTracker tracker;

	/**
	 * Realm-managed lecture, re-read from Realm after each server response. It is set to null when
	 * a request returns no status while the device is connected, and most later paths then stop
	 * early.
	 */
	private Lecture lecture;

	/**
	 * Looked up from arg_course_uid. It is only used to file the resume position, and when it is
	 * null no resume entry is stored.
	 */
	private Course directParentCourse;

	/**
	 * Runs requestSensorOrientationRunnable after delays: 1 s after onCreate and
	 * FULLSCREEN_TIMEOUT_MS after some full-screen toggles.
	 */
	Handler screenOrientationHandler = new Handler();

	/**
	 * Set by mediaServiceConnection once the bind completes, and cleared on disconnect and by
	 * onDestroyActivity. Every player call checks it through isServiceCreated, so calls made while
	 * it is null do nothing.
	 */
	private VideoPlayerService mediaPlayerService;

	private VideoControllerView videoController;

	/**
	 * videoHeight and videoWidth are written only by setVideoOutputSize, and only when both values
	 * are non-zero.
	 */
	private int videoHeight;

	private int videoWidth;

	private SurfaceHolder videoSurfaceHolder;

	private BroadcastReceiver networkBroadcastReceiver;

	/**
	 * The last intent sent to the service. startServiceForVideoPlayer resends it, and onDestroy
	 * stops the service with it.
	 */
	private Intent videoPlayerIntent;

	private String normalizedTitle;

	/**
	 * When true, loadLectureVideo ignores the remembered quality, plays the default media and
	 * removes the auto quality entry from the lecture.
	 */
	private boolean hasAutoQualityError;

	/**
	 * Handles both action_add_note and action_edit_note. The note id comes in the extra "note" and
	 * is looked up with a short-lived Realm instance that closes once showActionMode returns. An
	 * unknown id gives a null note, which is passed on as it is.
	 */
	private final BroadcastReceiver addNoteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (noteActionView != null) {
				String noteId = intent.getStringExtra("note");
				try (Realm realm = Realm.getDefaultInstance()) {
					Note note = realm.where(Note.class)
							.equalTo("id", noteId).findFirst();
					noteActionView.showActionMode(note);
				}
			}
		}
	};

	/**
	 * Same flow as addNoteReceiver, for action_add_comment and action_edit_comment, with the id in
	 * the extra "comment".
	 */
	private final BroadcastReceiver addCommentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (commentActionModeView != null) {
				String commentId = intent.getStringExtra("comment");
				try (Realm realm = Realm.getDefaultInstance()) {
					Comment comment = realm.where(Comment.class)
							.equalTo("id", commentId).findFirst();
					commentActionModeView.showActionMode(comment);
				}
			}
		}
	};

	@BindView(R.id.add_note_action_view)
	NoteActionModeView noteActionView;

	@BindView(R.id.add_comment_action_view)
	CommentActionModeView commentActionModeView;

	/**
	 * Configuration orientation recorded by contentObserver each time the system auto-rotate
	 * setting changes. It stays 0 (ORIENTATION_UNDEFINED) until then. Tablets return to it when
	 * they leave a locked full screen.
	 */
	private int userCurrentOrientation;

	/**
	 * Delay before orientation is handed back to the user after toggleFullScreen forces one.
	 */
	private static final int FULLSCREEN_TIMEOUT_MS = 5000;

	/**
	 * Pending seek target in milliseconds, where 0 means none. onCreate fills it from
	 * resume_player_time given in seconds, so 90 becomes 90000. onPlayingAsync or
	 * INVALIDATE_VIDEO_OUTPUT consume it and reset it to 0.
	 */
	private int playerLastTimePosition;

	/**
	 * Set when playback is stopped by the quiz popup, the pause broadcast or lost connectivity.
	 * While it is set, quizzes are not opened, onPause keeps the position and state already
	 * recorded, and no foreground notification is posted.
	 */
	private boolean isPlayerInterrupted;

	/**
	 * isChapterLock and lockedChapterTime hold back the automatic chapter choice after a manual
	 * selection. After a jump to a chapter at 120 s, ticks at second 120 keep the lock and the
	 * first tick past 120 releases it.
	 */
	private boolean isChapterLock;

	private int lockedChapterTime;

	/**
	 * A single action, action_close_note_action_mode, closes the note and the comment action modes
	 * alike.
	 */
	private final BroadcastReceiver closeActionModeNoteReceiver = new BroadcastReceiver() {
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
	 * The binder is cast to VideoPlayerService.LocalBinder. onServiceConnected arrives
	 * asynchronously after bindService, so player calls made right after binding still find
	 * mediaPlayerService null.
	 */
	private final ServiceConnection mediaServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			Log.d(LOG_TAG, "onServiceConnected");
			mediaPlayerService = ((VideoPlayerService.LocalBinder) binder).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mediaPlayerService = null;
		}
	};

	/**
	 * Starts at -1 so the first timer tick always saves progress, because seconds / stats is never
	 * negative for a non-negative position and a positive interval.
	 */
	private int lastSavedProgressInterval = -1;

	/**
	 * Runs the 500 ms UI tick. It is shut down on errors, quality switches, connectivity loss and
	 * teardown. startUpdatingUITimer replaces it when it is shut down, because a shut-down
	 * executor rejects new tasks.
	 */
	private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

	/**
	 * The extra is a time in seconds, since selectChapter multiplies it by 1000. A missing extra
	 * seeks to the start.
	 */
	private final BroadcastReceiver chapterSelectedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int pos = intent.getIntExtra("selected_chapter", 0);

			selectChapter(pos);
			if (videoController != null) {
				videoController.show();
			}
		}
	};

	/**
	 * Fires when the system auto-rotate setting changes. It records the current orientation, drops
	 * any explicit full screen and, unless isOrientationLocked reports a lock, gives orientation
	 * back to the user.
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
	 * Cleared by onResumeLecture. While it is true, onPlayingAsync skips its play and seek block,
	 * the connectivity receiver does nothing, quizzes are not opened and the next-lecture timer is
	 * paused when it appears.
	 */
	private boolean isActivityPaused;

	/**
	 * Set when the activity is left through back or through loadVideoWithOffset. onPause then
	 * skips saving the position and releases the player through onDestroyActivity.
	 */
	private boolean isBackPressed;

	/**
	 * Lets the reconnect branch of notifyLecturePlaying run only once. An ERROR event clears it so
	 * the next connectivity change can retry.
	 */
	private boolean isBroadcastReceivedExecuted;

	/**
	 * The value returned by isFullScreen. It is written by resizeLayout and toggleFullScreen.
	 */
	private boolean toggledFullScreen;

	/**
	 * True while the user has asked for full screen through the controller rather than by
	 * rotating. resizeLayout keeps the full-screen layout while it is set, and back leaves it
	 * before leaving the screen.
	 */
	private boolean isExplicitFullScreen;

	/**
	 * Seconds, unlike playerLastTimePosition. onPlayingAsync seeks to it times 1000 and then
	 * clears it.
	 */
	private int lastPlayerPositionOnInstanceSaved;

	/**
	 * Clears the explicit full-screen flag and, unless orientation is locked, hands rotation back
	 * to the user.
	 */
	Runnable requestSensorOrientationRunnable = () -> {
		isExplicitFullScreen = false;
		if (!isOrientationLocked()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
	};

	@Inject
	AppRatingHelper ratingHelper;

	@BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
	View noInternetConnectionView;

	private CardCommentsFragment cardCommentsFragment;
	private CardNotesFragment cardNotesFragment;
	private int activeSelectedChapterPosition;
	/**
	 * lastPlayerStatePlaying starts true, so playback resumes after an interruption unless a pause
	 * was recorded. INVALIDATE_VIDEO_OUTPUT resets it to false after it resumes.
	 */
	private boolean lastPlayerStatePlaying = true;
	/**
	 * Only audio-only content can keep this true across a resume. For video it is forced to false,
	 * so the video output is invalidated and rebuilt.
	 */
	private boolean wasPlayerPlayingOnResume = true;
	/**
	 * Snapshot of preferences.hasUserAccess taken in onCreate. Subscription events are compared
	 * against it.
	 */
	private boolean hasSubscription;
	/**
	 * Created and registered on each resume and unregistered on each pause.
	 */
	private TableObserver tableObserver;

	/**
	 * Records whether the player was playing before pausing, so that INVALIDATE_VIDEO_OUTPUT can
	 * restore that state later.
	 */
	private final BroadcastReceiver pauseVideoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			lastPlayerStatePlaying = isPlaying();
			isPlayerInterrupted = true;

			if (isPlaying()) {
				pause();
			}
		}
	};

	// non-null until the first (sticky) connectivity broadcast after registering has been skipped
	private Intent receiverRegisteringIntent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_card_video);

		((SelvivoApplication) getApplication()).component().inject(this);

		// Binding must precede setToolbar and initViews, which use the bound views and the toolbar
		// from the layout.
		ButterKnife.bind(this);
		setToolbar();

		realm = Realm.getDefaultInstance();
		user = application.getLoggedInUser();
		// The extra is in seconds and the field is in milliseconds. A missing extra gives 0, which
		// means no pending seek.
		playerLastTimePosition = getIntent().getIntExtra("resume_player_time", 0) * 1000;

		String courseUid = getIntent().getStringExtra("arg_course_uid");
		directParentCourse = Course.getCourse(realm, courseUid);

		String lectureId = getIntent().getStringExtra("arg_lecture_uid");
		if (lectureId != null) {
			lecture = Lecture.getLecture(realm, lectureId);
		}

		// When the lecture is not yet stored, a stub built from intent extras is saved. Later
		// lookups by this uid, such as in prepareMediaPlayer and onRequestCompleted, then find a
		// row.
		if (lecture == null) {
			lecture = new Lecture();
			lecture.setUId(lectureId);
			lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
			lecture.setTitle(getIntent().getStringExtra("title"));
			lecture.setProductId(getIntent().getStringExtra("product_id"));
			realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(lecture));
		}

		setLectureTitle(lecture.getTitle());

		// The second argument is true, so changes to descendants of the auto-rotate setting URI
		// also reach contentObserver.
		getContentResolver()
				.registerContentObserver(
						Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
						true, contentObserver);

		initViews();
		// Lays out for the orientation at start so the first frame already has the right video
		// size.
		resizeLayout(getResources().getConfiguration().orientation);

		// One second after start, requestSensorOrientationRunnable lets the device rotate freely
		// again unless orientation is locked.
		screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000L);

		// From here on, the @Subscribe methods receive events. Unregistration happens in
		// onDestroyActivity or in onDestroy.
		EventBus.getDefault().register(this);

		if (savedInstanceState != null) {
			// The saved position is in milliseconds and this field holds seconds.
			lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position") / 1000;
		}

		// This read comes after the saved-state read, so an intent value is the one kept. A
		// missing extra keeps the saved value, and 0 later means no seek.
		if (getIntent() != null) {
			lastPlayerPositionOnInstanceSaved = getIntent().getIntExtra("last_player_position", lastPlayerPositionOnInstanceSaved);
		}

		// Tells observers of the sync URI that data may have changed as the lecture opens.
		getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);

		// registerReceivers sets the field itself and also returns it.
		networkBroadcastReceiver = registerReceivers();

		nextLectureView.setNextLectureVideoController(this);

		hasSubscription = preferences.hasUserAccess();
		// Starts the first load. The service is not bound yet, so this takes the
		// prepareMediaPlayer path.
		notifyLecturePlaying();
	}

	/**
	 * Tells the service to release its player through a start command, then drops the reference so
	 * every later player call is a no-op. The binding itself stays until onDestroy unbinds. It
	 * also stops the UI timer and leaves EventBus. It is called after back in onPause, from
	 * loadVideoWithOffset and on a STOP event.
	 */
	protected void onDestroyActivity() {
		Log.d(LOG_TAG, "onDestroy");
		videoPlayerIntent = new Intent(this, VideoPlayerService.class);
		videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER");
		startServiceForVideoPlayer();
		mediaPlayerService = null;

		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}

		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on resume unless the resume was consumed by has_successful_payment. For bound content
	 * it removes the playback notification and keeps any pending position, taking the current one
	 * only when none is pending. Video output is then invalidated so the service rebuilds it and
	 * answers with INVALIDATE_VIDEO_OUTPUT. Audio that is still playing is left alone, and a
	 * visible next-lecture view resumes its countdown instead.
	 */
	private void onResumeLecture() {
		isActivityPaused = false;

		if (isServiceCreated() && lecture != null && hasLectureContent()) {
			mediaPlayerService.removeNotification();
			if (playerLastTimePosition == 0) {
				playerLastTimePosition = getCurrentPosition();
			}

			if (hasAudioOnly()) {
				wasPlayerPlayingOnResume = isPlaying();
			} else {
				wasPlayerPlayingOnResume = false;
			}

			Log.d("http", "nextLectureView.isVisible():" + nextLectureView.isVisible());

			if (!nextLectureView.isVisible()) {
				if (!wasPlayerPlayingOnResume) {
					invalidateVideo();
				}
			} else {
				nextLectureView.showOnResume();
			}
		}

		// On each resume with questions and access, all quiz questions are fetched again. The
		// callback re-reads the lecture from Realm, refreshes the quiz popup button when there is
		// video content, and refreshes the quiz card when questions remain.
		if (lecture != null && lecture.getQuestions() != null && !lecture.getQuestions().isEmpty() && isAccessible()) {
			String url = WSConfig.getQuizQuestionsByStatusUri(
					getApplicationContext(),
					"lecture",
					lecture.getUidLong(),
					"all"
			);
			new de.selvivo.android.module.lecture.service.LectureQuestionsService(arg ->
			{
				if (lecture != null && !isFinishing() ) {
					lecture = Lecture.getLecture(realm, lecture.getUId());
					if (hasLectureContent()) {
						initializeQuizPopup(lecture.getQuestions());
					}
					if (!lecture.getQuestions().isEmpty()) {
						initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
					}
				}
			}, this, lecture.getUId(), url, false).execute();
		}
	}

	/**
	 * Re-reads the lecture by the intent id, then binds and starts the service. A downloaded
	 * lecture is loaded and shown at once with the offline view hidden and no quality switch.
	 * Otherwise the loader is shown and LectureService fetches the lecture, with this activity as
	 * the callback that receives onRequestCompleted.
	 */
	private void prepareMediaPlayer() {
		String lectureId = getIntent().getStringExtra("arg_lecture_uid");
		lecture = Lecture.getLecture(realm, lectureId);
		bindService();

		if (lecture != null && lecture.isDownloaded()) {
			normalizedTitle = lecture.getNormalizedTitle();
			loadLecture();
			updateLecture();
			noInternetConnectionView.setVisibility(View.GONE);

			if (videoController != null) {
				videoController.hideQualitySwitchButton();
			}
		} else {
			// Values from 0 to 99 show the loader, so 1 shows it.
			onBufferingUpdate(1);
			new LectureService(this, this, false).execute(lecture.getUidLong());
		}
	}

	/**
	 * On CONTENT_ACCESSIBLE, Realm is refreshed so data written by the service is visible, the
	 * lecture is re-read, and the cards are updated before the video is loaded. The two blocked
	 * statuses show a 7000 ms toast. A response with no status while connected nulls the lecture,
	 * so later calls such as loadLecture return early.
	 */
	@Override
	public void onRequestCompleted(Lecture lectureResponse) {
		if (lectureResponse != null && lectureResponse.getRequestStatusCode() != null) {
			switch (lectureResponse.getRequestStatusCode()) {
				case CONTENT_ACCESSIBLE:
					realm.refresh();
					lecture = Lecture.getLecture(realm, lecture.getUId());
					normalizedTitle = lecture.getNormalizedTitle();
					updateLecture();
					loadLecture();
					break;
				case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
					uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
					break;
				case NO_CONTENT_ACCESSIBLE:
					uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_server_not_accessible), 7000);
					break;
				default:
					break;
			}
		} else if (application.isConnected()) {
			lecture = null;
		}

		checkInternetConnectionOnFragmentView(findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
	}

	/**
	 * Marks the lecture OWNED inside a transaction so that isAccessible passes through isOwned,
	 * then runs the whole prepare path again.
	 */
	public void updateViewAfterSuccessfulPayment() {
		try (Realm realm = Realm.getDefaultInstance()) {
			lecture = Lecture.getLecture(realm, lecture.getUId());
			realm.executeTransaction(realm12 -> lecture.getRelation().saveRelation(RelationState.OWNED));
		}
		prepareMediaPlayer();
	}

	/**
	 * Acts only when the stored snapshot differs from the current subscription state, and reloads
	 * only on a change to having access.
	 */
	@Subscribe
	public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
		if (preferences.hasUserChangedSubscriptionState(hasSubscription)) {
			hasSubscription = preferences.hasUserAccess();
			if (hasSubscription) {
				updateViewAfterSuccessfulPayment();
			}
		}
	}

	/**
	 * Skipped after back, because onDestroyActivity releases the player in that case. For video,
	 * the position and play state are recorded unless an interruption already recorded them, and
	 * playback is paused. Audio-only content keeps playing. A foreground notification is posted
	 * unless an interruption, an empty lecture or the next-lecture view prevents it.
	 */
	private void onPauseLecture() {
		if (!isBackPressed && isServiceCreated() && lecture != null) {
			if (!hasAudioOnly()) {
				if (!isPlayerInterrupted) {
					lastPlayerStatePlaying = isPlaying();
					playerLastTimePosition = getCurrentPosition();
				}

				if (isPlaying()) {
					pause();
				}
			}

			Log.d(LOG_TAG, isPlayerInterrupted + "-"+lecture.isDownloaded()+!nextLectureView.isVisible() + hasLectureContent());
			if (!nextLectureView.isVisible() && !isPlayerInterrupted && hasLectureContent()) {
				mediaPlayerService.setUpAsForeground(lecture.getTitle(), MedicalVideoLectureActivity.class);
			}

			if (nextLectureView.isVisible()) {
				nextLectureView.pauseTimer();
			}
		}
	}

	/**
	 * Runs from onCreate and on each connectivity change. With auto play on, the video start is
	 * tracked here. Otherwise it is tracked on the first PLAY event. Without a bound service, the
	 * lecture is prepared. With a service and a streamed lecture, the branch runs once: online it
	 * resumes or re-prepares, and offline it saves position and state, marks the interruption,
	 * pauses video and stops the timer.
	 */
	private void notifyLecturePlaying() {
		if(!preferences.isAutoPlayEnabled()){
			isEventFired = false;
		} else {
			tracker.trackVideoStartEvent();
			isEventFired = true;
		}
		boolean isOffline = !application.isConnected();
		checkInternetConnectionOnFragmentView(noInternetConnectionView);
		if (user != null) {
			if (mediaPlayerService == null) {
				prepareMediaPlayer();
			} else if (lecture == null || !lecture.isDownloaded()) {
				if (!isBroadcastReceivedExecuted) {
					isBroadcastReceivedExecuted = true;

					if (isMediaPlayerPrepared() && !isOffline) {
						// When a position was saved during an interruption, invalidating the video
						// makes INVALIDATE_VIDEO_OUTPUT seek back to it. Otherwise the media is
						// replayed from the service.
						if (isPlayerInterrupted && playerLastTimePosition != 0) {

							mediaPlayerService.invalidateVideo();
						} else {
							replayMedia();
						}

						startUpdatingUITimer();
						isPlayerInterrupted = false;
						if (videoController != null) {
							videoController.setHiddenState(false);
						}
					} else {
						// Online but not prepared: the player is set up again and the view
						// attached right away.
						if (!isOffline) {
							prepareMediaPlayer();
							onPrepared();
							isPlayerInterrupted = false;

							if (videoController != null) {
								videoController.setHiddenState(false);
							}
						} else { // no internet connection
							if (isOffline) {
								playerLastTimePosition = getCurrentPosition();
								lastPlayerStatePlaying = isPlaying();
								isPlayerInterrupted = true;

								if (!mediaPlayerService.hasAudioOnly()) {
									pause();
								}

								if (scheduledExecutorService != null) {
									scheduledExecutorService.shutdown();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Works on the field view and ignores the argument. A downloaded lecture or a live network
	 * hides the offline overlay. Otherwise the overlay is shown and playback pauses.
	 */
	public void checkInternetConnectionOnFragmentView(View noInternetConnectionView) {
		if ((lecture != null && lecture.isDownloaded()) || application.haveNetworkConnection()) {
			this.noInternetConnectionView.setVisibility(View.GONE);
		} else {
			this.noInternetConnectionView.setVisibility(View.VISIBLE);
			pause();
		}
	}

	/**
	 * Attaches the player view and ends any quality switch, then waits 300 ms before acting.
	 * Unless the activity is paused, it plays or pauses by the auto play setting and pauses anyway
	 * if the last state was paused. It then seeks to the pending millisecond position, then to the
	 * saved-instance seconds (45 becomes 45000), clearing each. The timer, loader and controller
	 * are updated whether or not it was paused.
	 */
	private void onPlayingAsync() {
		onPrepared();
		isQualitySwitched = false;

		new Handler().postDelayed(() -> {
			if (!isActivityPaused) {
				boolean autoPlay = preferences.isAutoPlayEnabled();
				Log.d(LOG_TAG, "VIDEO AUTO PLAY:" + autoPlay);

				if (!autoPlay) {
					Log.d(LOG_TAG, "Pause the video we are not on first tab");
					pause();
				} else {
					play();
				}

				if (!lastPlayerStatePlaying) {
					pause();
				}

				Log.d(LOG_TAG, "playerLastTimePosition:" + playerLastTimePosition);
				if (playerLastTimePosition != 0) {
					seekTo(playerLastTimePosition);
					playerLastTimePosition = 0;
				}

				Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:" + lastPlayerPositionOnInstanceSaved);
				if (lastPlayerPositionOnInstanceSaved != 0) {
					seekTo(lastPlayerPositionOnInstanceSaved * 1000);
					lastPlayerPositionOnInstanceSaved = 0;
				}
			} else {
				Log.d(LOG_TAG, "Activity is paused");
			}

			startUpdatingUITimer();
			onBufferingUpdate(-1); // hide loader when the video is ready to be played
			if (videoController != null) {
				videoController.setHiddenState(false);
			}
		}, 300);
	}

	/**
	 * A shut-down or missing executor is replaced first. The tick then runs right away and every
	 * 500 ms.
	 */
	private void startUpdatingUITimer() {
		if (scheduledExecutorService == null) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		} else if (scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		}

		scheduledExecutorService.scheduleAtFixedRate(updateUIRun, 0, 500, TimeUnit.MILLISECONDS);
	}

	/**
	 * The executor thread only posts this to the main thread. Each tick converts the position to
	 * whole seconds and moves the chapter and progress. It opens a quiz when the second has moved
	 * past the last quiz second, or after a seek reset it to -1. With a quiz at 30 s, the tick at
	 * 30 opens it and returns 30, later ticks at 30 are skipped, and 31 checks again. When the
	 * second reaches duration / 1000 (300500 ms gives 300) and the next view is hidden, completion
	 * is posted.
	 */
	private final Runnable updateMainUIRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (isServiceCreated()) {
					int seconds = getCurrentPosition() / 1000;

					updateChapter(seconds);
					saveLectureProgress(seconds);

					if ((seconds > lastSecondShownQuiz || lastSecondShownQuiz == -1)
							&& appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false)
							&& !isActivityPaused && !isPlayerInterrupted) {
						lastSecondShownQuiz = showQuiz(seconds);
					}

					if (getDuration() != 0
							&& seconds == getDuration() / 1000
							&& !nextLectureView.isVisible())
						EventBus.getDefault().post(new MediaPlayerEvent(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
				}
			} catch (Exception e) {
				Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
			}
		}
	};

	/**
	 * True once the video start has been tracked for this screen, so a PLAY event does not track
	 * it twice.
	 */
	boolean isEventFired;
	/**
	 * stats is the save interval in seconds. With stats 10, seconds 0 to 9 fall in interval 0 and
	 * seconds 10 to 19 in interval 1, so a row is written once per interval, including after
	 * seeking back. The LearnProgress row is written with its own Realm instance. A sync is then
	 * triggered on the main looper, and the resume entry is filed under the parent course when
	 * there is one.
	 */
	private void saveLectureProgress(int seconds) {
		int stats = lecture.getTimes().getStats();
		int progressInterval = seconds / stats;

		if (progressInterval != lastSavedProgressInterval) {
			lastSavedProgressInterval = progressInterval;

			// Seconds since the epoch, stored both as the progress time and as the resume time.
			int currentTimeInSecondsFromEpoch = (int) (new Date().getTime() / 1000L);


			try (Realm realm = Realm.getDefaultInstance()) {
				realm.executeTransaction(realm1 -> {
					LearnProgress learnProgress = new LearnProgress();
					learnProgress.setLectureUId(lecture.getUId());
					learnProgress.setSecond(seconds);
					learnProgress.setTime(currentTimeInSecondsFromEpoch);
					realm1.copyToRealmOrUpdate(learnProgress);
				});
			}

			new Handler(getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
					SyncUtils.TriggerRefresh();
				}
			});

			ResumeLecture resumeLecture = new ResumeLecture();
			resumeLecture.setNormalizedTitle(lecture.getNormalizedTitle());
			resumeLecture.setProductId(lecture.getProductId());
			resumeLecture.setSeconds(seconds);
			resumeLecture.setTitle(lecture.getTitle());
			resumeLecture.setId(lecture.getUId());
			resumeLecture.setTime(currentTimeInSecondsFromEpoch);

			if (directParentCourse != null) {
				PlayerResumeService.insertOrReplace(directParentCourse.getUId(), resumeLecture);
			}
		}
	}

	/**
	 * Picks the last chapter whose start is at or before the position, and stops at the first
	 * later one, so chapters are taken to be in ascending time. With chapters at 0, 60 and 180 and
	 * a position of 100, index 1 is chosen. The choice is broadcast on every unlocked tick. While
	 * locked, nothing is broadcast until the position passes the locked time.
	 */
	private void updateChapter(int seconds) {
		List<Chapter> chapters = lecture.getChapters();
		activeSelectedChapterPosition = 0;

		if (!isChapterLock) {
			for (int i = 0; i < chapters.size(); i++) {
				if (chapters.get(i).getTime() <= seconds) {
					activeSelectedChapterPosition = i;
				} else {
					break;
				}
			}

			Intent autoSelectedChapterIntent = new Intent("action_chapter_changed")
					.putExtra("selected_chapter_position", activeSelectedChapterPosition);
			sendBroadcast(autoSelectedChapterIntent);
		} else {
			if (lockedChapterTime < seconds) {
				isChapterLock = false;
			}
		}
	}

	/**
	 * Unbinds first, which throws IllegalArgumentException when no binding exists, then releases
	 * the player and stops the service. After the timer and the network receiver are stopped, a
	 * sync is requested. EventBus is checked before unregistering because onDestroyActivity may
	 * already have unregistered. Realm closes last because earlier steps still read the lecture.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mediaServiceConnection != null) {
			try {
				unbindService(mediaServiceConnection);
			} catch (IllegalArgumentException e) {
				Log.e(LOG_TAG, "", e);
			}
		}
		if (mediaPlayerService != null) {
			mediaPlayerService.releasePlayer();
		}
		if (videoPlayerIntent != null) {
			stopService(videoPlayerIntent);
		}
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}

		unregisterBroadcastReceiver();

		syncData();

		getContentResolver().unregisterContentObserver(contentObserver);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		realm.close();
	}

	/**
	 * Requests an expedited, forced sync for the user's account. When no user is logged in, the
	 * account is named after the app.
	 */
	private void syncData() {
		Bundle settingsBundle = new Bundle();
		settingsBundle.putBoolean("force", true);
		settingsBundle.putBoolean("expedited", true);

		ContentResolver.requestSync(
				GenericAccountService.GetAccount(user != null ? user.getUsername() : getString(R.string.app_name)),
				"de.selvivo.android.SelvivoMed.provider",
				settingsBundle);
	}

	/**
	 * CONNECTIVITY_ACTION is sticky, so a broadcast arrives right after registering. The first
	 * call clears receiverRegisteringIntent and returns, and only later changes reload playback,
	 * and only while the activity is not paused.
	 */
	private BroadcastReceiver registerReceivers() {
		networkBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(receiverRegisteringIntent!=null){
					receiverRegisteringIntent=null;
					return;
				}
				if (!isActivityPaused) {
					Log.d(LOG_TAG, "onReceive networkBroadcastReceiver" + networkBroadcastReceiver);
					MedicalVideoLectureActivity.this.notifyLecturePlaying();
				}
			}
		};

		registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		return networkBroadcastReceiver;
	}

	private boolean isServiceCreated() {
		return mediaPlayerService != null;
	}

	/**
	 * False for a lecture with no video content. loadLecture then shows the cards without a
	 * player.
	 */
	private boolean hasLectureContent() {
		return lecture != null && lecture.hasContent();
	}

	/**
	 * Runs on the executor thread and hands the tick to the main thread.
	 */
	private final Runnable updateUIRun = this::updateUserInterface;

	private void updateUserInterface() {
		runOnUiThread(updateMainUIRunnable);
	}

	/**
	 * A pending has_successful_payment flag is consumed, and for that one resume the resume logic
	 * and receiver registration are skipped. Otherwise the lecture resumes and the receivers are
	 * registered. addNoteReceiver and addCommentReceiver each get two filters.
	 */
	@Override
	protected void onResume() {
		Log.d(LOG_TAG, "Onresume");
		super.onResume();

		if(appSharedPreferences.getBoolean("has_successful_payment", false)) {
			appSharedPreferences.writePreference("has_successful_payment", false);
		} else {
			onResumeLecture();

			registerReceiver(chapterSelectedReceiver, new IntentFilter("action_chapter_selected"));
			registerReceiver(closeActionModeNoteReceiver, new IntentFilter("action_close_note_action_mode"));
			registerReceiver(addNoteReceiver, new IntentFilter("action_add_note"));
			registerReceiver(addNoteReceiver, new IntentFilter("action_edit_note"));
			registerReceiver(addCommentReceiver, new IntentFilter("action_add_comment"));
			registerReceiver(addCommentReceiver, new IntentFilter("action_edit_comment"));
			registerReceiver(pauseVideoReceiver, new IntentFilter("action_video_paused"));
		}

		tableObserver = new TableObserver(new Handler());
		getContentResolver().registerContentObserver(SyncAdapter.CONTENT_URI, true, tableObserver);
	}

	/**
	 * The table observer goes first, then the lecture pause. After back the player is released as
	 * well. While a note or comment action view is open, only the keyboard is hidden and the
	 * receivers stay registered. unregisterReceiver throws IllegalArgumentException for a receiver
	 * that is not registered, which is logged.
	 */
	@Override
	protected void onPause() {
		Log.d(LOG_TAG, "onPause");
		super.onPause();

		if (tableObserver != null) {
			getContentResolver().unregisterContentObserver(tableObserver);
			tableObserver = null;
		}

		onPauseLecture();

		if (isBackPressed) {
			onDestroyActivity();
		}

		if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
			noteActionView.hideKeyboard();
			return;
		}

		if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
			commentActionModeView.hideKeyboard();
			return;
		}

		try {
			unregisterReceiver(chapterSelectedReceiver);
			unregisterReceiver(addNoteReceiver);
			unregisterReceiver(addCommentReceiver);
			unregisterReceiver(closeActionModeNoteReceiver);
			unregisterReceiver(pauseVideoReceiver);
		} catch (IllegalArgumentException illegalArgumentException) {
			Log.e(LOG_TAG, "", illegalArgumentException);
		}
	}

	private void setToolbar() {

		Toolbar toolbar = findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);

		// After setSupportActionBar, getSupportActionBar returns this toolbar, so the calls below
		// do not get null.
		setSupportActionBar(toolbar);// Attaching the layout to the toolbar object
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void setLectureTitle(String lectureTitle) {
		getSupportActionBar().setTitle(lectureTitle);
	}

	/**
	 * Each press does one thing, in order: it closes the note action mode, or the comment action
	 * mode, or leaves explicit full screen, or else leaves the screen. Any next-lecture countdown
	 * is stopped first. isBackPressed is set before super so onPause sees it. An
	 * IllegalStateException from super is logged.
	 */
	@Override
	public void onBackPressed() {
		if (nextLectureView.isVisible()) {
			nextLectureView.stop();
		}

		if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
			noteActionView.checkActionMode();
		} else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
			commentActionModeView.checkActionMode();
		} else if (isExplicitFullScreen) {
			toggleFullScreen();
		} else {
			isBackPressed = true;
			try {
				super.onBackPressed();
			} catch (IllegalStateException e) {
				Log.e(LOG_TAG, "", e);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar home button behaves like back, and the result of super is still returned.
		if (id == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The position is saved in milliseconds, and onCreate divides it by 1000 when reading it
		// back.
		if (isServiceCreated()) {
			outState.putInt("last_player_position", getCurrentPosition());
			outState.putBoolean("last_player_paused", !isPlaying());
		}
	}

	@Override
	public void onMaintenanceModeOn(MaintenanceModeActivity.MaintenanceModeEvent event) {
		// Pauses playback before the superclass handles maintenance mode.
		pause();
		super.onMaintenanceModeOn(event);
	}

	/**
	 * Requests the lecture's assignments. The result comes back as a CourseAssignmentsEvent, which
	 * calls initializeAssignmentStatus. Internal callers pass null.
	 */
	@Subscribe
	public void updateAssignmentStatusEvent(@Nullable UpdateAssignmentStatusEvent updateAssignmentStatusEvent) {
		ApiService.startLectureAssignmentsAction(this, lecture.getUidLong());
	}

	@Subscribe
	public void onCourseAssignmentsEvent(CourseAssignmentsEvent assignmentsEvent) {
		initializeAssignmentStatus();
	}

	@Subscribe
	public void onLectureNotesEvent(LectureNotesEvent notesEvent) {
		refreshNotesCard(lecture.getUId());
	}

	@Subscribe
	public void onLectureLearningObjectivesEvent(LectureLearningObjectivesEvent lectureLearningObjectivesEvent) {
		refreshLearningObjectivesCard(lecture.getUId());
	}

	@Subscribe
	public void onEvent(DownloadProgressEvent event) {
	}

	/**
	 * With an assignment, the assign button is hidden and the assignment is listed in the
	 * recycler. Without one, the button is shown and opens the self-assignment dialog.
	 */
	private void initializeAssignmentStatus() {
		Assignment assignment = lecture.getAssignment();
		if (assignment != null && assignment.isHasAssignment()) {
			actionAssignButton.setVisibility(View.GONE);
			assignmentsItemsRecycler.setVisibility(View.VISIBLE);
			AssignmentsCardAdapter assignmentsCardAdapter = new AssignmentsCardAdapter(this);
			assignmentsItemsRecycler.setAdapter(assignmentsCardAdapter);
			assignmentsItemsRecycler.setLayoutManager(new LinearLayoutManager(this));
			assignmentsCardAdapter.loadAssignment(assignment, AssignmentType.LECTURE);
		} else {
			actionAssignButton.setVisibility(View.VISIBLE);
			actionAssignButton.setOnClickListener(v -> onOpenSelfAssignmentViewEvent(null));
			assignmentsItemsRecycler.setVisibility(View.GONE);
		}
	}

	/**
	 * Works only while connected. The lecture's numeric id goes under arg_course_uid, the due date
	 * is null without an assignment, and assignmentId is 0 unless a positive id exists.
	 */
	@Subscribe
	public void onOpenSelfAssignmentViewEvent(@Nullable OpenSelfAssignmentViewEvent openSelfAssignmentViewEvent) {
		if (application.isConnected()) {
			FragmentManager fm = getSupportFragmentManager();
			SelfAssignmentFragment selfAssignmentFragment = new SelfAssignmentFragment();

			Bundle args = new Bundle();
			args.putString("scope", "lecture");
			args.putInt("arg_course_uid", lecture.getUidLong());

			args.putString("dueDate",
					lecture.getAssignment() != null ? lecture.getAssignment().getDueDate() : null
			);

			args.putInt("assignmentId",
					lecture.getAssignment() != null && lecture.getAssignment().getId() > 0 ? lecture.getAssignment().getId() : 0
			);

			selfAssignmentFragment.setArguments(args);

			selfAssignmentFragment.show(fm, "tag");
		} else {
			uiMessagesHandler.setAlert(this, getString(R.string.message_self_assign_task_when_online));
		}
	}

	/**
	 * On success the assignments are reloaded. On failure a toast is shown. Offline, only an alert
	 * is shown.
	 */
	@Subscribe
	public void onRemoveSelfAssignmentViewEvent(RemoveSelfAssignmentViewEvent event) {
		if (application.isConnected()) {
			new RemoveSelfAssignmentService(aBoolean -> {
				if (aBoolean) {
					updateAssignmentStatusEvent(null);
				} else {
					Toast.makeText(this, R.string.assignment_remove_fail, Toast.LENGTH_LONG).show();
				}
			}, this).execute(event.getId());
		} else {
			uiMessagesHandler
					.setAlert(this, getString(R.string.message_self_assign_task_when_online));
		}
	}

	/**
	 * time is in seconds. When the next-lecture view is showing, it is stopped and the media
	 * replayed before seeking. Selecting 120 seeks to 120000 ms and locks the chapter until
	 * playback passes 120 s.
	 */
	public void selectChapter(int time) {
		if (nextLectureView.isVisible()) {
			nextLectureView.stop();
			replay();
		}

		seekTo(time * 1000);

		lockedChapterTime = time;
		isChapterLock = true;
	}

	private void unregisterBroadcastReceiver() {
		try {
			if (networkBroadcastReceiver != null) {
				unregisterReceiver(networkBroadcastReceiver);
			}
		} catch (IllegalArgumentException e) {
			Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
		}
	}

	/**
	 * Takes a Configuration orientation or an ActivityInfo screen orientation from
	 * toggleFullScreen. A phone in landscape, or an explicit full screen, gets a full-screen video
	 * without the action bar. Otherwise the content is padded by the action bar height. In
	 * portrait the layout is vertical, with the video 9/16 of the display width tall, or as tall
	 * as a visible payment container that is taller.
	 */
	private void resizeLayout(int orientation) {

		boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
		boolean isLandscapeMode = ((orientation == Configuration.ORIENTATION_LANDSCAPE) ||
				(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ||
				(orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
		final LinearLayout container = findViewById(R.id.screen_container);
		if ((!isTablet && isLandscapeMode) || isExplicitFullScreen) {
			toggledFullScreen = true;
			if (videoController != null) {
				videoController.updateFullScreen();
			}

			getSupportActionBar().hide();

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			findViewById(R.id.view_video)
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT)
					);
			frameContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			container.setPadding(0, 0, 0, 0);

		} else {

			container.setPadding(0, (int) getResources().getDimension(R.dimen.height_actionbar), 0, 0);

			toggledFullScreen = false;
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getSupportActionBar().show();
			if (videoController != null) {
				videoController.updateFullScreen();
			}

			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				container.setOrientation(LinearLayout.VERTICAL);
				View paymentContainer = findViewById(R.id.payment_container);
				LinearLayout.LayoutParams layoutParams;
				// A display 1080 px wide gives 1080 × 0.5625 = 607 px of video height.
				int videoHeight = getVideoHeight();
				if (this.paymentContainer.getVisibility() == View.VISIBLE && paymentContainer.getLayoutParams().height > videoHeight) {
					videoHeight = paymentContainer.getLayoutParams().height;
				}

				layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						videoHeight);

				frameContainer.setLayoutParams(layoutParams);
				findViewById(R.id.view_video).setLayoutParams(
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT)
				);

				if (videoController != null) {
					videoController.updateFullScreen();
				}

				View assignView = findViewById(R.id.assign_view);
				NestedScrollView mainNested = findViewById(R.id.landscape_nested_scroll);
				// A NestedScrollView may host only one direct child, so it is emptied before the
				// assign view is moved.
				mainNested.removeAllViews();
				LinearLayout portraitNested = findViewById(R.id.portrait_nested_scroll);
				// The assign view is moved back into index 0 of the portrait container.
				portraitNested.removeView(assignView);
				portraitNested.addView(assignView, 0);
			}

			// Tablet landscape places the video beside the side content. A 1920 px display gives a
			// width of 1017 px and a 16:9 frame of 572 px. The assign view moves into the
			// landscape scroll view.
			if (isTablet && isLandscapeMode) {
				container.setOrientation(LinearLayout.HORIZONTAL);

				int width = getVideoWidth();
				findViewById(R.id.view_video).setLayoutParams(
						new LinearLayout.LayoutParams(
								width,
								LinearLayout.LayoutParams.MATCH_PARENT)
				);

				frameContainer.setLayoutParams(
						new LinearLayout.LayoutParams(width, (int) (width * 0.5625))
				);//0.5625 = 9:16

				View assignView = findViewById(R.id.assign_view);
				NestedScrollView mainNested = findViewById(R.id.landscape_nested_scroll);
				mainNested.removeAllViews();
				LinearLayout portraitNested = findViewById(R.id.portrait_nested_scroll);
				portraitNested.removeView(assignView);
				mainNested.addView(assignView);
			}
		}
	}

	/**
	 * A zero product means one of the sizes is zero, and then both stored sizes stay as they were.
	 * For example (1280, 0) changes nothing.
	 */
	private void setVideoOutputSize(int outputWidth, int outputHeight) {
		if ((outputWidth * outputHeight) != 0) {
			videoHeight = outputHeight;
			videoWidth = outputWidth;
		}
	}

	private void changeSurfaceLayout() {
		setVideoOutputSize(videoWidth, videoHeight);
	}

	private int getVideoWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// A display 1920 px wide gives 1017 px.
		return (int) (size.x * 0.53);// leave 47% of the width for the side content
	}

	private int getVideoHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return (int) (size.x * 0.5625);
	}

	/**
	 * Passes the player kind with the INITIALIZE action, binds with BIND_AUTO_CREATE, then also
	 * starts the service so it keeps running once unbound. Exceptions from binding are ignored.
	 */
	void bindService() {
		videoPlayerIntent = new Intent(this, VideoPlayerService.class);
		videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.INITIALIZE");
		videoPlayerIntent.putExtra("player", getPlayerControl(lecture).getPlayerInstance());

		try {
			bindService(videoPlayerIntent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
		} catch (Exception ignored) {
		}
		startServiceForVideoPlayer();
	}

	/**
	 * Returns EXOPLAYER for every lecture.
	 */
	private PlayerInstance getPlayerControl(Lecture lecture) {
		return PlayerInstance.EXOPLAYER;
	}

	private void startServiceForVideoPlayer() {
		startService(videoPlayerIntent);
	}

	@Override
	public void createMediaPlayer(Context context) {
		if (isServiceCreated()) {
			mediaPlayerService.createMediaPlayer(context);
		}
	}

	/**
	 * The player queries in this block forward to the bound service, and return 0 or false while
	 * it is unbound.
	 */
	@Override
	public int getCurrentPosition() {
		if (isServiceCreated()) {
			return mediaPlayerService.getCurrentPosition();
		}

		return 0;
	}

	@Override
	public int getDuration() {
		if (mediaPlayerService != null) {
			return mediaPlayerService.getDuration();
		}

		return 0;
	}

	@Override
	public int getBufferedPercentage() {
		if (mediaPlayerService != null) {
			return mediaPlayerService.getBufferedPercentage();
		}

		return 0;
	}

	@Override
	public boolean isMediaPlayerPrepared() {
		return isServiceCreated() && mediaPlayerService.isMediaPlayerPrepared();
	}

	@Override
	public boolean isQualitySwitchEnabled() {
		return isServiceCreated() && mediaPlayerService.isQualitySwitchEnabled();
	}

	@Override
	public boolean isSubtitlesSwitchEnabled() {
		return isServiceCreated() && mediaPlayerService.isSubtitlesSwitchEnabled();
	}

	@Override
	public void setSpeedRate(float rate) {
		if (isServiceCreated()) {
			mediaPlayerService.setSpeedRate(rate);
		}
	}

	@Override
	public void showSubtitles(boolean showSubtitles, int oldRendererIndex) {
		if (isServiceCreated()) {
			mediaPlayerService.showSubtitles(showSubtitles, oldRendererIndex);
		}
	}

	@Override
	public boolean areSubtitlesShown() {
		return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
	}

	@Override
	public String getNextLectureTitle() {
		return null;
	}

	@Override
	public boolean isPlayerSpeedEnabled() {
		return isServiceCreated() && mediaPlayerService.isPlayerSpeedEnabled();
	}

	@Override
	public List<Caption> getSubtitles() {
		// Captions are read from the lecture, and the result is null while there is no lecture.
		return lecture != null ? lecture.getCaptions() : null;
	}

	@Override
	public String getVideoUri() {
		if (lecture != null && lecture.getDefaultMedia() != null) {
			return lecture.getDefaultMedia().getFile();
		}

		return null;
	}

	/**
	 * Setting isQualitySwitched keeps ON_COMPLETION from showing the next-lecture view while
	 * streams change, and onPlayingAsync clears it. The position is kept for the seek after the
	 * switch. An unprepared player counts as playing, so the new stream starts. The timer stops
	 * until PLAYING restarts it.
	 */
	@Override
	public void switchQualityTo(Media media) {
		isQualitySwitched = true;
		String url = media.getFile();
		onBufferingUpdate(1);

		videoController.setHiddenState(true);

		playerLastTimePosition = getCurrentPosition();

		lastPlayerStatePlaying = !isMediaPlayerPrepared() || isPlaying();

		playMedia(url, lecture.getCaptions());

		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}

		isPlayerInterrupted = false;
		videoController.updateBufferProgressBar(0);
	}

	/**
	 * With orientation locked, entering full screen forces sensor landscape, and 5 s later the
	 * runnable clears the explicit flag without rotating. Leaving sends tablets back to the
	 * recorded orientation and phones to portrait. Without a lock, leaving forces portrait on
	 * phones and hands rotation back after 5 s, while tablets return to user rotation and
	 * relayout. Entering forces sensor landscape, and relayouts again when already landscape.
	 */
	@Override
	public void toggleFullScreen() {
		final boolean pivotOrientationMode = isOrientationLocked();
		final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

		if (pivotOrientationMode) {
			if (!isFullScreen()) {
				isExplicitFullScreen = true;
				toggledFullScreen = true;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

				screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
			} else {
				isExplicitFullScreen = false;
				toggledFullScreen = false;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getSupportActionBar().show();

				if (isTablet) {
					// Tablets return to the orientation recorded when the rotation setting last
					// changed, or to the user's orientation when none was recorded.
					setRequestedOrientation(toRequestedOrientation(userCurrentOrientation));
					resizeLayout(userCurrentOrientation != Configuration.ORIENTATION_UNDEFINED
							? userCurrentOrientation : getResources().getConfiguration().orientation);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		} else {
			if (isFullScreen()) {
				isExplicitFullScreen = false;
				toggledFullScreen = false;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getSupportActionBar().show();

				if (!isTablet) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
					resizeLayout(getResources().getConfiguration().orientation);
				}
			} else {
				isExplicitFullScreen = true;
				toggledFullScreen = true;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
				}
			}
		}
	}

	/**
	 * Maps a Configuration orientation to a requested orientation. Landscape and portrait map to
	 * their fixed values, and anything else, such as the undefined 0, maps to USER.
	 */
	private int toRequestedOrientation(int configOrientation) {
		switch (configOrientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			case Configuration.ORIENTATION_PORTRAIT:
				return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			default:
				return ActivityInfo.SCREEN_ORIENTATION_USER;
		}
	}

	@Override
	public void setExoplayerView(PlayerView simpleExoPlayerView) {
		if (isServiceCreated()) {
			mediaPlayerService.setExoplayerView(simpleExoPlayerView);
		}
	}

	@Override
	public void stop() {
		if (isServiceCreated()) {
			mediaPlayerService.stop();
		}
	}

	/**
	 * Updates the controller even while the service is unbound and shows the controls. pause only
	 * changes the mode.
	 */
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
	public void pause() {
		if (isServiceCreated()) {
			mediaPlayerService.pause();
		}

		if (videoController != null) {
			videoController.setPlayingMode(false);
		}
	}

	/**
	 * Resetting lastSecondShownQuiz to -1 allows a quiz to open again after seeking back. With a
	 * quiz at 30 s already shown, seeking to 20 lets it open again at 30.
	 */
	@Override
	public void seekTo(int pos) {
		lastSecondShownQuiz = -1;
		Log.d(LOG_TAG, "isServiceCreated:" + isServiceCreated());
		if (isServiceCreated()) {
			mediaPlayerService.seekTo(pos);
			Log.d(LOG_TAG, "Seek to:" + pos);
		}
	}

	@Override
	public boolean isPlaying() {
		return isServiceCreated() && mediaPlayerService.isPlaying();
	}

	/**
	 * Saves the current speed so that the next PLAYING event restores it.
	 */
	@Override
	public void replay() {
		appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
		replayMedia();
	}

	@Override
	public void replayMedia() {
		if (isServiceCreated()) {
			mediaPlayerService.replayMedia();
		}
	}

	/**
	 * Clamps at the start. From 25000 ms, 10 s back seeks to 15000. From 4000 ms, it seeks to 0.
	 */
	@Override
	public void replayBackward(int sec) {
		if (getCurrentPosition() - sec * 1000 >= 0) {
			seekTo(getCurrentPosition() - sec * 1000);
		} else {
			seekTo(0);
		}
	}

	@Override
	public void invalidateVideo() {
		if (isServiceCreated()) {
			mediaPlayerService.invalidateVideo();
		}
	}

	@Override
	public void releasePlayer() {
		if (isServiceCreated()) {
			mediaPlayerService.releasePlayer();
		}
	}

	@Override
	public void playMedia(String currentVideoUrl, List<Caption> subtitles) {
		if (isServiceCreated()) {
			// After a subtitle source error, the media is played without subtitles.
			mediaPlayerService.playMedia(currentVideoUrl, hasSubtitlesSourceError ? null : subtitles);
		}
	}

	/**
	 * Set on error code 403. Later plays then carry no subtitles, and any further error finishes
	 * the activity.
	 */
	private boolean hasSubtitlesSourceError;

	/**
	 * Stops the UI timer, then picks by code. 100, or any error after the first 403, finishes the
	 * activity. The first 403 prepares the player again without subtitles, and any other code
	 * finishes. The result is false in every case.
	 */
	public boolean onError(int errorCode, int extra) {
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}

		Log.d("http", "errorCode:" + errorCode + "-" + extra);


		if (errorCode == 100 || hasSubtitlesSourceError) {
			finish();
		} else if (errorCode == 403) {
			hasSubtitlesSourceError = true;
			prepareMediaPlayer();
		} else {
			finish();
		}

		return false;
	}

	@Override
	public boolean hasAudioOnly() {
		return isServiceCreated() && mediaPlayerService.hasAudioOnly();
	}

	@Override
	public boolean isFullScreen() {
		return toggledFullScreen;
	}

	/**
	 * Applies player state changes reported by the service.
	 */
	@Subscribe
	public void onEvent(MediaPlayerEvent event) {
		MediaPlayerEvent.MediaPlayerState state = event.getMediaPlayerState();
		switch (state) {
			case PLAY:
				Log.d(LOG_TAG, "onEvent:PLAY");
				if (videoController != null) {
					videoController.setPlayingMode(true);
				}

				playerViewProgressBar.setVisibility(View.GONE);

				// Tracks the video start when notifyLecturePlaying did not track it because auto
				// play was off.
				if(!isEventFired){
					tracker.trackVideoStartEvent();
					isEventFired = true;
				}
				break;
			case PAUSED:
				Log.d(LOG_TAG, "onEvent:PAUSED");
				if (videoController != null) {
					videoController.setPlayingMode(false);
				}
				break;
			case PLAYING:
				Log.d(LOG_TAG, "onEvent:PLAYING");
				onPlayingAsync();

				// Only at the default rate is the saved speed applied. A saved "1.5" becomes
				// "1.5x", and the preference is reset to "1" so it is applied once.
				if (videoController.getRate() == 1.0f) {
					videoController.initPlayerSpeedButton();
					videoController.setRate(appSharedPreferences.getString("speed_rate", "1").concat("x"));
					appSharedPreferences.writePreference("speed_rate", "1");
				}

				videoController.setHiddenState(false);
				videoController.initSubtitlesSwitch();
				break;
			// Hides the controls and, unless a quality switch is under way, shows the next-lecture
			// view. Its countdown is paused when the activity is paused. The UI tick posts this
			// event on each tick at the last second until that view becomes visible.
			case ON_COMPLETION:

				Log.d(LOG_TAG, "onEvent:ON_COMPLETION"+"isQualitySwitched:"+isQualitySwitched);

				playerViewProgressBar.setVisibility(View.GONE);
				tracker.trackVideoCompleteEvent();
				ratingHelper.updateVideoFlag(this);

				if (videoController != null) {
					videoController.hide();
				}

				if ((!isQualitySwitched)) {
					nextLectureView.init();
					nextLectureView.show();

					if (isActivityPaused) {
						nextLectureView.pauseTimer();
					}
				}

				break;
			case REPLAY:
				seekTo(0);
				play();
				setVideoControllerOnClickListener();
				break;
			// Reattaches the view and seeks straight on the service to the pending position, so
			// lastSecondShownQuiz keeps its value. It then plays or pauses by the recorded state,
			// resets that state to false, clears the interruption and restarts the tick.
			case INVALIDATE_VIDEO_OUTPUT:
				Log.d(LOG_TAG, "onEvent:INVALIDATE_VIDEO_OUTPUT");

				onPrepared();
				if (getCurrentPosition() == 0) {
					play();
					seekTo(0);
				}

				videoController.setHiddenState(false);

				if (playerLastTimePosition != 0) {
					mediaPlayerService.seekTo(playerLastTimePosition);
					playerLastTimePosition = 0;
				}

				if (lastPlayerStatePlaying) {
					play();
					lastPlayerStatePlaying = false;
				} else {
					pause();
				}

				isPlayerInterrupted = false;

				startUpdatingUITimer();

				break;
			case SECOND_BUFFER:
				// The event may come from another thread, so the buffer bar is updated on the main
				// thread, and only while under 100%.
				runOnUiThread(() -> {

					int bufferedPercentage = getBufferedPercentage();
					if (bufferedPercentage < 100) {
						if (videoController != null) {
							videoController.updateBufferProgressBar(bufferedPercentage);
						}
					}
				});
				break;
			case ERROR:
				// Clears the once-only guard so a connectivity change can retry, and keeps the
				// position for that retry. The first two event arguments are the error code and
				// the extra value.
				isBroadcastReceivedExecuted = false;
				playerLastTimePosition = getCurrentPosition();

				onBufferingUpdate(-1);

				onError(event.getArg()[0], event.getArg()[1]);
				break;
			case STOP:
				Log.d(LOG_TAG, "onEvent:Finish");
				onDestroyActivity();
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Groups questions by their time in seconds, and under key -1 stores the whole list. Questions
	 * at 30, 30 and 90 give {-1: all three, 30: two, 90: one}. Null or empty input gives an empty
	 * map, so any question makes the map non-empty.
	 */
	private Map<Integer, List<Question>> loadQuiz(List<Question> questionList) {
		Map<Integer, List<Question>> quizQuestions = new HashMap<>();

		if (questionList != null && !questionList.isEmpty()) {
			quizQuestions.put(-1, questionList);

			for (Question q : questionList) {
				List<Question> qq = quizQuestions.get(q.getTime());

				if (qq == null) {
					qq = new ArrayList<>();
				}

				qq.add(q);

				quizQuestions.put(q.getTime(), qq);
			}
		}

		return quizQuestions;
	}

	private int lastSecondShownQuiz;

	/**
	 * Near the end, a question one second ahead is taken. With a duration of 120500 ms (120 s),
	 * the tick at 119 opens a question set for 120. When questions match, the quiz screen opens
	 * with the lecture's whole question overview and that second's questions, and playback pauses
	 * as an interruption. The matched second is returned, or 0 when none matched.
	 */
	private int showQuiz(int second) {
		Map<Integer, List<Question>> quizQuestions = loadQuiz(lecture.getQuestions());
		int lecturePlayTime = getDuration() / 1000;
		boolean hasQuestionAtLectureEnd = second == lecturePlayTime || second + 1 == lecturePlayTime;
		int shownSecond = 0;

		if (hasQuestionAtLectureEnd) {
			if (quizQuestions != null && quizQuestions.containsKey(second + 1))
				second = second + 1;
		}
		if (quizQuestions != null && quizQuestions.containsKey(second)) {
			List<Question> list = quizQuestions.get(second);
			List<Integer> questionIds = new ArrayList<>();
			for (Question question : list) {
				questionIds.add(question.getQuestionId());
			}
			List<QuizQuestion> parcelableArrayList = new ArrayList<>();
			for (Question question : list) {
				parcelableArrayList.add(new QuizQuestion(question));
			}
			Log.d("http", "list:" + list.size());
			if (mediaPlayerService != null) {
				nextLectureView.hide();

				QuizOverview quizOverview = new QuizOverview();
				quizOverview.update(lecture.getQuestions());

				Intent intent = new Intent(this, QuizActivity.class);
				intent.putExtra("quiz_overview", quizOverview);
				intent.putExtra("param_quiz_questions_count", quizQuestions.get(second).size());
				intent.putExtra("lecture_question", (Serializable) parcelableArrayList);
				intent.putExtra("arg_lecture_uid", lecture.getUId());
				intent.putExtra("question_ids_lis", (Serializable) questionIds);
				intent.putExtra("scope", "lecture");
				intent.putExtra("question_pop_up", true);
				startActivity(intent);

				lastPlayerStatePlaying = isPlaying();
				isPlayerInterrupted = true;

				if (isPlaying()) {
					pause();
				}
			}
			shownSecond = second;
		}
		return shownSecond;
	}

	/**
	 * Saves the current speed and the selected quality label, empty when none, which the next
	 * screen's loadLectureVideo reads. Setting isBackPressed makes onPause skip saving. This
	 * screen finishes and releases its player before the mediator opens the other lecture.
	 */
	@Override
	public void loadVideoWithOffset(int offset) {
		Lecture lectureWithOffset = lecture.getLectureWithOffset(offset);
		if (lectureWithOffset != null) {
			appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));

			Media selectedMedia = lecture.getSelectedMedia();
			String lastSelectedMediaLabel = selectedMedia != null ? selectedMedia.getLabel() : "";
			appSharedPreferences.writePreference("video_quality", lastSelectedMediaLabel);

			Bundle args = new Bundle();
			args.putString("arg_lecture_uid", lectureWithOffset.getUId());
			args.putString("arg_course_uid", getIntent().getStringExtra("arg_course_uid"));
			args.putInt("server_id", lectureWithOffset.getUidLong());
			args.putLong("arg_parent_course_id", getIntent().getLongExtra("arg_parent_course_id", 0));
			args.putString("title", lectureWithOffset.getTitle());

			isBackPressed = true;
			finish();
			onDestroyActivity();

			moduleMediator.openLecture(args);
		}
	}

	@Override
	public boolean hasLectureWithOffset(int offset) {
		return lecture != null && lecture.getLectureWithOffset(offset) != null;
	}

	/**
	 * Accessible lectures with content get the video. Accessible lectures without content hide the
	 * video and show quiz, article, material and objectives cards. Inaccessible lectures get the
	 * payment wall.
	 */
	protected void loadLecture() {
		if (lecture == null || isFinishing()) {
			return;
		}

		setLectureTitle(lecture.getTitle());

		if (hasLectureContent() && isAccessible()) {
			loadLectureVideo();
		} else if (isAccessible()) {
			findViewById(R.id.view_video).setVisibility(View.GONE);

			if (!lecture.getQuestions().isEmpty()) {
				initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
			}

			if (!lecture.getTopicReviews().isEmpty()) {
				initArticlesCard(lecture.getUidLong());
			}

			initLearningMaterialCard(lecture.getUId());
			initLearningObjectivesCard(lecture.getUId());
		} else {
			showPaymentWall();
		}
	}

	/**
	 * Open access, the user's access and ownership each grant access on their own.
	 */
	private boolean isAccessible() {
		return lecture.isAccessible() || preferences.hasUserAccess() || lecture.isOwned();
	}

	/**
	 * The listener is created once, and each layout change of the video frame calls
	 * changeSurfaceLayout.
	 */
	private void initViews() {
		if (mOnLayoutChangeListener == null) {
			mOnLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> changeSurfaceLayout();
		}

		frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
	}

	/**
	 * For the premium_active and trial_active access levels, a trial request is started. The
	 * free-trial fragment fills the payment container and the loader is hidden. The layout is
	 * redone afterwards because portrait video height depends on whether the payment container is
	 * visible.
	 */
	private void showPaymentWall() {
		View bufferView = findViewById(R.id.view_video_progress);

		if (!isAccessible()) {
			String accessLevel = preferences.getString("access_level", "");
			switch (accessLevel) {
				case "premium_active":
				case "trial_active":
					ApiService.startActionUserTrial(this);
					break;
			}
			paymentContainer.setVisibility(View.VISIBLE);

			FreeTrialOnDemandFragment freeTrialOnDemandFragment = new FreeTrialOnDemandFragment();
			Bundle args = new Bundle();
			args.putInt("free_trial_on_demand_view_state", 3);
			freeTrialOnDemandFragment.setArguments(args);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.payment_container, freeTrialOnDemandFragment, "fragment_course")
					.commitAllowingStateLoss();

			bufferView.setVisibility(View.GONE);
		} else {
			paymentContainer.setVisibility(View.GONE);
		}
		resizeLayout(getResources().getConfiguration().orientation);
	}

	private void loadLectureVideo() {
		// Built first because the branches below call the controller.
		initVideoController();

		paymentContainer.setVisibility(View.GONE);

		String videoUrl;

		if (lecture.isDownloaded()) {
			videoController.hideQualitySwitchButton();
			videoUrl = lecture.getDownloadedMedia(this, user);
		} else {
			// A remembered quality label is matched against the lecture media and marked selected
			// in Realm. The preference is then cleared so it applies once. Without a match, the
			// default media plays.
			if (!hasAutoQualityError) {
				String lastSelectedVideoQuality = appSharedPreferences.getString("video_quality", "");
				videoUrl = null;
				if (!lastSelectedVideoQuality.isEmpty()) {
					for (Media media : lecture.getLectureContent().getLectureMedia()) {
						if (media.getLabel().equals(lastSelectedVideoQuality)) {
							realm.executeTransaction(realm12 -> media.setSelected(true));
							videoUrl = media.getFile();
							appSharedPreferences.writePreference("video_quality", "");
						}
					}
				}

				if (videoUrl == null) {
					videoUrl = lecture.getDefaultMedia().getFile();
				}
			} else {
				videoUrl = lecture.getDefaultMedia().getFile();
				lecture.removeAutoQuality();
			}

			videoController.updateMediaList(lecture.getLectureContent().getLectureMedia());
			videoController.enableQualitiesSwitch();
		}

		// The URL goes to the service, which later reports PLAYING or ERROR through EventBus.
		playService(videoUrl);

		playerViewProgressBar.setVisibility(View.GONE);

		Log.d(LOG_TAG, String.format("LECTURE: %s; ID:%s; URL:%s", normalizedTitle, lecture.getUId(), videoUrl));

		initNotesCard(lecture.getUId());
		initCommentsCard(lecture.getUId());
		initChaptersCard(lecture.getChapters());
		initializeQuizPopup(lecture.getQuestions());

		initLearningMaterialCard(lecture.getUId());
		initLearningObjectivesCard(lecture.getUId());
	}

	/**
	 * Shows the quiz popup button whenever any question exists, because loadQuiz always adds key
	 * -1 in that case.
	 */
	private void initializeQuizPopup(List<Question> questions) {
		Map<Integer, List<Question>> quizQuestions = loadQuiz(questions);
		if (quizQuestions != null && !quizQuestions.isEmpty() && videoController != null)
			videoController.showQuizPopupButton();
	}

	/**
	 * Sends the URL, lecture id and subtitle error flag to the service with the URL action.
	 */
	void playService(String videoUrl) {
		videoPlayerIntent = new Intent(this, VideoPlayerService.class);
		videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
		videoPlayerIntent.putExtra("URL", videoUrl);
		videoPlayerIntent.putExtra("arg_lecture_uid", lecture.getUId());
		videoPlayerIntent.putExtra("hasSubtitlesSourceError", hasSubtitlesSourceError);
		startServiceForVideoPlayer();
	}

	/**
	 * Creates the fragment on the first call and places it in its container, unless the activity
	 * is finishing. Later calls broadcast a change action for the existing fragment. The learning
	 * material, article and quiz cards below work the same way.
	 */
	private void initLearningObjectivesCard(String lectureId) {
		if (learningObjectivesFragment == null) {
			learningObjectivesFragment = new LearningObjectivesFragment();

			Bundle args = new Bundle();
			args.putString("arg_lecture_uid", lectureId);

			learningObjectivesFragment.setArguments(args);

			if (!isFinishing()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.card_learning_objectives, learningObjectivesFragment, "fragment_course")
						.commitAllowingStateLoss();
			}
		} else {
			sendBroadcast(new Intent("action_learning_objectives_changed"));
		}
	}

	private void initLearningMaterialCard(String lectureId) {
		if (cardDlmsFragment == null) {
			cardDlmsFragment = new CardDlmsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("arg_lecture_uid", lectureId);
			cardDlmsFragment.setArguments(arguments);

			if (!isFinishing()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.card_learning_material, cardDlmsFragment, "fragment_course")
						.commitAllowingStateLoss();
			}
		} else {
			sendBroadcast(new Intent("action_dlms_changed"));
		}
	}

	private void initArticlesCard(int lectureId) {
		if (topicReviewsFragment == null) {
			topicReviewsFragment = new TopicReviewsCardFragment();

			Bundle arguments = new Bundle();
			arguments.putInt("arg_course_uid", lectureId);
			arguments.putString("selected_topic_review_type", "lecture");

			topicReviewsFragment.setArguments(arguments);

			if (!isFinishing()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.card_articles, topicReviewsFragment, "fragment_course")
						.commitAllowingStateLoss();
			}
		} else {
			sendBroadcast(new Intent("action_articles_changed"));
		}
	}

	/**
	 * The lecture's numeric id is passed under arg_course_uid as an int. After the first
	 * placement, a QuizOverviewRefreshEvent is posted.
	 */
	private void initQuizCard(long courseId, String title) {
		Log.d("http", "Init Quiz card");

		if (quizOverviewFragment == null) {
			quizOverviewFragment = new SpacedRepetitionCardFragment();

			Bundle arguments = new Bundle();
			arguments.putInt("arg_course_uid", (int) courseId);

			quizOverviewFragment.setArguments(arguments);

			getSupportFragmentManager().beginTransaction()
					.replace(R.id.card_quiz, quizOverviewFragment, "fragment_course")
					.commitAllowingStateLoss();
			EventBus.getDefault().post(new QuizOverviewRefreshEvent());
		} else {
			sendBroadcast(new Intent("action_questions_changed"));
		}
	}

	/**
	 * Places a CardQuizFragment in the quiz container, keyed by the id from Lecture.getLuid.
	 */
	private void initRegularQuizCard(String lectureId, String title) {
		Log.d("http", "Init");

		CardQuizFragment quizFragment = new CardQuizFragment();

		Bundle arguments = new Bundle();
		arguments.putString("arg_lecture_uid", Lecture.getLuid(lectureId));
		arguments.putString("normalized_title", title);

		quizFragment.setArguments(arguments);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.card_quiz, quizFragment, "fragment_course")
				.commitAllowingStateLoss();
	}

	/**
	 * Unlike the cards above, each call replaces the chapter fragment. Nothing is placed without
	 * chapters.
	 */
	private void initChaptersCard(List<Chapter> chapters) {
		if (chapters != null && !chapters.isEmpty() && !isFinishing()) {
			CardChapterFragment chapterFragment = new CardChapterFragment();

			Bundle args = new Bundle();
			args.putSerializable("arg_lecture_uid", lecture.getUId());

			chapterFragment.setArguments(args);

			getSupportFragmentManager().beginTransaction()
					.replace(R.id.card_chapters, chapterFragment, "fragment_course")
					.commitAllowingStateLoss();
		}
	}

	/**
	 * The action view is bound to the lecture before the fragment is placed. Keeping the field set
	 * lets refreshCommentsCard broadcast later instead of rebuilding. initNotesCard works the same
	 * way for notes.
	 */
	private void initCommentsCard(String lectureId) {
		commentActionModeView.init(this, lecture);
		cardCommentsFragment = new CardCommentsFragment();

		Bundle arguments = new Bundle();
		arguments.putString("arg_lecture_uid", lectureId);
		cardCommentsFragment.setArguments(arguments);

		if (!isFinishing()) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.card_comments, cardCommentsFragment, "fragment_course")
					.commitAllowingStateLoss();
		}
	}

	private void initNotesCard(String lectureId) {
		noteActionView.init(this, lecture);
		cardNotesFragment = new CardNotesFragment();

		Bundle arguments = new Bundle();
		arguments.putString("arg_lecture_uid", lectureId);
		cardNotesFragment.setArguments(arguments);

		if (!isFinishing()) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.card_notes, cardNotesFragment, "fragment_course")
					.commitAllowingStateLoss();
		}
	}

	/**
	 * Content lectures fetch notes, which arrive as a LectureNotesEvent, and comments, which
	 * refresh the card in a callback. Accessible lectures also fetch learning material, quiz
	 * questions, topic reviews, assignments and learning objectives. Each result updates its card
	 * once it arrives.
	 */
	private void updateLecture() {
		if (hasLectureContent()) {
			ApiService.startLectureNotesAction(this, lecture.getUId());
			new LectureCommentsService(s -> {
				if (isFinishing()) return;
				refreshCommentsCard(lecture.getUId());
			}, this).execute(lecture.getUId());
		}

		if (isAccessible()) {
			new LectureDlmsService(arg -> {
				if (!isFinishing()) {
					initLearningMaterialCard(lecture.getUId());
				}
			}, this).execute(new String[]{lecture.getUId()});

			String url = WSConfig.getQuizQuestionsByStatusUri(
					getApplicationContext(),
					"lecture",
					lecture.getUidLong(),
					"all"
			);
			new de.selvivo.android.module.lecture.service.LectureQuestionsService(arg ->
			{
				if (lecture != null && !isFinishing() ) {
					lecture = Lecture.getLecture(realm, lecture.getUId());
					if (hasLectureContent()) {
						initializeQuizPopup(lecture.getQuestions());
					}
					if (!lecture.getQuestions().isEmpty()) {
						initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
					}
				}
			}, this, lecture.getUId(), url, false).execute();

			new TopicReviewsService(aBoolean -> {
				if (lecture == null || lecture.getTopicReviews().isEmpty()) {
					return;
				}

				initArticlesCard(lecture.getUidLong());
			}, this, "lecture").execute(lecture.getUidLong());

			updateAssignmentStatusEvent(null);
			ApiService.startLectureLearningObjectivesAction(this, lecture.getUidLong());
		}
	}

	/**
	 * Each call builds a new controller. It drives playback through this activity's
	 * IVideoPlayerControl methods and is anchored to the video frame.
	 */
	private void initVideoController() {
		videoController = new VideoControllerView(this, application, appSharedPreferences);
		videoController.setMediaPlayer(this);
		videoController.setAnchorView(frameContainer);

		setVideoControllerOnClickListener();
	}

	/**
	 * Builds the card when it does not exist yet. Otherwise it broadcasts a change action so the
	 * fragment reloads. The comments and learning objectives versions below work the same way.
	 */
	private void refreshNotesCard(String lectureId) {
		if (cardNotesFragment == null) {
			initNotesCard(lectureId);
		} else {
			sendBroadcast(new Intent("action_notes_changed"));
		}
	}

	private void refreshCommentsCard(String lectureId) {
		if (cardCommentsFragment == null) {
			initCommentsCard(lectureId);
		} else {
			sendBroadcast(new Intent("action_comments_changed"));
		}
	}

	private void refreshLearningObjectivesCard(String lectureId) {
		if (learningObjectivesFragment == null) {
			initLearningObjectivesCard(lectureId);
		} else {
			sendBroadcast(new Intent("action_learning_objectives_changed"));
		}
	}

	/**
	 * Reads the service without a null check, so it is called only once the service is bound.
	 */
	public void onPrepared() {
		final PlayerView view = findViewById(R.id.simpleview);
		mediaPlayerService.setExoplayerView(view);
	}

	/**
	 * Values from 0 to 99 show the loader and hide the play state. Any other value, such as -1 or
	 * 100, hides the loader and shows the play state.
	 */
	public void onBufferingUpdate(int playWhenReadyState) {
		if (playWhenReadyState >= 0 && playWhenReadyState < 100) {
			playerViewProgressBar.setVisibility(View.VISIBLE);
			if (videoController != null) {
				videoController.hidePlayerState();
			}
		} else {
			playerViewProgressBar.setVisibility(View.GONE);
			if (videoController != null) {
				videoController.showPlayerState();
			}
		}
	}

	/**
	 * Rotations handled here only redo the layout for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		int orientation = newConfig.orientation;

		resizeLayout(orientation);
	}

	/**
	 * True between switchQualityTo and the next onPlayingAsync.
	 */
	boolean isQualitySwitched;
	/**
	 * Opened in onCreate, used on the main thread and closed last in onDestroy.
	 */
	private Realm realm;
	private User user;
	private View.OnLayoutChangeListener mOnLayoutChangeListener;
	@BindView(de.selvivo.android.SelvivoMed.R.id.view_next_lecture)
	NextLectureView nextLectureView;

	/**
	 * A tap on the video shows the controls, except while the next-lecture view is up.
	 */
	private View.OnClickListener videoControllerOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!nextLectureView.isVisible()){
				videoController.show();
			}
		}
	};

	/**
	 * Reattaches the tap listener and shows the controls. This is called again after REPLAY.
	 */
	private void setVideoControllerOnClickListener() {
			videoContainer.setOnClickListener(videoControllerOnClickListener);
			videoController.show();
		}
}
