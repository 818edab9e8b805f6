package de.selvivo.android.module.medicalcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicalcourse.adapter.CourseItemViewHolder;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.utils.AppSharedPreferences;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        bundle.putString("title", "Anatomy of the Heart");
        new ModuleMediators(app).moduleMediator.openCourse(bundle);
        Intent intent = host.nextStartedActivity(5000);
        assertNotNull("openCourse started nothing", intent);
        assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
        Activity course = host.launch(intent);
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            host.nextStartedActivity(20);
        }
        return course;
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void openCourseListsItsLectures() throws Exception {
        Activity course = openCourse("11");
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        assertNotNull("no lectures listed", list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertTrue(String.valueOf(host.visibleTexts(course)), texts(first.itemView).contains("Chambers of the heart"));
    }

    /** Tapping a lecture row opens the lecture's page with its cards; the lecture came from the course list, without comments or notes. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aLectureRowOpensItsPageWithItsCards() throws Exception {
        Activity course = openCourse("11");
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        CourseItemViewHolder row = (CourseItemViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemHolder.performClick();
        Intent intent = host.nextStartedActivity(3000);
        assertNotNull("the row opened nothing", intent);
        assertEquals(VideoLectureActivity.class.getName(), intent.getComponent().getClassName());
        Activity lecture = host.launch(intent);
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
        assertTrue(shadowOf(course).clickMenuItem(R.id.action_course_information));
        Intent intent = host.nextStartedActivity(3000);
        assertNotNull("the menu opened nothing", intent);
        assertEquals(CourseInformationActivity.class.getName(), intent.getComponent().getClassName());
        Activity information = host.launch(intent);
        RecyclerView authors = information.findViewById(R.id.authorsRecycler);
        for (int i = 0; i < 200 && authors.getAdapter() == null; i++) {
            host.nextStartedActivity(20);
        }
        assertNotNull("no authors listed", authors.getAdapter());
        assertEquals(1, authors.getAdapter().getItemCount());
        assertTrue(host.visibleTexts(information).toString(), texts(information.getWindow().getDecorView()).contains("Chambers, valves and vessels of the heart."));
    }

    /** A lecture's download switch (the course screen's saveOffline) queues its video with the system DownloadManager. */
    @Test
    public void aLectureDownloadIsQueuedWithTheSystemDownloadManager() throws Exception {
        AppCompatActivity course = (AppCompatActivity) openCourse("11");
        CourseTrinityFragment screen = (CourseTrinityFragment) course.getSupportFragmentManager().findFragmentByTag("fragment_course");
        Lecture chambers;
        try (Realm realm = Realm.getDefaultInstance()) {
            chambers = realm.copyFromRealm(Lecture.getLecture(realm, "l_101"));
        }
        // The device has its downloads provider (the system DownloadManager) and 4 GB free.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(provider);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000);
        assertTrue("the download did not start", screen.saveOffline(course, chambers));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < 200 && downloads.getRequestCount() == 0; i++) {
            host.nextStartedActivity(20);
        }
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 3; id++) {
            request = downloads.getRequest(id);
        }
        String uri = String.valueOf(shadowOf(request).getUri());
        // No download quality chosen ("video_quality" unset): the first media the lecture lists.
        assertTrue(uri, uri.endsWith("media/lecture-101-360.mp4"));
    }

    /** Downloads need a network, and Wi-Fi unless mobile data was allowed: otherwise nothing is queued and the user is told. */
    @Test
    public void aDownloadWaitsForWifiAndNeedsANetwork() throws Exception {
        AppCompatActivity course = (AppCompatActivity) openCourse("11");
        CourseTrinityFragment screen = (CourseTrinityFragment) course.getSupportFragmentManager().findFragmentByTag("fragment_course");
        Lecture chambers;
        try (Realm realm = Realm.getDefaultInstance()) {
            chambers = realm.copyFromRealm(Lecture.getLecture(realm, "l_101"));
        }
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(screen.saveOffline(course, chambers));
        assertEquals(app.getString(R.string.title_download_no_wifi_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(screen.saveOffline(course, chambers));
        host.nextStartedActivity(200);
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(DownloadQueue.class).findAll().size());
        }
    }

    private static String texts(View view) {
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
