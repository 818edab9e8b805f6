/*
 * Instrumented test that starts LectureActivity in isolation with ActivityUnitTestCase, creates a
 * VideoControllerView for it and anchors it to the activity's video surface container. The two
 * tests then check that the backward-replay button and its title are visible and that the title
 * reads 30.
 */
package de.selvivo.android;

import android.content.Intent;
import android.test.ActivityUnitTestCase;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.player.ui.VideoControllerView;

import junit.framework.Assert;

/**
 * Functional Test Case. Unit test that includes framework dependencies.
 */
public class VideoControllerViewTest
        extends ActivityUnitTestCase<LectureActivity> {

    LectureActivity activity;
    VideoControllerView videoControllerView;

    /**
     * Constructor for receiving the Activity
     */
    public VideoControllerViewTest() {
        super(LectureActivity.class);
    }

    /**
     * Sets up the test fixture for this test case.
     */
    @Override
    public void setUp() throws Exception {
        super.setUp();

        // - Intent
        ContextThemeWrapper ctw = new ContextThemeWrapper(getInstrumentation().getTargetContext(), R.style.ApplicationThemeNoActionBar);
        // The activity is launched inside a ContextThemeWrapper so it gets the no-action-bar
        // application theme rather than the bare target context.
        setActivityContext(ctw);
        Intent launchIntent = new Intent(ctw, LectureActivity.class);
        // Null saved state and a null non-configuration instance make this a fresh launch.
        activity = startActivity(launchIntent, null, null);
        activity.setTheme(R.style.ApplicationThemeNoActionBar);

        videoControllerView = new VideoControllerView(getActivity(), null, null);
        // The container comes from the started activity's layout, so this must follow
        // startActivity.
        videoControllerView.setAnchorView((ViewGroup) activity.findViewById(R.id.container_video_surface));
    }

    public void testReplayVisibility() throws Exception {
        View actionReplayBackward = videoControllerView.findViewById(R.id.action_replay_backward);
        Assert.assertEquals(View.VISIBLE, actionReplayBackward.getVisibility());
    }

    public void testReplayTime() throws Exception {
        TextView replayBackwardTextView = (TextView) videoControllerView.findViewById(R.id.title_replay_backward);
        Assert.assertEquals(View.VISIBLE, replayBackwardTextView.getVisibility());
        Assert.assertEquals("30", replayBackwardTextView.getText());
    }
}
