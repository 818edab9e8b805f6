package de.selvivo.android;

import android.app.Activity;
import android.content.Intent;
import android.test.ActivityUnitTestCase;
import android.test.suitebuilder.annotation.MediumTest;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import de.selvivo.android.module.authentication.SliderActivity;

/**
 * Functional Test Case. Unit test that includes framework dependencies.
 */
public class SliderActivityTest<T extends Activity>
        extends ActivityUnitTestCase<SliderActivity> {

    /**
     * Activity being tested.
     */
    private SliderActivity activity;
    /**
     * Login button
     */
    private Button        loginButton;

    /**
     * Constructor for receiving the Activity
     */
    public SliderActivityTest() {
        // ActivityUnitTestCase creates the activity from this class. The activity runs isolated,
        // so activities it starts are recorded, not launched.
        super(SliderActivity.class);
    }

    /**
     * Sets up the test fixture for this test case.
     */
    @Override
    public void setUp() throws Exception {
        // Must run first, since it prepares the instrumentation used below.
        super.setUp();
        // Activity launch context
        ContextThemeWrapper ctw = new ContextThemeWrapper(getInstrumentation().getTargetContext(), R.style.ApplicationTheme);
        // Must be set before startActivity. The wrapper supplies the application theme that the
        // activity's layout inflates with.
        setActivityContext(ctw);
        // Activity launch intent
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        // Start the activity
        activity = startActivity(launchIntent, null, null);
        // get all the ui controls
        loginButton = (Button) activity.findViewById(R.id.action_login);
    }

    /**
     * UI test:
     * Verify an activity is correctly constructed.
     */
    public void testIntentCreated() {
        // UI test falilure: Activity is null
        assertNotNull("The Splash activity is null.", activity);
    }

    /**
     * UI test:
     * Verify all user interface controls exists
     */
    public void testUserInterfaceControlsExists() {
        // UI test falilure: FeedButton is null
        assertNotNull("FeedButton is null", loginButton);
    }

    /**
     * UI test:
     * Launch the next Activity.
     */
    @MediumTest
    public void testNextActivityWasLaunchedWithIntent() {
        // Returns the activity started in setUp. The launch caused by the click is captured for
        // getStartedActivityIntent instead of being run.
        final SliderActivity activity = (SliderActivity) getActivity();
        final Button launchNextButton =  (Button) activity.findViewById(R.id.action_login);
        // simulate user action: button clicked
        launchNextButton.performClick();
        // get the Intent for the next started activity
        final Intent launchIntent = getStartedActivityIntent();
        // UI test failure: Intent was null
        assertNotNull("Intent was null", launchIntent);
    }
}
