/*
 * Runs the looping background video behind a three-page swipe slider, plus the login and
 * onboarding entry buttons. onCreate sets the layout, injects dependencies, builds the player and
 * then attaches the slider, whose page-scroll callbacks start and stop the shared player.
 * Lifecycle callbacks pause playback, restart it on the first page, and release the player at the
 * end. A placeholder view covers the video until the player reports its first rendered frame.
 */
package de.selvivo.android.app.presentation.authentication

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.viewpagerindicator.CirclePageIndicator
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.video.VideoListener
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.authentication.adapter.NursingSliderFragmentAdapter
import de.selvivo.android.module.authentication.LogoutActivity
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import javax.inject.Named

class VideoSliderActivity : RequestedOrientationActivity(), VideoListener, ViewPager.OnPageChangeListener {

    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var application: SelvivoApplication

    /**
     * Created in initPlayer; any callback that reaches it before onCreate has run would throw,
     * since it is lateinit.
     */
    private lateinit var player: SimpleExoPlayer
    private var mCurrentVideoPosition: Long = 0

    var videoRawId: Int = 0

    /**
     * Each of these getters calls findViewById again on every access, so they only resolve after
     * setContentView in onCreate.
     */
    private val videoView get() = findViewById<PlayerView>(R.id.videoView)
    private val pager get() = findViewById<ViewPager>(R.id.pager)
    private val indicator get() = findViewById<CirclePageIndicator>(R.id.indicator)
    private val action_login get() = findViewById<View>(R.id.action_login)
    private val action_onbording get() = findViewById<View>(R.id.action_onbording)
    private val placeholder_view get() = findViewById<View>(R.id.placeholder_view)
    private val blur get() = findViewById<View>(R.id.blur)

    private fun buildRawMediaSource(): MediaSource {
        val rawResourceDataSource = RawResourceDataSource(this)
        // The source is opened here so its uri is resolved before use; the factory lambda hands
        // back this same instance.
        rawResourceDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(videoRawId)))
        val resolvedUri = rawResourceDataSource.uri!!
        rawResourceDataSource.close()
        // The player opens the same data source again when it loads the media.
        return ProgressiveMediaSource.Factory { rawResourceDataSource }
            .createMediaSource(resolvedUri)
    }

    private fun initPlayer() {
        val rotation = getResources().getConfiguration().orientation
        // The large video is used only on a tablet held in landscape; a tablet in portrait or any
        // phone gets the standard one.
        videoRawId = if (isTablet() && (rotation == Configuration.ORIENTATION_LANDSCAPE)) {
            R.raw.slider_video_large
        } else {
            R.raw.slider_video
        }
        player = SimpleExoPlayer.Builder(this).build()
        videoView.setPlayer(player)
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        val mediaSource = buildRawMediaSource()
        // The position is reset but the player state is not.
        player.prepare(mediaSource, true, false)
        videoView.useController = false
        player.playWhenReady = true
        // Loops the clip without end; playWhenReady starts it as soon as it is buffered.
        player.repeatMode = Player.REPEAT_MODE_ALL
        // Registered so that onRenderedFirstFrame swaps the placeholder for the blur overlay.
        player.addVideoListener(this)
    }

    private object ForceLogoutOkListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    private fun showForceLogout() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.headline_forced_logout_when_offline))
                .setMessage(getString(R.string.message_forced_logout_when_offline))
                .setPositiveButton(getString(R.string.response_got_it), ForceLogoutOkListener)
                .create()
                .show()
    }

    private fun showSlider() {
        val adapter = NursingSliderFragmentAdapter(supportFragmentManager)
        pager.adapter = adapter
        // With only three pages, a limit of 5 keeps every page alive at once.
        pager.offscreenPageLimit = 5
        indicator.setViewPager(pager)
        pager.addOnPageChangeListener(this)

        if (intent.getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false)) {
            // The flag is cleared first so that later reads of this intent no longer bring up the
            // dialog.
            intent.putExtra(LogoutActivity.IS_FORCED_LOGOUT, false)
            showForceLogout()
        }
    }

    companion object {

        fun newInstance(): VideoSliderActivity {
            return VideoSliderActivity()
        }
    }

    fun isTablet(): Boolean {
        // Infix and binds tighter than >=, so the masked size class is compared: for an xlarge
        // screen, size 4 >= large 3 gives true.
        return applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nursing_slider)
        ((getApplicationContext()) as SelvivoApplication).component().inject(this)
        // The player must exist before showSlider registers the page listener, which uses it.
        initPlayer()
        showSlider()
        action_login.setOnClickListener {
            moduleMediator.showLogin()
        }
        action_onbording.setOnClickListener {
            moduleMediator.showOnbording(Bundle())
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // position is the leftmost visible page, so the video plays while any part of page 0 shows
        // and pauses once page 1 fills the screen; page 2 leaves the state unchanged.
        when (position) {
            0 -> player.playWhenReady = true
            1 -> player.playWhenReady = false
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPause() {
        super.onPause()

        mCurrentVideoPosition = player.currentPosition
        // Playback stops while the activity is not in the foreground.
        player.playWhenReady = false
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()

        placeholder_view.visibility = View.GONE
        blur.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // Playback restarts only if the slider is still on the first page, and the placeholder is
        // shown again until a frame renders.
        if (pager.currentItem == 0) {
            placeholder_view.visibility = View.VISIBLE
            blur.visibility = View.GONE
            player.playWhenReady = true
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here and must not be used afterwards.
        player.release()
    }
}
