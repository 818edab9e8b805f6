/*
 * An overlay shown when a lecture video ends, offering replay, skip to the previous or next
 * lecture, and a countdown that loads the next lecture by itself. Once the controller is set,
 * init() must run: it asks the controller which neighbouring lectures exist, sets up the buttons,
 * and starts a background frame grab for the backdrop. show() starts a six-second TimerView
 * countdown only when a next lecture exists. The end of the countdown arrives as a
 * TimerFinishedEvent on the default EventBus and leads into loadNextVideoByOffset.
 * isLoadedNextVideo makes sure a neighbour is loaded at most once and keeps the view off the bus
 * afterwards.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.selvivo.android.R
import de.selvivo.android.module.lecture.player.IFinishedVideoController
import de.selvivo.android.module.lecture.player.ui.TimerFinishedEvent
import de.selvivo.android.module.lecture.player.ui.TimerView
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NextLectureView constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    companion object {
        private const val TIMER_LENGTH_IN_SECONDS = 6
        val LOG_TAG = "NextLectureView"
    }

    var finishedVideoController: IFinishedVideoController? = null

    /**
     * Set when a neighbour load starts and never reset here, so later clicks, timer events and
     * re-attachments are ignored once it is true.
     */
    private var isLoadedNextVideo = false

    /**
     * Filled by init(); until then it is false, so show() would not start the countdown.
     */
    private var hasNextLecture = false
    /**
     * Captured by hide() and read by showOnResume() to decide whether to restart the countdown.
     */
    private var shouldTimerResume = false

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_next_lecture, this, true)

        // Stays registered until a next or previous video is loaded, or until the view is
        // detached from its window; it registers again when attached before a video is loaded.
        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init() has already registered, so the isRegistered check avoids EventBus rejecting a
        // second registration; after a neighbour load the view stays unregistered.
        if (!isLoadedNextVideo && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The check is needed because loadNextVideoByOffset may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    private fun initActionButtons() {
        findViewById<ImageView>(R.id.skip_next).setOnClickListener { loadNextVideoByOffset(1) }
        findViewById<ImageView>(R.id.skip_previous).setOnClickListener { loadNextVideoByOffset(-1) }
        // Pausing only applies when a next lecture exists; it swaps the pause button for a play
        // button that loads the next lecture at once.
        findViewById<ImageView>(R.id.pause_timer).setOnClickListener {
            if (hasNextLecture) {
                findViewById<ImageView>(R.id.play_next_lecture).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.pause_timer).visibility = View.GONE
                findViewById<TimerView>(R.id.timer).pause()
            }
        }
        findViewById<ImageView>(R.id.play_next_lecture).setOnClickListener { loadNextVideoByOffset(1) }

        // Default state: the countdown shows its pause button; the branch below overrides this
        // when there is no next lecture.
        findViewById<ImageView>(R.id.pause_timer).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.play_next_lecture).visibility = View.GONE

        // Without a next lecture, skip-next is greyed out and disabled, both countdown buttons are
        // hidden, and the replay button variant without a timer is used.
        if (!hasNextLecture) {
            findViewById<ImageView>(R.id.skip_next).isEnabled = false
            findViewById<ImageView>(R.id.skip_next).setColorFilter(resources.getColor(R.color.raccoon_600))
            findViewById<ImageView>(R.id.skip_next).background = null
            findViewById<ImageView>(R.id.play_next_lecture).visibility = View.GONE
            findViewById<ImageView>(R.id.pause_timer).visibility = View.GONE

            findViewById<ImageView>(R.id.action_replay_no_timer).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.action_replay).visibility = View.GONE
        }

        // Throws if finishedVideoController was never set.
        val hasPrevLecture = finishedVideoController!!.hasLectureWithOffset(-1)
        if (!hasPrevLecture) {
            findViewById<ImageView>(R.id.skip_previous).isEnabled = false
            findViewById<ImageView>(R.id.skip_previous).setColorFilter(resources.getColor(R.color.raccoon_600))
            findViewById<ImageView>(R.id.skip_previous).background = null
        }

        if (!hasNextLecture && !hasPrevLecture) {
            findViewById<ImageView>(R.id.play_next_lecture).visibility = View.GONE
        }

        // Both replay buttons act alike; stopping the timer keeps a TimerFinishedEvent from
        // loading the next lecture during the replay.
        findViewById<ImageView>(R.id.action_replay).setOnClickListener {
            finishedVideoController!!.replay()
            visibility = View.GONE
            findViewById<TimerView>(R.id.timer).stop()
        }

        findViewById<ImageView>(R.id.action_replay_no_timer).setOnClickListener {
            finishedVideoController!!.replay()
            visibility = View.GONE
            findViewById<TimerView>(R.id.timer).stop()
        }
    }

    private fun initBackground() {
        // The frame is extracted off the main thread, and onPostExecute applies it to the
        // backdrop.
        LoadVideoThumbnail().execute(finishedVideoController!!.videoUri)
    }

    private fun loadNextVideoByOffset(offset: Int) {
        // Allows at most one load and only while the overlay is visible; for example, a timer
        // event arriving after stop() hid the view does nothing.
        if (!isLoadedNextVideo && isVisible) {
            visibility = View.GONE
            isLoadedNextVideo = true

            // Stops further timer events; because isLoadedNextVideo stays true, onAttachedToWindow
            // will not register again.
            EventBus.getDefault().unregister(this)

            finishedVideoController!!.loadVideoWithOffset(offset)
            findViewById<TimerView>(R.id.timer).stop()
        }
    }

    fun hide() {
        // Pauses the countdown through the pause button, so nothing happens without a next
        // lecture; the visibility of the view is left unchanged.
        findViewById<ImageView>(R.id.pause_timer).performClick()
        // action_replay_no_timer is made visible only when there is no next lecture, so this is
        // true exactly when a countdown exists to resume.
        shouldTimerResume = findViewById<ImageView>(R.id.action_replay_no_timer).visibility == View.GONE
    }

    fun init() {
        // Needs the controller to be set first; the result decides the title row, the button
        // states and whether show() starts the timer.
        hasNextLecture = finishedVideoController!!.hasLectureWithOffset(1)
        if (hasNextLecture) {
            findViewById<TextView>(R.id.up_next).visibility = View.VISIBLE
            findViewById<TextView>(R.id.next_lecture_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.next_lecture_title).text = finishedVideoController!!.nextLectureTitle
        } else {
            findViewById<TextView>(R.id.up_next).visibility = View.GONE
            findViewById<TextView>(R.id.next_lecture_title).visibility = View.GONE
        }

        initActionButtons()
        initBackground()
    }

    val isVisible: Boolean
        get() = visibility == View.VISIBLE

    @Subscribe
    fun onTimerFinishedEvent(timerFinishedEvent: TimerFinishedEvent?) {
        Log.d(LOG_TAG, "Timer finished. Load next video.")
        loadNextVideoByOffset(1)
    }

    fun pauseTimer() {
        // Same effect as tapping the pause button, and likewise does nothing without a next
        // lecture.
        findViewById<ImageView>(R.id.pause_timer).performClick()
    }

    fun setNextLectureVideoController(nextLectureVideoController: IFinishedVideoController?) {
        this.finishedVideoController = nextLectureVideoController
    }

    fun show() {
        Log.d("http", "Show NEXT lecture video")
        // Acting only while hidden, and only if the timer is not already running, stops repeated
        // calls from restarting the countdown.
        if (!isVisible) {
            visibility = View.VISIBLE

            val timer = findViewById<TimerView>(R.id.timer)
            if (!timer.isRunning && hasNextLecture) {
                findViewById<TimerView>(R.id.timer).start(TIMER_LENGTH_IN_SECONDS)
            }
        }
    }

    fun showOnResume() {
        Log.d("http", "Show on resume NEXT lecture video")
        // Becomes visible unconditionally and, if resuming, restarts the full six seconds rather
        // than the time that was left.
        visibility = View.VISIBLE
        if (shouldTimerResume) {
            findViewById<TimerView>(R.id.timer).start(TIMER_LENGTH_IN_SECONDS)
            findViewById<ImageView>(R.id.play_next_lecture).visibility = View.GONE
            findViewById<ImageView>(R.id.pause_timer).visibility = View.VISIBLE
        }
    }

    fun stop() {
        visibility = View.GONE
        findViewById<TimerView>(R.id.timer).stop()
    }

    private inner class LoadVideoThumbnail : AsyncTask<String, Void, Bitmap?>() {
        override fun doInBackground(vararg params: String): Bitmap? {
            var background: Bitmap? = null

            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                // The empty header map selects the overload that also accepts remote URIs.
                mediaMetadataRetriever.setDataSource(params[0], HashMap<String, String>())
                // A negative time asks the retriever for a representative frame; on any failure
                // the backdrop stays null.
                background = mediaMetadataRetriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } catch (exception: RuntimeException) {
                Log.d(LOG_TAG, "", exception)
            } finally {
                try {
                    // Release always runs, even after a failure; its own exceptions are only
                    // logged.
                    mediaMetadataRetriever.release()
                } catch (ex: RuntimeException) {
                    Log.d(LOG_TAG, "", ex)
                }
            }
            return background
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)

            // A null result clears the backdrop image.
            findViewById<ImageView>(R.id.view_image_background).setImageBitmap(result)
        }
    }
}
