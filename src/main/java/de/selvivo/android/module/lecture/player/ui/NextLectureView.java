/*
 * Shows an end-of-video overlay that offers the next lecture with an automatic countdown, plus
 * skip, pause and replay buttons. The controller must be set with setNextLectureVideoController
 * before init, which asks it whether a next and a previous lecture exist, fills the title,
 * configures the buttons and loads a thumbnail of the current video in the background. show starts
 * a six-second TimerView countdown whose TimerFinishedEvent, received over EventBus, loads the
 * next lecture, as the play and skip buttons also do. The isLoadedNextVideo latch lets only the
 * first of these requests reach the controller.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NextLectureView extends RelativeLayout {

    public static final String LOG_TAG = "NextLectureView";
    private static final int TIMER_LENGTH_IN_SECONDS = 6;


    @BindView(R.id.action_replay)
    ImageView replayButton;

    @BindView(R.id.action_replay_no_timer)
    ImageView replayActionButton;

    @BindView(R.id.skip_previous)
    ImageView skipPreviousButton;

    @BindView(R.id.skip_next)
    ImageView skipNextButton;

    @BindView(R.id.play_next_lecture)
    ImageView playActionButton;

    @BindView(R.id.pause_timer)
    ImageView pauseActionButton;

    @BindView(R.id.view_image_background)
    ImageView backgroundImageView;

    @BindView(R.id.timer)
    TextView nextLectureTitle;

    @BindView(R.id.next_lecture_title)
    TextView nextLectureUpNext;

    @BindView(R.id.up_next)
    TimerView timerView;

    IFinishedVideoController finishedVideoController;

    /**
     * Set by init from the controller; decides whether the countdown, the pause button and
     * skip-next are offered.
     */
    private boolean hasNextLecture;
    /**
     * Set by hide: true when a next lecture exists, so showOnResume restarts the countdown.
     */
    private boolean shouldTimerResume;
    /**
     * Latch set by the first accepted load request; nothing in this class resets it, so later
     * skip, play or timer events are ignored.
     */
    private boolean isLoadedNextVideo;


    public NextLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(de.selvivo.android.R.layout.view_next_lecture, this, true);
        ButterKnife.bind(this, view);

        // Stays registered until a video is loaded or the view is detached. loadNextVideoByOffset
        // unregisters, so the timer event can trigger at most one load.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach, but not once a video was loaded, so a reattached view
        // cannot start a second load.
        if (!isLoadedNextVideo && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }


    private void initActionButtons() {
        skipNextButton.setOnClickListener((v) -> loadNextVideoByOffset(1));
        skipPreviousButton.setOnClickListener((v) -> loadNextVideoByOffset(-1));

        pauseActionButton.setOnClickListener(
          (v) -> {
              // Without a next lecture there is no countdown to pause, so the tap does nothing.
              if (hasNextLecture) {
                  playActionButton.setVisibility(View.VISIBLE);
                  pauseActionButton.setVisibility(View.GONE);

                  timerView.pause();
              }
          }
        );

        playActionButton.setOnClickListener((v) -> loadNextVideoByOffset(1));

        pauseActionButton.setVisibility(View.VISIBLE);
        playActionButton.setVisibility(View.GONE);

        // No next lecture: skip-next is greyed out and disabled, the timer buttons are hidden and
        // the replay button without a timer replaces the timed one.
        if (!hasNextLecture) {
            skipNextButton.setEnabled(false);
            skipNextButton.setColorFilter(getResources().getColor(de.selvivo.android.R.color.raccoon_600));
            skipNextButton.setBackground(null);

            playActionButton.setVisibility(View.GONE);
            pauseActionButton.setVisibility(View.GONE);
            replayActionButton.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.GONE);
        }

        boolean hasPrevious = finishedVideoController.hasLectureWithOffset(-1);

        // A missing previous lecture, checked with offset -1, greys out skip-previous the same
        // way.
        if (!hasPrevious) {
            skipPreviousButton.setEnabled(false);
            skipPreviousButton.setColorFilter(getResources().getColor(de.selvivo.android.R.color.raccoon_600));
            skipPreviousButton.setBackground(null);
        }

        if (!hasNextLecture && !hasPrevious) {
            playActionButton.setVisibility(View.GONE);
        }

        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Replaying hides the overlay and stops the countdown, so the current video plays
                // again without the overlay.
                finishedVideoController.replay();
                
                NextLectureView.this.setVisibility(View.GONE);
                NextLectureView.this.timerView.stop();
            }
        });

        replayActionButton.setOnClickListener((v) -> {
            finishedVideoController.replay();

            setVisibility(View.GONE);
            timerView.stop();
        });
    }


    private void initBackground() {
        new LoadVideoThumbnail().execute(finishedVideoController.getVideoUri());
    }


    /**
     * Offset 1 loads the next lecture, -1 the previous. The request is accepted only while the
     * overlay is visible and no load happened yet; the latch is set and EventBus unregistered
     * before the controller call, and the timer is stopped afterwards.
     */
    private void loadNextVideoByOffset(int offset) {
        if (!isLoadedNextVideo) {
            if (isVisible()) {
                setVisibility(View.GONE);

                isLoadedNextVideo = true;

                EventBus.getDefault().unregister(this);
                finishedVideoController.loadVideoWithOffset(offset);

                timerView.stop();
            }
        }
    }


    /**
     * Pauses through the pause button's own handler, then records whether the countdown should
     * restart later. replayActionButton is made visible by initActionButtons when no next lecture
     * exists, so the flag is false in that case.
     */
    public void hide() {
        pauseActionButton.performClick();
        shouldTimerResume = replayActionButton.getVisibility() == View.GONE;
    }


    public void init() {

        hasNextLecture = finishedVideoController.hasLectureWithOffset(1);

        if (hasNextLecture) {
            nextLectureUpNext.setVisibility(View.VISIBLE);
            nextLectureTitle.setVisibility(View.VISIBLE);
            nextLectureTitle.setText(finishedVideoController.getNextLectureTitle());
        } else {
            nextLectureUpNext.setVisibility(View.GONE);
            nextLectureTitle.setVisibility(View.GONE);
        }

        initActionButtons();
        initBackground();
    }


    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }


    @Subscribe
    public void onTimerFinishedEvent(TimerFinishedEvent event) {
        Log.d(LOG_TAG, "Timer finished. Load next video.");
        loadNextVideoByOffset(1);
    }


    public void pauseTimer() {
        pauseActionButton.performClick();
    }


    public void setNextLectureVideoController(IFinishedVideoController nextLectureVideoController) {
        this.finishedVideoController = nextLectureVideoController;
    }


    /**
     * Does nothing if already visible, so a running countdown is not restarted; the countdown only
     * starts when a next lecture exists.
     */
    public void show() {
        Log.d("http", "Show NEXT lecture video");

        if (!isVisible()) {
            setVisibility(View.VISIBLE);

            if (!timerView.isRunning() && hasNextLecture) {
                timerView.start(TIMER_LENGTH_IN_SECONDS);
            }
        }
    }


    /**
     * Unlike show, always makes the overlay visible and, when hide recorded it, calls start again
     * with the full six seconds and switches back to the pause button.
     */
    public void showOnResume() {
        Log.d("http", "Show on resume NEXT lecture video");

        setVisibility(View.VISIBLE);

        if (shouldTimerResume) {
            timerView.start(TIMER_LENGTH_IN_SECONDS);

            playActionButton.setVisibility(View.GONE);
            pauseActionButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides and stops the countdown without setting the latch, so a later show can still lead to a
     * load.
     */
    public void stop() {
        setVisibility(View.GONE);
        timerView.stop();
    }


    /**
     * Loads a frame of the current video off the main thread and sets it as the background.
     */
    private class LoadVideoThumbnail extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            MediaMetadataRetriever metaRetriever = null;

            // Any RuntimeException, for example from an unreadable source, is logged and the task
            // returns null.
            try {
                metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(params[0], new HashMap<>());

                // A negative time lets the retriever choose a representative frame, in which case
                // the option is not applied.
                return metaRetriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException e) {
                Log.d(LOG_TAG, "", e);
            } finally {
                try {
                    // The retriever is released on every path; failures while releasing are only
                    // logged.
                    if (metaRetriever != null)
                        metaRetriever.release();

                } catch (RuntimeException | java.io.IOException e) {
                    Log.d(LOG_TAG, "", e);
                }
            }

            return null;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // Runs on the main thread; a null bitmap from a failed load clears the background
            // image.
            backgroundImageView.setImageBitmap(bitmap);
        }
    }

}
