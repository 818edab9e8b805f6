/*
 * Tests a course's screens under Robolectric against a shared DevServer, which is reset and logged
 * into as a seeded user before each test through AuthenticationService. Most tests open the course
 * through the module mediator's openCourse, take the started intent, launch CourseActivity and
 * poll until its lecture list has rows. From there they follow a lecture row, the course menu,
 * offline saving or the final exam into other screens, and check both what is shown and what the
 * server store holds afterwards. Downloads are checked through Robolectric's DownloadManager and
 * connectivity shadows and the lecture records in Realm. The remaining tests skip the screens: an
 * EventBus subscriber collects a course-list answer, and Gson and the course database parse and
 * store a course.
 */
package de.selvivo.android.module.medicalcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.ApplicationDaoHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.DaoMaster;
import de.selvivo.android.dao.model.DaoSession;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity;
import de.selvivo.android.app.presentation.home.DownloadsActivity;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicalcourse.adapter.CourseItemViewHolder;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.SecondsUtils;
import de.selvivo.videoplayer.player_lib.SelvivoPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import devserver.DevServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** The learning jobs on a course: the mediator's openCourse opens CourseActivity, which lists the course's lectures from the server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CourseTest {

    private AppHost host;
    private SelvivoApplication app;

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void login() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
        app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        Map<String, Object> form = new HashMap<>();
        form.put("email", "ben@example.org");
        form.put("password", "ben-pass-2");
        // Every test runs as this logged-in user, and a failed login stops it here with the
        // outcome's name.
        assertEquals("SUCCESSFUL_AUTHENTICATION",
                AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form, new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /** Opens the course through the mediator and waits until its lectures are listed. */
    private Activity openCourse(String uid) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("arg_course_uid", uid);
        // The title is the same whatever uid is passed.
        bundle.putString("title", "Anatomy of the Heart");
        new ModuleMediators(app).moduleMediator.openCourse(bundle);
        // openCourse starts CourseActivity rather than returning it, so the intent is checked and
        // launched here.
        Intent intent = host.nextStartedActivity(5000);
        assertNotNull("openCourse started nothing", intent);
        assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
        Activity course = host.launch(intent);
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        // Polls at most 200 rounds until the list has an adapter with at least one row. A course
        // that never loads still returns its screen, and the caller's assertions fail instead.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            host.nextStartedActivity(20);
        }
        return course;
    }

    /** The course lists its lectures with their durations, and its progress and each lecture's, also when opened again after a lecture was watched. */
    @Test
    public void openCourseListsItsLecturesAndItsProgress() throws Exception {
        // A first visit, made before the progress exists on the server.
        openCourse("11");
        // Ben has since watched the first of the course's two lectures to its end.
        JsonObject watched = new JsonObject();
        watched.addProperty("seconds", 540);
        // Writes the progress straight into the server store's "progress" state, under the
        // lecture's id, between the two visits.
        DevServer.shared().store().state(DevServer.shared().store().userByEmail("ben@example.org"), "progress").add("101", watched);
        Activity course = openCourse("11");
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        // The stored lectures show first; the fetched ones bring the progress since.
        host.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ProgressBar) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_progress_bar)).getProgress() == 100);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue("the list has no height", list.getHeight() > 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chambers of the heart", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The expected duration is built with the app's own SecondsUtils plus the minutes label,
        // so the test follows the app's format.
        assertEquals(SecondsUtils.convertSecondsToHMmSs(540) + " " + app.getString(R.string.label_minutes), ((TextView) row.findViewById(R.id.duration)).getText().toString());
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.linear_progress_bar)).getProgress());
        TextView percent = course.findViewById(R.id.course_percentage_count_text_view);
        // One lecture of two finished gives the 50% that this loop waits for.
        for (int i = 0; i < 200 && !"50%".contentEquals(percent.getText()); i++) {
            host.nextStartedActivity(20);
        }
        assertEquals("50%", percent.getText().toString());
    }

    /** Tapping a lecture row opens the lecture's page with its cards; the lecture came from the course list, without comments or notes. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aLectureRowOpensItsPageWithItsCards() throws Exception {
        Activity course = openCourse("11");
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a view holder for position 0 directly through the adapter, so the
        // click doesn't depend on which rows happen to be laid out.
        CourseItemViewHolder row = (CourseItemViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemHolder.performClick();
        Intent intent = host.nextStartedActivity(3000);
        assertNotNull("the row opened nothing", intent);
        assertEquals(VideoLectureActivity.class.getName(), intent.getComponent().getClassName());
        Activity lecture = host.launch(intent);
        // The author line, matched exactly, marks that the lecture page has loaded.
        for (int i = 0; i < 200 && !host.visibleTexts(lecture).contains("by Dr. Lena Weber"); i++) {
            host.nextStartedActivity(20);
        }
        List<String> shown = host.visibleTexts(lecture);
        // The first card: the lecture's two learning objectives.
        assertTrue(shown.toString(), shown.contains("Chambers of the heart")
                && shown.contains(lecture.getResources().getQuantityString(R.plurals.tasks_count_subtitle, 2, 2)));
    }

    /** The course menu's information opens CourseInformationActivity with the course's authors from the server. */
    @Test
    public void courseInformationShowsItsAuthors() throws Exception {
        Activity course = openCourse("11");
        // clickMenuItem returns whether the item was handled, so false would mean the option is
        // not in the course menu.
        assertTrue(shadowOf(course).clickMenuItem(R.id.action_course_information));
        Intent intent = host.nextStartedActivity(3000);
        assertNotNull("the menu opened nothing", intent);
        assertEquals(CourseInformationActivity.class.getName(), intent.getComponent().getClassName());
        Activity information = host.launch(intent);
        RecyclerView authors = information.findViewById(R.id.authorsRecycler);
        // Waits at most 200 rounds for the authors list to get an adapter.
        for (int i = 0; i < 200 && authors.getAdapter() == null; i++) {
            host.nextStartedActivity(20);
        }
        assertNotNull("no authors listed", authors.getAdapter());
        assertEquals(1, authors.getAdapter().getItemCount());
        // texts() joins the text of every TextView in the window with newlines, so contains finds
        // the description sentence inside that one string.
        assertTrue(host.visibleTexts(information).toString(), texts(information.getWindow().getDecorView()).contains("Chambers, valves and vessels of the heart."));
    }

    /**
     * The course menu's Save offline shows each row's download switch; switched on, the lecture's video is downloaded
     * by the system DownloadManager, listed under Downloads, played offline from its file, and deleted there again.
     */
    @Test
    public void aLectureSavedOfflineIsDownloadedListedAndDeleted() throws Exception {
        // As the start does (MedAppMediator.showMainScreen): the user's state, a subscriber's downloads need it.
        ApiService.startActionUserTrial(app);
        // A pause for the user-state request before the course opens.
        host.nextStartedActivity(1500);
        AppCompatActivity course = (AppCompatActivity) openCourse("11");
        shadowOf(course).clickMenuItem(R.id.action_save_offline);
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        host.nextStartedActivity(200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offline_on_off).performClick();
        // Polls at most 300 rounds for the lecture's record in Realm to reach COMPLETED.
        for (int i = 0; i < 300 && downloadState() != DownloadState.COMPLETED; i++) {
            host.nextStartedActivity(20);
        }
        assertEquals(DownloadState.COMPLETED, downloadState());
        // No download quality chosen ("video_quality" unset): the first media the lecture lists, and the lecture's material.
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Set<String> uris = new TreeSet<>();
        for (int i = 0; i < shadowOf(manager).getRequestCount(); i++) {
            // Each request URI is cut to the part after "/media/", and the TreeSet sorts the
            // results, so the comparison doesn't depend on the order the requests were made in.
            uris.add(String.valueOf(shadowOf(shadowOf(manager).getRequest(i)).getUri()).replaceFirst(".*/media/", ""));
        }
        assertEquals("[dlm-101.pdf, lecture-101-360.mp4]", uris.toString());
        File video, slides;
        // The paths are read inside the block because a managed Lecture can't be read once its
        // Realm is closed.
        try (Realm realm = Realm.getDefaultInstance()) {
            video = new File(Lecture.getLecture(realm, "l_101").getDownloadedMedia(app, app.getLoggedInUser()));
            slides = Lecture.getLecture(realm, "l_101").getLearnMaterials().get(0).getDownloadedMedia(app, app.getLoggedInUser().getUId());
        }
        // Lengths equal to the server's source files show that the whole video and the whole
        // material arrived.
        assertEquals(new File("target/devserver/media/lecture-101-360.mp4").length(), video.length());
        assertEquals(new File("target/devserver/media/dlm-101.pdf").length(), slides.length());

        Activity downloads = host.launch(new Intent(app, DownloadsActivity.class));
        RecyclerView items = downloads.findViewById(R.id.items_recycler);
        // The completed lecture is the only item under Downloads.
        assertEquals(1, items.getAdapter().getItemCount());
        // Offline, the listed lecture plays from its file.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        // Removes the active network; the old info is kept so it can be restored once playback has
        // started.
        shadowOf(network).setActiveNetworkInfo(null);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_item_holder).performClick();
        host.launch(host.nextStartedActivity(3000));
        // The player's first item must be the downloaded file's absolute path.
        assertEquals(video.getAbsolutePath(), SelvivoPlayer.getInstance(app).getList().get(0).getUrl());
        shadowOf(network).setActiveNetworkInfo(wifi);
        // Save offline on the Downloads screen shows the switches again, and switching one off
        // asks for confirmation, which the positive button gives.
        shadowOf(downloads).clickMenuItem(R.id.action_save_offline);
        host.nextStartedActivity(200);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offline_on_off).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.nextStartedActivity(500);
        // Deleting resets the lecture's state to NONE and removes the video file.
        assertEquals(DownloadState.NONE, downloadState());
        assertFalse(video.exists());
    }

    private DownloadState downloadState() {
        // Opens a short-lived Realm on each call and returns the enum read before it closes, so
        // every poll sees the latest stored state.
        try (Realm realm = Realm.getDefaultInstance()) {
            return Lecture.getLecture(realm, "l_101").getDownloadState();
        }
    }

    /** Downloads need a network, and Wi-Fi unless mobile data was allowed: otherwise nothing is queued and the user is told. */
    @Test
    public void aDownloadWaitsForWifiAndNeedsANetwork() throws Exception {
        AppCompatActivity course = (AppCompatActivity) openCourse("11");
        // The fragment is found by its tag so that saveOffline can be called directly, without the
        // row switches.
        CourseTrinityFragment screen = (CourseTrinityFragment) course.getSupportFragmentManager().findFragmentByTag("fragment_course");
        Lecture chambers;
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm gives an unmanaged copy that stays usable after this Realm closes.
            chambers = realm.copyFromRealm(Lecture.getLecture(realm, "l_101"));
        }
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network: saveOffline must refuse and show the no-Wi-Fi dialog.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(screen.saveOffline(course, chambers));
        assertEquals(app.getString(R.string.title_download_no_wifi_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // No active network at all: saveOffline must refuse again.
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(screen.saveOffline(course, chambers));
        host.nextStartedActivity(200);
        // Neither attempt queued anything: there is no DownloadManager request and no
        // DownloadQueue record in Realm.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(DownloadQueue.class).findAll().size());
        }
    }

    /** The course's final exam: its questions one after another, the answers saved together, then its result. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFinalExamSavesItsAnswersAndShowsItsResult() throws Exception {
        Activity course = openCourse("11");
        Button exam = course.findViewById(R.id.action_exam);
        assertEquals(app.getString(R.string.action_final_exam), exam.getText().toString());
        exam.performClick();
        Activity overview = host.launch(host.nextStartedActivity(3000));
        // Gives the exam overview time to load before its call-to-action is tapped.
        host.nextStartedActivity(1500);
        overview.findViewById(R.id.action_cta).performClick();
        Intent questions = host.nextStartedActivity(3000);
        assertEquals(QuizActivity.class.getName(), questions.getComponent().getClassName());
        Activity quiz = host.launch(questions);
        // The right answers of the course's three questions, and a wrong one for the last.
        for (String answer : new String[]{"Left ventricle", "Left atrium", "Pulmonary valve"}) {
            // Each question must have two options. Every option row holds its RadioButton as first
            // child, and the one whose text matches is clicked before the call-to-action moves on.
            ViewGroup options = quiz.findViewById(R.id.radio_group_view);
            assertEquals(2, options.getChildCount());
            for (int i = 0; i < options.getChildCount(); i++) {
                RadioButton option = (RadioButton) ((ViewGroup) options.getChildAt(i)).getChildAt(0);
                if (option.getText().toString().equals(answer)) {
                    option.performClick();
                }
            }
            quiz.findViewById(R.id.action_cta).performClick();
        }
        host.nextStartedActivity(2000);
        // After the last answer the quiz must be finishing.
        assertTrue("the questions stay open", quiz.isFinishing());
        JsonObject ben = DevServer.shared().store().userByEmail("ben@example.org");
        // The server store must record the exam for course "11" as passed and hold all three
        // answers.
        assertEquals("passed", DevServer.shared().store().state(ben, "exams").get("11").getAsString());
        assertEquals(3, DevServer.shared().store().state(ben, "answers").size());

        // Back on the exam screen, which shows its result.
        host.nextStartedActivity(1500);
        // The screenshot needs the native graphics mode set on this test.
        host.screenshot(overview, new File("target/screens/exam-result.png"));
        List<String> shown = host.visibleTexts(overview);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.label_exam_state_passed)));
        // Two of three answers right is 66.67 percent, which the screen must show as "66%"
        // followed by the percentage label.
        assertTrue(shown.toString(), shown.contains("66% " + app.getString(R.string.label_exam_state_percentages)));
    }

    /**
     * A course card of the course shop's subportal grid opens the modal screen with "learn": the course's page, whose
     * router (CourseDeciderFragment) shows the course itself or its shop page, as the course allows; not the shop page
     * whatever the course.
     */
    @Test
    public void aShopCourseCardOpensTheCoursePage() throws Exception {
        Intent subportal = new Intent(app, DiscoverVerticalActivity.class);
        subportal.putExtra("normalized_title", "preclinical");
        subportal.putExtra("title", "Preclinical");
        Activity grid = host.launch(subportal);
        RecyclerView cards = grid.findViewById(R.id.grid_view);
        // Waits until the grid's adapter has cards, then taps the first one.
        host.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent learn = host.nextStartedActivity(3000);
        // The modal is told which page to show through this extra.
        assertEquals("learn", learn.getStringExtra("arg_fragment_intance"));
        // The modal is built with Robolectric and only created. Pending fragment transactions are
        // then run so the container's fragment can be checked at once.
        AppCompatActivity modal = Robolectric.buildActivity(DiscoverModalActivity.class, learn).create().get();
        modal.getSupportFragmentManager().executePendingTransactions();
        assertTrue(String.valueOf(modal.getSupportFragmentManager().getFragments()),
                modal.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseDeciderFragment);
    }

    /** What the app's service answers for a course list, as the screens get it. */
    public static class CourseLists {
        /**
         * Every event received while registered, in arrival order.
         */
        final List<CourseListResponseEvent> received = new ArrayList<>();

        @Subscribe
        public void on(CourseListResponseEvent event) {
            received.add(event);
        }
    }

    /** The first page of a catalog's courses, as the library asks it, lists the catalog's two courses. */
    @Test
    public void catalogCoursesFirstPageListsTheCatalogsCourses() throws Exception {
        CourseLists lists = new CourseLists();
        // Registered before the request so the answer can't be missed, and unregistered before the
        // assertions so later events can't add to the list.
        EventBus.getDefault().register(lists);
        ApiService.startActionGetCatalogCoursesList(app, 21, 0, 1, ApiService.COURSES_REQUEST_LIMIT, ItemsContentResolver.REFRESH);
        host.waitUntil(() -> !lists.received.isEmpty());
        EventBus.getDefault().unregister(lists);
        assertEquals(1, lists.received.size());
        assertEquals(2, lists.received.get(0).getCourses().size());
    }

    /** A course of the course list's JSON is read with its image link. */
    @Test
    public void aCourseIsReadFromItsJson() {
        // The JSON's "image" field is what getImageURL returns.
        Courses course = new Gson().fromJson("{\"uid\":\"c_9\",\"title\":\"Heart\",\"image\":\"https://example.org/heart.png\"}", Courses.class);
        assertEquals("https://example.org/heart.png", course.getImageURL());
    }

    /** A course parsed with its details and stored in the course database keeps the details' counts. */
    @Test
    public void aStoredCourseKeepsTheCountsOfItsDetails() {
        // A greenDAO session on a writable database opened through the app's DAO helper.
        DaoSession session = new DaoMaster(new ApplicationDaoHelper(app, "selvivo-db", null).getWritableDatabase()).newSession();
        Courses parsed = new Gson().fromJson("{\"uid\":\"c_9\",\"title\":\"Heart\",\"details\":"
                + "{\"lecturesCount\":3,\"freeLecturesCount\":1,\"questionsCount\":8,\"articlesCount\":2}}", Courses.class);
        session.getCoursesDao().insert(parsed);
        // Clearing the session's identity scope makes load read the row back from the database
        // instead of returning the cached inserted object.
        session.clear();
        Courses stored = session.getCoursesDao().load(parsed.getId());
        assertEquals(3, stored.getLecturesCount());
        assertEquals(8, stored.getQuestionsCount());
        // articlesCount comes back as getTopicReviewsCount, and freeLecturesCount 1 as the text "1
        // free".
        assertEquals(2, stored.getTopicReviewsCount());
        assertEquals("1 free", stored.getFreeCountVideoFormatted());
    }

    private static String texts(View view) {
        // A TextView contributes its text plus a newline and is not searched further, while any
        // other view that is not a group contributes nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
