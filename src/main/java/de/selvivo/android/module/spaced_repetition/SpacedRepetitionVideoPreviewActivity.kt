/*
 * Shows one lecture's video in a player fragment below a toolbar with an up button, building the
 * fragment from the intent's lecture id, playback speed and resume time. onFullscreenChanged
 * switches between a landscape view with the action bar and status bar hidden and a normal view
 * with both bars shown, whose orientation depends on the two-pane resource flag.
 */
package de.selvivo.android.module.spaced_repetition

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import de.selvivo.android.databinding.VideoPreviewBinding
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment

/**
 * The lecture video of a question in the preview mode (the video player alone, with an up button).
 * VideoLectureActivity2 is not in the tree; the player fragment runs on the app's base activity.
 */
class SpacedRepetitionVideoPreviewActivity : RequestedOrientationActivity() {

    private lateinit var binding: VideoPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A single space keeps the toolbar title blank.
        supportActionBar?.title = " "

        // Defaults to -1 when the extra is missing, and that value is passed to the fragment
        // unchanged.
        val lectureId = intent.getIntExtra("lecture_id", -1)

        // Load the VideoPlayerFragment
        val videoPlayerFragment = VideoPlayerFragment.newInstance(
            lectureId,
            intent.getFloatExtra("lecture_speed", 1.0f),
            intent.getIntExtra("resume_player_time", 0)
        )
        // This runs on the first creation only. After recreation, the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, videoPlayerFragment)
                .commit()
        }
    }

    /**
     * A null argument is handled like false, so only an explicit true enters fullscreen. Each
     * branch shows or hides the bars before it yields the orientation to request.
     */
    fun onFullscreenChanged(isFullScreen: Boolean?) {
        requestedOrientation = when {
            isFullScreen == true -> {
                supportActionBar?.hide()
                WindowInsetsControllerCompat(window, window.decorView)
                    .hide(WindowInsetsCompat.Type.statusBars())
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            else -> {
                supportActionBar?.show()
                WindowInsetsControllerCompat(window, window.decorView)
                    .show(WindowInsetsCompat.Type.statusBars())
                when {
                    // On two-pane layouts the user's rotation setting decides the orientation;
                    // everywhere else it is locked to portrait.
                    resources.getBoolean(R.bool.is_two_panes) -> ActivityInfo.SCREEN_ORIENTATION_USER
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button acts like the system back button, and the superclass handler still
            // runs afterwards.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    enum class VideoPreviewOrigin {
        VIDEO_LECTURE,
        FINAL_EXAM,
        SEARCH,
        QUIZ,
        SPACED_REPETITION
    }
}
