/*
 * Sends analytics events and people-profile updates through the MixpanelAPI that
 * SelvivoApplication supplies. Most track methods build a JSONObject of properties and send one
 * event, and some also increment a profile counter with the same name. identifyUser ties the
 * device's anonymous id to the user's uid, sets push state from a stored preference, writes
 * profile fields and flushes, then sends a signup or login event. A JSONException while filling
 * properties is caught and logged at debug level, so that event is skipped without the caller
 * noticing.
 */
package de.selvivo.android.utils.tracking;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.dao.model.UserModel;
import de.selvivo.android.dao.model.lecture.Lecture;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.IMixpanelHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends events and people-profile properties to Mixpanel. Instance methods that use the injected
 * fields need injection first; the static methods and a few others use
 * SelvivoApplication.getInstance instead.
 */
public class MixpanelHelper implements IMixpanelHelper {

    private static final String LOG_TAG = MixpanelHelper.class.getSimpleName();

    /**
     * Event names as sent to Mixpanel. COURSE_VIEW, COURSE_LEARN_OWNED and COURSE_LEARN_TRIAL also
     * serve as profile counter names, so renaming one changes both the event and the profile
     * property.
     */
    public static final String USER_LOGIN = "Login", SUBMITTED_MAIL = "Submitted Mail", COURSE_VIEW = "Page View: Course",
            COURSE_AVAILABLE = "Page View: Course (available)", COURSE_LEARN_OWNED = "Page View: Course (owned)",
            COURSE_LEARN_TRIAL = "Page View: Course (in trial)", LECTURE_VIEW = "Page View: Lecture",
            LECTURE_LEARN_OWNED = "Page View: Lecture (owned)", LECTURE_LEARN_FINISHED_NOT_OWNED = "Lecture finished (not owned)",
            LECTURE_LEARN_STARTED_NOT_OWNED = "Page View: Lecture (not owned)", PURCHASES = "Purchase", SEARCH_VIEW = "Page View: Search";


    /**
     * These names are public static but not final, so any code can reassign them and every later
     * event that uses one picks up the new value. EVENT_START_COURSE is both an event and a
     * counter name; PURCHASES_COUNT is used here only as a counter.
     */
    public static String PURCHASES_COUNT = "Count of Purchases";
    public static String EVENT_ONBORDING_STARTED = "Onboarding: Started";
    public static String EVENT_ONBORDING_TOPICS_SELECTED = "Onboarding: Topic selected";
    public static String EVENT_ONBORDING_COURSES_SELECTED = "Onboarding: Course selected";
    public static String EVENT_ONBORDING_CONFIRMATION_BUTTON_CLICKED = "Onboarding: Confirmation Button clicked";
    public static String EVENT_APP_LAUNCH = "App Launch";
    public static String EVENT_START_SCREEN_PAGE_VIEW = "Page View: Start Screen";
    public static String EVENT_CURRICULUM_PAGE_VIEW = "Page View: Curriculum";
    public static String EVENT_MY_CONTENT = "Page View: My Content";
    public static String EVENT_PRICE_PAGE_VIEW = "Page View: Pricing";
    public static String EVENT_REGISTRATION_COURSE_SELECTION = "Onboarding";
    public static String EVENT_QOTD_VISITED = "QOTD: Visited";
    public static String EVENT_TOPIC_REVIEW_LECTURE_CLICKED = "Click: Topic-Review Lecture";
    public static String EVENT_TOPIC_REVIEW_COURSE_CLICKED = "Click: Topic-Review Course";
    public static String EVENT_QOTD_NOTIFICATION_DISABLED = "QotD Daily Notification Disabled";
    public static String EVENT_TEST_COURSE = "Course selected for testing";
    public static String EVENT_START_COURSE = "Course started";

