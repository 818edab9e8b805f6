/*
 * Plays a video lecture and shows its companion cards: notes, questions, materials, objectives,
 * reviews and discussion. The lecture id from the launching intent goes to LectureViewModel, and
 * each non-null lecture it emits fills the title, rating, assignment area, card list and a new
 * VideoPlayerFragment. Realm holds the current Lecture, and it is re-read whenever EventBus
 * reports changed assignments or bookmarks. Layout depends on three things: whether the device is
 * a tablet, the current orientation, and the fullscreen flag, which setFullscreen sets and
 * onBackPressed reads. EventBus handlers only run between onResume and onPause, because the
 * activity registers and unregisters in those callbacks.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageItem
import de.selvivo.android.app.core.extentions.disableFullScreen
import de.selvivo.android.app.core.extentions.enableFullScreen
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent
import de.selvivo.android.module.medicalcourse.AssignmentType
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment
import de.selvivo.android.module.medicalcourse.UpdateAssignmentStatusEvent
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsCardAdapter
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService
import de.selvivo.android.service.CommunicationService
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.CourseAssignmentsEvent
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.UIMessagesHandler
import de.selvivo.videoplayer.player_lib.SelvivoPlayer
import de.selvivo.videoplayer.player_lib.PlayerCommand

import io.realm.Realm

import javax.inject.Inject
import javax.inject.Named

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hosts the player and also listens for card taps in the page list it builds, so it acts as the
 * click listener of the LecturePageAdapter it creates.
 */
