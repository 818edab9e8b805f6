package de.selvivo.android;

import android.test.ActivityUnitTestCase;

import de.selvivo.android.module.lecture.LectureActivity;

/**
 * Functional Test Case. Unit test that includes framework dependencies.
 */
public class VideoActivityTest
        extends ActivityUnitTestCase<LectureActivity> {

    /**
     * Constructor for receiving the Activity
     */
    public VideoActivityTest() {
        // ActivityUnitTestCase uses this class to create a LectureActivity in isolation for each
        // test.
        super(LectureActivity.class);
    }
}
