package de.selvivo.android.utils;

import de.selvivo.android.module.settings.activator.FeedbackActivator;

import junit.framework.TestCase;

/**
 * Tests user feedback
 */
public class FeedbackUtilsTest extends TestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }


    /**
     * Testing UserFeedBackAction button
     */
    public void testUserFeedBackActionButton(){
        // sendUserFeedback returns true for non-empty text and false for an empty string.
        FeedbackActivator feedbackUtils = new FeedbackActivator();

        assertTrue(feedbackUtils.sendUserFeedback("Feedback test"));
        assertFalse(feedbackUtils.sendUserFeedback(""));
    }


    /**
     * Testing if the generation of the ZenDesk object with empty email argument is going to be of a null type
     */
    public void testGenerationOfZenDeskDataEmptyEmail() {
        // The arguments are email, text, subject, tag and URL. An empty email alone makes the
        // result null.
        FeedbackActivator feedbackUtils = new FeedbackActivator();

        assertNull(feedbackUtils.getZenDeskData("", "Feedback text", "Subject", "tag","zendesk URL"));

    }


    /**
     * Testing if the generation of the ZenDesk object with an empty string arguments
     * is going to be of a null type
     */
    public void testGenerationOfZenDeskDataEmptyFields(){
        // A valid email does not help when text, subject and URL are empty; the result is still
        // null.
        FeedbackActivator feedbackUtils = new FeedbackActivator();

        assertNull(feedbackUtils.getZenDeskData("jane.doe@mail.example", "", "", "tag",""));
    }

    /**
     * Testing if the generation of the ZenDesk object with null arguments
     * is going to be of a null type
     */
    public void testGenerationOfZenDeskDataNullData(){
        FeedbackActivator feedbackUtils = new FeedbackActivator();

        // A null email and a null tag give null even when text, subject and URL are set.
        assertNull(feedbackUtils.getZenDeskData(null,"Feedback text","Subject",null,"zendesk URL"));
    }

    /**
     * Testing if the method can generate a valid ZenDeskDataObject
     */
    public void testGenerationOfZenDeskDataAppropriateData(){
        FeedbackActivator feedbackUtils = new FeedbackActivator();

        // With all five arguments non-empty, a ZenDesk data object is returned.
        assertNotNull(feedbackUtils.getZenDeskData("jane.doe@mail.example", "Feedback text", "Subject", "tag", "zendesk URL"));
    }
}
