/*
 * Each public start method packs its arguments into a Bundle under the single-letter keys, tags
 * the intent with PREFIX plus an action name and starts the service. onHandleIntent strips the
 * prefix and hands the extras to one private handler per action. Handlers send requests through
 * get, post or send; these return null instead of throwing. ok() gates each answer, items or
 * itemsOrSelf and list pull out the lists, and the handler writes Realm rows or preferences. Each
 * handler ends with post(Object), which hands the event to the main thread. Some handlers call
 * others inside the same intent, so one action can post several events in a row.
 */
package de.selvivo.android.service.api;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseAuthor;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.LibraryCardResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyRemoveEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.CourseProperties;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.module.qbank.CurriculumListErrorEvent;
import de.selvivo.android.module.qbank.CurriculumListResponseEvent;
import de.selvivo.android.module.qbank.events.CreateAttemptWithId;
import de.selvivo.android.module.qbank.events.ExamCatalogsEvent;
import de.selvivo.android.module.qbank.events.ExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamItemsByCategoryIdEvent;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.events.AssignmentsChartNotificationEvent;
import de.selvivo.android.service.api.events.AssignmentsChartResponseEvent;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.service.api.events.CatalogsEvent;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.CourseAuthorEvent;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.service.api.events.CoursePropertiesEvent;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.LectureLearningObjectivesEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.QbankRefreshEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.service.api.events.SpacedRepCardQuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.service.api.events.SuccessfulAssignmentCompletedEvent;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * The background worker behind the static start...(context, ...) actions: each action runs one
 * request against the path of WSConfig its name points to, stores what the screens read from the
 * database or preferences, and posts the event its callers subscribe to. Requests run one after
 * the other on the service's worker thread.
 */
public class ApiService extends IntentService {

    /**
     * Names the IntentService worker thread, since the constructor passes it to super, and tags
     * every log line of this class.
     */
    public static final String TAG = ApiService.class.getSimpleName();

    public static final int COURSES_REQUEST_LIMIT = 20;
    /**
     * The page size the short startActionGetAssignments overload requests, together with page 1.
     */
    public static final int ASSIGNMENTS_REQUEST_LIMIT = 20;

    /**
     * Each action string is this prefix plus a name; the worker cuts exactly PREFIX.length()
     * characters to get back a name such as "LOGIN" for the switch.
     */
    private static final String PREFIX = "de.selvivo.android.service.api.action.";
    /**
     * Extras keys that follow the order in which each starter passes its arguments, so the same
     * letter holds a different value per action. Progress skips B when no course is given. The
     * worker must read each key with the getter matching the type args() wrote, for example
     * getLong(B) for a long scope id.
     */
    private static final String A = "a", B = "b", C = "c", D = "d", E = "e", F = "f", G = "g", H = "h", I = "i";

    /**
     * Filled, like application, by the application component in onCreate. That happens before any
     * intent is handled, and these preferences hold the flags and ids the screens read back.
     */
    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    /**
     * Used by parse, list and the handlers that map single JSON members; the upload path builds
     * its own Expose-only Gson instead.
     */
    private final Gson gson = new Gson();

    public ApiService() {
        // IntentService queues the intents and handles them one at a time on a worker thread named
        // after TAG.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SelvivoApplication) getApplication()).component().inject(this);
    }

    // ---------------------------------------------------------------- starters

    private static void start(Context context, String action, Bundle extras) {
        // The action string is the only routing data the worker sees.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(PREFIX + action);
        // Actions without arguments pass null here; the worker then substitutes an empty Bundle.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Several start calls queue their intents, and the worker handles them in the order they
        // were started.
        context.startService(intent);
    }

