/*
 * A layout shown over a finished lecture video that offers a replay, an optional quiz, and either
 * the next lecture or the course overview. The constructor only inflates the layout and finds its
 * children. initView must then supply the IFinishedVideoController, which every label choice and
 * button action reads. initView shows the view, sets labels and buttons from the controller's
 * answers, and starts a background load of a frame from the video to use as the backdrop.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;

import java.util.HashMap;

public class VideoFinishedView extends RelativeLayout {
    /**
     * Set by initView and read by all init steps and click listeners. It is null until initView
     * runs.
     */
    private IFinishedVideoController finishedVideoController;
    private ImageView backgroundImageView;
    private ImageButton replayButton;
    private Button primaryActionButton, openQuizButton;
    private View quizTextView;
    private TextView finishLectureTextView;

    public VideoFinishedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated children are added to this layout, and the
        // lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_lecture_finished, this, true);
        primaryActionButton = (Button) view.findViewById(R.id.action_primary);
        openQuizButton = (Button) view.findViewById(R.id.action_quiz);
        finishLectureTextView = (TextView) view.findViewById(R.id.label_lecture_finished);
        quizTextView = view.findViewById(R.id.label_quiz_overview);
        replayButton = (ImageButton) view.findViewById(R.id.action_replay);
        backgroundImageView = (ImageView) view.findViewById(R.id.view_image_background);
    }

    public void initView(IFinishedVideoController finishedVideoController) {
        this.finishedVideoController = finishedVideoController;
        // Made visible here. The replay button hides it again with GONE.
        VideoFinishedView.this.setVisibility(View.VISIBLE);
        initLabels();
        initActionButtons();
        // Runs last, so the labels and buttons are already set while the frame loads.
        initBackground();
    }

    private void initBackground() {
        String videoUrl = finishedVideoController.getVideoUri();
        LoadVideoThumbnail loadThumbnail = new LoadVideoThumbnail();
        loadThumbnail.execute(videoUrl);
    }

    private void initActionButtons() {
        // INVISIBLE rather than GONE keeps the quiz button's space in the layout. A click listener
        // is attached only when a quiz exists.
        openQuizButton.setVisibility(finishedVideoController.hasQuiz() ? VISIBLE : INVISIBLE);
        if(finishedVideoController.hasQuiz()) {
            openQuizButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishedVideoController.openQuiz();
                }
            });
        }
        // The controller's hasNextLecture decides both the button text and its action: load the
        // next video, or open the course overview.
        if (finishedVideoController.hasNextLecture()) {
            primaryActionButton.setText(getResources().getString(R.string.action_next_lecture));
            primaryActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishedVideoController.loadNextVideo();
                }
            });
        } else {
            primaryActionButton.setText(getResources().getString(R.string.action_open_course_overview));
            primaryActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishedVideoController.openCourseOverview();
                }
            });
        }

        // When a quiz exists, the primary button gets the transparent background; otherwise it
        // gets the primary style.
        primaryActionButton.setBackgroundResource(finishedVideoController.hasQuiz() ? R.drawable.button_transparent : R.drawable.button_primary);

        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishedVideoController.replay();
                // The view is hidden only after the controller has been asked to replay.
                VideoFinishedView.this.setVisibility(View.GONE);
            }
        });
    }

    private void initLabels() {
        // With a quiz, the quiz overview label is shown and the finish text names the quiz;
        // without one, the label is removed with GONE.
        if (finishedVideoController.hasQuiz()) {
            quizTextView.setVisibility(VISIBLE);
            finishLectureTextView.setText(getResources().getString(R.string.label_lecture_finished_has_quiz));
        } else {
            quizTextView.setVisibility(GONE);
            finishLectureTextView.setText(getResources().getString(R.string.label_lecture_finished));
        }
    }

    /**
     * doInBackground runs on a worker thread, and onPostExecute runs on the UI thread, where the
     * ImageView may be touched.
     */
    private class LoadVideoThumbnail extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap thumbnail = null;

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // This overload takes a URI plus request headers, so remote video URLs can be
                // read. The empty map sends no extra headers.
                retriever.setDataSource(params[0], new HashMap<String, String>());
                // A negative time tells the retriever to ignore the position and option and return
                // any frame it deems representative.
                thumbnail = retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException ex) {
                Log.d("LOG", "", ex);
            } finally {
                try {
                    // Releasing in finally frees the native retriever on success and on failure
                    // alike.
                    retriever.release();
                } catch (RuntimeException ex) {
                    // Ignore failures while cleaning up.
                }
            }

            return thumbnail;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap clears the background image.
            backgroundImageView.setImageBitmap(bitmap);
        }
    }
}
