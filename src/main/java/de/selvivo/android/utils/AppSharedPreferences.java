/*
 * Wraps one SharedPreferences instance with typed getters and setters for the app's settings,
 * counters, flags and per-user values. Writes go through the writePreference overloads, all using
 * apply, so the disk write is asynchronous while later reads in this process see the new value at
 * once. Per-user keys are built by userKey; methods without a uid parameter use currentUid, which
 * prefers the logged-in user of the injected application and falls back to the stored uid. The
 * default book is stored as Gson JSON text.
 */
package de.selvivo.android.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.BookModel;

import java.util.Set;

import javax.inject.Inject;

/**
 * The app settings, kept in the default SharedPreferences. Per-user values are stored under
 * "<uid>_<name>", like the "<uid>_has_subscription" flag the subscription services write.
 */
public class AppSharedPreferences implements IAppSharedPreferences {

    /**
     * Keys other code can read or write directly; the remaining keys are string literals inside
     * the methods below.
     */
    public static final String KEY_USER_UID = "user_uid";
    public static final String KEY_ACCESS_LEVEL = "access_level";
    public static final String KEY_DEVICE_LANGUAGE = "device_language";
    public static final String KEY_AUTO_PLAY = "enabled_auto_play";
    public static final String KEY_SUBTITLES = "enabled_subtitles";
    public static final String KEY_QOTD_NOTIFICATIONS = "enabled_qotd_notifications";
    public static final String KEY_CRASHLYTICS = "enabled_crashlytics_collection";
    public static final String KEY_ANALYTICS = "enabled_analytics_collection";
    /** The tracking opt-out of older versions, moved to KEY_ANALYTICS/KEY_CRASHLYTICS once. */
    public static final String KEY_LEGACY_TRACKING_OPT_OUT = "tracking_opt_out";
    public static final String KEY_IMAGE_URL = "user_image_url";
    public static final String KEY_FAILED_PAYMENT_STATUS_CODE = "failed_payment_status_code";

    /** The access levels (see FreeTrialOnDemandFragment) that open the content. */
    public static final String PREMIUM_ACTIVE = "premium_active";
    public static final String TRIAL_ACTIVE = "trial_active";

    /**
     * 30 days in ms, 2,592,000,000; 30L keeps the product in long, since it exceeds
     * Integer.MAX_VALUE.
     */
    private static final long MONTH_MILLIS = 30L * 24 * 60 * 60 * 1000;

    private final SharedPreferences mSharedPreferences;

    /**
     * Filled by field injection rather than the constructor; methods check it for null and fall
     * back to stored values.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    public AppSharedPreferences(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    private static String userKey(String uid, String name) {
        // Example: uid 42 and name has_subscription give "42_has_subscription"; a null uid gives
        // "null_has_subscription".
        return String.format("%s_%s", uid, name);
    }

    /** The uid of the logged-in user; the stored "user_uid" when none is loaded. */
    private String currentUid() {
        // The loaded user's uid takes precedence over the stored one.
        if (application != null && application.getLoggedInUser() != null) {
            return application.getLoggedInUser().getUId();
        }
        return getUserUid();
    }

    // -- plain values --

