/*
 * Plays one lecture video in a player view, or shows a free-trial panel instead when the user has
 * no access and the lecture is not accessible. onViewCreated injects dependencies, loads the
 * lecture, reads saved speed and caption settings, builds the track in initPlayer and wires the
 * controls in initControls, in that order. Control flows out as PlayerCommand values pushed into
 * the player's command observer, and back in as PlayerState values that PlayerViewModel delivers
 * to setState. Playing states update the time UI, save progress, open quiz questions due at the
 * current second and show the next-lecture popup at the end. The controls fade out through a
 * main-looper Handler five seconds after the last interaction.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.dao.model.quiz.QuizOverview
import de.selvivo.android.dao.model.quiz.QuizQuestion
import de.selvivo.android.model.Caption
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Media
import de.selvivo.android.model.Question
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment
import de.selvivo.android.module.lecture.player.IFinishedVideoController
import de.selvivo.android.module.lecture.quiz.QuizActivity
import de.selvivo.android.ui.BaseAppFragment
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.videoplayer.player_lib.SelvivoPlayer
import de.selvivo.videoplayer.player_lib.PlayerCommand
import de.selvivo.videoplayer.player_lib.PlayerState
import de.selvivo.videoplayer.player_lib.PlayerView
import de.selvivo.videoplayer.player_lib.PlayerViewModel
import de.selvivo.videoplayer.player_lib.TrackMetadata
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver

import extensions.displaySpeedRate
import extensions.formatTime
import extensions.nextRate

import io.reactivex.Observer
import io.realm.Realm

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Named

import android.widget.FrameLayout

class VideoPlayerFragment : BaseAppFragment(), PlayerView,
    SeekBar.OnSeekBarChangeListener, ClosedCaptionsBottomSheet.ItemClickListener,
    VideoQualityBottomSheet.ItemClickListener, IFinishedVideoController {

    /**
     * Argument keys for newInstance plus the message code used by the fade-out handler.
     */
    companion object {
        val LECTURE_ID = "lecture_id"
        val SPEED_RATE = "lecture_speed"
        val SHOW = 1
        /**
         * Used as Message.what for the delayed hide; MessageHandler reacts only to this code.
         */
        val FADE_OUT = 0

        /**
         * resume_player_time is in whole seconds; updateVideoProperties multiplies it by 1000
         * before seeking, so 95 seeks to 95000 ms.
         */
        fun newInstance(lectureId: Int, speedRate: Float, resumePlayerTime: Int): VideoPlayerFragment {
            val videoPlayerFragment = VideoPlayerFragment()
            val bundle = Bundle()
            bundle.putInt(LECTURE_ID, lectureId)
            bundle.putFloat(SPEED_RATE, speedRate)
            bundle.putInt("resume_player_time", resumePlayerTime)
            videoPlayerFragment.arguments = bundle
            return videoPlayerFragment
        }
    }

    @Inject lateinit var repository: LectureDataSource
    @Inject lateinit var preferences: AppSharedPreferences
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var application: SelvivoApplication
    /**
     * Used by loadVideo to open the previous or next lecture before this activity finishes.
     */
    @Inject @field:Named("medicine") lateinit var moduleMediator: ModuleMediator
    @Inject lateinit var tracker: FirebaseAnalyticsTracker

    /**
     * Left uninitialized for locked lectures, which is why onDestroyView and onDetach check
     * isInitialized before release.
     */
    lateinit var videoPlayer: SelvivoPlayer
    /**
     * Taken from videoPlayer.commandsHud, so both names feed the same command stream.
     */
    private lateinit var playerCommand: Observer<PlayerCommand>
    /**
     * Connects videoPlayer.state to this fragment's setState once start() is called in
     * initControls.
     */
    private lateinit var model: PlayerViewModel

    private lateinit var showHideControlsHandler: MessageHandler

    /**
     * Restored from the saved instance state and flipped by toggleFullScreen.
     */
    private var isFullscreen: Boolean = false
    private var isExplicitFullScreen: Boolean = false

    /**
     * Remembers whether playback was running when a quiz paused it, so onResume knows whether to
     * restart it.
     */
    private var isPlaying: Boolean = false
    /**
     * True from the moment showQuiz opens the quiz until onResume; while set, no further quiz
     * opens and Paused states leave isPlaying alone.
     */
    private var isPlayerInterrupted: Boolean = false
    /**
     * Ensures trackVideoStartEvent fires once per fragment, on the first Playing state.
     */
    private var isVideoStartTracked: Boolean = false

    private val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
    /**
     * Set by the first Error state and passed to getCaptionsUriList whenever the track or the
     * caption button is rebuilt.
     */
    private var hasSubtitlesSourceError: Boolean = false
    private var lecture: Lecture? = null

    /**
     * -1 means nothing recorded yet; showQuiz returns 0 when no question was due, so checking
     * continues at every later second, while a quiz at second 30 blocks checks until second 31.
     */
    private var lastSecondShownQuiz: Int = -1

    /**
     * Last elapsed time in ms seen by updateTimeUI; a quality switch seeks back to it.
     */
    var playerLastTimePosition: Long = 0

    private var speedRate: Float = 1F
    /**
     * 0 means captions off; any other value n selects caption n-1, which is why LoadSubtitle
     * always receives position - 1.
     */
    var selectedLanguagePosition: Int = 0

    /**
     * Treated as milliseconds by showQuiz and onProgressChanged; each Playing state replaces it
     * with the player's total track time.
     */
    private var duration: Int = 0

    /**
     * Each getter looks the view up on every access through requireView, so they throw outside the
     * lifetime of the fragment's view.
     */
    private val view_locked_lecture: FrameLayout get() = requireView().findViewById(R.id.view_locked_lecture)
    private val play_pause: ImageView get() = requireView().findViewById(R.id.play_pause)
    private val view_next_lecture: NextLectureView get() = requireView().findViewById(R.id.view_next_lecture)
    private val time_elapsed: TextView get() = requireView().findViewById(R.id.time_elapsed)
    private val time_total: TextView get() = requireView().findViewById(R.id.time_total)
    private val controller_seekbar: SeekBar get() = requireView().findViewById(R.id.controller_seekbar)
    private val video_player_controls: View get() = requireView().findViewById(R.id.video_player_controls)
    private val jump_forward: ImageView get() = requireView().findViewById(R.id.jump_forward)
    private val jump_back: ImageView get() = requireView().findViewById(R.id.jump_back)
    private val next_track: ImageView get() = requireView().findViewById(R.id.next_track)
    private val previous_track: ImageView get() = requireView().findViewById(R.id.previous_track)
    private val closed_captions: ImageView get() = requireView().findViewById(R.id.closed_captions)
    private val player_frame: FrameLayout get() = requireView().findViewById(R.id.player_frame)
    private val fullscreen: ImageView get() = requireView().findViewById(R.id.fullscreen)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    /**
     * Injection must come first because every later step uses the injected repositories and
     * preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication)
                .component()
                .inject(this)

        // Only the flag is restored here; the activity's fullscreen mode changes again only
        // through toggleFullScreen.
        if (savedInstanceState != null) {
            isFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
        }

        showHideControlsHandler = MessageHandler(this)

        // Local lectures are keyed by "l_" plus the numeric id, so id 42 is looked up as "l_42".
        lecture = repository.getLocalLecture("l_" + requireArguments().getInt(LECTURE_ID).toString())

        // A null lecture also counts as not accessible, so without access the locked view is
        // shown.
        if (!userRepository.hasAccess() && lecture?.isAccessible() != true) {
            showLockedLectureView()
        } else {
            // Preferences must be read before initPlayer, whose updateVideoProperties sends the
            // stored speed to the player.
            readSavedVideoPlayerPropsOrDefault()
            initPlayer(lecture)

            // Must follow initPlayer because it uses videoPlayer and playerCommand, both assigned
            // there.
            initControls()

            view_locked_lecture.visibility = View.GONE
        }
    }

    /**
     * Embeds the free-trial fragment, with a fixed view state, into the locked container;
     * commitAllowingStateLoss lets the commit proceed even after the state has been saved.
     */
    fun showLockedLectureView() {
        hideControlsWithoutDelay()
        view_locked_lecture.visibility = View.VISIBLE
        val frag = FreeTrialOnDemandFragment()
        val bundle = Bundle()
        bundle.putInt("free_trial_on_demand_view_state", 3)
        frag.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(de.selvivo.android.SelvivoMed.R.id.view_locked_lecture, frag, "fragment_course").commitAllowingStateLoss()
    }

    /**
     * Both values come from preferences, overriding the field defaults.
     */
    private fun readSavedVideoPlayerPropsOrDefault() {
        selectedLanguagePosition = preferences.getCcIndex()
        speedRate = preferences.getSpeedRate().toFloat()
    }

    /**
     * Called from onViewCreated and once more after the first Error state, with
     * hasSubtitlesSourceError set. Downloaded lectures play local media and hide the quality
     * switch. Streamed lectures use the media whose label matches the saved video_quality, falling
     * back to the default media. A null lecture leaves the player with a view but no data.
     */
    private fun initPlayer(lecture: Lecture?) {
        videoPlayer = SelvivoPlayer.getInstance(requireContext())!!
        playerCommand = videoPlayer.commandsHud
        val trackMetadataList = ArrayList<TrackMetadata>()

        videoPlayer.setPlayerView(requireView().findViewById(R.id.player_view))

        var track: String? = null
        if (lecture != null) {
            if (lecture.isDownloaded) {
                requireView().findViewById<ImageView>(R.id.quality_switch).visibility = View.GONE
                track = lecture.getDownloadedMedia(context, application.loggedInUser)
            } else {
                requireView().findViewById<ImageView>(R.id.quality_switch).visibility = View.VISIBLE
                val quality = preferences.getString("video_quality", "")
                if (lecture.getLectureContent() != null) {
                    val lectureContent = lecture.getLectureContent()
                    // Keeps scanning after a match, so if several media share the label the last
                    // one wins.
                    for (media in lectureContent.lectureMedia) {
                        if (media.label == quality) {
                            track = media.file
                        }
                    }
                }
                if (track == null) {
                    track = lecture.getDefaultMedia().file
                }
            }
            // The list always holds a single track with id 1; the captions list depends on
            // connectivity and on the error flag.
            duration = lecture.duration
            trackMetadataList.add(TrackMetadata(1,
                    lecture.title,
                    lecture.author,
                    track,
                    "",
                    duration,
                    lecture.getCaptionsUriList(application.isConnected, hasSubtitlesSourceError)))

            videoPlayer.setData(trackMetadataList)

            updateVideoProperties()
        }
    }

    /**
     * Runs on every initPlayer call, so a rebuild after an error seeks to the argument resume time
     * again. A missing argument or a value of 0 skips the seek.
     */
    private fun updateVideoProperties() {
        requireView().findViewById<TextView>(R.id.speed_rate).text = displaySpeedRate(speedRate)
        playerCommand.onNext(PlayerCommand.ChangeAudioSpeed(speedRate))
        val seekPositionBetweenView = arguments?.getInt("resume_player_time")?.times(1000)
        if (seekPositionBetweenView != null && seekPositionBetweenView > 0) {
            playerCommand.onNext(PlayerCommand.Seek(seekPositionBetweenView.toLong()))
        }
    }

    /**
     * Stops the next-lecture timer if the popup is showing, releases the player if one was
     * created, and clears the fragment's view models.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (requireView().findViewById<NextLectureView>(R.id.view_next_lecture).isVisible) {
            requireView().findViewById<NextLectureView>(R.id.view_next_lecture).stop()
        }
        if (::videoPlayer.isInitialized) {
            videoPlayer.release()
        }
        viewModelStore.clear()
    }

    override fun onDetach() {
        super.onDetach()
        if (::videoPlayer.isInitialized) {
            videoPlayer.release()
        }
        viewModelStore.clear()
    }

    /**
     * Groups questions by their second, then checks the current second. Near the end it looks one
     * second ahead: with duration 120500 ms the last second is 120, so at second 119 a question at
     * 120 is shown. When questions are due it opens QuizActivity with those questions and an
     * overview of all lecture questions, pauses playback and marks the player as interrupted. It
     * returns the quiz second, or 0 when nothing was due.
     */
    private fun showQuiz(currentPlayerSecond: Int): Int {
        val questionsMap = loadQuiz(lecture!!.questions)

        val convertMillisInSecond = duration / 1000

        var endOfQuizSecond = currentPlayerSecond

        if (currentPlayerSecond == convertMillisInSecond ||
                currentPlayerSecond + 1 == convertMillisInSecond) {
            val questionTime = currentPlayerSecond + 1
            if (questionsMap.containsKey(questionTime)) {
                endOfQuizSecond = questionTime
            }
        }

        if (questionsMap.containsKey(endOfQuizSecond)) {
            val questions: List<Question> = questionsMap[endOfQuizSecond]!!
            val ids = questions.map { it.questionId }
            val realmQuestions = questions.map { QuizQuestion(it) }

            Log.d("http", "list:" + questions.size)
            requireView().findViewById<NextLectureView>(R.id.view_next_lecture).hide()
            val overview = QuizOverview()
            overview.update(lecture!!.questions)
            val intent = Intent(requireContext(), QuizActivity::class.java)
            intent.putExtra("quiz_overview", overview as Serializable)
            intent.putExtra("param_quiz_questions_count", questionsMap[endOfQuizSecond]!!.size)
            intent.putExtra("lecture_question", realmQuestions as Serializable)
            intent.putExtra("arg_lecture_uid", lecture!!.uId)
            intent.putExtra("question_ids_lis", ids as Serializable)
            intent.putExtra("scope", "lecture")
            intent.putExtra("question_pop_up", true)
            startActivity(intent)
            isPlaying = videoPlayer.isPlaying
            isPlayerInterrupted = true
            // Pauses only if the player is running, because TogglePlayState would otherwise start
            // playback.
            if (videoPlayer.isPlaying) {
                playerCommand.onNext(PlayerCommand.TogglePlayState)
            }
            return endOfQuizSecond
        }
        return 0
    }

    /**
     * Checks again only for seconds after the last quiz, or after a seek reset the marker to -1;
     * the per-user preference and the interrupt flag can both suppress the popup.
     */
    private fun showQuizPopupIfNeeded(currentSecond: Int) {
        if (currentSecond > lastSecondShownQuiz || lastSecondShownQuiz == -1) {
            val user = userRepository.requireUserOrForceLogout()
            val isQuizQuestionsPopupEnabled = preferences.getQuizQuestionsPopupEnabled(user?.uId)
            if (isQuizQuestionsPopupEnabled && !isPlayerInterrupted) {
                lastSecondShownQuiz = showQuiz(currentSecond)
            }
        }
    }

    /**
     * Example: questions at times 30, 30 and 90 give {-1: all three, 30: [first, second], 90:
     * [third]}. A null or empty list gives an empty map, so showQuiz finds nothing.
     */
    private fun loadQuiz(rmQuestions: List<Question>?): Map<Int, List<Question>> {
        val quizMap = HashMap<Int, List<Question>>()
        if (rmQuestions != null) {
            if (!rmQuestions.isEmpty()) {
                quizMap[-1] = rmQuestions
                for (question in rmQuestions) {
                    val second = (quizMap[question.time] as MutableList<Question>?) ?: ArrayList()
                    second.add(question)
                    quizMap[question.time] = second
                }
            }
        }

        return quizMap
    }

    /**
     * Called by PlayerViewModel for each player state; returns early once the view is gone,
     * because the view getters would throw.
     */
    override fun setState(state: PlayerState) {
        if (view == null) {
            return
        }
        Log.d("LOG_TAG", "state changed $state ")
        if (state is PlayerState.Paused) {
            play_pause.setImageResource(R.drawable.ic_play_arrow_24px)

            updateTimeUI(state.elapsedTimeInMillis, state.totalTrackTimeInMillis)
            requireActivity().sendBroadcast(Intent(context, NotificationActionsReceiver::class.java)
                    .setAction("ACTION_UPDATE_NOTIFICATION_PAUSE"))
            // During a quiz interruption the pause comes from showQuiz, so isPlaying keeps the
            // earlier value for onResume.
            if (!isPlayerInterrupted) {
                isPlaying = false
            }
            if (view_next_lecture.isVisible) {
                requireView().findViewById<NextLectureView>(R.id.view_next_lecture).pauseTimer()
            }
        } else if (state is PlayerState.Playing) {
            isPlaying = true
            duration = state.totalTrackTimeInMillis.toInt()

            play_pause.setImageResource(R.drawable.ic_pause_24px)
            updateTimeUI(state.elapsedTimeInMillis, state.totalTrackTimeInMillis)
            // Progress is saved in whole seconds on every Playing state.
            repository.saveProgress((state.elapsedTimeInMillis / 1000).toInt(), lecture)
            requireActivity().sendBroadcast(Intent(context, NotificationActionsReceiver::class.java)
                    .setAction("ACTION_UPDATE_NOTIFICATION_PLAY"))

            if (!isVideoStartTracked) {
                isVideoStartTracked = true
                tracker.trackVideoStartEvent()
            }

            showQuizPopupIfNeeded((state.elapsedTimeInMillis/1000).toInt())

            // The end is detected on whole seconds, e.g. total 120400 ms and elapsed 120000 ms
            // both give 120; the visibility check keeps the popup from being set up again.
            if (state.totalTrackTimeInMillis / 1000 == state.elapsedTimeInMillis / 1000
                    && !requireView().findViewById<NextLectureView>(R.id.view_next_lecture).isVisible) {

                hideControlsWithoutDelay()
                requireView().findViewById<NextLectureView>(R.id.view_next_lecture).setNextLectureVideoController(this)
                requireView().findViewById<NextLectureView>(R.id.view_next_lecture).init()
                // Show next  lecture popup
                requireView().findViewById<NextLectureView>(R.id.view_next_lecture).show()
            }
        } else if (state is PlayerState.Idle) {
            // Idle ends the whole activity, not just playback.
            requireActivity().finish()
        } else if (state is PlayerState.Ready){
            Log.d("VideoPlayerFragment", "Video player ready and setting subtitles")
            // Applies the stored caption choice and speed once the player is ready, since earlier
            // commands may not have taken effect.
            videoPlayer.commandsHud.onNext(PlayerCommand.LoadSubtitle(selectedLanguagePosition - 1))
            videoPlayer.commandsHud.onNext(PlayerCommand.ChangeAudioSpeed(speedRate))
        } else if (state is PlayerState.Error) {
            Log.d("VideoPlayerFragment", "subtitles source error")
            // Any Error state is treated as a subtitle source failure. The flag is passed to
            // getCaptionsUriList when the track is rebuilt, which happens only once.
            if (!hasSubtitlesSourceError) {
                hasSubtitlesSourceError = true
                initPlayer(lecture)
            }
        }
    }

    /**
     * Ignores negative times. Progress is a whole percentage: 30000 of 120000 ms gives 25.
     */
    private fun updateTimeUI(elapsedTimeInMillis: Long, totalTrackTimeInMillis: Long) {
        if (elapsedTimeInMillis < 0) {
            return
        }

        if (totalTrackTimeInMillis < 0) {
            return
        }
        playerLastTimePosition = elapsedTimeInMillis
        time_elapsed.text = formatTime(elapsedTimeInMillis)
        time_total.text = formatTime(totalTrackTimeInMillis)

        val newVal = (elapsedTimeInMillis * 100 / totalTrackTimeInMillis).toInt()

        // Setting progress in code triggers onProgressChanged with fromUser false, which only
        // logs.
        if (controller_seekbar.progress != newVal) {
            controller_seekbar.progress = newVal
        }
    }

    /**
     * Shows the controls and starts the five-second fade timer.
     */
    private fun showControls() {
        video_player_controls.visibility = View.VISIBLE
        hideControls()
    }

    /**
     * Schedules the hide rather than hiding: removeMessages drops any pending fade, so each
     * interaction restarts the five-second countdown.
     */
    private fun hideControls() {
        val msg = showHideControlsHandler.obtainMessage(FADE_OUT)
        showHideControlsHandler.removeMessages(FADE_OUT)
        showHideControlsHandler.sendMessageDelayed(msg, 5000)
    }

    private fun hideControlsWithoutDelay() {
        Log.d("VidPlFragment CONTROLS", "Hide no delay")
        video_player_controls.visibility = View.GONE
    }

    /**
     * Used by taps on the player frame and by quality selection.
     */
    private fun toggleControls() {
        if (video_player_controls.visibility == View.VISIBLE) {
            hideControlsWithoutDelay()
        } else {
            showControls()
        }
    }

    /**
     * Starts the view model first so that state changes reach setState, then starts playback if
     * autoplay is on and wires every control.
     */
    private fun initControls() {
        Log.d("selected lang pos", "position $selectedLanguagePosition")
        model = PlayerViewModel(videoPlayer.state, this)
        // react to state changes
        model.start()

        if (preferences.isAutoPlayEnabled) {
            playerCommand.onNext(PlayerCommand.TogglePlayState)
            hideControls()
        }

        play_pause.setOnClickListener {
            playerCommand.onNext(PlayerCommand.TogglePlayState)
            if (videoPlayer.isPlaying) {
                hideControls()
            } else {
                showControls()
            }
        }

        jump_forward.setOnClickListener {
            // Jumps are in milliseconds, so each tap moves ten seconds.
            playerCommand.onNext(PlayerCommand.JumpForward(10000))
            hideControls()
        }

        jump_back.setOnClickListener {
            playerCommand.onNext(PlayerCommand.JumpBack(10000))
            hideControls()
        }
        next_track.setOnClickListener {
            // Opens the next lecture through the mediator and finishes this activity; the button
            // is shown only when hasNextLecture found one.
            loadVideo(lecture!!.getLectureWithOffset(1)!!.uidLong, speedRate)
        }

        previous_track.setOnClickListener {
            loadVideo(lecture!!.getLectureWithOffset(-1)!!.uidLong, speedRate)
        }

        fullscreen.setOnClickListener {
            toggleFullScreen()
            hideControls()
        }

        // The seekbar reports drags to onProgressChanged and to onStopTrackingTouch in this
        // fragment.
        requireView().findViewById<SeekBar>(R.id.controller_seekbar).setOnSeekBarChangeListener(this)

        requireView().findViewById<TextView>(R.id.speed_rate).setOnClickListener {
            speedRate = nextRate(speedRate)
            requireView().findViewById<TextView>(R.id.speed_rate).text = displaySpeedRate(speedRate)
            playerCommand.onNext(PlayerCommand.ChangeAudioSpeed(speedRate))
            preferences.setSpeedRate(speedRate.toString())
            hideControls()
        }

        // hasNextLecture and hasPreviousLecture also reload the lecture field from Realm.
        if (hasNextLecture()) {
            next_track.visibility = View.VISIBLE
        } else {
            next_track.visibility = View.GONE
        }

        if (hasPreviousLecture()) {
            previous_track.visibility = View.VISIBLE
        } else {
            previous_track.visibility = View.GONE
        }

        updateCcButtonColor()

        requireView().findViewById<ImageView>(R.id.quality_switch).setOnClickListener {
            showQualitySwitchSheet()
        }

        closed_captions.setOnClickListener {
            showClosedCaptionsSheet()
        }

        // Returns false so the touch is not consumed; only ACTION_DOWN toggles the controls.
        player_frame.setOnTouchListener { v, motionEvent ->
            Log.d("SHOW CONTROLS", "ANY ACTION " + motionEvent.action)
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                Log.d("SHOW CONTROLS", "ACTION_DOWN")
                toggleControls()
            }
            false
        }
    }

    /**
     * Video metadata helper methods
     */

    override fun getVideoUri(): String? {
        // Returns the default media file, even when another quality or a download is playing.
        return if (lecture != null) lecture!!.getDefaultMedia().file else null
    }

    /**
     * Requires a following lecture; the !! throws if none exists.
     */
    override fun getNextLectureTitle(): String {
        return lecture!!.getLectureWithOffset(1)!!.title
    }

    override fun hasLectureWithOffset(offset: Int): Boolean {
        if (lecture != null) {
            return lecture!!.getLectureWithOffset(offset) != null
        }
        return false
    }

    override fun loadVideoWithOffset(offset: Int) {
        loadVideo(lecture!!.getLectureWithOffset(offset)!!.uidLong, speedRate)
    }

    /**
     * Saves the current speed under the speed_rate key before asking the player to replay.
     */
    override fun replay() {
        requireView().findViewById<NextLectureView>(R.id.view_next_lecture).hide()
        preferences.writePreference("speed_rate", speedRate.toString())
        videoPlayer.commandsHud.onNext(PlayerCommand.Replay)
    }

    /**
     * The cast requires the host to be a VideoLectureActivity.
     */
    fun toggleFullScreen() {
        if (isFullscreen) {
            isFullscreen = false
            fullscreen.setImageResource(R.drawable.ic_fullscreen_24px)
        } else {
            isFullscreen = true
            fullscreen.setImageResource(R.drawable.ic_fullscreen_exit_24px)
        }

        (requireActivity() as VideoLectureActivity).setFullscreen(isFullscreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, isFullscreen)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs on the main looper so the hide can touch views. Exceptions are caught, e.g. when a fade
     * arrives after the view is gone and requireView throws.
     */
    private class MessageHandler internal constructor(private val fragment: VideoPlayerFragment) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    FADE_OUT -> fragment.hideControlsWithoutDelay()
                }
            } catch (ex: Exception) {
                Log.d("vidplfragment", "Can not  progressView")
            }
        }
    }

    /**
     * Refreshes Realm so it sees the latest data, then reloads the lecture, replacing the lecture
     * field.
     */
    fun hasNextLecture(): Boolean {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        lecture = Lecture.getLecture(realm, lecture?.uId)
        return lecture?.getLectureWithOffset(1) != null
    }

    fun hasPreviousLecture(): Boolean {
        val realm = Realm.getDefaultInstance()
        realm.refresh()
        lecture = Lecture.getLecture(realm, lecture?.uId)
        val hasPrevious = lecture?.getLectureWithOffset(-1) != null
        realm.close()
        return hasPrevious
    }

    /**
     * Converts the numeric uid to the lecture uid string, hands it and the speed to the mediator,
     * then finishes the current activity.
     */
    private fun loadVideo(lectureUid: Int, speedRate: Float) {
        val data = Bundle()
        data.putString("arg_lecture_uid", Lecture.getLuid(lectureUid))
        data.putFloat(SPEED_RATE, speedRate)
        moduleMediator.openLecture(data)
        requireActivity().finish()
    }

    /**
     * Passes the current selection so the sheet can mark it.
     */
    private fun showClosedCaptionsSheet() {
        ClosedCaptionsBottomSheet.newInstance(lecture?.uidLong,
                        selectedLanguagePosition)
                .show(childFragmentManager, "ClosedCaptionsBottomSheet")
    }

    private fun showQualitySwitchSheet() {
        VideoQualityBottomSheet.newInstance(lecture?.uidLong)
                .show(childFragmentManager, "VideoQualityBottomSheet")
    }

    /**
     * Position 0 turns captions off; position 2 stores the language code of captions[1] and sends
     * LoadSubtitle(1).
     */
    override fun onItemClick(item: Caption?, position: Int) {
        selectedLanguagePosition = position
        preferences.setCCIndex(position)
        if (lecture?.captions != null) {
            if (position - 1 >= 0) {
                preferences.setSubtitleLanguage(
                        lecture?.captions?.get(position - 1)?.languageCode)
            } else {
                preferences.setSubtitleLanguage("off")
            }
        }
        updateCcButtonColor()
        videoPlayer.commandsHud.onNext(PlayerCommand.LoadSubtitle(position - 1))
    }

    /**
     * Hides the button when the lecture has no caption URIs; nothing here makes it visible again.
     * The tint shows whether captions are on.
     */
    private fun updateCcButtonColor() {
        if(lecture?.getCaptionsUriList(application.isConnected, hasSubtitlesSourceError).isNullOrEmpty()) {
            closed_captions.visibility = View.GONE
        }
        if (selectedLanguagePosition == 0) {
            closed_captions.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.raccoon_0)
        } else {
            closed_captions.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.application)
        }
    }

    /**
     * Saves the label so initPlayer picks this quality next time, rebuilds a single track from the
     * chosen media, then seeks to the position last recorded by updateTimeUI.
     */
    override fun onItemClick(item: Media?, position: Int) {
        val url: String? = item?.file
        preferences.writePreference("video_quality", item?.label)
        toggleControls()
        var selectedVideoQuality: String? = null
        val trackMetadataList = ArrayList<TrackMetadata>()

        selectedVideoQuality = item?.label

        trackMetadataList.add(TrackMetadata(1,
                item?.label,
                selectedVideoQuality ?: item?.label,
                url,
                "",
                duration,
                lecture!!.getCaptionsUriList(application.isConnected, hasSubtitlesSourceError)))

        videoPlayer.setData(trackMetadataList)

        videoPlayer.commandsHud.onNext(PlayerCommand.Seek(playerLastTimePosition))
    }

    /**
     * User drags map a percentage to ms: 25 of 120000 gives a seek to 30000. Resetting the quiz
     * marker lets questions before the new position open again.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            lastSecondShownQuiz = -1
            playerCommand.onNext(PlayerCommand.Seek((duration * progress / 100).toLong()))
            hideControls()
        }
        Log.d("VidPlFragment CONTROLS", "Progress changed $progress")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        Log.d("VidPlFragment CONTROLS", "Start tracking touch")
    }

    /**
     * Restarts the hide timer once the drag ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        Log.d("VidPlFragment CONTROLS", "Stop tracking touch")
        hideControls()
    }

    /**
     * Runs when the quiz activity returns; playback restarts only if it was playing before the
     * quiz and is not playing now.
     */
    override fun onResume() {
        super.onResume()
        /*If player is interrupted resume it*/
        if (isPlayerInterrupted) {
            isPlayerInterrupted = false
            if (isPlaying) {
                if (!videoPlayer.isPlaying) {
                    playerCommand.onNext(PlayerCommand.TogglePlayState)
                }
            }
        }
    }
}
