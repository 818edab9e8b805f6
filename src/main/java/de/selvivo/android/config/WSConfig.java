/*
 * Builds every backend request URL the app uses from one root host, a set of relative path
 * templates and a few builder methods. A getter fills a template with Locale.US formatting and
 * hands the relative path to a builder. The builder prefixes the root, an "api" or "api-r"
 * segment, a locale and the lowercased API version, and for most variants an "android/" segment.
 * The locale is either the fixed "en" (builders without a Context) or the localization string
 * resource of the given Context. A few getters skip the builders: the qbank pages, the scan
 * endpoints on the separate search host, the lock and redirect pages, and the forgotten-password
 * page. Shared state is limited to the two host fields read once at class load, so calls need no
 * particular order.
 */
package de.selvivo.android.config;

import android.content.Context;
import android.text.TextUtils;

import de.selvivo.android.BuildConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.ApiVersion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Holds no instance state: all members are static, and the only mutable field is the private
 * comparison value used by the construct*URL helpers.
 */
@SuppressWarnings({"HardCodedStringLiteral", "HardCodedStringLiteral"})
public class WSConfig {

    public static final String SPACED_REPETITION = "spaced-repetition";
    // Read once when the class loads from a JVM system property, with a built-in host as fallback.
    // Every builder joins it directly to a segment that starts with a letter, such as "api/",
    // "android/" or "article-redirect/". A value supplied through the property must therefore end
    // with a slash, or the host and path run together.
    private static final String ROOT_EP_URL = System.getProperty("selvivo.root", "https://app.medcourse.example/");

    public static final String AUTH_STAGE_CREDENTIALS = "STAGE_USER:STAGE_PASSWORD";
    // Host for the OCR and phrase-scan calls, also read from a system property with a fallback.
    // The getters add a leading "/" before the path, so this value is expected without a trailing
    // slash.
    private static final String SEARCH_DE_SELVIVO = System.getProperty("selvivo.search", "https://search.medcourse.example");

    public static final String HEY_FLOW_URL = "https://heyflow.id/nursing-reg-mobile-android#start";

    public static final String WS_AUTH_TOKEN = "auth/token/one-time";
    public static final String WS_USER_LOGIN_URL = "login.json";
    public static final String WS_USER_LOGOUT_URL = "logout.json";
    public static final String WS_USER_LOGIN_INSTITUTION_URL = "login/institution/%s.json";
    public static final String WS_USER_REGISTRATION_URL = "register.json";
    public static final String WS_RESET_PASS = "password/forgotten";
    public static final String WS_USER_AUTHENTICATION_FACEBOOK = "fb-connect.json";
    public static final String WS_USER_AUTHENTICATION_GOOGLE = "google-connect.json";
    public static final String WS_USER_AUTHENTICATION_XING = "xing-connect.json";

    public static final String WS_PHASES = "curriculum/phases";
    public static final String WS_QOTD = "app/%s/question-of-the-day.json";
    public static final String WS_TIME = "time.json";

    public static final String WS_NURSING_CONFIGURATIONS_SUBSCRIPTION = "configuration/subscriptions";
    public static final String WS_SUBSCRIPTION_PLANS = "sc/subscription/plans";
    public static final String WS_CONFIGURATIONS_SUBSCRIPTION = "configuration/subscription/%s.json";
    public static final String WS_RECOMMENDED_LECTURES_CARD = "recommended-lecture-by-activity.json";
    public static final String WS_LIBRARY_CONTENT = "institution/catalogs/last-activity";
    // WS_COURSES_LIST and WS_COURSES_BY_PHASE hold the same template. The phase fills %d with
    // Locale.US, so phase 3 gives courses-by-phase/3.json.
    public static final String WS_COURSES_LIST = "courses-by-phase/%d.json";
    public static final String WS_COURSES_BY_PHASE = "courses-by-phase/%d.json";
    public static final String WS_SUBPORTAL_COURSES_MEDICINE = "discovery/subscription/medicine-subscription.json";
    public static final String WS_SUBPORTAL_COURSES = "subportal/%s.json";
    public static final String WS_SUBPORTALS = "subportals.json";
    public static final String WS_COURSE_FORMAT = "courses/%s";
    public static final String WS_COURSE_AUTHOR = "authors-by-courses/%s.json";
    public static final String WS_COURSE_DATA = "course/%s/relation.json";
    public static final String WS_LECTURE_FORMAT = "lectures/%s";
    // The work-list and discovery course templates differ only in their query flags. The work-list
    // form also asks for the user's learn progress.
    public static final String WS_COURSE_WL_FORMAT = "course/content/%s.json?user_learn_progress=1&is_discovery=0";
    public static final String WS_DISCOVER_COURSE_FORMAT = "course/content/%s.json?is_discovery=1";
    public static final String WS_COURSE_ASSIGNMENT_FORMAT = "assignment/content/course/%s";
    public static final String WS_LECTURE_ASSIGNMENT_FORMAT = "assignment/content/lecture/%s";
    public static final String WS_ASSIGN_COURSE_FORMAT = "assignments/%s";
    public static final String WS_DEACTIVATE_ASSIGNMENT = "assignments/%d";
    public static final String WS_COURSE_PROGRESS = "progress/course/%s";
    public static final String WS_CREATE_PATIENT_NOTE = "my-patient-notes";
    public static final String WS_PATIENT_NOTE = "my-patient-notes/%d";
    public static final String WS_PATIENT_NOTES = "my-patient-notes?sort_by=note_date&sort_order=desc";