class VideoLectureActivity :
    RequestedOrientationActivity(),
    LecturePageAdapter.OnItemClickListener {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var uiMessagesHandler: UIMessagesHandler

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var preferences: AppSharedPreferences

    /**
     * Rebuilt on every initList call, so it always reflects the lecture's counts at that moment.
     */
    private lateinit var adapter: LecturePageAdapter

    /**
     * Shared player instance taken in onCreate; report reads its position, bookmark pauses it, and
     * onDestroy releases it.
     */
    private lateinit var player: SelvivoPlayer

    /**
     * Stays null until the view model first emits. After that it is replaced by the Realm-managed
     * copy each time the lecture is refreshed.
     */
    private var lecture: Lecture? = null

    /**
     * The Realm that the current lecture was read from. It is kept open while the lecture is in
     * use and closed only after a newer instance has replaced it, or in onDestroy.
     */
    private var lectureRealm: Realm? = null

    /**
     * Created anew by each lecture emission in initLecture; onBackPressed toggles its fullscreen
     * state.
     */
    lateinit var videoPlayerFragment: VideoPlayerFragment

    /**
     * True while a card overlay fragment is on the back stack. onBackPressed pops it and rebuilds
     * the list instead of leaving the activity.
     */
    private var isSubmenuOpen = false

    private lateinit var viewModel: LectureViewModel

    /**
     * Set only by setFullscreen. It decides whether back exits fullscreen and whether initOnResize
     * shows the card list at all.
     */
    private var isFullscreenMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_lecture)
        (applicationContext as SelvivoApplication).component().inject(this)
        // Lets the user's rotation setting decide orientation until setFullscreen locks it.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // The non-null assertion makes a missing player instance fail here, not later in report or
        // bookmark.
        player = SelvivoPlayer.getInstance(this)!!
        initLecture()
        initToolbar()
    }

    /**
     * Back presses are handled in priority order: an open card overlay closes first, then
     * fullscreen, and only then does the activity finish.
     */
    override fun onBackPressed() {
        if (isSubmenuOpen) {
            supportFragmentManager.popBackStack()
            intent.getStringExtra(ARG_LECTURE_UID)?.let {
                // Drops the first two characters of the intent id and prefixes "l_". For example,
                // "ab42" becomes "l_42", which is then passed to getLectureData together with the
                // lecture's normalized title.
                val lectureId = "l_${it.subSequence(2, it.length)}"
                viewModel.getLectureData(applicationContext, lectureId, lecture!!.normalizedTitle)
                // Rebuilds the cards so their counts include anything changed inside the overlay
                // that was just closed.
                initList()
            }
            isSubmenuOpen = false
        } else if (isFullscreenMode) {
            videoPlayerFragment.toggleFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.context_video_lecture, menu)
        // Forces the bookmark action to be visible whatever the menu resource declares.
        menu!!.findItem(R.id.action_bookmark).isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch returns true, so the framework never handles these items further, including
        // unknown ids.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_bookmark -> bookmark()
            R.id.action_report -> report()
            R.id.action_share -> share()
            else -> {}
        }

        return true
    }

    /** Opens the report-a-mistake screen for this lecture at the player's position. */
    private fun report() {
        startActivity(Intent(this, ReportMistakeActivity::class.java).apply {
            putExtra("type", "video")
            putExtra(ARG_LECTURE_UID, lecture!!.uidLong)
            putExtra("title", lecture!!.title)
            putExtra("last_player_position", player.currentPosition)
        })
    }

    private fun share() {
        TODO("Not yet implemented")
    }

    /**
     * Three outcomes: users without access are sent to the unlock flow, offline users get a
     * dialog, and everyone else picks bookmark lists for this lecture.
     */
    private fun bookmark() {
        if (!userRepository.hasAccess()) {
            val extras = Bundle()
            // Passes view state 1 to the module mediator so it can open its unlock screen for the
            // bookmark case.
            extras.putInt("free_trial_on_demand_view_state", 1)
            moduleMediator.unlockContent(extras)
            // Pauses playback so the video does not keep running behind the unlock screen.
            player.commandsHud.onNext(PlayerCommand.Pause)
        } else {
            if (!application.isConnected) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.message_no_internet_connection))
                    .setMessage(getString(R.string.content_no_bookmarks_while_offline))
                    .setPositiveButton(getString(R.string.response_ok)) { _, _ -> }
                builder.show()

            } else {
                val intent = Intent(this, MultipleBookmarkSelectionListActivity::class.java)
                val extras = Bundle().apply {
                    putInt("bookmarkedItemId", lecture!!.uidLong)
                    putString("scope", "lectures")

                }
                intent.putExtras(extras)
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume; after this point none of the @Subscribe handlers below
        // receive events until the activity resumes.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar menu may not be inflated yet on the first resume, so every step is null-safe
        // and the icon is simply not set then. initTitleAndRating and
        // onBookmarkedItemsResponseEvent set it later.
        findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_bookmark)?.let { menu ->
            menu.setIcon(
                if (lecture?.isBookmarked == true) R.drawable.ic_baseline_bookmark_marked
                else R.drawable.ic_baseline_bookmark
            )
        }

        EventBus.getDefault().register(this)
    }

    override fun onItemClick(data: LecturePageItem) {
        // Card ids come from buildPageItemList: 0 notes, 1 reviews, 2 questions, 3 objectives, 4
        // materials, 5 discussion.
        when (data.id) {
            // notes, questions and learning materials need access to the lecture
            0, 2, 4 -> {
                // The unlock flow runs only when the user lacks access and the lecture itself is
                // also not accessible. If either one grants entry, the overlay opens.
                if (!userRepository.hasAccess()) {
                    if (!lecture!!.isAccessible) {
                        val extras = Bundle()
                        when (data.id) {
                            // Each gated card passes its own view state (8, 9 or 10) to
                            // unlockContent. The return then stops the overlay from opening.
                            0 -> extras.putInt("free_trial_on_demand_view_state", 8)
                            2 -> extras.putInt(
                                "free_trial_on_demand_view_state",
                                9
                            )
                            4 -> extras.putInt(
                                "free_trial_on_demand_view_state",
                                10
                            )
                        }
                        moduleMediator.unlockContent(extras)
                        return
                    }
                }
                // Set before the transaction so that a back press during the enter animation still
                // pops the overlay.
                isSubmenuOpen = true
                // Portrait and landscape layouts use different overlay containers, so the
                // container is chosen from the orientation at the moment of the tap.
                val resId = if (resources.configuration.orientation == ORIENTATION_PORTRAIT)
                    R.id.overlay_portrait_container
                else
                    R.id.overlay_container

                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_from_bottom,
                        R.anim.enter_from_bottom,
                        R.anim.exit_from_bottom,
                    )
                    .replace(
                        resId,
                        LecturePageOverlayFragment.newInstance(data),
                        " LecturePageOverlayFragment"
                    )
                    .addToBackStack(" LecturePageOverlayFragment")
                    .commit()
            }

            else -> {
                // Cards not in the gated set open the same overlay without any access check.
                isSubmenuOpen = true
                val resId = if (resources.configuration.orientation == ORIENTATION_PORTRAIT)
                    R.id.overlay_portrait_container
                else
                    R.id.overlay_container

                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_from_bottom,
                        R.anim.enter_from_bottom,
                        R.anim.exit_from_bottom,
                    )
                    .replace(
                        resId,
                        LecturePageOverlayFragment.newInstance(data),
                        " LecturePageOverlayFragment"
                    )
                    .addToBackStack(" LecturePageOverlayFragment")
                    .commit()
            }
        }
    }

    /**
     * Builds the card list in display order: objectives, materials, notes, questions, reviews,
     * discussion. Notes is always added, even with zero notes. The other cards appear only when
     * they have content, except discussion, which depends on layout. Example on a phone: 0
     * objectives, 2 materials, 0 questions, 1 review gives ids [4, 0, 1, 5].
     */
    private fun buildPageItemList(): ArrayList<LecturePageItem> {
        val list = ArrayList<LecturePageItem>()

        val notesCount = lecture!!.notes.size
        val reviewsCount = lecture!!.topicReviews.size
        val questionsCount = lecture!!.questions.size
        val materialsCount = lecture!!.learnMaterials.size
        val objectivesCount = lecture!!.learningObjectives.size
        val commentsCount = lecture!!.comments.size

        if (objectivesCount > 0) {
            list.add(
                LecturePageItem(
                    3,
                    lecture?.uidLong,
                    getString(R.string.title_card_learning_objectives),
                    resources.getQuantityString(R.plurals.tasks_count_subtitle, objectivesCount, objectivesCount),
                    R.drawable.ic_list_24px
                )
            )
        }

        if (materialsCount > 0) {
            list.add(
                LecturePageItem(
                    4,
                    lecture?.uidLong,
                    getString(R.string.title_card_learning_materials),
                    resources.getQuantityString(R.plurals.file_count_subtitle, materialsCount, materialsCount),
                    R.drawable.ic_file_download_24px
                )
            )
        }

        list.add(
            LecturePageItem(
                0,
                lecture?.uidLong,
                getString(R.string.title_alert_notes),
                resources.getQuantityString(R.plurals.notes_count_subtitle, notesCount, notesCount),
                R.drawable.ic_edit_note_24px,
            )
        )

        if (questionsCount > 0) {
            list.add(
                LecturePageItem(
                    2,
                    lecture?.uidLong,
                    getString(R.string.action_quiz_player),
                    resources.getQuantityString(R.plurals.quiz_count_subtitle, questionsCount, questionsCount),
                    R.drawable.ic_quiz_old_24px
                )
            )
        }

        if (reviewsCount > 0) {
            list.add(
                LecturePageItem(
                    1,
                    lecture?.uidLong,
                    getString(R.string.title_tab_topic_reviews),
                    resources.getQuantityString(R.plurals.number_of_articles, reviewsCount, reviewsCount),
                    R.drawable.ic_article_old_24px
                )
            )
        }

        // The discussion card is left out only on a tablet in landscape, where initOnResize shows
        // the full discussion panel beside the video instead.
        if (!resources.getBoolean(R.bool.isLandscape) || !resources.getBoolean(R.bool.isTablet)) {
            list.add(
                LecturePageItem(
                    5,
                    lecture?.uidLong,
                    getString(R.string.title_discussion),
                    resources.getQuantityString(R.plurals.comments_count_subtitle, commentsCount, commentsCount),
                    R.drawable.ic_comment_text_24px
                )
            )
        }
        return list
    }

    /**
     * Removes the lecture's self-assignment on the server. On success it asks for fresh assignment
     * data, and on failure it shows a toast.
     */
    @Subscribe
    fun onRemoveSelfAssignmentViewEvent(event: RemoveSelfAssignmentViewEvent) {
        // Offline, nothing is sent and the user is told that assignment changes need a connection.
        if (application.isConnected) {
            RemoveSelfAssignmentService(object : CommunicationService<Boolean> {
                override fun onRequestCompleted(result: Boolean?) {
                    if (result as Boolean) {
                        // Passing null reuses the event handler as a plain method, which starts
                        // the assignment reload.
                        updateAssignmentStatusEvent(null)
                    } else {
                        Toast.makeText(this@VideoLectureActivity, R.string.assignment_remove_fail, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }, this).execute(event.id)
        } else {
            uiMessagesHandler.setAlert(this, getString(R.string.message_self_assign_task_when_online))
        }
    }

    @Subscribe
    fun updateAssignmentStatusEvent(event: UpdateAssignmentStatusEvent?) {
        // Starts ApiService's lecture-assignments action for this lecture's uidLong, widened to
        // Long. onCourseAssignmentsEvent below then re-reads the assignment from Realm.
        ApiService.startLectureAssignmentsAction(this, lecture!!.uidLong.toLong())
    }

    /**
     * Fills the header from the current lecture. rating must be non-null here, or the non-null
     * assertion throws.
     */
    private fun initTitleAndRating() {
        findViewById<TextView>(R.id.title_textview).text = lecture!!.title
        val author = lecture!!.author
        findViewById<TextView>(R.id.author_textview).text = "by ${author}"
        findViewById<RatingBar>(R.id.rating_bar).rating = lecture!!.rating!!.value
        val count = lecture!!.rating!!.count.toString()
        findViewById<TextView>(R.id.rating_bar_count).text = "($count)"
        findViewById<TextView>(R.id.rating_bar_count).setTextColor(Color.BLACK)
        // Repeats the bookmark icon update from onResume, because the lecture usually arrives
        // after the first resume.
        findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_bookmark)?.let { menu ->
            menu.setIcon(
                if (lecture?.isBookmarked == true) R.drawable.ic_baseline_bookmark_marked
                else R.drawable.ic_baseline_bookmark
            )
        }
    }

    /**
     * Opens SelfAssignmentFragment as a dialog for this lecture. The add-to-planner button also
     * calls it, passing null.
     */
    @Subscribe
    fun onOpenSelfAssignmentViewEvent(event: OpenSelfAssignmentViewEvent?) {
        if (application.isConnected) {
            val fm = supportFragmentManager
            val selfAssignmentFragment = SelfAssignmentFragment()
            selfAssignmentFragment.arguments = Bundle().apply {
                putString("scope", "lecture")
                putInt("arg_course_uid", lecture!!.uidLong)
                putString("dueDate", lecture!!.assignment?.dueDate)
                // Sends the existing assignment id only when it is positive. A missing assignment
                // or an id of 0 or below both become 0.
                putInt("assignmentId", lecture!!.assignment?.takeIf { it.id > 0 }?.id ?: 0)
            }
            selfAssignmentFragment.show(fm, "tag")
        } else {
            uiMessagesHandler.setAlert(this, getString(R.string.message_self_assign_task_when_online))
        }
    }


    /**
     * Assignment data has changed, so the Realm copy is re-read and the assignment area redrawn.
     */
    @Subscribe
    fun onCourseAssignmentsEvent(event: CourseAssignmentsEvent?) {
        initializeAssignmentStatus()
    }

    /**
     * Observers are attached before the load request is made, so the first emitted lecture and
     * loading state are not missed.
     */
    private fun initLecture() {
        viewModel = ViewModelProvider(this)[LectureViewModel::class.java]
        (applicationContext as SelvivoApplication).component().inject(viewModel)
        // Null emissions are ignored. Each non-null one redraws the screen and replaces the player
        // fragment, so playback restarts from the intent's resume time.
        viewModel.data.observe(this) {
            if (it != null) {
                lecture = it
                initializeAssignmentStatus()
                initTitleAndRating()
                // initializeAssignmentStatus runs first and replaces lecture with the Realm copy,
                // so later steps read from that copy.
                initOnResize(it)
                videoPlayerFragment = VideoPlayerFragment.newInstance(
                    it.uidLong,
                    intent.getFloatExtra(LECTURE_SPEED, 1f),
                    intent.getIntExtra("resume_player_time", 0)
                )

                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.player_container,
                        videoPlayerFragment
                    )
                    .commit()
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
            else findViewById<View>(R.id.progress_view).visibility = View.GONE
        }
        intent.getStringExtra(ARG_LECTURE_UID)?.let {
            // Strips the first two characters of the intent id before requesting the lecture. A
            // missing extra means nothing is loaded and the screen stays empty.
            viewModel.getLecture(it.subSequence(2, it.length).toString())
        }
    }

    /**
     * Shows either the assignment card list or the add-to-planner button, based on the lecture's
     * current assignment in Realm.
     */
    private fun initializeAssignmentStatus() {
        val realm = Realm.getDefaultInstance()
        // refresh brings this Realm up to date with writes from other threads, so a just-saved
        // assignment is visible.
        realm.refresh()

        // REFRESH THE LECTURE
        lecture = Lecture.getLecture(realm, lecture?.uId)
        // The previous Realm is closed only after the lecture has been re-read from the new one.
        // Closing it first would invalidate the object still held in lecture.
        lectureRealm?.close()
        lectureRealm = realm

        val actualAssignment = lecture!!.assignment

        // The card is shown only when an assignment object exists and its isHasAssignment flag is
        // true. Otherwise the user gets the button to create one.
        if (actualAssignment != null && actualAssignment.isHasAssignment) {
            findViewById<Button>(R.id.action_add_to_planner).visibility = View.GONE
            findViewById<RecyclerView>(R.id.assignments_recycler).visibility = View.VISIBLE

            // A fresh adapter and layout manager are attached each time this runs, so repeated
            // events replace the card list rather than add to it.
            val assignmentsCardAdapter = AssignmentsCardAdapter(this)
            findViewById<RecyclerView>(R.id.assignments_recycler).adapter = assignmentsCardAdapter
            findViewById<RecyclerView>(R.id.assignments_recycler).layoutManager = LinearLayoutManager(this)
            assignmentsCardAdapter.loadAssignment(actualAssignment, AssignmentType.LECTURE)
        } else {
            findViewById<Button>(R.id.action_add_to_planner).visibility = View.VISIBLE
            findViewById<Button>(R.id.action_add_to_planner).setOnClickListener { onOpenSelfAssignmentViewEvent(null) }
            findViewById<RecyclerView>(R.id.assignments_recycler).visibility = View.GONE
        }
    }

    /**
     * Empty title because the lecture title is shown in the header view, not in the action bar.
     */
    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Releases the player instance obtained in onCreate and the Realm holding the lecture.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        lectureRealm?.close()
        lectureRealm = null
    }

    /**
     * Bookmarks were changed elsewhere, so the lecture is re-read from Realm and only the bookmark
     * icon is updated.
     */
    @Subscribe
    fun onBookmarkedItemsResponseEvent(event: BookmarkedItemsResponseEvent) {
        Log.d(LOG_TAG, "Update bookmarked items")
        val realm = Realm.getDefaultInstance()
        realm.refresh()

        // REFRESH THE LECTURE
        lecture = Lecture.getLecture(realm, lecture?.uId)
        lectureRealm?.close()
        lectureRealm = realm

        findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_bookmark)?.let { menu ->
            menu.setIcon(
                if (lecture?.isBookmarked == true) R.drawable.ic_baseline_bookmark_marked
                else R.drawable.ic_baseline_bookmark
            )
        }
    }

    /**
     * Recomputes the layout from the new configuration and then rebuilds the list for the new
     * orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isTablet = resources.getBoolean(R.bool.isTablet)
        val isLandscape = resources.configuration.orientation == ORIENTATION_LANDSCAPE

        Log.d(LOG_TAG, "Orientation is : ${newConfig.orientation} ; isLandsape = $isLandscape")
        // The normal layout is used when not in fullscreen mode and the device is in portrait or
        // is a tablet. Otherwise it goes fullscreen. Example: a phone turned to landscape outside
        // fullscreen mode gives isLandscape true and isTablet false, so resizeLayout(true).
        resizeLayout(if (!isFullscreenMode && (!isLandscape || isTablet)) false else true)
        lecture?.let {
            initOnResize(it)
        }
    }

    /**
     * Picks which list containers are visible and rebuilds the card list. In fullscreen nothing is
     * touched, so the fullscreen layout keeps the containers resizeLayout set.
     */
    private fun initOnResize(lecture: Lecture) {

        if (isFullscreenMode) {
            // no list
        } else {
            // Only a tablet in landscape gets the side discussion panel and tablet list. Every
            // other case uses the portrait list container.
            if (resources.getBoolean(R.bool.isTablet)) {
                if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    initDiscussionPanel(lecture.uidLong)
                    findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.VISIBLE
                }
            } else {
                findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.VISIBLE
            }
            initList()
        }
    }

    /**
     * Replaces, rather than adds, the discussion fragment, so repeated resizes keep a single
     * panel.
     */
    private fun initDiscussionPanel(lectureId: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.discussion_container,
                DiscussionFragment.newInstance(lectureId),
                " DiscussionFragment"
            )
            .commit()
    }

    /**
     * The adapter is attached to the recycler that matches the current orientation. The other
     * recycler keeps whatever adapter it had before.
     */
    private fun initList() {
        adapter = LecturePageAdapter(this, buildPageItemList(), this)
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            findViewById<RecyclerView>(R.id.video_lecture_landscape_recycler).adapter = adapter
            findViewById<RecyclerView>(R.id.video_lecture_landscape_recycler).layoutManager =
                LinearLayoutManager(this)
        } else {
            findViewById<RecyclerView>(R.id.video_lecture_portrait_recycler).adapter = adapter
            findViewById<RecyclerView>(R.id.video_lecture_portrait_recycler).layoutManager =
                LinearLayoutManager(this)
        }
    }

    /**
     * Switches between a fullscreen player and the normal layout. In the normal layout the list
     * containers follow the same tablet and orientation rules as initOnResize.
     */
    private fun resizeLayout(isFullscreen: Boolean) {

        if (isFullscreen) {
            // Hides the system bars through the activity extension, and the action bar is hidden
            // further down.
            enableFullScreen()

            findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.GONE

            // Layout params are changed in place and then assigned back, because assigning them
            // again is what triggers a new layout pass.
            findViewById<FrameLayout>(R.id.player_container).apply {
                val params = this.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = params
            }

            supportActionBar?.hide()
        } else {

            if (resources.getBoolean(R.bool.isTablet)) {
                if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // Reloads the discussion panel only when a lecture is loaded. Before that,
                    // just the containers are shown.
                    lecture?.let { initDiscussionPanel(it.uidLong) }
                    findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.GONE
                } else {
                    findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.VISIBLE
                }
            } else {
                findViewById<LinearLayout>(R.id.discussion_full_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.tablet_list_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.portrait_list_container).visibility = View.VISIBLE
            }

            disableFullScreen()
            supportActionBar?.show()

            findViewById<FrameLayout>(R.id.player_container).apply {
                val params = this.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Restores the fixed player height from the video_height dimension, converted from
                // pixels to an Int.
                params.height = resources.getDimension(R.dimen.video_height).toInt()
                this.layoutParams = params
            }
        }
    }

    /**
     * Public entry point for fullscreen changes. It sets the flag read by onBackPressed and
     * initOnResize, locks the orientation, and then resizes.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        isFullscreenMode = isFullscreen
        if (isFullscreen) {
            // Fullscreen follows the sensor but only between the two landscape orientations.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            // Leaving fullscreen gives tablets back free rotation but locks phones to portrait, so
            // their card list stays in the portrait layout.
            if (resources.getBoolean(R.bool.isTablet)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        resizeLayout(isFullscreen)
    }

    companion object {
        /**
         * Key for the lecture id extra. Readers drop its first two characters before use.
         */
        const val ARG_LECTURE_UID = "arg_lecture_uid"
        const val LECTURE_SPEED = "lecture_speed"
        const val LOG_TAG = "VideoLectureActivity"
    }
}
