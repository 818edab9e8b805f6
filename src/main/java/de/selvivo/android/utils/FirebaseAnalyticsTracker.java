/*
 * Sends the app's events to Firebase Analytics through the injected FirebaseAnalytics instance,
 * and subscribes the device to the qotd push topic. Each track method builds a Bundle of
 * parameters and hands it to the private log, which writes a debug line before logging the event.
 * Events without parameters get an empty Bundle. Login sets the Firebase user id before its event,
 * so the event belongs to that user.
 */
package de.selvivo.android.utils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

/**
 * The app's events and user properties, sent to Firebase Analytics.
 */
public class FirebaseAnalyticsTracker {

    private static final String LOG_TAG = FirebaseAnalyticsTracker.class.getSimpleName();
    /** The push topic of the question of the day. */
    public static final String QOTD_TOPIC = "qotd";
    public static final String USER_PROPERTY_SUBSCRIBED = "subscribed";

    /**
     * Set by the constructor and again by field injection, so it ends up holding whatever instance
     * the injector gave last.
     */
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.mFirebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Every event passes through here, so each one is also echoed to logcat with its parameters.
     */
    private void log(String event, Bundle params) {
        Log.d(LOG_TAG, "event " + event + " " + params);
        mFirebaseAnalytics.logEvent(event, params);
    }

    private void log(String event) {
        log(event, new Bundle());
    }

    public void setUserPropertySubscribed(boolean subscribed) {
        // Stored as the string "true" or "false", because user properties are strings.
        mFirebaseAnalytics.setUserProperty(USER_PROPERTY_SUBSCRIBED, String.valueOf(subscribed));
    }

    /** Subscribes this device to the question-of-the-day pushes. */
    public void subscribeToQotD() {
        // Runs asynchronously. The outcome is only logged, so a failed subscription is neither
        // retried nor reported to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(QOTD_TOPIC)
                .addOnCompleteListener(task -> Log.d(LOG_TAG, "qotd topic subscribed: " + task.isSuccessful()));
    }

    public void trackLoginEvent(String method, String userId) {
        // Set first, so this login event already carries the user id.
        mFirebaseAnalytics.setUserId(userId);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        log(FirebaseAnalytics.Event.LOGIN, params);
    }

    public void trackLoginPremiumUser() {
        log("login_premium_user");
    }

    public void trackLoginRegularUser() {
        log("login_regular_user");
    }

    public void trackAppPurchaseAttempts(String error, String plan) {
        Bundle params = new Bundle();
        params.putString("error", error);
        params.putString("plan", plan);
        log("app_purchase_attempt", params);
    }

    public void trackPaymentDetails(int transactionId, String description, String productId, String price,
                                    String currencyCode) {
        Bundle params = new Bundle();
        // Firebase's standard purchase parameters; the int transaction id is sent as a string.
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(transactionId));
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, description);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        try {
            // A price such as "9.99" becomes the numeric value 9.99. A price that isn't a number,
            // or is null, goes into the string parameter "price" instead, and the event then has
            // no value.
            params.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            params.putString("price", price);
        }
        log(FirebaseAnalytics.Event.PURCHASE, params);
    }

    public void trackRatingEvent(boolean userSubscribed, boolean watched2videos, boolean answered5questions,
                                 boolean finishedQbank, boolean openedStore) {
        Bundle params = new Bundle();
        // Each flag becomes a boolean parameter of the app_rating event.
        params.putBoolean("user_subscribed", userSubscribed);
        params.putBoolean("watched_2_videos", watched2videos);
        params.putBoolean("answered_5_questions", answered5questions);
        params.putBoolean("finished_qbank", finishedQbank);
        params.putBoolean("opened_store", openedStore);
        log("app_rating", params);
    }

    public void trackBookmarksLectureAddEvent() {
        log("bookmarks_lecture_add");
    }

    public void trackBookmarksLectureRemoveEvent() {
        log("bookmarks_lecture_remove");
    }

    public void trackBookmarksCourseAddEvent() {
        log("bookmarks_course_add");
    }

    public void trackBookmarksCourseRemoveEvent() {
        log("bookmarks_course_remove");
    }

    public void trackQotdOpenEvent() {
        log("qotd_open");
    }

    public void trackQuizAnswerSubmitEvent() {
        log("quiz_answer_submit");
    }

    public void trackVideoStartEvent() {
        log("video_start");
    }

    public void trackVideoCompleteEvent() {
        log("video_complete");
    }
}