    public static final String WS_COURSE_PROPERTIES_FORMAT = "course/properties/%s";
    public static final String WS_LECTURE_PROGRESS_FORMAT = "player/progress";
    public static final String WS_USER_ACTIVE_CONTENT = "overview/accessible.json?user_learn_progress=1";
    public static final String WS_LECTURE_RESUME = "player/last-position.json";
    public static final String WS_DLMS = "lectures/%s/dlms";
    public static final String WS_LECTURE_NOTES = "lectures/%s/notes";
    public static final String WS_LECTURE_COMMENTS = "lectures/%s/comments";
    public static final String WS_COMMENT_ACTION = "comments/%s";
    public static final String WS_REPLY_TO_COMMENT = "comments/%d/reply";
    public static final String WS_COURSE_QUESTIONS = "course/questions/%s.json";
    public static final String WS_COURSE_EXAM = "course/exam/%s.json";
    public static final String WS_LECTURE_QUESTIONS = "questions/%s.json";
    public static final String WS_COURSE_RESUME = "course/%s/last-position.json";
    public static final String WS_LECTURE_SAVE_ANSWER = "questions/save-answers.json";
    public static final String WS_COURSE_EXAM_SAVE_ANSWERS = "exam/%s/save-answers.json";
    public static final String WS_COURSE_REVIEWS = "course/reviews/%s.json";
    public static final String WS_SEARCH_COURSES = "search.json";
    public static final String WS_USER_ACKNOWLEDGE = "opt-in";
    public static final String WS_RESEND_EMAIL = "auth/resend-ack-mail";
    public static final String WS_RESEND_EMAIL_PAGE = "auth/ack";
    public static final String WS_CATALOGS = "institution/catalogs/structure";
    public static final String WS_CATALOG_STRUCTURE = "institution/catalogs/structure?catalog_id=%d";
    public static final String WS_CATALOG_CATEGORY_STRUCTURE = "institution/catalogs/structure?catalog_id=%d&category_id=%d";
    public static final String WS_CATEGORIES_BY_ID = "institution/catalogs/categories?catalog_id=%d&category_id=%d";
    public static final String WS_CATEGORIES_BY_ID_PROGRESS_OLD = "catalogs/%d/categories/%d?progress=1";
    // The category id goes in the path and the catalog id in the query. This is the reverse of the
    // argument order of getCategoryByIdProgressUrl, which swaps them when formatting.
    public static final String WS_CATEGORIES_BY_ID_PROGRESS = "sc/learning_path/categories/%d?catalog_id=%d";
    public static final String WS_CATALOG_CATEGORIES_BY_ID = "institution/catalogs/categories?catalog_id=%d";
    public static final String WS_ITEMS_BY_CATEGORY_ID_PROGRESS = "items?category_id=%d&progress=1";
    // Both course-list templates take page before limit. getCatalogsCoursesListUri receives limit
    // before page and reorders them when formatting.
    public static final String WS_CATALOG_COURSES_LIST = "institution/catalogs/courses?catalog_id=%d&page=%d&limit=%d";
    public static final String WS_CATEGORY_COURSES_LIST = "institution/catalogs/courses?catalog_id=%d&category_id=%d&page=%d&limit=%d";
    public static final String WS_EXAM_PREPARATION_CATALOGS = "catalogs?type=2&progress=1";
    public static final String WS_SET_TIMEZONE_TO_SERVER = "user-timezone-offset.json";
    public static final String WS_PROGRESS = "progress/trinity/%s";
    public static final String WS_BOOKMARKS = "bookmark/lists";
    public static final String WS_BOOKMARK_LIST = "bookmark/lists/%d";
    public static final String WS_NOTE_ACTION = "notes/%s";
    public static final String WS_SUMMARY_NOTES = "notes?page=%d&limit=%d";
    public static final String WS_EMAIL_NOTIFICATIONS = "user-spaced-repetition-remind-notification?en_sr=1";
    public static final String WS_RESET_SPACED_REPETITION_DESK = "quiz/spaced-repetition?action=reset&user=me";
    public static final String WS_REMOVE_SPACED_REPETITION_QUESTION = "sc/spaced_repetition/question?question_id=%d&update_count=true";
    // Seven slots: the opt-in segment, the sort_by value, page, limit, then three ready-made
    // suffixes for type, status and sort order. getAssignmentsUrl fills the second slot with
    // constructSortURL, so a non-empty sort yields "sort_by=&sort=<value>".
    public static final String WS_USER_ASSIGNMENTS = "user-assignments/%s?sort_by=%s&page=%d&limit=%d%s%s%s";
    public static final String WS_REMOVE_SELF_ASSIGNMENT = "user-assignment/delete";
    public static final String WS_QUIZ_OVERVIEW = "quiz/overview/%s/%d.json";
    public static final String WS_QUIZ_OVERVIEW_SR = "quiz/spaced-repetition/overview/%s/%d.json";
    // The q parameter expects text that is already URL-encoded. The getters encode it through
    // getUriEncode before formatting.
    public static final String WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH = "quiz/spaced-repetition/overview/%s/%d.json?q=%s";
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS = "quiz/spaced-repetition/questions/%s/%d/status/%s.json";
    public static final String WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE = "quiz/spaced-repetition/questions/lecture/%d/status/all.json";
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH = "quiz/spaced-repetition/questions/%s/%d/status/%s.json?q=%s";
    public static final String WS_TEST_ASSIGNMENT = "test-assignment/%d";
    public static final String WS_QUIZ_QUESTIONS = "quiz/%s/%d.json";
    public static final String WS_QUIZ_QUESTION = "quiz/question/%d.json";
    public static final String WS_SCAN_PHOTO = "ocr/v1/image/scan";
    public static final String WS_GET_PHRASES_FROM_SCANNED_PHOTO = "nlp/v1/text/scan";
    // f is the result offset and s the page size. The phrase and book-page getters fill them with
    // page times ten and a fixed ten.
    public static final String WS_SEARCH_PHRASE_SELVIVO = "search-gw/search/phrase/selvivo_com/lecture?f=%d&s=%d&m=0.001";
    public static final String WS_SEARCH_BOOK_PAGE = "search-gw/book/%d/page/%d/lectures?f=%d&s=%d&m=0.001";

    /*TopicReviews*/
    public static final String WS_TOPICS = "topics.json";
    public static final String WS_TOPICS_MEDICINE = "topics/subscription/medicine-subscription.json";
    public static final String WS_TOPICS_COURSES = "topics/courses.json";
    public static final String WS_TOPIC_REVIEWS = "%s/topic-reviews/id/%d.json";
    public static final String WS_LECTURE_LEARNING_OBJECTIVES = "lecture/%d/learning-objectives";
    public static final String WS_REPORT_MISTAKE_TYPES = "report-mistake/types/%s";