    /**
     * Filled by MixpanelHelper$$InjectAdapter.injectMembers. On an instance built with new and
     * never injected, both fields stay null, and every method that reads them throws
     * NullPointerException.
     */
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    /**
     * Formatting in UTC with Locale.US keeps day and month names in English and prints the zone as
     * UTC, whatever the device settings; hh with a gives a 12-hour clock. A new formatter per call
     * keeps SimpleDateFormat instances from being shared between threads.
     */
    public static String getTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy hh:mm:ss a z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * Static, so it needs no injection; reset drops the identity the Mixpanel library keeps on the
     * device, so later events are no longer tied to the last identified user.
     */
    public static void resetMixpanel() {
        MixpanelAPI mixpanelAPI = SelvivoApplication.getInstance().getMixpanelInstance();
        mixpanelAPI.reset();
    }

    /**
     * $unsubscribed is set before registering, and flush sends it without waiting for the next
     * batch. Push is set up with the app's Firebase sender id, and the device is registered with
     * the Firebase token the app has saved.
     */
    public static void enablePushNotifications() {
        SelvivoApplication app = SelvivoApplication.getInstance();
        MixpanelAPI m = app.getMixpanelInstance();
        //register the values
        m.getPeople().set("$unsubscribed", false);
        m.getPeople().initPushHandling(app.getString(R.string.gcm_defaultSenderId));
        // Being static, this method has no injected preferences, so it builds its own
        // AppSharedPreferences over the default SharedPreferences to read the saved token.
        m.getPeople().setPushRegistrationId(new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).getFirebaseToken());
        m.flush(); //send registration info to mixpanel immediately
    }

    /**
     * Works without injection, like enablePushNotifications; identifyUser picks between the two
     * from a stored preference.
     */
    public static void disablePushNotifications() {
        MixpanelAPI m = SelvivoApplication.getInstance().getMixpanelInstance();
        //register the values
        m.getPeople().set("$unsubscribed", true);
        //it is not possible to un-register
        //if you want to un-register, simply clear push registration id
        m.getPeople().clearPushRegistrationId();
        m.flush(); //send registration info to mixpanel immediately
    }

    /**
     * enableTracking and isTrackingEnabled go through SelvivoApplication.getInstance and work
     * without injection; disableTracking reads the injected application field and needs it set.
     */
    public void enableTracking() {
        MixpanelAPI mixpanel = SelvivoApplication.getInstance().getMixpanelInstance();
        mixpanel.optInTracking();
    }

    public void disableTracking() {
        MixpanelAPI mixpanel = application.getMixpanelInstance();
        // Flushing first sends the events queued so far before tracking is switched off.
        mixpanel.flush();
        mixpanel.optOutTracking();
    }

    public boolean isTrackingEnabled() {
        return !SelvivoApplication.getInstance().getMixpanelInstance().hasOptedOutTracking();
    }

    /**
     * Does nothing for a null user.
     */
    public void identifyUser(final User user) {
        if (user != null) {
            final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

            // Order matters: alias has to run while getDistinctId still returns the anonymous id.
            // After identify it would return the uid, and alias would link the uid to itself.
            mixpanelAPI.alias(user.getUId(), mixpanelAPI.getDistinctId());
            mixpanelAPI.identify(user.getUId());

            // Profile updates are keyed separately, so the profile must also be identified with
            // the uid for the set calls below to reach it.
            mixpanelAPI.getPeople().identify(user.getUId());

            // Push defaults to enabled when the preference was never stored.
            if (appSharedPreferences.getBoolean("enabled_mixpanel_push_notifications", true))
                enablePushNotifications();
            else
                disablePushNotifications();

            mixpanelAPI.getPeople().set("$email", "");
            mixpanelAPI.getPeople().set("$name", "");
            mixpanelAPI.getPeople().set("$distinct_id", user.getUId());
            mixpanelAPI.getPeople().set("$registration_source", "Android App");

            // Tracker id and name are written only when their preferences are non-empty, so a
            // missing value leaves any existing profile value as it is instead of overwriting it
            // with an empty string.
            String trackerId = appSharedPreferences.getString("param_adjust_token", "");
            if (!trackerId.isEmpty())
                mixpanelAPI.getPeople().set("$tracker_id", trackerId);

            String trackerName = appSharedPreferences.getString("param_adjust_name", "");
            if (!trackerName.isEmpty())
                mixpanelAPI.getPeople().set("$tracker_name", trackerName);

            // Sends the profile updates queued above before the login or signup event is tracked.
            mixpanelAPI.flush();

            try {
                JSONObject properties = new JSONObject();

                // A new registration gets the submission date through setOnce, so a later call
                // keeps the first date, plus a Submitted Mail event carrying the count of locally
                // stored users. Any other login sends Login with an empty property object.
                if (user.getNewRegistration()) {
                    JSONObject props = new JSONObject();
                    Date currentTime = new Date();
                    props.put("$submitted_mail_date", getTime(currentTime));
                    mixpanelAPI.getPeople().setOnce(props);

                    properties.put("$existing_users_on_device",
                            new UserModel(DBHelper.getInstance()).countAll());
                    mixpanelAPI.track(SUBMITTED_MAIL, properties);
                }
                else
                    mixpanelAPI.track(USER_LOGIN, properties);
            }
            catch (JSONException e) {
                Log.d(LOG_TAG, "", e);
            }
        }
    }

    /**
     * Sets a boolean profile property only; no event is sent.
     */
    public void trackSubscriptionMode(boolean activeSubscription) {
        application.getMixpanelInstance().getPeople().set("Active Subscription", activeSubscription);
    }

    /**
     * Non-owners send the not-owned lecture event and change no counter; owners send the owned
     * event and add 1 to "Lectures Watched (Owned)".
     */
    public void trackLectureForLearn(String title, boolean isOwner) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Lecture name", title);

            String viewType = LECTURE_LEARN_STARTED_NOT_OWNED;
            MixpanelAPI.People person = mixpanelAPI.getPeople();
            if (isOwner) {
                viewType = LECTURE_LEARN_OWNED;
                person.increment("Lectures Watched (Owned)", 1);
            }
            mixpanelAPI.track(viewType, jsonObject);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Every call sends LECTURE_VIEW. The flag sets the Access Type text and picks which of two
     * counters grows; for example, false adds 1 to "Lectures Watched (inactive subscription)".
     */
    public void trackLecture(String title, boolean isSubscriptionActive) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        MixpanelAPI.People person = mixpanelAPI.getPeople();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Lecture name", title);
            jsonObject.put("Access Type", (isSubscriptionActive) ? "active subsscription" : "inactive subscription");

            if (isSubscriptionActive)
                person.increment("Lectures Watched (active subscription)", 1);
            else
                person.increment("Lectures Watched (inactive subscription)", 1);

            mixpanelAPI.track(LECTURE_VIEW, jsonObject);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * The event and the profile counter share the EVENT_START_COURSE name. A null course throws
     * NullPointerException before anything is sent.
     */
    public void trackStartCourse(Courses course) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Course name", course.getTitle());
            mixpanelAPI.track(EVENT_START_COURSE, jsonObject);
            mixpanelAPI.getPeople().increment(EVENT_START_COURSE, 1);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Sends only the event; no profile counter changes, unlike trackLectureForLearn.
     */
    public void trackFinishFreeLecture(Lecture lecture) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Lecture name", lecture.getTitle());

            mixpanelAPI.track(LECTURE_LEARN_FINISHED_NOT_OWNED, jsonObject);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Shop view of a course: an event only, with the course title as its sole property.
     */
    public void trackCourseForShop(Courses course) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Course name", course.getTitle());

            mixpanelAPI.track(COURSE_AVAILABLE, jsonObject);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }


    /**
     * course.isOwned picks the event, and the counter with the same name grows by 1; an unowned
     * course counts as the trial view.
     */
    public void trackCourseForLearn(Courses course) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        MixpanelAPI.People person = mixpanelAPI.getPeople();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Course name", course.getTitle());
            if (course.isOwned()) {
                mixpanelAPI.track(COURSE_LEARN_OWNED, jsonObject);
                person.increment(COURSE_LEARN_OWNED, 1);
            }
            else {
                mixpanelAPI.track(COURSE_LEARN_TRIAL, jsonObject);
                person.increment(COURSE_LEARN_TRIAL, 1);
            }
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Always tracks COURSE_VIEW and adds 1 to that counter. activeSubscription only changes the
     * Access Type property, unlike trackLecture, where it also picks the counter.
     */
    public void trackCourse(Courses course, boolean activeSubscription) {
        final MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        MixpanelAPI.People person = mixpanelAPI.getPeople();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Course name", course.getTitle());
            jsonObject.put("Access Type", (activeSubscription) ? "active subsscription" : "inactive subscription");

            mixpanelAPI.track(COURSE_VIEW, jsonObject);

            person.increment(COURSE_VIEW, 1);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * One JSONObject serves both as the event properties and as the charge properties, so Revenue,
     * name and id appear in both; the purchase counter grows by 1 per call.
     */
    public void trackPurchase(String productName, String productId, double price) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject purchase = new JSONObject();
        try {
            purchase.put("Revenue", price);
            purchase.put("Product name", productName);
            purchase.put("Product ID", productId);
            mixpanelAPI.track(PURCHASES, purchase);
            mixpanelAPI.getPeople().trackCharge(price, purchase);
            mixpanelAPI.getPeople().increment(PURCHASES_COUNT, 1);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Sends the same PURCHASES event and charge as trackPurchase, plus an Active Subscription flag
     * in the properties, but does not increment the purchase counter.
     */
    public void trackSubscription(String productName, String productId, double price) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject purchase = new JSONObject();
        try {
            purchase.put("Revenue", price);
            purchase.put("Product name", productName);
            purchase.put("Product ID", productId);
            purchase.put("Active Subscription", true);
            mixpanelAPI.track(PURCHASES, purchase);
            mixpanelAPI.getPeople().trackCharge(price, purchase);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Stores the topic string on the profile as well as in the event; count is passed through as
     * given and not checked against the string.
     */
    public void trackTopicsSelected(String topicsSelected, int count) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject properties = new JSONObject();
        try {
            properties.put("Selected topics", topicsSelected);
            properties.put("Count of selected topics", count);

            mixpanelAPI.getPeople().set("$selected_topics", topicsSelected);
            mixpanelAPI.track(EVENT_ONBORDING_TOPICS_SELECTED, properties);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * The same name is used for the event and the profile property; the profile gets the flag as
     * the string "true" or "false", the event gets it as a boolean.
     */
    public void trackQOTDNotificationDisabled(boolean isDailyNotificationToggled) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject properties = new JSONObject();
        try {
            properties.put("disabled", isDailyNotificationToggled);
            mixpanelAPI.getPeople().set(EVENT_QOTD_NOTIFICATION_DISABLED, String.valueOf(isDailyNotificationToggled));
            mixpanelAPI.track(EVENT_QOTD_NOTIFICATION_DISABLED, properties);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Takes a course name, not a Courses object, and sends it as the only property.
     */
    public void trackCourseTesting(String course) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        JSONObject properties = new JSONObject();
        try {
            properties.put("Name of started course", course);
            mixpanelAPI.track(EVENT_TEST_COURSE, properties);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Unlike trackTopicsSelected, nothing is written to the profile here.
     */
    public void trackCoursesSelected(String coursesSelected, int count) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();

        JSONObject properties = new JSONObject();
        try {
            properties.put("Selected courses", coursesSelected);
            properties.put("Count of selected courses", count);

            mixpanelAPI.track(EVENT_ONBORDING_COURSES_SELECTED, properties);
        }
        catch (JSONException e) {
            Log.d(LOG_TAG, "", e);
        }
    }

    /**
     * Gives the same result as trackAnonymousEvent, to which it only delegates.
     */
    public void trackEvent(String event) {
        trackAnonymousEvent(event);
    }

    public void trackAnonymousEvent(String event) {
        MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
        // Null properties send the event with no custom properties. Nothing here clears the
        // identity, so after identifyUser the event is still attributed to the user.
        mixpanelAPI.track(event, null);
    }

    /**
     * Any exception, including one from a missing injected application, is caught and logged at
     * error level, so callers never see a failure; the flush runs only when showing does not
     * throw.
     */
    public void getNotificationIfAvailable(Activity activity) {
        try {
            MixpanelAPI mixpanelAPI = application.getMixpanelInstance();
            mixpanelAPI.getPeople().showNotificationIfAvailable(activity);
            mixpanelAPI.flush();
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }
    }
}