    @Override
    public void writePreference(String key, String value) {
        // apply writes asynchronously; a later get in this process already sees the new value.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void writePreference(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void writePreference(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void writePreference(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public void writePreference(String key, Set<String> value) {
        mSharedPreferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public Set<String> getSet(String key, Set<String> defaultValue) {
        // The returned set must not be modified; copy it before changing it and writing it back.
        return mSharedPreferences.getStringSet(key, defaultValue);
    }

    // -- user and access --

    public String getUserUid() {
        return getString(KEY_USER_UID, "");
    }

    /** The stored uid as a number, 0 when none or not numeric. */
    public long getUserUidLong() {
        try {
            // Example: "42" gives 42; a missing uid or "abc" throws NumberFormatException and
            // yields 0.
            return Long.parseLong(getUserUid());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isUserSubscribed(String uid) {
        // False when the flag was never written for this uid.
        return getBoolean(userKey(uid, "has_subscription"), false);
    }

    /** A paid subscription: subscribed and not only within a trial. */
    public boolean hasUserRealSubscription(String uid) {
        // Example: subscribed with access level trial_active gives false; subscribed with
        // premium_active, or with no level stored, gives true.
        return isUserSubscribed(uid) && !TRIAL_ACTIVE.equals(getString(KEY_ACCESS_LEVEL, ""));
    }

    /** Premium or an active trial gives access to the content. */
    public boolean hasUserAccess() {
        String level = getString(KEY_ACCESS_LEVEL, "");
        // Any other stored level, or none, means no access.
        return PREMIUM_ACTIVE.equals(level) || TRIAL_ACTIVE.equals(level);
    }

    public boolean hasUserChangedSubscriptionState(boolean hadAccess) {
        // Pass the hasUserAccess value read before a refresh; the result is true when access was
        // gained or lost since.
        return hasUserAccess() != hadAccess;
    }

    /** Whether the stored user is subscribed. */
    public boolean hasSubscription() {
        // Uses currentUid, unlike isUserSubscribed, which takes the uid.
        return isUserSubscribed(currentUid());
    }

    /** The stored access level, e.g. "premium_active". */
    public String getUserStatus() {
        return getString(KEY_ACCESS_LEVEL, "");
    }

    /** Where the subscription was bought ("google", "apple", ...), null when unknown. */
    public String getPaymentProvider() {
        return getString("payment_provider", null);
    }

    /** The signed-in account; its e-mail is the user's login name (null when none is loaded). */
    public ActiveAccount getActiveAccount() {
        de.selvivo.android.model.User user = application != null ? application.getLoggedInUser() : null;
        // An account is always returned; only its email may be null.
        return new ActiveAccount(user != null ? user.getUsername() : null);
    }

    /** An account as the screens that write to support name it. */
    public static final class ActiveAccount {
        private final String email;

        ActiveAccount(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

    public boolean isNotesEnabled(String uid) {
        // Notes are on unless the user switched them off.
        return getBoolean(userKey(uid, "notes_enabled"), true);
    }

    public void setNotesEnabled(String uid, boolean enabled) {
        writePreference(userKey(uid, "notes_enabled"), enabled);
    }

    /** The product the user bought, kept per user; the access itself comes from the server's answer. */
    public void setPurchasesSubscriptionPerUser(String productId) {
        writePreference(userKey(currentUid(), "purchased_subscription"), productId);
    }

    public void setSSOLoginToken(String token) {
        writePreference("sso_login_token", token);
    }

    public String getImageUrl() {
        return getString(KEY_IMAGE_URL, "");
    }

    // -- session, rating --

    /** Counts the app sessions; called once per start. */
    public void updateSession() {
        // Read, add one, write back: a count of 0 becomes 1 on the first start.
        writePreference("session_count", getInt("session_count", 0) + 1);
    }

    public boolean getIsFirstSession() {
        // True before the first updateSession (0) and after it (1); false from the second start
        // on.
        return getInt("session_count", 0) <= 1;
    }

    public boolean getIsShown3Times() {
        // Becomes true once updateIsShown3Times has run three times.
        return getInt("rating_shown_count", 0) >= 3;
    }

    public void updateIsShown3Times() {
        writePreference("rating_shown_count", getInt("rating_shown_count", 0) + 1);
    }

    public void updateLastRatingDate() {
        writePreference("last_rating_date", System.currentTimeMillis());
    }

    public boolean isLastRatingDateAMonthAgo() {
        // With no stored date the default 0 makes the difference huge, so a rating that was never
        // shown counts as a month ago.
        return System.currentTimeMillis() - getLong("last_rating_date", 0) >= MONTH_MILLIS;
    }

    public int increaseQuestionsCounter() {
        // Returns the new value, e.g. 4 stored gives 5, so the caller can compare it against a
        // threshold without a second read.
        int count = getInt("answered_questions_counter", 0) + 1;
        writePreference("answered_questions_counter", count);
        return count;
    }

    public void resetQuestionsCounter() {
        writePreference("answered_questions_counter", 0);
    }

    public int increaseVideosCounter() {
        int count = getInt("watched_videos_counter", 0) + 1;
        writePreference("watched_videos_counter", count);
        return count;
    }

    public void resetVideosCounter() {
        writePreference("watched_videos_counter", 0);
    }

    // -- settings --

    public String getDeviceLanguage() {
        // Null when no language was chosen; TranslationSafeWebView passes this value straight to
        // Lingver.
        return getString(KEY_DEVICE_LANGUAGE, null);
    }

    public void setDeviceLanguage(String language) {
        writePreference(KEY_DEVICE_LANGUAGE, language);
    }

    public boolean isAutoPlayEnabled() {
        // Defaults: auto play on, subtitles off, QOTD notifications on, crash-report collection
        // on.
        return getBoolean(KEY_AUTO_PLAY, true);
    }

    public boolean isSubtitlesEnabled() {
        return getBoolean(KEY_SUBTITLES, false);
    }

    public boolean getQotdNotificationsEnabled() {
        return getBoolean(KEY_QOTD_NOTIFICATIONS, true);
    }

    public boolean isFirebaseCrashlyticsCollectionEnabled() {
        return getBoolean(KEY_CRASHLYTICS, true);
    }

    /**
     * Older versions kept one tracking opt-out flag. It becomes the analytics and crash-report
     * switches, applied to Firebase Analytics, and is then removed.
     */
    public void migrateTrackingOptOutSettings(SelvivoApplication application) {
        // Returns when the legacy key is absent; because the key is removed below, the migration
        // runs only once.
        if (!mSharedPreferences.contains(KEY_LEGACY_TRACKING_OPT_OUT)) {
            return;
        }
        // Example: an opt-out of true turns both switches off; false turns both on.
        boolean enabled = !getBoolean(KEY_LEGACY_TRACKING_OPT_OUT, false);
        mSharedPreferences.edit().putBoolean(KEY_ANALYTICS, enabled).putBoolean(KEY_CRASHLYTICS, enabled)
                .remove(KEY_LEGACY_TRACKING_OPT_OUT).apply();
        // Only Analytics collection is switched here; the crash-report value is stored and read
        // through isFirebaseCrashlyticsCollectionEnabled.
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(enabled);
    }

    public String getVideoDownloadQuality() {
        return getString("video_quality", "");
    }

    public String getSpeedRate() {
        // Playback speed as text, "1" when unset.
        return getString("speed_rate", "1");
    }

    public void setSpeedRate(String speedRate) {
        writePreference("speed_rate", speedRate);
    }

    public String getSubtitleLanguage() {
        return getString("subtitle_language", null);
    }

    public void setSubtitleLanguage(String language) {
        writePreference("subtitle_language", language);
    }

    public int getCcIndex() {
        return getInt("cc_index", 0);
    }

    public void setCCIndex(int index) {
        writePreference("cc_index", index);
    }

    public boolean getQuizQuestionsPopupEnabled(String uid) {
        return getBoolean(userKey(uid, "quiz_questions_popup_enabled"), true);
    }

    public void setQuizQuestionsPopupEnabled(boolean enabled, String uid) {
        writePreference(userKey(uid, "quiz_questions_popup_enabled"), enabled);
    }

    public boolean isUserLearningObjectivesCardExpanded() {
        return getBoolean("learning_objectives_card_expanded", true);
    }

    public void setUserLearningObjectivesCardExpanded(boolean expanded) {
        writePreference("learning_objectives_card_expanded", expanded);
    }

    // -- payment --

    public int getFailedPaymentRetryCount() {
        return getInt("failed_payment_retry_count", 0);
    }

    public void setFailedPaymentRetryCount(int count) {
        writePreference("failed_payment_retry_count", count);
    }

    public int getFailedPaymentStatusCode() {
        // 0 when no failed payment was recorded.
        return getInt(KEY_FAILED_PAYMENT_STATUS_CODE, 0);
    }

    public void setFailedPaymentStatusCode(int statusCode) {
        writePreference(KEY_FAILED_PAYMENT_STATUS_CODE, statusCode);
    }

    // -- push --

    public String getFirebaseToken() {
        return getString("firebase_token", "");
    }

    public void saveFirebaseToken(String token) {
        writePreference("firebase_token", token);
    }

    // -- warnings --

    public boolean isPleaseLoginWarningDismissed(String uid) {
        // Dismissals are kept per user, so another account logging in on the device sees the
        // warning again.
        return getBoolean(userKey(uid, "please_login_warning_dismissed"), false);
    }

    public void pleaseLoginWarningDismissed(String uid, boolean dismissed) {
        writePreference(userKey(uid, "please_login_warning_dismissed"), dismissed);
    }

    public boolean isOfflineContentDeletionWarningDismissed(String uid) {
        return getBoolean(userKey(uid, "offline_content_deletion_warning_dismissed"), false);
    }

    public void offlineContentDeletionWarningDismissed(String uid, boolean dismissed) {
        writePreference(userKey(uid, "offline_content_deletion_warning_dismissed"), dismissed);
    }

    // -- home, qotd, deep links --

    public boolean getOpenQotdDeeplink() {
        return getBoolean("open_qotd_deeplink", false);
    }

    public void setOpenQotdDeeplink(boolean open) {
        writePreference("open_qotd_deeplink", open);
    }

    public boolean getOpenSrrDeeplink() {
        return getBoolean("open_srr_deeplink", false);
    }

    public void setOpenSrrDeeplink(boolean open) {
        writePreference("open_srr_deeplink", open);
    }

    /** Whether the user answered the question of the day of the given date (e.g. "24-05-17"). */
    public boolean getUserAnsweredQotd(String uid, String date) {
        // The date is part of the key, so each day gets its own flag, and the keys of earlier days
        // stay in the file.
        return getBoolean(userKey(uid, "answered_qotd_" + date), false);
    }

    public void setUserAnsweredQotd(String uid, String date, boolean answered) {
        writePreference(userKey(uid, "answered_qotd_" + date), answered);
    }

    public void setShowWelcomeCard(String uid, boolean show) {
        writePreference(userKey(uid, "show_welcome_card"), show);
    }

    public boolean hasShownFreeTrialGranted(String uid) {
        return getBoolean(userKey(uid, "shown_free_trial_granted"), false);
    }

    public void setShownFreeTrialGranted(boolean shown, String uid) {
        writePreference(userKey(uid, "shown_free_trial_granted"), shown);
    }

    public boolean getIsCurriculumStored() {
        // Reads under currentUid, so the value follows the logged-in user.
        return getBoolean(userKey(currentUid(), "is_curriculum_stored"), false);
    }

    public void setIsCurriculumStored(boolean stored) {
        writePreference(userKey(currentUid(), "is_curriculum_stored"), stored);
    }

    // -- qbank --

    public int getQbankCurriculumId(String uid) {
        // -1 when no question bank curriculum was chosen for this uid.
        return getInt(userKey(uid, "qbank_curriculum_id"), -1);
    }

    public void setQbankCurriculumId(String uid, int id) {
        writePreference(userKey(uid, "qbank_curriculum_id"), id);
    }

    public String getQbankCurriculumName(String uid) {
        return getString(userKey(uid, "qbank_curriculum_name"), "");
    }

    public void setQbankCurriculumName(String uid, String name) {
        writePreference(userKey(uid, "qbank_curriculum_name"), name);
    }

    public boolean getShowPreviousTests() {
        // The getters use currentUid while the setters take a uid; they only meet when the caller
        // passes the current uid.
        return getBoolean(userKey(currentUid(), "show_previous_tests"), false);
    }

    public void setShowPreviousTests(String uid, boolean show) {
        writePreference(userKey(uid, "show_previous_tests"), show);
    }

    public boolean getShowTestResultPage() {
        return getBoolean(userKey(currentUid(), "show_test_result_page"), false);
    }

    public void setShowTestResultPage(String uid, boolean show) {
        writePreference(userKey(uid, "show_test_result_page"), show);
    }

    public boolean shouldReloadAssingments() {
        // Kept globally, not per user.
        return getBoolean("should_reload_assignments", false);
    }

    public void setShouldReloadAssignments(boolean reload) {
        writePreference("should_reload_assignments", reload);
    }

    // -- bookmatcher --

    public int getScanCounter(String uid) {
        return getInt(userKey(uid, "scan_counter"), 0);
    }

    public void increaseScanCounter(String uid) {
        // Example: 2 becomes 3.
        writePreference(userKey(uid, "scan_counter"), getScanCounter(uid) + 1);
    }

    /** The book the logged-in user picked, kept as JSON; null when none. */
    public BookModel getDefaultBook(String uid) {
        String json = getString(userKey(uid, "default_book"), null);
        // A missing or empty value gives null instead of being parsed.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BookModel.class);
    }

    public void setDefaultBook(BookModel book) {
        // Writes under currentUid, while getDefaultBook and resetDefaultBook take a uid.
        writePreference(userKey(currentUid(), "default_book"), new Gson().toJson(book));
    }

    public void resetDefaultBook(String uid) {
        // Removes the key, so getDefaultBook then returns null.
        mSharedPreferences.edit().remove(userKey(uid, "default_book")).apply();
    }

    // -- patient notes --

    /** The uuid of the patient note being edited, null when none. */
    public String getNoteUID() {
        // Kept globally, not per user, so only one note is marked as being edited at a time.
        return getString("patient_note_uid", null);
    }

    public void setNoteUID(String noteUID) {
        writePreference("patient_note_uid", noteUID);
    }
}