    public static final String WS_CONCEPT_PAGES = "catalogs?type=3";
    public static final String WS_CONCEPT_SUB_PAGES = "sc/concept_page/categories/%s?catalog_id=%s";

    public static final String WS_QUESTIONS_SEARCH = "search/question/selvivo_com?q=%s";

    public static final String WS_QUESTIONS_SEARCH_SP = "quiz/spaced-repetition/questions/search/0/status/all.json?q=%s&s=0";
    public static final String WS_QUESTIONS_WL_SEARCH = "restricted/search/question?q=%s";

    public static final String WS_TOPIC_REVIEW_REDIRECT = "article-redirect/";
    public static final String WS_SEARCH_TOPIC_REVIEW_URL = "article-redirect/%s";
    public static final String WS_USER_MEDICINE_TOPIC = "user-med-topic.json";
    public static final String WS_USER_PRE_REGISTER_FLOW = "user-pre-register-flow";
    public static final String WS_QB_TEST_GENERATED_ID = "qb-tests";
    public static final String WS_QBANK_CARD = "qb-test/latest";
    public static final String WS_QBANK_PREVIOUS_TETS_CARD = "qbanks/%d/tests?l=5&exclude_hidden_results=1";
    public static final String WS_RESOURCES_CARD_LINK = "https://www.medcourse.example/covid-19-resources/?pc=mbl&utm_source=mobile&utm_medium=in-app&utm_campaign=free-covid-19-resources";
    public static final String WS_SCHEDULE_CARD = "app/study-shedules.json";
    public static final String WS_CURRICULUM_QBANK_LIST = "qbanks";
    public static final String WS_SET_QBANK_ID = "qbank/chosen";
    public static final String WS_GET_CONCEPT_PAGE_LEARNED_STATUS = "sc/performance/articles?ids=%s";
    public static final String WS_PUT_CONCEPT_PAGE_LEARNED_STATUS = "sc/performance/articles/%s?learned=%d&visited=1";
    public static final String WS_MEDICINE_SUBSCRIPTION = "med-subscription";
    public static final String WS_BOOKMARKED_COURSES = "bookmarked/courses";
    public static final String WS_BOOKMARKED_LECTURES = "bookmarked/lectures";
    // The slots are type, then product id, then item id. getAddItemToBookmarkListUrl passes
    // productId before id to match this order.
    public static final String WS_ADD_ITEM_TO_BOOKMARK_LIST = "bookmarked/%s/%d/%d";
    public static final String WS_LECTURES_VERIFY = "lectures/verify.json";
    public static final String WS_PAYMENT_VERIFICATION_URL = "purchase/verify.json";
    public static final String WS_PAYMENT_DE_VERIFICATION_URL = "sc/payment/unlockAndroid";
    public static final String WS_USER = "user.json";
    public static final String WS_USER_FREE_TRIAL = "user-free-trial";
    public static final String WS_COURSES_FILE_SIZES = "lectures/filesizes.json";

    public static final String WS_PHASES_QBANK = "curriculum/phases";
    public static final String WS_XING_PROTECTED_RESOURCE_URL = "https://api.xing.com/v1/users/me";
    public static final String WS_SRR_PUSH_NOTIFICATIONS = "push-notification/subscriptions";

    public static final String WS_CONTENT_LANGUAGES = "translations/languages";
    // The trailing %s receives extra query text verbatim. That text must start with "&" to extend
    // the query rather than corrupt the last value.
    public static final String WS_ASSIGNMENTS_CHART_FORMAT = "gw/workload/user-view?time_offset=%d&task_type=%d%s";
    public static final String WS_ASSIGNMENTS_CHART_NOTIFICATION_FORMAT = "sc/study_planner/assignmentsSummary?status=overdue";
    public static final String WS_TRY_SUBSCRIPTION = "personal-area/try/subscription/%s.json";
    public static final String WS_ADD_COURSES_TO_PA = "personal-area/courses/try.json";
    public static final String WS_USER_SUBSCRIPTIONS = "my/subscriptions";
    public static final String WS_BOOK_LIST = "books";

    // The slots are scope, encoded query, offset f and size s. The restricted variant below has
    // the same slots in the same order, so getSearchUri can fill either one with identical
    // arguments.
    public static final String PRODUCT_SEARCH = "search-gw/search/lecturio_com/%s?q=%s&f=%d&s=%d";
    public static final String PRODUCT_SEARCH_ENDRISS = "restricted/search/%s?q=%s&f=%d&s=%d";
    // The slots are platform, s, term and version, in that order. getSearchSuggestionsUri puts its
    // version argument into s and fixes the version parameter at 1.
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS = "search-gw/suggest/selvivo_com?platform=%s&s=%d&term=%s&version=%d";
    public static final String SEARCH = "search";
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS = "restricted/suggest?platform=%s&s=%d&term=%s&version=%d";

    // Comparison value for the construct*URL helpers: an argument equal to it yields no query
    // parameter at all.
    private static String emptyString = "";
    public static final String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    // Takes the subscription sku and then the application package, both as %s.
    public static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    // Blocks instantiation, so the class acts only as a namespace for its static members.
    private WSConfig() {}