    /**
     * Builds extras from alternating key/value pairs. A value of any other type, including null,
     * matches no branch and is left out. The worker's getter then returns its default: null, 0 or
     * false. For example, the scope-only quiz overview never sets C, so its search term arrives as
     * null.
     */
    private static Bundle args(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            // Integer and Long must be tested before Serializable, because boxed numbers are
            // Serializable too and would otherwise be stored as objects rather than int or long.
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            }
        }
        return bundle;
    }

    public static void startActionUserTrial(Context context) {
        start(context, "USER_TRIAL", null);
    }

    public static void startActionGrantUserFreeTrial(Context context) {
        start(context, "GRANT_FREE_TRIAL", null);
    }

    public static void startActionMedicineSubscription(Context context) {
        start(context, "MEDICINE_SUBSCRIPTION", null);
    }

    public static void startSubscriptionConfigurationsAction(Context context) {
        start(context, "SUBSCRIPTION_CONFIGURATIONS", null);
    }

    public static void startNursingSubscriptionConfigurationsAction(Context context) {
        start(context, "NURSING_SUBSCRIPTION_CONFIGURATIONS", null);
    }

    public static void startUserMedicineTopicAction(Context context) {
        start(context, "USER_MEDICINE_TOPIC", null);
    }

    public static void startActionLogin(Context context, String username, String password) {
        start(context, "LOGIN", args(A, username, B, password));
    }

    public static void startActionSSOLogin(Context context, String token) {
        start(context, "SSO_LOGIN", args(A, token));
    }

    public static void startActionUserOptIn(Context context) {
        start(context, "USER_OPT_IN", null);
    }

    public static void startActionResendEmail(Context context, String email) {
        start(context, "RESEND_EMAIL", args(A, email));
    }

    public static void startActionUserOnbording(Context context) {
        start(context, "USER_ONBORDING", null);
    }

    public static void startActionGetQotd(Context context) {
        start(context, "QOTD", null);
    }

    public static void startActionGetRecommendedLectures(Context context) {
        start(context, "RECOMMENDED_LECTURES", null);
    }

    public static void startActionGetSchedulesCard(Context context) {
        start(context, "SCHEDULES_CARD", null);
    }

    public static void startActionCurriculumContent(Context context) {
        start(context, "CURRICULUM_CONTENT", null);
    }

    public static void startActionQbank(Context context) {
        // Qbank id 0 stands for no chosen bank. qbankCard then requests the general card URL and
        // also accepts a single object as the answer.
        start(context, "QBANK", args(A, 0));
    }

    public static void startActionQbank(Context context, int qbankId) {
        start(context, "QBANK", args(A, qbankId));
    }

    public static void startActionGetBookmarks(Context context) {
        start(context, "BOOKMARKS", null);
    }

    /** The bookmark lists, each flagged whether it holds the given course or lecture. */
    public static void startActionGetBookmarks(Context context, String scope, int itemId) {
        // The item id is stored as an int under B. With the no-argument overload both keys are
        // absent, so scope is null and no list gets flagged.
        start(context, "BOOKMARKS", args(A, scope, B, itemId));
    }

    public static void startActionGetBookmarkList(Context context, int bookmarkListId) {
        start(context, "BOOKMARK_LIST", args(A, bookmarkListId));
    }

    public static void startActionRenameBookmarkList(Context context, int bookmarkListId, String title) {
        start(context, "RENAME_BOOKMARK_LIST", args(A, bookmarkListId, B, title));
    }

    public static void startActionDeleteBookmarkList(Context context, int bookmarkListId) {
        start(context, "DELETE_BOOKMARK_LIST", args(A, bookmarkListId));
    }

    public static void startActionAddBookmarkList(Context context, String title, String scope, int itemId) {
        start(context, "ADD_BOOKMARK_LIST", args(A, title, B, scope, C, itemId));
    }

    public static void startActionGetAssignments(Context context, String uid, String sort, String type, String status, String sortOrder) {
        // Requests the first page at the default size, with the LOAD resolver.
        startActionGetAssignments(context, uid, 1, ASSIGNMENTS_REQUEST_LIMIT, sort, type, status, sortOrder, ItemsContentResolver.LOAD);
    }

    public static void startActionGetAssignments(Context context, String uid, int page, int limit, String sort, String type,
                                                 String status, String sortOrder, ItemsContentResolver resolver) {
        // Eight arguments fill keys A to H. The worker reads B and C as ints and H as the
        // resolver, and the rest as strings.
        start(context, "ASSIGNMENTS", args(A, uid, B, page, C, limit, D, sort, E, type, F, status, G, sortOrder, H, resolver));
    }

    public static void startActionGetAssignmentsChart(Context context, int timeOffset, int taskType, String endDate) {
        start(context, "ASSIGNMENTS_CHART", args(A, timeOffset, B, taskType, C, endDate));
    }

    public static void startActionGetAssignmentsChartNotification(Context context) {
        start(context, "ASSIGNMENTS_CHART_NOTIFICATION", null);
    }

    public static void startActionGetQuizOverview(Context context, String scope, long scopeId) {
        // scopeId is a long, so B is written with putLong, matching the worker's getLong.
        start(context, "QUIZ_OVERVIEW", args(A, scope, B, scopeId));
    }

    public static void startActionGetQuizOverview(Context context, String searchTerm) {
        // A search overview uses scope "search" with id 0L. The long literal keeps B a long, as
        // the worker reads it with getLong.
        start(context, "QUIZ_OVERVIEW", args(A, "search", B, 0L, C, searchTerm));
    }

    public static void startActionRestartQuizAndGetOverview(Context context, String scope, long scopeId, String status) {
        start(context, "RESTART_QUIZ", args(A, scope, B, scopeId, C, status));
    }

    public static void startActionGetQuizQuestion(Context context, int questionId) {
        start(context, "QUIZ_QUESTION", args(A, questionId));
    }

    public static void startActionGetQuizQuestionsByStatus(Context context, String scope, long scopeId, String status) {
        start(context, "QUIZ_QUESTIONS_BY_STATUS", args(A, scope, B, scopeId, C, status));
    }

    public static void startActionGetQuizQuestionsByStatus(Context context, String searchTerm, String status) {
        // Status goes under C and the term under D, matching the worker's order: scope, id,
        // status, term.
        start(context, "QUIZ_QUESTIONS_BY_STATUS", args(A, "search", B, 0L, C, status, D, searchTerm));
    }

    public static void startActionGetSpacedRepQuestionsForLecture(Context context, long lectureId) {
        start(context, "SR_QUESTIONS_FOR_LECTURE", args(A, lectureId));
    }

    public static void startResetSpacedRepetitionDeskAction(Context context) {
        start(context, "RESET_SR_DESK", null);
    }

    public static void startRemoveSpacedRepetitionQuestion(Context context, int questionId) {
        start(context, "REMOVE_SR_QUESTION", args(A, questionId));
    }

    public static void startActionGetCoursesList(Context context, String scope, int scopeId) {
        start(context, "COURSES_LIST", args(A, scope, B, scopeId));
    }

    public static void startActionGetCoursesList(Context context, String scope, long scopeId) {
        // The long id is narrowed to int, so values beyond the int range wrap; for example
        // 4294967297L becomes 1.
        startActionGetCoursesList(context, scope, (int) scopeId);
    }

    public static void startActionGetCatalogCoursesList(Context context, int catalogId, int categoryId, int page, int limit,
                                                        ItemsContentResolver resolver) {
        start(context, "CATALOG_COURSES_LIST", args(A, catalogId, B, categoryId, C, page, D, limit, E, resolver));
    }

    public static void startGetProgressAction(Context context, List<String> ids, String scope) {
        // Only A and C are set, so the worker reads course id 0 from the absent B and uses the
        // course progress URL. The ids are copied into an ArrayList so any List the caller passes
        // can go through the Serializable branch.
        start(context, "PROGRESS", args(A, new ArrayList<>(ids), C, scope));
    }

    public static void startGetProgressAction(Context context, List<Item> items, long courseId, String scope) {
        // Item ids become strings, so both overloads hand the worker the same ArrayList of
        // strings.
        ArrayList<String> ids = new ArrayList<>();
        for (Item item : items) {
            ids.add(String.valueOf(item.getId()));
        }
        start(context, "PROGRESS", args(A, ids, B, courseId, C, scope));
    }

    public static void startActionGetBookmarkedCourses(Context context) {
        // The scope string decides the URL in bookmarkedItems: "course" picks courses, anything
        // else lectures.
        start(context, "BOOKMARKED_ITEMS", args(A, "course"));
    }

    public static void startActionGetBookmarkedLectures(Context context) {
        start(context, "BOOKMARKED_ITEMS", args(A, "lecture"));
    }

    public static void startActionAddItemToBookmarkList(Context context, boolean add, String scope, int bookmarkListId, int itemId) {
        // The boolean is stored under A, so the worker's getBoolean(A) chooses between POST and
        // DELETE.
        start(context, "ADD_TO_BOOKMARK_LIST", args(A, add, B, scope, C, bookmarkListId, D, itemId));
    }

    public static void startCatalogsAction(Context context, int catalogId, int categoryId) {
        start(context, "CATALOGS", args(A, catalogId, B, categoryId));
    }

    public static void startCategoriesAction(Context context, int catalogId, int categoryId) {
        start(context, "CATEGORIES", args(A, catalogId, B, categoryId));
    }

    public static void startPhasesAction(Context context) {
        start(context, "PHASES", null);
    }

    public static void startActionGetCourseAuthor(Context context, int courseId) {
        start(context, "COURSE_AUTHOR", args(A, courseId));
    }

    public static void startActionCoursePropertiesAction(Context context, int courseId) {
        start(context, "COURSE_PROPERTIES", args(A, courseId));
    }

    public static void startActionSelfAssignCourseAction(Context context, int courseId, String dueDate, String userUid, String assignmentType) {
        start(context, "SELF_ASSIGN_COURSE", args(A, courseId, B, dueDate, C, userUid, D, assignmentType));
    }

    public static void startActionUpdateDueDateToCourseAction(Context context, int assignmentId, String dueDate) {
        start(context, "UPDATE_DUE_DATE", args(A, assignmentId, B, dueDate));
    }

    public static void startLectureAssignmentsAction(Context context, long lectureId) {
        start(context, "LECTURE_ASSIGNMENTS", args(A, lectureId));
    }

    public static void startLectureLearningObjectivesAction(Context context, long lectureId) {
        start(context, "LEARNING_OBJECTIVES", args(A, lectureId));
    }

    public static void startLectureNotesAction(Context context, String lectureUid) {
        start(context, "LECTURE_NOTES", args(A, lectureUid));
    }

    public static void startAddCommentAction(Context context, String id, String json, String lectureUid) {
        start(context, "ADD_COMMENT", args(A, id, B, json, C, lectureUid));
    }

    public static void startEditCommentAction(Context context, String id) {
        start(context, "EDIT_COMMENT", args(A, id));
    }

    public static void startDeleteCommentAction(Context context, int uid) {
        start(context, "DELETE_COMMENT", args(A, uid));
    }

    public static void startAddNoteAction(Context context, String id, String json, String lectureUid) {
        start(context, "ADD_NOTE", args(A, id, B, json, C, lectureUid));
    }

    public static void startEditNoteAction(Context context, String id) {
        start(context, "EDIT_NOTE", args(A, id));
    }

    public static void startDeleteNoteAction(Context context, int uid) {
        start(context, "DELETE_NOTE", args(A, uid));
    }

    public static void startLearnProgressAction(Context context, String id) {
        start(context, "LEARN_PROGRESS", args(A, id));
    }

    public static void startGetQbankIdAction(Context context) {
        start(context, "GET_QBANK_ID", null);
    }

    public static void startUpdateQbankIdAction(Context context, int qbankId) {
        start(context, "UPDATE_QBANK_ID", args(A, qbankId));
    }

    public static void startActionGetCurriculumListForQbank(Context context) {
        start(context, "QBANK_CURRICULUM_LIST", null);
    }

    public static void startCreateTestAttemptGetId(Context context, int qbankId) {
        start(context, "CREATE_TEST_ATTEMPT", args(A, qbankId));
    }

    public static void startGetExamPreparationCatalogs(Context context) {
        start(context, "EXAM_CATALOGS", null);
    }

    public static void startCategoriesByCatalogIdProgressAction(Context context, int catalogId, int categoryId) {
        start(context, "EXAM_CATEGORY", args(A, catalogId, B, categoryId));
    }

    public static void startItemsByCategoryIdProgressAction(Context context, int categoryId) {
        start(context, "EXAM_ITEMS", args(A, categoryId));
    }

    public static void startAssignmentActivationAction(Context context, int categoryId, long userId) {
        start(context, "ASSIGNMENT_ACTIVATION", args(A, categoryId, B, userId));
    }

    public static void startCategoryDeactivationAction(Context context, int assignmentId) {
        start(context, "CATEGORY_DEACTIVATION", args(A, assignmentId));
    }

    public static void startActionGetSearchTermSuggestions(Context context, String term, int limit) {
        start(context, "SEARCH_SUGGESTIONS", args(A, term, B, limit));
    }

    public static void startActionGetBookList(Context context) {
        start(context, "BOOK_LIST", null);
    }

    public static void startActionGetLecturesFromBookPage(Context context, int bookId, int bookPage, int page) {
        start(context, "LECTURES_FROM_BOOK_PAGE", args(A, bookId, B, bookPage, C, page));
    }

    public static void startActionGetLecturesFromPhrases(Context context, PhrasesResponse phrases, int page) {
        // The phrases are serialized to JSON on the caller's thread with a fresh Gson. The worker
        // sends that text to the server unchanged.
        start(context, "LECTURES_FROM_PHRASES", args(A, new Gson().toJson(phrases), B, page));
    }

    public static void startActionUploadScannedPhotoAndGetPhrases(Context context, Uri photoUri) {
        // A Uri is only Parcelable, so args() stores it with putParcelable and the worker reads it
        // with getParcelable.
        start(context, "UPLOAD_SCANNED_PHOTO", args(A, photoUri));
    }

    // ---------------------------------------------------------------- worker

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may hand over a null intent, and an intent without an action carries no
        // work here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Actions started without extras get an empty Bundle, so every getter returns its default
        // instead of failing on null.
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // Removes the prefix the starters added, leaving the bare name the cases compare against.
        String action = intent.getAction().substring(PREFIX.length());
        // An exception from a handler, such as a parse error on an unexpected body, is logged
        // below and ends only this intent. Events the handler had not yet posted are then not
        // sent, and the next queued intent still runs.
        try {
            switch (action) {
                case "USER_TRIAL": userTrial(); break;
                case "GRANT_FREE_TRIAL": grantFreeTrial(); break;
                case "MEDICINE_SUBSCRIPTION": medicineSubscription(); break;
                // Both subscription configuration actions share one handler and differ only in the
                // URL.
                case "SUBSCRIPTION_CONFIGURATIONS": subscriptionConfigurations(WSConfig.getSubscriptionConfigurations(this)); break;
                case "NURSING_SUBSCRIPTION_CONFIGURATIONS": subscriptionConfigurations(WSConfig.getNursingSubscriptionConfigurations(this)); break;
                case "USER_MEDICINE_TOPIC": userMedicineTopic(); break;
                case "LOGIN": login(extras.getString(A), extras.getString(B)); break;
                case "SSO_LOGIN": ssoLogin(extras.getString(A)); break;
                case "USER_OPT_IN": optIn(); break;
                case "RESEND_EMAIL": resendEmail(extras.getString(A)); break;
                case "USER_ONBORDING": userOnbording(); break;
                case "QOTD": qotd(); break;
                case "RECOMMENDED_LECTURES": recommendedLectures(); break;
                case "SCHEDULES_CARD": schedulesCard(); break;
                case "CURRICULUM_CONTENT": curriculumContent(); break;
                case "QBANK": qbankCard(extras.getInt(A)); break;
                case "BOOKMARKS": bookmarks(extras.getString(A), extras.getInt(B)); break;
                case "BOOKMARK_LIST": bookmarkList(extras.getInt(A)); break;
                case "RENAME_BOOKMARK_LIST": renameBookmarkList(extras.getInt(A), extras.getString(B)); break;
                case "DELETE_BOOKMARK_LIST": deleteBookmarkList(extras.getInt(A)); break;
                case "ADD_BOOKMARK_LIST": addBookmarkList(extras.getString(A), extras.getString(B), extras.getInt(C)); break;
                case "ASSIGNMENTS": assignments(extras); break;
                case "ASSIGNMENTS_CHART": assignmentsChart(extras.getInt(A), extras.getInt(B), extras.getString(C)); break;
                case "ASSIGNMENTS_CHART_NOTIFICATION": assignmentsChartNotification(); break;
                // C is absent for a plain scope overview, so the term is null and the scope URL is
                // used.
                case "QUIZ_OVERVIEW": quizOverview(extras.getString(A), extras.getLong(B), extras.getString(C)); break;
                case "RESTART_QUIZ": restartQuiz(extras.getString(A), extras.getLong(B), extras.getString(C)); break;
                case "QUIZ_QUESTION": quizQuestion(extras.getInt(A)); break;
                case "QUIZ_QUESTIONS_BY_STATUS": quizQuestionsByStatus(extras.getString(A), extras.getLong(B), extras.getString(C), extras.getString(D)); break;
                case "SR_QUESTIONS_FOR_LECTURE": spacedRepQuestionsForLecture(extras.getLong(A)); break;
                case "RESET_SR_DESK": resetSpacedRepetitionDesk(); break;
                case "REMOVE_SR_QUESTION": removeSpacedRepetitionQuestion(extras.getInt(A)); break;
                case "COURSES_LIST": coursesList(extras.getString(A), extras.getInt(B)); break;
                case "CATALOG_COURSES_LIST": catalogCoursesList(extras.getInt(A), extras.getInt(B), extras.getInt(C), extras.getInt(D), (ItemsContentResolver) extras.getSerializable(E)); break;
                // B is absent when the ids came without a course, and getLong then returns 0.
                case "PROGRESS": progress(extras.getStringArrayList(A), extras.getLong(B), extras.getString(C)); break;
                case "BOOKMARKED_ITEMS": bookmarkedItems(extras.getString(A)); break;
                case "ADD_TO_BOOKMARK_LIST": addToBookmarkList(extras.getBoolean(A), extras.getString(B), extras.getInt(C), extras.getInt(D)); break;
                case "CATALOGS": catalogs(extras.getInt(A), extras.getInt(B)); break;
                case "CATEGORIES": categories(extras.getInt(A), extras.getInt(B)); break;
                case "PHASES": phases(); break;
                case "COURSE_AUTHOR": courseAuthor(extras.getInt(A)); break;
                case "COURSE_PROPERTIES": courseProperties(extras.getInt(A)); break;
                case "SELF_ASSIGN_COURSE": selfAssignCourse(extras.getInt(A), extras.getString(B), extras.getString(C), extras.getString(D)); break;
                case "UPDATE_DUE_DATE": updateDueDate(extras.getInt(A), extras.getString(B)); break;
                case "LECTURE_ASSIGNMENTS": lectureAssignments(extras.getLong(A)); break;
                case "LEARNING_OBJECTIVES": learningObjectives(extras.getLong(A)); break;
                case "LECTURE_NOTES": lectureNotes(extras.getString(A)); break;
                case "ADD_COMMENT": addComment(extras.getString(A), extras.getString(B), extras.getString(C)); break;
                case "EDIT_COMMENT": editComment(extras.getString(A)); break;
                // Comments have no handler of their own for deleting. The URL is built here from
                // WS_COMMENT_ACTION and the uid, and deleteItem uses the same uid to find the
                // local row.
                case "DELETE_COMMENT": deleteItem(WSConfig.getApiRequestUriForPlatformBy(this, String.format(Locale.US, WSConfig.WS_COMMENT_ACTION, extras.getInt(A))), Comment.class, extras.getInt(A)); break;
                case "ADD_NOTE": addNote(extras.getString(A), extras.getString(B), extras.getString(C)); break;
                case "EDIT_NOTE": editNote(extras.getString(A)); break;
                // Notes are deleted the same way, through their notes URL, and the uid also
                // selects the local row.
                case "DELETE_NOTE": deleteItem(WSConfig.getNotesUrl(this, extras.getInt(A)), Note.class, extras.getInt(A)); break;
                case "LEARN_PROGRESS": learnProgress(extras.getString(A)); break;
                case "GET_QBANK_ID": qbankId(); break;
                case "UPDATE_QBANK_ID": updateQbankId(extras.getInt(A)); break;
                case "QBANK_CURRICULUM_LIST": qbankCurriculumList(); break;
                case "CREATE_TEST_ATTEMPT": createTestAttempt(extras.getInt(A)); break;
                case "EXAM_CATALOGS": examCatalogs(); break;
                case "EXAM_CATEGORY": examCategory(extras.getInt(A), extras.getInt(B)); break;
                case "EXAM_ITEMS": examItems(extras.getInt(A)); break;
                case "ASSIGNMENT_ACTIVATION": assignmentActivation(extras.getInt(A), extras.getLong(B)); break;
                case "CATEGORY_DEACTIVATION": categoryDeactivation(extras.getInt(A)); break;
                case "SEARCH_SUGGESTIONS": searchSuggestions(extras.getString(A), extras.getInt(B)); break;
                case "BOOK_LIST": bookList(); break;
                case "LECTURES_FROM_BOOK_PAGE": lecturesFromBookPage(extras.getInt(A), extras.getInt(B), extras.getInt(C)); break;
                case "LECTURES_FROM_PHRASES": lecturesFromPhrases(extras.getString(A), extras.getInt(B)); break;
                // Reads back the Uri that args() stored through the Parcelable branch.
                case "UPLOAD_SCANNED_PHOTO": uploadScannedPhoto(extras.getParcelable(A)); break;
                // An unknown action is only logged, and nothing is posted for it.
                default: Log.w(TAG, "Unknown action " + action);
            }
        } catch (Exception e) {
            Log.e(TAG, "Action " + action + " failed", e);
        }
    }

    // ---------------------------------------------------------------- transport

    private RequestResponse get(String url) {
        try {
            // Any exception from the provider turns into null, the same value as no answer.
            // Callers therefore treat a thrown error exactly like being offline.
            return HttpConnectionProvider.getInstance(this).executeHttpGet(url);
        } catch (Exception e) {
            Log.e(TAG, "GET " + url + " failed", e);
            return null;
        }
    }

    private RequestResponse post(String url, String json) {
        // Sends a JSON body. Only the one-argument post(Object) posts events; the two-argument
        // forms are requests.
        return send("POST", url, json);
    }

    private RequestResponse post(String url, Map<String, Object> form) {
        try {
            // A form body is encoded by the provider's own POST, not by send().
            return HttpConnectionProvider.getInstance(this).executeHttpPost(url, form);
        } catch (Exception e) {
            Log.e(TAG, "POST " + url + " failed", e);
            return null;
        }
    }

    private RequestResponse delete(String url) {
        // DELETE without a body; send() then never opens the output stream.
        return send("DELETE", url, null);
    }

    /** A JSON request with any method, made like HttpConnectionProvider makes its own. */
    private RequestResponse send(String method, String url, String json) {
        HttpConnectionProvider provider = HttpConnectionProvider.getInstance(this);
        // Offline, the request is not tried at all and the caller sees null, as with any other
        // failure.
        if (!provider.isNetworkConnected()) {
            return null;
        }
        HttpsURLConnection connection = provider.getHttpConnection(url, method);
        // The provider may hand out no connection for the URL; that also ends in null.
        if (connection == null) {
            return null;
        }
        try {
            Log.d(TAG, "Sending '" + method + "' request to URL : " + url);
            connection.setRequestProperty("Accept", "application/json");
            // Only requests with a body set Content-Type and enable output.
            if (json != null) {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // Writes the UTF-8 bytes of the JSON. The stream is closed before the response
                    // code is read, which completes the request body.
                    out.write(json.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more is read from the error stream, so its body still reaches the
            // caller; PhrasesFromScannedPhotoErrorEvent, for example, carries that text.
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new RequestResponse(code, HttpConnectionProvider.getConvertedStreamResponse(stream));
        } catch (Exception e) {
            Log.e(TAG, method + " " + url + " failed", e);
            return null;
        } finally {
            // Runs in every case, also after an exception, and only after the body has been read
            // into the response.
            connection.disconnect();
        }
    }

    private static boolean ok(RequestResponse response) {
        // Success means an answer with a 2xx status. null, 304 and 404 all count as failure; the
        // handlers that treat 404 as done check it themselves.
        return response != null && response.getStatusCode() >= 200 && response.getStatusCode() < 300;
    }

    /** Posts on the main thread, where the screens' subscribers touch their views. */
    private static void post(Object event) {
        // A new Handler per event. The main looper runs posted messages first in, first out, so
        // events from one handler arrive in the order they were posted.
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
    }

    private static JsonObject object(RequestResponse response) {
        JsonElement element = JsonParser.parseString(response.getResult());
        // A body that is not a JSON object, such as an array or a bare value, gives an empty
        // object. The handlers' has() checks then simply find nothing.
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /**
     * The list of a list response: the response itself when it is an array, else its "items" array
     * or the first of the other named arrays; empty when there is none.
     */
    private static JsonArray items(RequestResponse response, String... keys) {
        // For example, with key "tests": a bare array is returned as it is, {"tests":[1,2]} gives
        // [1,2], and {"meta":{}} gives an empty array.
        JsonElement element = JsonParser.parseString(response.getResult());
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // "items" always wins over the named keys, even when both are present.
            if (object.has("items") && object.get("items").isJsonArray()) {
                return object.getAsJsonArray("items");
            }
            for (String key : keys) {
                if (object.has(key) && object.get(key).isJsonArray()) {
                    return object.getAsJsonArray(key);
                }
            }
        }
        return new JsonArray();
    }

    /** Like items(), but a single object answer counts as a list of one. */
    private static JsonArray itemsOrSelf(RequestResponse response, String... keys) {
        // items() is tried first, and the body is then parsed a second time to test the object
        // case.
        JsonArray array = items(response, keys);
        JsonElement element = JsonParser.parseString(response.getResult());
        // Applies whenever items() found nothing and the object has at least one member. For
        // example, {"id":4,"title":"x"} becomes a one-element array, while {} stays empty.
        if (array.size() == 0 && element.isJsonObject() && element.getAsJsonObject().size() > 0) {
            array.add(element);
        }
        return array;
    }

    private <T> List<T> list(JsonElement array, Class<T> type) {
        // The parameterized type tells Gson the element class, which erasure would otherwise lose;
        // with a raw List the elements would come back as maps.
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        List<T> result = gson.fromJson(array, listType);
        // Gson gives null for a JSON null; that becomes an empty list, so callers can iterate
        // without a check.
        return result != null ? result : new ArrayList<>();
    }

    private <T> T parse(RequestResponse response, Class<T> type) {
        // Maps the whole body to one object; Gson returns null for an empty body, and several
        // events then carry that null.
        return gson.fromJson(response.getResult(), type);
    }

    private static void store(List<? extends RealmModel> objects) {
        // Opens and closes its own Realm on the worker thread. All objects are written in one
        // transaction, and a row with the same primary key is updated instead of duplicated.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(objects));
        }
    }

    private static Map<String, Object> form(Object... keyValues) {
        // Takes alternating key/value pairs; a repeated key keeps the last value. Values reach the
        // provider unconverted.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private String uri(String relPath) {
        // Turns a relative API path into the full request URL for the current platform.
        return WSConfig.getApiRequestUriForPlatformBy(this, relPath);
    }

    // ---------------------------------------------------------------- user, login, subscription

    /**
     * Reads user.json: the user is stored, and the access level and subscription flag the screens
     * check are written to the preferences. The event follows even when offline, so that a
     * screen waiting for it goes on with the stored state.
     */
    private void userTrial() {
        RequestResponse response = get(WSConfig.getUserTrialUri(this));
        // Without a usable answer nothing is written, and the previous preferences and user row
        // stay.
        if (ok(response)) {
            storeUserState(object(response));
        }
        post(new UserActiveMedicineSubscriptionEvent());
    }

    private void storeUserState(JsonObject json) {
        User user = gson.fromJson(json, User.class);
        // The subscription flag is stored per user: under the uid of the answer, or else the uid
        // already in the preferences. For example, uid "u1" gives the key "u1_has_subscription".
        String uid = user != null && user.getUId() != null ? user.getUId() : preferences.getUserUid();
        // Each value is written only when its key is present and not null, so a partial answer
        // leaves the other preferences as they were.
        if (json.has("access_level") && !json.get("access_level").isJsonNull()) {
            preferences.writePreference("access_level", json.get("access_level").getAsString());
        }
        if (json.has("has_subscription") && !json.get("has_subscription").isJsonNull()) {
            preferences.writePreference(String.format("%s_%s", uid, "has_subscription"), json.get("has_subscription").getAsBoolean());
        }
        // Unlike the other keys, a present but null trial is written as null rather than skipped.
        if (json.has("trial")) {
            preferences.writePreference("trial", json.get("trial").isJsonNull() ? null : json.get("trial").getAsString());
        }
        if (json.has("payment_provider") && !json.get("payment_provider").isJsonNull()) {
            preferences.writePreference("payment_provider", json.get("payment_provider").getAsString());
        }
        // The user row is written only when the answer carried a uid.
        if (user != null && user.getUId() != null) {
            User.update(user);
        }
    }

    private void grantFreeTrial() {
        RequestResponse response = post(WSConfig.getUserGrandFreeTrialUri(this), "{}");
        // A refused grant is only logged. The userTrial call that follows still reads the current
        // state and posts the subscription event, so the caller always gets an answer.
        if (!ok(response)) {
            Log.e(TAG, "Free trial not granted: " + (response != null ? response.getStatusCode() : "offline"));
        }
        userTrial();
    }

    private void medicineSubscription() {
        RequestResponse response = get(WSConfig.getMedicineSubscriptionUri(this));
        // Without a usable answer the wall event gets the single flag true instead of the
        // subscription data.
        if (!ok(response)) {
            post(new OpenSubscriptionWallEvent(true));
            return;
        }
        JsonObject json = object(response);
        if (json.has("access_level") && !json.get("access_level").isJsonNull()) {
            preferences.writePreference("access_level", json.get("access_level").getAsString());
        }
        String nextPaymentDate = json.has("nextPaymentDate") && !json.get("nextPaymentDate").isJsonNull()
                ? json.get("nextPaymentDate").getAsString() : null;
        // A missing isActive counts as inactive. A missing nextPaymentDate is passed on as null.
        boolean active = json.has("isActive") && json.get("isActive").getAsBoolean();
        post(new OpenSubscriptionWallEvent(nextPaymentDate, active));
    }

    /** Prices under "<key>_price", the store product ids of the mapping under their keys and, as the pay wall reads them, all together under "products_ids". */
    private void subscriptionConfigurations(String url) {
        RequestResponse response = get(url);
        if (!ok(response)) {
            return;
        }
        JsonObject json = object(response);
        // Only an answer whose status is "OK", in any letter case, is read. Anything else leaves
        // every stored price and product id untouched.
        if (!json.has("status") || !"OK".equalsIgnoreCase(json.get("status").getAsString())) {
            return;
        }
        JsonObject subscriptions = json.getAsJsonObject("configurations").getAsJsonObject("subscriptions");
        for (Map.Entry<String, JsonElement> entry : subscriptions.entrySet()) {
            // Primitive entries are prices: "MONTHLY":"9.99" is stored as "monthly_price". The
            // nested mapping object is not primitive and is skipped here.
            if (entry.getValue().isJsonPrimitive()) {
                preferences.writePreference(entry.getKey().toLowerCase(Locale.US).concat("_price"), entry.getValue().getAsString());
            }
        }
        if (subscriptions.has("mapping")) {
            // A set, so two keys mapped to the same product id store it once under "products_ids".
            Set<String> productIds = new HashSet<>();
            for (Map.Entry<String, JsonElement> entry : subscriptions.getAsJsonObject("mapping").entrySet()) {
                preferences.writePreference(entry.getKey().toLowerCase(Locale.US), entry.getValue().getAsString());
                productIds.add(entry.getValue().getAsString());
            }
            preferences.writePreference("products_ids", productIds);
        }
    }

    private void userMedicineTopic() {
        RequestResponse response = get(WSConfig.getUserMedicineTopic(this));
        if (ok(response)) {
            JsonObject json = object(response);
            // The titles are read only together with a topic id, and are kept under the same
            // "param_selected_mission" prefix.
            if (json.has("topicId")) {
                preferences.writePreference("param_selected_mission", json.get("topicId").getAsInt());
                if (json.has("topicTitle")) {
                    preferences.writePreference("param_selected_mission_title", json.get("topicTitle").getAsString());
                }
                if (json.has("mainTopicTitle")) {
                    preferences.writePreference("param_selected_mission_main_title", json.get("mainTopicTitle").getAsString());
                }
            }
            if (json.has("isStored")) {
                preferences.setIsCurriculumStored(json.get("isStored").getAsBoolean());
            }
        }
        // Posted also after a failure, so the waiting screen continues with whatever topic is
        // stored.
        post(new UserMedicineTopicEvent());
    }

    /** Logs in with the credentials; the event says whether the account is confirmed. */
    private void login(String username, String password) {
        // The credentials go as a form, not as JSON.
        RequestResponse response = post(uri(WSConfig.getLoginUrl()), form("username", username, "password", password));
        User user = ok(response) ? storeLoggedInUser(response) : null;
        // false covers a failed request, an answer without a security token and an unconfirmed
        // account alike.
        post(new LoginEvent(user != null && user.isAcknowledged()));
    }

    private User storeLoggedInUser(RequestResponse response) {
        User user = parse(response, User.class);
        // Without a security token the answer does not count as a login, and nothing is stored.
        if (user == null || user.getSecurityToken() == null) {
            return null;
        }
        // The security token is the value stored as "user_uid".
        preferences.writePreference("user_uid", user.getSecurityToken());
        // Called before User.update, so the user is written only after this user's database has
        // been chosen.
        RealmConfig.setDefaultRealmForUser(user.getSecurityToken());
        User.update(user);
        return user;
    }

    private void ssoLogin(String token) {
        RequestResponse response = get(WSConfig.getEndrissLoginUrl(this, token));
        User user = ok(response) ? storeLoggedInUser(response) : null;
        if (user != null) {
            post(new SSOLoginEvent(user, response.getStatusCode()));
        } else {
            // Status 0 marks no answer at all. A 2xx answer without a token also lands here, with
            // its real status.
            post(new EndrissLoginErrorEvent(response != null ? response.getStatusCode() : 0));
        }
    }

    private void optIn() {
        RequestResponse response = post(WSConfig.getUserAcknowledgeUrl(this), "{}");
        // A failed opt-in posts nothing.
        if (ok(response)) {
            post(new OptInEvent());
        }
    }

    private void resendEmail(String email) {
        RequestResponse response = post(WSConfig.getResendEmailUri(this), form("email", email));
        // true for any answer, error statuses included; false only when there was no answer at
        // all.
        post(new ResendEmailEvent(response != null));
    }

    private void userOnbording() {
        RequestResponse response = get(WSConfig.getUserPreregisterFlowUrl(this));
        // The flow is null when the request failed.
        post(new UserRegisterFlowEvent(ok(response) ? parse(response, UserRegisterFlow.class) : null));
    }

    // ---------------------------------------------------------------- home cards

    private void qotd() {
        // The localization string resource selects the language of the question.
        RequestResponse response = get(WSConfig.getQOTDUri(this, getString(R.string.localization)));
        // A failure posts no event.
        if (ok(response)) {
            post(new QotdResultEvent(parse(response, Qotd.class)));
        }
    }

    private void recommendedLectures() {
        RequestResponse response = get(WSConfig.getRecommendedLecturesUrl(this));
        if (ok(response)) {
            // Recommended lectures come as a bare array or under "items"; any other shape gives an
            // empty list, not an error.
            post(new RecommendedLecturesCardResponseEvent(list(items(response), Item.class)));
        } else {
            post(new RecommendedLecturesErrorEvent());
        }
    }

    private void schedulesCard() {
        RequestResponse response = get(WSConfig.getSchedulesCardUrl(this));
        if (ok(response)) {
            post(new SchedulesCardResponseEvent(parse(response, SchedulesResponse.class)));
        } else {
            post(new SchedulesCardErrorResponseEvent());
        }
    }

    /** The home curriculum card (courses of the selected phase) and the library card. */
    private void curriculumContent() {
        // The phase is 0 when no topic has been chosen, and the curriculum URL is still requested
        // with it.
        int phase = preferences.getInt("param_selected_mission", 0);
        RequestResponse curriculum = get(WSConfig.getCurriculumListUrl(this, phase));
        if (ok(curriculum)) {
            post(new CurriculumCardResponseEvent(list(items(curriculum), Item.class)));
        } else {
            post(new CurriculumCardErrorResponseEvent());
        }
        // The library request runs after the curriculum one, whatever that one returned. A failed
        // library request posts nothing.
        RequestResponse library = get(WSConfig.getLibraryContentUrl(this));
        if (ok(library)) {
            JsonObject json = object(library);
            // meta is optional and stays null when absent.
            MetaDatas meta = json.has("meta") ? gson.fromJson(json.get("meta"), MetaDatas.class) : null;
            post(new LibraryCardResponseEvent(list(items(library), Item.class), meta));
        }
    }

    private void qbankCard(int qbankId) {
        // Qbank id 0 means no chosen bank, and the general card URL is used.
        RequestResponse response = get(qbankId != 0 ? WSConfig.getQbankCardUrl(this, qbankId) : WSConfig.getQbankCardUrl(this));
        if (ok(response)) {
            // A qbank's tests come as a list (possibly empty); the latest test comes as the object itself.
            post(new QbankCardResponseEvent(list(qbankId != 0 ? items(response, "tests") : itemsOrSelf(response, "tests"), Qbank.class)));
        } else {
            post(new QbankCardErrorResponseEvent());
        }
    }

    private void bookmarks(String scope, int itemId) {
        RequestResponse response = get(WSConfig.getBookmarksUrl(this));
        if (!ok(response)) {
            post(new NotDeliveredErrorEvent());
            return;
        }
        JsonElement lists = items(response);
        // Flags are computed only when a scope was given. With scope null each list goes out
        // without hasBookmarkedItem.
        if (scope != null) {
            // Any scope other than "course" looks in the lectures array.
            String kind = "course".equals(scope) ? "courses" : "lectures";
            for (JsonElement list : lists.getAsJsonArray()) {
                boolean holds = false;
                JsonObject object = list.getAsJsonObject();
                if (object.has(kind)) {
                    for (JsonElement item : object.getAsJsonArray(kind)) {
                        // Once a match is found the flag stays true, and entries without an id
                        // never match. For example, courses [{"id":3},{"id":7}] with item id 7
                        // give true.
                        holds |= item.isJsonObject() && item.getAsJsonObject().has("id")
                                && item.getAsJsonObject().get("id").getAsInt() == itemId;
                    }
                }
                // Written into the JSON before Gson maps the lists, so the flag goes through the
                // same mapping as the server's own members.
                object.addProperty("hasBookmarkedItem", holds);
            }
        }
        post(new BookmarksResponseEvent(list(lists, Bookmark.class)));
    }

    /** One bookmark list with its courses and lectures, stored and shown. */
    private void bookmarkList(int bookmarkListId) {
        RequestResponse response = get(WSConfig.getBookmarkListUrl(this, bookmarkListId));
        if (!ok(response)) {
            post(new NotDeliveredErrorEvent());
            return;
        }
        Bookmark bookmark = parse(response, Bookmark.class);
        // Stored before the two events, so the readers they trigger find the new content.
        store(Collections.singletonList(bookmark));
        post(new ShowBookmarkListEvent(bookmark));
        // The list's pages (VideoResultFragment in scope "bookmarks") read the stored content again on this event.
        post(new CourseProgressEvent("bookmarks", bookmarkListId));
    }

    private void renameBookmarkList(int bookmarkListId, String title) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        // The new title goes as a PUT of {"title": ...}. On success the list is fetched again,
        // which stores it and posts its events.
        if (ok(send("PUT", WSConfig.getBookmarkListUrl(this, bookmarkListId), body.toString()))) {
            bookmarkList(bookmarkListId);
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void deleteBookmarkList(int bookmarkListId) {
        // Local rows with this id are removed only after the server confirmed the delete.
        if (ok(delete(WSConfig.getBookmarkListUrl(this, bookmarkListId)))) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> r.where(Bookmark.class).equalTo("id", bookmarkListId).findAll().deleteAllFromRealm());
            }
            post(new DeleteBookmarkListEvent());
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void addBookmarkList(String title, String scope, int itemId) {
        // On success the lists are read again with the same scope and item, so the new list
        // already arrives flagged.
        RequestResponse response = post(WSConfig.getBookmarksUrl(this), form("title", title));
        if (ok(response)) {
            bookmarks(scope, itemId);
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void assignments(Bundle extras) {
        // The keys are read in a different order than the URL takes them: A uid, D sort, B page, C
        // limit, E type, F status, G sort order.
        String url = WSConfig.getAssignmentsUrl(this, extras.getString(A), extras.getString(D), extras.getInt(B), extras.getInt(C),
                extras.getString(E), extras.getString(F), extras.getString(G));
        RequestResponse response = get(url);
        if (ok(response)) {
            AssignmentsResponseEvent event = new AssignmentsResponseEvent(parse(response, AssignmentsResponse.class));
            // The resolver from the starter travels with the event, so the subscriber knows how to
            // merge this page into its list.
            event.setContentResolver((ItemsContentResolver) extras.getSerializable(H));
            post(event);
        } else {
            // A failure posts two events: one for the assignments screen and one generic.
            post(new AssignmetsErrorEvent());
            post(new NotDeliveredErrorEvent());
        }
    }

    private void assignmentsChart(int timeOffset, int taskType, String endDate) {
        // An empty or missing end date adds no parameter. Otherwise "&end_date=" and the date are
        // appended exactly as given.
        String params = endDate == null || endDate.isEmpty() ? "" : "&end_date=" + endDate;
        RequestResponse response = get(WSConfig.getAssignmentsChartUrl(this, timeOffset, taskType, params));
        // The event carries null when the request failed.
        post(new AssignmentsChartResponseEvent(ok(response) ? parse(response, AssignmentsChartResponse.class) : null));
    }

    private void assignmentsChartNotification() {
        RequestResponse response = get(WSConfig.getAssignmentsChartNotificationUrl(this));
        // A failure posts nothing.
        if (ok(response)) {
            post(new AssignmentsChartNotificationEvent(parse(response, AssignmentsChartNotificationResponse.class)));
        }
    }

    // ---------------------------------------------------------------- quiz and spaced repetition

    private void quizOverview(String scope, long scopeId, String searchTerm) {
        // A search term selects the search form of the overview URL; otherwise scope and id alone
        // decide it.
        String url = searchTerm != null
                ? WSConfig.getQuizOverviewUri(this, scope, scopeId, searchTerm)
                : WSConfig.getQuizOverviewUri(this, scope, scopeId);
        RequestResponse response = get(url);
        if (ok(response)) {
            post(new QuizOverviewResponseEvent(parse(response, QuizOverview.class), scope, scopeId));
        } else {
            // The error carries scope and id, so only the matching overview reacts. The spaced
            // repetition scope additionally gets the home card's error event.
            post(new QuizOverviewErrorEvent(scope, scopeId));
            if ("spaced-repetition".equals(scope)) {
                post(new SpacedRepCardQuizOverviewErrorEvent());
            }
        }
    }

    /** Puts every question of the scope back to open, then reads the overview again. */
    private void restartQuiz(String scope, long scopeId, String status) {
        // The reset is a DELETE on the scope's questions, with action=reset and the status
        // appended to the query as given.
        String url = uri(String.format(Locale.US, WSConfig.WS_QUIZ_QUESTIONS, scope, scopeId)) + "?action=reset&status=" + status;
        RequestResponse response = delete(url);
        if (!ok(response)) {
            post(new QuizOverviewErrorEvent(scope, scopeId));
            return;
        }
        // The overview is read again without a search term, so a search scope is re-read by scope
        // and id only.
        quizOverview(scope, scopeId, null);
    }

    private void quizQuestion(int questionId) {
        RequestResponse response = get(WSConfig.getQuizQuestionUri(this, questionId));
        // A failure posts nothing.
        if (ok(response)) {
            post(new QuizQuestionResponseEvent(parse(response, QuizQuestion.class)));
        }
    }

    private void quizQuestionsByStatus(String scope, long scopeId, String status, String searchTerm) {
        // The two URL forms take their arguments in different orders: the search form puts the
        // term before the status.
        String url = searchTerm != null
                ? WSConfig.getQuizQuestionsByStatusUri(this, scope, scopeId, searchTerm, status)
                : WSConfig.getQuizQuestionsByStatusUri(this, scope, scopeId, status);
        RequestResponse response = get(url);
        if (ok(response)) {
            post(new QuizQuestionsByStatusResponseEvent(parse(response, QuizQuestionsList.class), scope, scopeId, status));
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void spacedRepQuestionsForLecture(long lectureId) {
        RequestResponse response = get(WSConfig.getSpacedRepetitionAllQuestionsForLectureUrl(this, lectureId));
        // A failure yields an empty list, so the subscriber gets the same event as for a lecture
        // without questions.
        post(new SpacedRepQuizQuestionsAllResponseEvent(ok(response) ? list(items(response), Question.class)
                : Collections.<Question>emptyList()));
    }

    private void resetSpacedRepetitionDesk() {
        RequestResponse response = delete(WSConfig.getSpacedRepetitionDeskResetUrl(this));
        // Resetting the whole deck is one DELETE, and either outcome posts exactly one event.
        post(ok(response) ? new SpacedRepetitionSuccessfullyResetEvent() : new NotDeliveredErrorEvent());
    }

    private void removeSpacedRepetitionQuestion(int questionId) {
        RequestResponse response = delete(WSConfig.getSpacedRepetitionQuestionRemoveUrl(this, questionId));
        post(ok(response) ? new SpacedRepetitionSuccessfullyRemoveEvent() : new NotDeliveredErrorEvent());
    }

    // ---------------------------------------------------------------- courses, catalogs, progress

    private void coursesList(String scope, int scopeId) {
        // Only the scope id and the app's localization shape the URL; scope itself is only passed
        // back in the events.
        RequestResponse response = get(WSConfig.getCourseListUri(this, getString(R.string.localization), scopeId));
        if (ok(response)) {
            // The library shows the courses of the stored phase (Phase.getCourses()).
            List<Course> courses = list(items(response), Course.class);
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    // The phase is matched on its uid field against the scope id. Without a stored
                    // phase nothing is written, but the success event still goes out.
                    Phase phase = r.where(Phase.class).equalTo("uid", scopeId).findFirst();
                    if (phase != null) {
                        // Cleared first, so courses the server no longer lists leave the phase.
                        // The course rows themselves stay in the database.
                        phase.getCourses().clear();
                        phase.getCourses().addAll(r.copyToRealmOrUpdate(courses));
                    }
                });
            }
            // The event gets its own parse of the same body as ItemListResponse, independent of
            // what was stored.
            post(new CourseListResponseEvent(parse(response, ItemListResponse.class), scope, scopeId, true, false));
        } else {
            post(new CourseListErrorEvent(scope, scopeId));
        }
    }

    /** A page of the catalog's courses; they are stored, so the library lists them offline too. */
    private void catalogCoursesList(int catalogId, int categoryId, int page, int limit, ItemsContentResolver resolver) {
        // The URL call takes limit before page, the reverse of this method's parameters.
        RequestResponse response = get(WSConfig.getCatalogsCoursesListUri(this, catalogId, categoryId, limit, page));
        if (!ok(response)) {
            // Errors report scope "library" together with the catalog id.
            post(new CourseListErrorEvent("library", catalogId));
            return;
        }
        JsonObject json = object(response);
        List<Course> courses = list(items(response), Course.class);
        store(courses);
        MetaDatas meta = json.has("meta") ? gson.fromJson(json.get("meta"), MetaDatas.class) : null;
        // The last flag is false for an empty page, for example a page past the end of the
        // catalog.
        post(new CourseListResponseEvent(courses, resolver, meta, !courses.isEmpty()));
    }

    /** Progress of the given courses or lectures, stored with them. */
    private void progress(List<String> ids, long courseId, String scope) {
        // Ids are joined with commas, so ["12","15"] gives "12,15".
        String joined = android.text.TextUtils.join(",", ids);
        // With a course id, the lecture progress of that course is requested, with the ids in the
        // query. With 0, the ids go into the course progress URL.
        String url = courseId != 0 ? WSConfig.getProgressUrl(this, String.valueOf(courseId)) + "?ids=" + joined
                : WSConfig.getCourseProgressUrl(this, joined);
        RequestResponse response = get(url);
        // An answer without courseProgress stores nothing, and the event still follows.
        if (ok(response) && object(response).has("courseProgress")) {
            JsonObject progresses = object(response).getAsJsonObject("courseProgress");
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    for (Map.Entry<String, JsonElement> entry : progresses.entrySet()) {
                        Progress progress = gson.fromJson(entry.getValue(), Progress.class);
                        // Each key is looked up as a course uId first and only then as a lecture
                        // uId; keys matching neither are skipped.
                        Course course = r.where(Course.class).equalTo("uId", entry.getKey()).findFirst();
                        Lecture lecture = course != null ? null : r.where(Lecture.class).equalTo("uId", entry.getKey()).findFirst();
                        if (course != null) {
                            // The parsed Progress is copied into the database and linked to the
                            // row it belongs to.
                            course.setProgress(r.copyToRealm(progress));
                        } else if (lecture != null) {
                            lecture.setProgress(r.copyToRealm(progress));
                        }
                    }
                });
            }
        }
        // Posted in every case, so the screen re-reads the stored progress even after a failure.
        post(new CourseProgressEvent(scope, courseId));
    }

    private void bookmarkedItems(String scope) {
        // "course" selects bookmarked courses; any other scope, null included, selects lectures.
        RequestResponse response = get("course".equals(scope) ? WSConfig.getBookmarkedCoursesUrl(this)
                : WSConfig.getBookmarkedLecturesUrl(this));
        // A failure posts nothing.
        if (ok(response)) {
            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(list(items(response), Item.class));
            event.setScope(scope);
            post(event);
        }
    }

    private void addToBookmarkList(boolean add, String scope, int bookmarkListId, int itemId) {
        String url = WSConfig.getAddItemToBookmarkListUrl(this, scope, itemId, bookmarkListId);
        // Adding is a POST with an empty JSON body, and removing is a DELETE on the same URL.
        RequestResponse response = add ? post(url, "{}") : delete(url);
        if (ok(response)) {
            // Both views are refreshed: the lists flagged for this item and the bookmarked items
            // of the scope. That makes two more requests and their events within this intent.
            bookmarks(scope, itemId);
            bookmarkedItems(scope);
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void catalogs(int catalogId, int categoryId) {
        RequestResponse response = get(WSConfig.getCatalogsUrl(this, catalogId, categoryId));
        // null rather than an empty list tells the subscriber that the request failed.
        List<Catalog> catalogs = null;
        if (ok(response)) {
            catalogs = list(items(response), Catalog.class);
            store(catalogs);
        }
        post(new CatalogsEvent(catalogs));
    }

    private void categories(int catalogId, int categoryId) {
        RequestResponse response = get(WSConfig.getCategoryByIdUrl(this, catalogId, categoryId));
        List<Category> categories = null;
        if (ok(response)) {
            // A single category object in the answer counts as one category.
            categories = list(itemsOrSelf(response, "categories"), Category.class);
            store(categories);
        }
        post(new CategoriesEvent(categories));
    }

    private void phases() {
        RequestResponse response = get(WSConfig.getPhasesUrl(this));
        if (ok(response)) {
            // Phases may come bare, under "items" or under "phases"; the event follows either way,
            // so the screen reads what is stored.
            store(list(items(response, "phases"), Phase.class));
        }
        post(new PhasesEvent());
    }

    private void courseAuthor(int courseId) {
        RequestResponse response = get(WSConfig.getCourseAuthorInformation(this, courseId));
        if (ok(response)) {
            // A failure posts nothing.
            post(new CourseAuthorEvent(list(items(response, "authors"), CourseAuthor.class)));
        }
    }

    private void courseProperties(int courseId) {
        RequestResponse response = get(WSConfig.getCoursePropertiesUrl(this, courseId));
        if (ok(response)) {
            post(new CoursePropertiesEvent(parse(response, CourseProperties.class)));
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void selfAssignCourse(int courseId, String dueDate, String userUid, String assignmentType) {
        JsonObject body = new JsonObject();
        body.addProperty("due_date", dueDate);
        body.addProperty("user_id", userUid);
        body.addProperty("type", assignmentType);
        RequestResponse response = post(WSConfig.getSelfAssignCourseUrl(this, courseId), body.toString());
        // Self-assigning and moving a due date end the same way, through assignmentChanged.
        assignmentChanged(response);
    }

    private void updateDueDate(int assignmentId, String dueDate) {
        JsonObject body = new JsonObject();
        body.addProperty("due_date", dueDate);
        // The due date is changed with a PUT on the assignment itself.
        RequestResponse response = send("PUT", WSConfig.getAssignmentUrl(this, assignmentId), body.toString());
        assignmentChanged(response);
    }

    private void assignmentChanged(RequestResponse response) {
        if (ok(response)) {
            // The reload flag is written before the events are handed to the main thread, so a
            // screen reacting to them already sees it.
            preferences.setShouldReloadAssignments(true);
            post(new SuccessfulAssignmentCompletedEvent());
            post(new SelfAssignmentUpdatedEvent());
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    // ---------------------------------------------------------------- lecture cards

    private void lectureAssignments(long lectureId) {
        // The id is narrowed to int, both for the URL and for the lecture lookup below.
        RequestResponse response = get(WSConfig.getLectureAssignmentUrl(this, (int) lectureId));
        if (ok(response)) {
            // Whatever assignment objects the answer holds are stored, a single object included.
            store(list(itemsOrSelf(response), de.selvivo.android.model.Assignment.class));
        }
        // The lecture page reads the lecture's own assignment: the one fetched, or none when the lecture is not in the planner (404).
        if (ok(response) || response != null && response.getStatusCode() == 404) {
            // The same body is parsed once more as a single assignment to link to the lecture; on
            // 404 the link is cleared.
            de.selvivo.android.model.Assignment assignment = ok(response) ? parse(response, de.selvivo.android.model.Assignment.class) : null;
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    // The lecture row is found by the uId that Lecture.getLuid derives from the
                    // numeric id.
                    Lecture lecture = r.where(Lecture.class).equalTo("uId", Lecture.getLuid((int) lectureId)).findFirst();
                    if (lecture != null) {
                        // copyToRealmOrUpdate returns the managed row, which is what a managed
                        // lecture can link to.
                        lecture.setAssignment(assignment == null ? null : r.copyToRealmOrUpdate(assignment));
                    }
                });
            }
        }
        // Posted in every case, so the lecture page re-reads its stored assignment.
        post(new CourseAssignmentsEvent(lectureId));
    }

    private void learningObjectives(long lectureId) {
        RequestResponse response = get(WSConfig.getLectureLearningObjectivesUrl(this, (int) lectureId));
        if (ok(response)) {
            store(list(items(response), LearningObjective.class));
        }
        // Posted in every case; objectives are stored only on success.
        post(new LectureLearningObjectivesEvent(lectureId));
    }

    private void lectureNotes(String lectureUid) {
        RequestResponse response = get(WSConfig.getLectureNotesUrl(this, lectureUid));
        if (ok(response)) {
            // Notes are taken from "items" or "notes" and stored; the event follows either way.
            store(list(items(response, "notes"), Note.class));
        }
        post(new LectureNotesEvent(lectureUid));
    }

    // ---------------------------------------------------------------- sync uploads

    /**
     * Uploads a new comment or note: the server's copy (with its uid) replaces the local one,
     * which is then synchronized. Every upload ends with SyncOperationFinished.
     */
    private void addComment(String id, String json, String lectureUid) {
        // json is the comment as the caller serialized it, and id is the local row's id, used to
        // find that row again.
        RequestResponse response = post(WSConfig.getLectureCommentsUrl(this, lectureUid), json);
        if (ok(response)) {
            storeSynced(Comment.class, id, response);
        }
        post(new SyncOperationFinished());
    }

    private void addNote(String id, String json, String lectureUid) {
        // Same flow as a comment, against the lecture's notes URL.
        RequestResponse response = post(WSConfig.getLectureNotesUrl(this, lectureUid), json);
        if (ok(response)) {
            storeSynced(Note.class, id, response);
        }
        post(new SyncOperationFinished());
    }

    private void editComment(String id) {
        // The URL needs the comment's server uid, read from the detached copy that upload hands
        // over.
        upload(Comment.class, id, c -> uri(String.format(Locale.US, WSConfig.WS_COMMENT_ACTION, ((Comment) c).getUid())));
    }

    private void editNote(String id) {
        // The note URL is built from the uid of the detached copy.
        upload(Note.class, id, n -> WSConfig.getNotesUrl(this, ((Note) n).getUid()));
    }

    /** Sends a watched position; the server keeps it, so the local row is dropped. */
    private void learnProgress(String id) {
        Map<String, Object> body;
        // The body is read and the database closed before the network call, so no Realm stays open
        // during the request.
        try (Realm realm = Realm.getDefaultInstance()) {
            LearnProgress progress = LearnProgress.getLearnProgress(realm, id);
            // No local row means nothing is sent, but the sync still gets its finished event.
            body = progress == null ? null
                    : form("lecture_id", progress.getLectureUId(), "second", progress.getSecond(), "time", progress.getTime());
        }
        if (body != null && ok(post(WSConfig.getLearnProgressUrl(this), body))) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Every row with this id is removed once the server accepted it; after a failure
                // the row stays.
                realm.executeTransaction(r -> r.where(LearnProgress.class).equalTo("id", id).findAll().deleteAllFromRealm());
            }
        }
        post(new SyncOperationFinished());
    }

    /**
     * Builds the target URL from the detached copy of the row.
     */
    private interface UrlOf {
        String url(RealmModel object);
    }

    /** Sends the local row as it is (PUT), and marks it synchronized when the server took it. */
    private <T extends RealmModel> void upload(Class<T> type, String id, UrlOf urlOf) {
        String json;
        String url;
        try (Realm realm = Realm.getDefaultInstance()) {
            T object = realm.where(type).equalTo("id", id).findFirst();
            // A row that no longer exists still ends the sync step with its finished event.
            if (object == null) {
                post(new SyncOperationFinished());
                return;
            }
            // copyFromRealm gives a detached object that stays usable after the database closes,
            // which the JSON and the URL need below.
            T copy = realm.copyFromRealm(object);
            // Only fields marked with Expose are serialized, so fields without that mark stay out
            // of the body.
            json = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(copy);
            url = urlOf.url(copy);
        }
        RequestResponse response = send("PUT", url, json);
        if (ok(response)) {
            // After a failure the row keeps its unsynchronized state.
            markSynchronized(type, id);
        }
        post(new SyncOperationFinished());
    }

    private <T extends RealmModel> void storeSynced(Class<T> type, String id, RequestResponse response) {
        // The server answers the stored copy under "comment" or "note" (as AddCommentService and AddNoteService read it).
        JsonObject json = object(response).getAsJsonObject(type == Note.class ? "note" : "comment");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // If the local row has been removed in the meantime, nothing is changed.
                T local = r.where(type).equalTo("id", id).findFirst();
                // The server uid replaces the local one. An answer without a uid keeps the local
                // uid but still marks the row synchronized.
                if (local instanceof Comment) {
                    ((Comment) local).setUid(json.has("uid") ? json.get("uid").getAsInt() : ((Comment) local).getUid());
                    ((Comment) local).setSynchronized(true);
                } else if (local instanceof Note) {
                    ((Note) local).setUid(json.has("uid") ? json.get("uid").getAsInt() : ((Note) local).getUid());
                    ((Note) local).setSynchronized(true);
                }
            });
        }
    }

    private <T extends RealmModel> void markSynchronized(Class<T> type, String id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                T local = r.where(type).equalTo("id", id).findFirst();
                // Only comments and notes carry the flag; rows of other types pass through
                // unchanged.
                if (local instanceof Comment) {
                    ((Comment) local).setSynchronized(true);
                } else if (local instanceof Note) {
                    ((Note) local).setSynchronized(true);
                }
            });
        }
    }

    /** Deletes on the server, then drops the local row that was marked for deletion. */
    private <T extends RealmModel> void deleteItem(String url, Class<T> type, int uid) {
        RequestResponse response = delete(url);
        // A 404 counts as done: the item is already gone on the server, so the local row can go
        // too.
        if (ok(response) || (response != null && response.getStatusCode() == 404)) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Rows are matched by uid, the server id, not by the local id.
                realm.executeTransaction(r -> r.where(type).equalTo("uid", uid).findAll().deleteAllFromRealm());
            }
        }
        post(new SyncOperationFinished());
    }

    // ---------------------------------------------------------------- question bank and exam preparation

    /** The chosen question bank ("qbankId"), with its item from the list of question banks. */
    private void qbankId() {
        RequestResponse response = get(WSConfig.getSelectedQbankIdUrl());
        // A failure posts nothing and leaves the stored id.
        if (!ok(response)) {
            return;
        }
        JsonObject json = object(response);
        // Takes "qbankId", else "id", else 0; for example {"id":9} gives 9.
        int id = json.has("qbankId") ? json.get("qbankId").getAsInt() : json.has("id") ? json.get("id").getAsInt() : 0;
        // Stored per user before the list request, so the id is kept even when the second request
        // fails.
        preferences.setQbankCurriculumId(preferences.getUserUid(), id);
        RequestResponse qbanks = get(WSConfig.getCurriculumForQbank(this));
        QbankItem chosen = null;
        if (ok(qbanks)) {
            // Scans every item, so when ids repeat the last match wins. No match, or a failed list
            // request, leaves chosen null.
            for (QbankItem item : list(items(qbanks), QbankItem.class)) {
                if (item.getId() == id) {
                    chosen = item;
                }
            }
        }
        post(new QbankRefreshEvent(id, chosen));
    }

    private void updateQbankId(int qbankId) {
        // The body is built by hand, so qbank id 5 sends {"qbankId":5}.
        RequestResponse response = send("PUT", WSConfig.getSelectedQbankIdUrl(), "{\"qbankId\":" + qbankId + "}");
        if (ok(response)) {
            // The id is then read back from the server, which stores it again and posts the
            // refresh event.
            preferences.setQbankCurriculumId(preferences.getUserUid(), qbankId);
            qbankId();
        }
    }

    private void qbankCurriculumList() {
        RequestResponse response = get(WSConfig.getCurriculumForQbank(this));
        if (ok(response)) {
            post(new CurriculumListResponseEvent(parse(response, QbankCurriculumList.class)));
        } else {
            post(new CurriculumListErrorEvent());
        }
    }

    private void createTestAttempt(int qbankId) {
        // The body is built by hand, for example {"qbank_id":5}.
        RequestResponse response = post(WSConfig.getQbankTestGeneratedIdUrl(this), "{\"qbank_id\":" + qbankId + "}");
        JsonObject json = ok(response) ? object(response) : new JsonObject();
        // The new attempt's id comes back as "id". 0 stands for no attempt, whether the request
        // failed or the answer lacked the id.
        post(new CreateAttemptWithId(json.has("id") ? json.get("id").getAsInt() : 0));
    }

    private void examCatalogs() {
        RequestResponse response = get(WSConfig.getExamPreparationCatalogs(this));
        if (ok(response)) {
            List<Catalog> catalogs = list(items(response), Catalog.class);
            // Stored before the event, so the catalogs are also in the database when the screen
            // reacts.
            store(catalogs);
            post(new ExamCatalogsEvent(catalogs));
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void examCategory(int catalogId, int categoryId) {
        RequestResponse response = get(WSConfig.getCategoryByIdProgressUrl(this, catalogId, categoryId));
        if (ok(response)) {
            // The whole answer is parsed as one category with its progress.
            post(new ExamCategoryEvent(parse(response, Category.class)));
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void examItems(int categoryId) {
        RequestResponse response = get(WSConfig.getItemsByCategoryIdProgressUrl(this, categoryId));
        if (ok(response)) {
            // Items come bare or under "items"; any other shape gives an empty list.
            post(new ExamItemsByCategoryIdEvent(list(items(response), de.selvivo.android.module.qbank.model.CategoryItem.class)));
        } else {
            post(new NotDeliveredErrorEvent());
        }
    }

    private void assignmentActivation(int categoryId, long userId) {
        JsonObject body = new JsonObject();
        // Activating a category reuses the self-assign URL, with the category id in place of a
        // course id and type "category".
        body.addProperty("user_id", userId);
        body.addProperty("type", "category");
        RequestResponse response = post(WSConfig.getSelfAssignCourseUrl(this, categoryId), body.toString());
        post(ok(response) ? new SelfAssignmentUpdatedEvent() : new NotDeliveredErrorEvent());
    }

    private void categoryDeactivation(int assignmentId) {
        // Deactivation deletes the assignment by its own id, not by the category id.
        RequestResponse response = delete(WSConfig.getAssignmentUrl(this, assignmentId));
        post(ok(response) ? new SelfAssignmentUpdatedEvent() : new NotDeliveredErrorEvent());
    }

    // ---------------------------------------------------------------- search and book matcher

    private void searchSuggestions(String term, int limit) {
        RequestResponse response = get(WSConfig.getSearchSuggestionsUri(this, term, limit));
        List<String> suggestions = new ArrayList<>();
        if (ok(response)) {
            // Each entry is either an object with "term" or a bare string, so
            // [{"term":"heart"},"lung"] gives both words.
            for (JsonElement element : items(response).getAsJsonArray()) {
                suggestions.add(element.isJsonObject() && element.getAsJsonObject().has("term")
                        ? element.getAsJsonObject().get("term").getAsString() : element.getAsString());
            }
        }
        // The flag tells whether the server answered at all; an error status gives an empty list
        // with true.
        post(new SearchTermSuggestionsResultEvent(suggestions, response != null));
    }

    private void bookList() {
        RequestResponse response = get(WSConfig.getBookListUri(this));
        if (ok(response)) {
            // Books come bare or under "items"; a failure posts the book list error instead.
            post(new BookListResponseEvent(list(items(response), BookModel.class)));
        } else {
            post(new BookListErrorEvent());
        }
    }

    private void lecturesFromBookPage(int bookId, int bookPage, int page) {
        RequestResponse response = get(WSConfig.getSearchByBookPageUri(this, bookId, bookPage, page));
        if (ok(response)) {
            post(new SearchResultsEvent(parse(response, SearchResult.class)));
        } else {
            // The error carries the raw body of a failed answer, or null when there was no answer.
            post(new PhrasesFromScannedPhotoErrorEvent(response != null ? response.getResult() : null));
        }
    }

    private void lecturesFromPhrases(String phrasesJson, int page) {
        // The phrases JSON is the request body, and the page goes into the URL.
        RequestResponse response = post(WSConfig.getSearchByPhraseUrl(this, page), phrasesJson);
        if (ok(response)) {
            post(new SearchResultsEvent(parse(response, SearchResult.class)));
        } else {
            post(new PhrasesFromScannedPhotoErrorEvent(response != null ? response.getResult() : null));
        }
    }

    /**
     * The photo goes to the text recognition, the recognised text to the phrase analysis, and the
     * phrases to the lecture search; each step posts its result.
     */
    private void uploadScannedPhoto(Uri photoUri) throws Exception {
        byte[] image;
        // The whole image is read into memory in 8 KiB steps before it is encoded.
        try (InputStream in = getContentResolver().openInputStream(photoUri)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            image = bytes.toByteArray();
        }
        JsonObject request = new JsonObject();
        // NO_WRAP keeps the Base64 text on one line, as a single JSON string value.
        request.addProperty("image", android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP));
        RequestResponse scan = post(WSConfig.getUploadScannedPhotoUri(this), request.toString());
        if (!ok(scan)) {
            // A failed recognition ends the chain here; no phrase or lecture request follows.
            post(new PhrasesFromScannedPhotoErrorEvent(scan != null ? scan.getResult() : null));
            return;
        }
        ScanResponse scanResponse = parse(scan, ScanResponse.class);
        post(new TextFromScannedPhotoResponseEvent(scanResponse));
        // The raw recognition answer is passed on unchanged as the body of the phrase request.
        RequestResponse phrases = post(WSConfig.getPhrasesFromTextUri(this), scan.getResult());
        if (!ok(phrases)) {
            post(new PhrasesFromScannedPhotoErrorEvent(phrases != null ? phrases.getResult() : null));
            return;
        }
        PhrasesResponse phrasesResponse = parse(phrases, PhrasesResponse.class);
        post(new PhrasesFromScannedPhotoResponseEvent(phrasesResponse));
        // Lectures are searched, first page only, just when the analysis found at least one
        // entity. lecturesFromPhrases then posts their result or its own error.
        if (phrasesResponse != null && phrasesResponse.getEntities() != null && !phrasesResponse.getEntities().isEmpty()) {
            lecturesFromPhrases(phrases.getResult(), 0);
        }
    }
}