    public static String getSchedulesCardUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_SCHEDULE_CARD);
    }

    public static String getQbankCardUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_QBANK_CARD);
    }

    // Lists the latest five tests of one qbank, excluding hidden results, for example
    // qbanks/12/tests?l=5&exclude_hidden_results=1. The overload without an id targets only the
    // latest test.
    public static String getQbankCardUrl(final Context context, int qbankId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QBANK_PREVIOUS_TETS_CARD, qbankId));
    }

    // Fills a template holding one %s, using Locale.US. If wsPath has no placeholder, the suffix
    // is silently dropped. If wsPath has a second placeholder, String.format throws
    // MissingFormatArgumentException.
    public static String buildServiceURL(String wsPath, String suffix) {
        return String.format(Locale.US, wsPath, suffix);
    }

    public static String getUserGrandFreeTrialUri(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_FREE_TRIAL);
    }

    // The patient-note getters take no Context, so they always use the fixed "en" locale segment
    // rather than the localization resource.
    public static String getCreatePatientNotesUrl() {
        return getApiRequestUriForPlatformBy(WS_CREATE_PATIENT_NOTE);
    }

    public static String getPatientNotesUrl() {
        return getApiRequestUriForPlatformBy(WS_PATIENT_NOTES);
    }

    // The id fills %d, so id 12 gives my-patient-notes/12.
    public static String getPatientNoteUrl(int patientNoteId) {
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_PATIENT_NOTE, patientNoteId));
    }

    public static String getAssignmentUrl(Context context, int id) {
        // Uses the same "assignments/%d" template as deactivation, so id 7 gives assignments/7
        // under the localized prefix.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_DEACTIVATE_ASSIGNMENT, id));
    }

    public static String getSelfAssignCourseUrl(Context context, int id) {
        // The int id goes into a %s slot, which prints its decimal form, so id 7 yields
        // assignments/7 as well.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_ASSIGN_COURSE_FORMAT, id));
    }

    public static String getTestAssignmentUrl(int id) {
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_TEST_ASSIGNMENT, id));
    }

    public static String getPhasesUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_PHASES);
    }

    /**
     * This url points to the lecture progress api call
     *
     * @param context Application context
     * @return The expected api url
     */
    public static String getLearnProgressUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_LECTURE_PROGRESS_FORMAT);
    }

    public static String getUserTrialUri(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER);
    }

    /**
     * This url will return the list of courses
     *
     * @param phase Current phase
     * @return The expected api url
     */
    public static String getCurriculumListUrl(final Context context, int phase) {
        // The phase fills %d, so phase 2 gives courses-by-phase/2.json.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_COURSES_LIST, phase));
    }

    /**
     * This url will return the list of courses
     *
     * @param context Application context
     * @param phase   Current phase
     * @return The expected api url
     */
    public static String getCourseListUri(final Context context, final String language, final long phase) {
        // The language argument never reaches the URL, because the locale segment comes from the
        // context resources. A long phase fits the same %d slot.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_COURSES_LIST, phase));
    }

    public static String getRecommendedLecturesUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RECOMMENDED_LECTURES_CARD);
    }

    public static String getRecentLecturesUrl(final Context context, int phase) {
        // Built by concatenation rather than a template, so phase 4 gives
        // phase/4/last-position.json.
        return getApiRequestUriForPlatformBy(context, "phase/" + phase + "/last-position.json");
    }

    public static String getMedicineSubscriptionUri(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_MEDICINE_SUBSCRIPTION);
    }

    // Picks the most specific structure query. A non-zero categoryId wins, then a non-zero
    // catalogId, and otherwise the bare catalog list is used. For example, catalog 5 with category
    // 3 gives structure?catalog_id=5&category_id=3.
    public static String getCatalogsUrl(final Context context, int catalogId, int categoryId) {
        String url;
        if (categoryId != 0) {
            url = getApiRequestUriForPlatformBy(context,
                    String.format(Locale.US, WS_CATALOG_CATEGORY_STRUCTURE, catalogId, categoryId));
        } else {
            // Here categoryId is 0. The template has one slot, so the formatter ignores the extra
            // argument: catalog 5 gives structure?catalog_id=5.
            if (catalogId != 0) {
                url = getApiRequestUriForPlatformBy(context,
                        String.format(Locale.US, WS_CATALOG_STRUCTURE, catalogId, categoryId));
            } else {
                url = getApiRequestUriForPlatformBy(context, WS_CATALOGS);
            }
        }
        return url;

    }

    // The int course id fills a %s slot and prints in decimal form.
    public static String getCoursePropertiesUrl(final Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_COURSE_PROPERTIES_FORMAT, courseId));
    }

    public static String getAutoLoginUrl() {
        String wsUrl = WS_USER_LOGIN_URL;
        if (!TextUtils.isEmpty("")) {
            wsUrl = String.format(Locale.US, WS_USER_LOGIN_INSTITUTION_URL, "");
        }
        return wsUrl;
    }

    public static String getLoginUrl() {
        String wsUrl = WS_USER_LOGIN_URL;
        if (!TextUtils.isEmpty("")) {
            wsUrl = String.format(Locale.US, WS_USER_LOGIN_INSTITUTION_URL, "");
        }
        return wsUrl;
    }

    // Bypasses the API builders: the result is the root, a two-letter language, a slash and the
    // reset path. "de" is chosen only when the build's application id is exactly the plain package
    // and the device language is German. That case gives root + "de/password/forgotten"; any other
    // combination gets "en".
    public static String getForgotPasswordUrl() {
        boolean isGerman = TextUtils.equals(BuildConfig.APPLICATION_ID, "de.selvivo.android")
                && TextUtils.equals(Locale.getDefault().getLanguage(), "de");
        return ROOT_EP_URL + (isGerman ? "de" : "en") + "/" + WS_RESET_PASS;
    }

    public static String getCourseProgressUrl(final Context context, String courseId) {
        // Formatted without an explicit locale. With only a %s slot, the default locale cannot
        // change the output.
        return getApiRequestUriForPlatformBy(context,
                String.format(WS_COURSE_PROGRESS, courseId));
    }

    public static String getAuthTokenUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_AUTH_TOKEN);
    }

    public static String getSubscriptionConfigurations(Context context) {
        String configurationString = "medicine-subscription";
        // The fixed key produces configuration/subscription/medicine-subscription.json under the
        // localized API prefix.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_CONFIGURATIONS_SUBSCRIPTION, configurationString));
    }

    public static String getNursingSubscriptionConfigurations(Context context) {
        // The template has no placeholder, so String.format ignores the extra argument and the
        // path stays configuration/subscriptions.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_NURSING_CONFIGURATIONS_SUBSCRIPTION, "medicine-subscription"));
    }

    public static String getSubscriptionPlansUrl(Context context) {
        // The Context is not used, so the fixed "en" builder applies. Formatting a template with
        // no slots returns it unchanged.
        return getApiRequestUriForPlatformBy(String.format(WS_SUBSCRIPTION_PLANS));
    }

    // Constant false, so any caller branching on it always takes the non-corporate side.
    public static boolean isCorporate() {
        return false;
    }

    // Constant true, so callers always see subscription mode.
    public static boolean isInSubscriptionMode() {
        return true;
    }

    public static String getLectureUrl(String lectureId) {
        // The lecture id fills the lecture template through buildServiceURL. No Context is taken,
        // so the "en" builder is used.
        return getApiRequestUriForPlatformBy(buildServiceURL(WS_LECTURE_FORMAT, lectureId));
    }

    /**
     * @param context Application context
     * @param courseId Current course id
     * @return The expected api url
     */

    public static String getCourseAuthorInformation(Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_COURSE_AUTHOR, courseId));
    }

    public static String getCourseAssignmentUrl(Context context, int id) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSE_ASSIGNMENT_FORMAT, id));
    }

    public static String getLectureAssignmentUrl(Context context, int id) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_ASSIGNMENT_FORMAT, id));
    }

    // Page and limit come before the query. A null query leaves the parameter out. Any other
    // value, even "", appends "&query=" followed by the UTF-8 form-encoded text. Built with the "en"
    // builder.
    public static String getNotesUrl(int page, int pageSize, String query) {
        String url = getApiRequestUriForPlatformBy(String.format(WS_SUMMARY_NOTES, page, pageSize));
        if (query != null) {
            // Example: page 2, size 20 and query "a b" give notes?page=2&limit=20&query=a+b
            // appended to the "en" API prefix.
            query = String.format("&query=%s", getUriEncode(query));
            url += query;
        }
        return url;
    }

    public static String getNotesUrl(final Context context, int id) {
        // The int id prints through %s in decimal form, so id 15 gives notes/15.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_NOTE_ACTION, id));
    }

    public static String getProgressUrl(final Context context, String phaseId) {
        // The phase id is inserted unencoded into progress/trinity/%s.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_PROGRESS, phaseId));
    }

    public static String getAssignmentsChartUrl(Context context, int timeOffset, int taskType, String params) {
        // Goes to the "api-r" prefix instead of "api"; the trailing true changes nothing. Example:
        // offset 60, task type 2 and params "&status=open" give
        // gw/workload/user-view?time_offset=60&task_type=2&status=open. A negative offset prints
        // with a minus sign.
        return getApiRequestUriWithRForPlatformBy(context, ApiVersion.getLatest(), String.format(Locale.US,
                WS_ASSIGNMENTS_CHART_FORMAT,
                timeOffset,
                taskType,
                params), true);
    }

    public static String getAssignmentsChartNotificationUrl(Context context) {
        // The template has no slots, so formatting returns it unchanged under the normal api
        // prefix with the latest version.
        return getApiRequestUriForPlatformBy(context, ApiVersion.getLatest(), String.format(Locale.US,
                WS_ASSIGNMENTS_CHART_NOTIFICATION_FORMAT));
    }

    // Not under the API prefix. The root, a string resource, the raw course id and a suffix
    // resource are concatenated, so those two resources decide the whole path shape. The id is not
    // encoded.
    public static String getUriToLockCourse(final Context context,
                                            final String courseId) {

        return ROOT_EP_URL +
                context.getString(R.string.server_lock_course) +
                courseId +
                context.getString(R.string.server_lock_course_suffix);
    }

    // Same layout as the course lock URL, but with the lecture resources around the lecture id.
    public static String getUriToLockLecture(final Context context, final String lectureId) {
        return ROOT_EP_URL +
                context.getString(R.string.server_lock_lecture) +
                lectureId +
                context.getString(R.string.server_lock_lecture_suffix);
    }

    public static String getApiRequestUriForPlatformBy(String relPath) {
        // Short form using the latest API version and the fixed "en" locale. Every getter without
        // a Context routes through here.
        return getApiRequestUriForPlatformBy(ApiVersion.getLatest(), relPath);
    }

    // Throws IllegalArgumentException before building if the version is null. The version's
    // toString is lowercased into the path, giving root + "api/en/<version>/android/" + relPath.
    // relPath is appended as given, so it must not begin with a slash, or the result contains a
    // double slash.
    public static String getApiRequestUriForPlatformBy(ApiVersion apiVersion, String relPath) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        String locale = "en";

        String apiPath = String.format(Locale.US,
                "api/%s/%s/android/",
                locale,
                apiVersion.toString().toLowerCase());

        return String.format(Locale.US,
                "%s%s%s",
                ROOT_EP_URL,
                apiPath,
                relPath);
    }

    public static String getApiRequestUriForPlatformBy(Context context, String relPath) {
        // Context form using the latest version. Most getters use this one, so their locale
        // segment follows the app's localization resource.
        return getApiRequestUriForPlatformBy(context, ApiVersion.getLatest(), relPath);
    }

    // Same layout as the "en" variant, but the locale segment is the context's localization string
    // resource. A null context fails with NullPointerException at getResources.
    public static String getApiRequestUriForPlatformBy(Context context, ApiVersion apiVersion, String relPath) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        String apiPath = String.format(Locale.US,
                "api/%s/%s/android/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase());

        return String.format(Locale.US,
                "%s%s%s",
                ROOT_EP_URL,
                apiPath,
                relPath);
    }

    // finalSlash has no effect on the resulting url
    public static String getApiRequestUriWithRForPlatformBy(Context context, ApiVersion apiVersion, String relPath, boolean finalSlash) {
        return getApiRequestUriWithRForPlatformBy(context, apiVersion, relPath);
    }

    // Differs from the context builder only in its first segment, "api-r/" instead of "api/". The
    // null check and the version lowercasing are the same.
    public static String getApiRequestUriWithRForPlatformBy(Context context, ApiVersion apiVersion, String relPath) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        String apiPath = String.format(Locale.US,
                "api-r/%s/%s/android/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase());

        return String.format(Locale.US,
                "%s%s%s",
                ROOT_EP_URL,
                apiPath,
                relPath);
    }

    public static String getApiRequestUriOmittingPlatformBy(Context context, String relPath) {
        // Uses the latest version with the builder that has no "android/" segment.
        return getApiRequestUriOmittingPlatformBy(context, ApiVersion.getLatest(), relPath);
    }

    // Drops the "android/" segment: root + "api/<localization>/<version>/" + relPath.
    public static String getApiRequestUriOmittingPlatformBy(Context context, ApiVersion apiVersion, String relPath) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        String apiPath = String.format(Locale.US,
                "api/%s/%s/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase());

        return String.format(Locale.US,
                "%s%s%s",
                ROOT_EP_URL,
                apiPath,
                relPath);
    }

    public static String getQOTDUri(Context context, String language) {
        // The language fills the app/<language>/ segment independently of the localization prefix
        // taken from the context, so the two can differ.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QOTD, language));
    }

    // Qbank pages skip the api, locale and trailing-slash layout: root + "android/" + lowercased
    // latest version + relPath. relPath must therefore supply its own leading "/", and every path
    // in getQbankUrl does.
    public static String getQbanlkUriForPlatformBy(String relPath) {

        return String.format(Locale.US,
                "%sandroid/%s%s",
                ROOT_EP_URL,
                ApiVersion.getLatest().toString().toLowerCase(),
                relPath);
    }

    // Appends the id with %d directly after relPath. Fragment-style prefixes such as
    // "/qb-test/result#id=" therefore end in the number.
    public static String getQbanlkUriForPlatformBy(String relPath, Integer id) {

        return String.format(Locale.US,
                "%sandroid/%s%s%d",
                ROOT_EP_URL,
                ApiVersion.getLatest().toString().toLowerCase(),
                relPath, id);
    }

    public static String getTopicReviewRedirectURL(int id) {
        // Root + "article-redirect/" + id, with no API segment, so id 88 gives root +
        // "article-redirect/88".
        return String.format(Locale.US, "%s%s%d", ROOT_EP_URL, WS_TOPIC_REVIEW_REDIRECT, id);
    }

    public static String getPhrasesFromTextUri(Context context) {
        // The Context is unused. The result is the search host, a slash, then the NLP scan path.
        return SEARCH_DE_SELVIVO + String.format("/%s", WS_GET_PHRASES_FROM_SCANNED_PHOTO);
    }

    public static String getUploadScannedPhotoUri(Context context) {
        // Same joining rule as the phrase endpoint, with the OCR image path.
        return SEARCH_DE_SELVIVO + String.format("/%s", WS_SCAN_PHOTO);
    }

    public static String getQuizOverviewUri(Context context, String category, long id) {
        // Uses the spaced-repetition overview template, not WS_QUIZ_OVERVIEW. The category fills
        // %s and the id fills %d.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QUIZ_OVERVIEW_SR,
                category,
                id));
    }

    public static String getQuizOverviewUri(Context context, String category, long id, String searchBy) {
        // The term is UTF-8 form-encoded before formatting. Spaces become "+" and "&" becomes
        // "%26", which keeps the whole term inside the q parameter. A null term makes URLEncoder
        // throw NullPointerException.
        searchBy = getUriEncode(searchBy);
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH,
                category,
                id,
                searchBy));
    }

    public static String getQuizQuestionUri(Context context, long id) {
        // The id fills %d, so id 15 gives quiz/question/15.json.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QUIZ_QUESTION, id));
    }

    public static String getQuizQuestionsUri(Context context, String category, long id) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QUIZ_QUESTIONS, category, id));
    }

    public static String getQuizQuestionsByStatusUri(Context context, String category, long id, String status) {
        // The status goes in unencoded; only the overload with a search term encodes any text.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QUIZ_QUESTIONS_BY_STATUS, category, id, status));
    }

    public static String getQuizQuestionsByStatusUri(Context context, String category, long id, String search, String status) {
        search = getUriEncode(search);
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH,
                category,
                id,
                status,
                search));
    }

    // Wraps URLEncoder with UTF-8. If the charset lookup throws, the stack trace is printed and
    // null is returned, which a later String.format prints as the text "null".
    private static String getUriEncode(String searchBy) {
        String s = null;
        try {
            s = URLEncoder.encode(searchBy, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String setTimezoneToServerUrl() {
        // No Context is taken, so the fixed "en" builder is used.
        return getApiRequestUriForPlatformBy(WS_SET_TIMEZONE_TO_SERVER);
    }

    public static String getLibraryContentUrl(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_LIBRARY_CONTENT);
    }

    // The arguments arrive as limit then page, while both templates take page then limit. A
    // non-zero categoryId selects the category template. Example: catalog 5, category 0, limit 20
    // and page 1 give institution/catalogs/courses?catalog_id=5&page=1&limit=20.
    public static String getCatalogsCoursesListUri(final Context context, int catalogId, int categoryId, int limit, int page) {
        String url;
        if (categoryId != 0) {
            url = String.format(Locale.US, WS_CATEGORY_COURSES_LIST, catalogId, categoryId, page, limit);
        } else {
            url = String.format(Locale.US, WS_CATALOG_COURSES_LIST, catalogId, page, limit);
        }
        return getApiRequestUriForPlatformBy(context, url);
    }

    public static String getExamPreparationCatalogs(final Context context) {
        return getApiRequestUriForPlatformBy(context, WS_EXAM_PREPARATION_CATALOGS);
    }

    // A categoryId of 0 drops the category parameter, so catalog 4 alone gives
    // institution/catalogs/categories?catalog_id=4.
    public static String getCategoryByIdUrl(Context context, int catalogId, int categoryId) {
        String url;
        if (categoryId != 0) {
            url = String.format(Locale.US, WS_CATEGORIES_BY_ID, catalogId, categoryId);
        } else {
            url = String.format(Locale.US, WS_CATALOG_CATEGORIES_BY_ID, catalogId);
        }
        return getApiRequestUriForPlatformBy(context, url);
    }


    public static String getCategoryByIdProgressUrl(Context context, int catalogId, int categoryId) {
        // The category fills the path and the catalog the query: catalog 4 with category 9 gives
        // sc/learning_path/categories/9?catalog_id=4.
        String url = String.format(Locale.US, WS_CATEGORIES_BY_ID_PROGRESS, categoryId, catalogId);
        return getApiRequestUriForPlatformBy(context, url);
    }

    public static String getItemsByCategoryIdProgressUrl(Context context, int categoryId) {
        String url = String.format(Locale.US, WS_ITEMS_BY_CATEGORY_ID_PROGRESS, categoryId);
        return getApiRequestUriForPlatformBy(context, url);
    }

    public static String getUserAcknowledgeUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_ACKNOWLEDGE);
    }

    public static String getLogoutUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_LOGOUT_URL);
    }


    // Three helpers build optional suffixes and the sort helper fills the sort_by slot. Example:
    // optIn "all", sortBy "due", page 1, limit 10, type "", status "open" and sortOrder "" give
    // user-assignments/all?sort_by=&sort=due&page=1&limit=10&status=open. None of the values is
    // URL-encoded.
    public static String getAssignmentsUrl(Context context, String optIn, String sortBy, int page, int limit, String type, String status, String sortOrder) {
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_USER_ASSIGNMENTS, optIn, constructSortURL(sortBy), page, limit,
                        constructTypeURL(type), constructStatusURL(status), constructSortOrderURL(sortOrder)));
    }

    // Returns an empty suffix for an empty argument and "&type=" plus the raw value otherwise.
    // TextUtils.equals treats null as different from the comparison value, so a null type yields
    // "&type=null". The status and sort-order helpers follow the same rule with their own keys.
    public static String constructTypeURL(String type) {
        if (TextUtils.equals(type, emptyString)) {
            return emptyString;
        } else {
            return "&type=" + type;
        }
    }

    public static String constructStatusURL(String status) {
        if (TextUtils.equals(status, emptyString)) {
            return emptyString;
        } else {
            return "&status=" + status;
        }
    }

    // Its output lands in the sort_by slot of the assignments template, directly after "sort_by=".
    public static String constructSortURL(String sort) {
        if (TextUtils.equals(sort, emptyString)) {
            return emptyString;
        } else {
            return "&sort=" + sort;
        }
    }

    public static String constructSortOrderURL(String sortOrder) {
        if (TextUtils.equals(sortOrder, emptyString)) {
            return emptyString;
        } else {
            return "&sort_order=" + sortOrder;
        }
    }

    public static String getRemoveSelfAssignmentUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_REMOVE_SELF_ASSIGNMENT);
    }

    public static String getSpacedRepetitionAllQuestionsForLectureUrl(Context context, long courseId) {
        // The id fills the lecture segment of the spaced-repetition template, so 31 gives
        // quiz/spaced-repetition/questions/lecture/31/status/all.json.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE, courseId));
    }

    public static String getCommentsUrl(Context context, int id) {
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_COMMENT_ACTION, id));
    }

    public static String getReplyToUrl(Integer id) {
        // Formatted with the default locale through %d. No Context is taken, so the "en" builder
        // is used.
        return getApiRequestUriForPlatformBy(String.format(WS_REPLY_TO_COMMENT, id));
    }

    public static String getBookmarksUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKS);
    }

    public static String getBookmarkListUrl(Context context, int id) {
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_BOOKMARK_LIST, id)
        );
    }

    public static String getSpacedRepetitionDeskResetUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESET_SPACED_REPETITION_DESK);
    }

    public static String getSpacedRepetitionQuestionRemoveUrl(Context context, int questionId) {
        // update_count=true is fixed in the template; only the question id varies.
        return getApiRequestUriForPlatformBy(context,
                String.format(Locale.US, WS_REMOVE_SPACED_REPETITION_QUESTION, questionId));
    }

    public static String getLectureLearningObjectivesUrl(Context context, int lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_LEARNING_OBJECTIVES, lectureId));
    }

    /** The kinds of mistake a user can report on a "video" or a "quiz" question. */
    public static String getReportMistakeTypesUrl(Context context, String type) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_REPORT_MISTAKE_TYPES, type));
    }

    public static String getPaymentVerificationUrl() {
        // The plain application id gets the unlock path under sc/payment, and every other build id
        // gets purchase/verify.json. Both use the "en" builder.
        if (TextUtils.equals(BuildConfig.APPLICATION_ID, "de.selvivo.android")) {
            return getApiRequestUriForPlatformBy(WS_PAYMENT_DE_VERIFICATION_URL);
        }
        else {
            return getApiRequestUriForPlatformBy(WS_PAYMENT_VERIFICATION_URL);
        }
    }

    public static String getLectureNotesUrl(Context context, String lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_NOTES, lectureId));
    }

    public static String getLectureCommentsUrl(Context context, String lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_COMMENTS, lectureId));
    }

    public static String getConceptPagesUrl() {
        // type=3 is fixed in the template. No Context is taken, so the "en" builder is used.
        return getApiRequestUriForPlatformBy(WS_CONCEPT_PAGES);
    }

    public static String getConceptSubPagesUrl() {
        return getApiRequestUriForPlatformBy(WS_CONCEPT_SUB_PAGES);
    }

    public static String getSelectedQbankIdUrl() {
        return getApiRequestUriForPlatformBy(WS_SET_QBANK_ID);
    }

    public static String getCurriculumForQbank(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_CURRICULUM_QBANK_LIST);
    }

    public static String getQbankTestGeneratedIdUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_QB_TEST_GENERATED_ID);
    }

    public static String getConceptPageLearnedStatus(String ids) {
        // The ids are inserted as given, so the caller supplies any separator between several ids.
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_GET_CONCEPT_PAGE_LEARNED_STATUS, ids));
    }

    public static String putConceptPageLearnedStatus(String id, int learned) {
        // learned is written as an integer, and visited=1 is always sent with it.
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_PUT_CONCEPT_PAGE_LEARNED_STATUS, id, learned));
    }

    public static String getEndrissLoginUrl(Context context, String endrissId) {
        // The id is concatenated without encoding, giving institution/<id>/login under the
        // localized prefix.
        String params = "institution/" + endrissId + "/login";
        return getApiRequestUriForPlatformBy(context, params);
    }

    public static String getBookmarkedCoursesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_COURSES);
    }

    public static String getBookmarkedLecturesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_LECTURES);
    }

    public static String getAddItemToBookmarkListUrl(Context context, String type, int id, int productId) {
        // productId is placed before id to match the template. Type "courses", id 99 and productId
        // 7 give bookmarked/courses/7/99.
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_ADD_ITEM_TO_BOOKMARK_LIST, type, productId, id));
    }

    public static String getContentLanguagesUrl() {
        // This getter and the two notification getters below take no Context, so they always use
        // the "en" builder.
        return getApiRequestUriForPlatformBy(WS_CONTENT_LANGUAGES);
    }

    public static String getEnableSRREmailNotificationsUrl() {
        return getApiRequestUriForPlatformBy(WS_EMAIL_NOTIFICATIONS);
    }

    public static String getEnableSRRPushNotificationsUrl() {
        return getApiRequestUriForPlatformBy(WS_SRR_PUSH_NOTIFICATIONS);
    }

    public static String getUserMedicineTopic(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_MEDICINE_TOPIC);
    }

    public static String getUserPreregisterFlowUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_PRE_REGISTER_FLOW);
    }

    public static String getResendEmailPageUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL_PAGE);
    }

    public static String getResendEmailUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL);
    }

    // There are two flavours. When the application id matches the isEndriss id, the restricted
    // format is filled with the UTF-8 form-encoded term and built with the application instance's context,
    // which gives the localized path. Otherwise the term is UTF-8 form-encoded first and the fixed
    // "en" builder is used, with ws still holding PRODUCT_SEARCH as the format.
    public static String getSearchUri(String searchIn, String term, int offset, int limit) {
        String ws = PRODUCT_SEARCH;
        boolean isEndriss = TextUtils.equals(BuildConfig.APPLICATION_ID, "de.selvivo.android.Endriss");
        if(isEndriss) {
            // Example: scope "lecture", term "a b", offset 0 and limit 10 give
            // restricted/search/lecture?q=a+b&f=0&s=10 under the localized prefix.
            ws =  String.format(Locale.US, PRODUCT_SEARCH_ENDRISS, searchIn, getUriEncode(term), offset, limit);
            return getApiRequestUriForPlatformBy(SelvivoApplication.getInstance(), ws);

        }
        try {
            term = URLEncoder.encode(term, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On encoding failure the term becomes null, and the format prints "null" into the q
            // parameter.
            term = null;
        }
        return getApiRequestUriForPlatformBy(String.format(Locale.US, ws, searchIn, term, offset, limit));
    }

    public static String getSearchByPhraseUrl(Context context, int page) {
        // The offset is page times ten with a fixed page size of ten, so page 3 gives f=30&s=10.
        // The Context is unused and the "en" builder applies.
        String params = String.format(Locale.US, WS_SEARCH_PHRASE_SELVIVO, page * 10, 10);
        return getApiRequestUriForPlatformBy(params);
    }

    public static String getSearchByBookPageUri(Context context, int bookId, int pageIndex, int page) {
        // The book id and page index fill the path. page produces the offset as in the phrase
        // search, so page 0 starts at f=0.
        String params = String.format(Locale.US, WS_SEARCH_BOOK_PAGE, bookId, pageIndex, page * 10, 10);
        return getApiRequestUriForPlatformBy(params);
    }

    public static String getBookListUri(final Context context) {
        // Built without the "android/" segment, unlike most getters.
        return getApiRequestUriOmittingPlatformBy(context, WS_BOOK_LIST);
    }

    public static String getSearchSuggestionsUri(Context context, String term, int version) {
        try {
            // The term is encoded before the flavour is chosen, so both templates receive the same
            // encoded text.
            term = URLEncoder.encode(term, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            term = null;
        }
        String params = WS_PRODUCT_SEARCH_SUGGESTIONS;
        boolean isEndriss = TextUtils.equals(BuildConfig.APPLICATION_ID, "de.selvivo.android.Endriss");
        if(isEndriss) {
            params = WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS;
        }

        // The slots fill as platform "android", s = the version argument, the term, and version
        // fixed at 1. Version 2 with term "heart" gives
        // ?platform=android&s=2&term=heart&version=1.
        params = String.format(Locale.US, params, "android", version, term, 1);
        return getApiRequestUriForPlatformBy(context, params);
    }

    // Maps each URL type to a page under the qbank builder; most append the item id after a
    // fragment or path prefix. A null type, and any constant without its own case, lead to the
    // configurator page. Every branch dereferences the item, so it must not be null.
    public static String getQbankUrl(QbankItem item, QbankUrlType type) {
        String paramsFormat;
        if(type != null) {
            switch (type) {
                case SHOW_RESULTS: {
                    paramsFormat = "/qb-test/result#id=";
                    // Example: item id 42 gives root + "android/<version>/qb-test/result#id=42".
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }
                case START_TEST:
                case RESUME_TEST: {
                    paramsFormat = "/qb-test/shared#test/";
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }
                case RESUME_ASSIGNED_TEST:{
                    paramsFormat = "/qbank/attempt/resume/";
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }
                case REVIEW_TEST:{
                    paramsFormat = "/qb-test/review#test/";
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }
                case CREATE_TEST_ATTEMPT: {
                    paramsFormat = "/qbank/configurator-test/%d/create-attempt";
                    // Here the id sits inside the path, so the template is formatted first and
                    // passed to the one-argument builder.
                    return getQbanlkUriForPlatformBy(String.format(paramsFormat, item.getId()));
                }
                case SHOW_PREVIOUS_TESTS: {
                    paramsFormat = "/qbank/previous-tests#/qbank/";
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }

                case CREATE_ATTEMPT_SLUG: {
                    paramsFormat = "/qbank/configurator-test/%s/create-attempt?type=2";
                    // Uses the item title rather than its id as the path segment, inserted
                    // unencoded.
                    return getQbanlkUriForPlatformBy(String.format(paramsFormat, item.getTitle()));
                }
                default: {
                    paramsFormat = "/qbank/configurator#/qbank/";
                    return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
                }
            }
        }else{
            // Same configurator page as the default case, so a null type behaves like an unlisted
            // type.
            paramsFormat = "/qbank/configurator#/qbank/";
            return getQbanlkUriForPlatformBy(paramsFormat, item.getId());
        }
    }
}
