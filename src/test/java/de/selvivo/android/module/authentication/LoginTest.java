/*
 * Logs in through the LoginActivity that the module mediator starts, against the reset development
 * server, and checks what follows: the home screen and the saved uid "1001" for the right
 * password, an alert and an open form for a wrong one. Two tests work on the old SQLite database
 * "selvivo-db" through ApplicationDaoHelper: one writes a user, a course, a lecture and its media,
 * then logs in and reads that lecture's media back from Realm; the other updates an organization
 * row and checks its user still lists it. The last two tests check the forgot-password page's URL
 * and which HTTP auth challenges the SSO page's client answers.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.dao.ApplicationDaoHelper;
import de.selvivo.android.dao.model.DaoMaster;
import de.selvivo.android.dao.model.DaoSession;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.module.home.HomeMedActivity;

import devserver.DevServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** Log in through LoginActivity, opened as the mediator opens it: right password leads home, a wrong one keeps the user on the form; the SSO login page gives its credentials only to its own host. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {

    /**
     * Renewed in freshServer and finished in finish for each test.
     */
    private AppHost host;
    private final SelvivoApplication app = (SelvivoApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resets the server so anna's account and password are as seeded and no session from an
        // earlier test is left.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /** The login form as showLogin opens it. */
    private Activity openLogin() throws Exception {
        // showLogin only starts an intent; it is taken from the host within 1 s, its class
        // checked, and launched so the form gets exactly the extras the mediator set.
        new ModuleMediators(app).moduleMediator.showLogin();
        Intent login = host.nextStartedActivity(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return host.launch(login);
    }

    /** The login form filled in and submitted. */
    private Activity submit(String email, String password) throws Exception {
        // Goes through openLogin, so every submitted form was opened the way the mediator opens
        // it.
        Activity activity = openLogin();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.authentication_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordLeadsHome() throws Exception {
        submit("anna@example.org", "anna-pass-1");
        // Up to 20 s, since the login answer comes from the server asynchronously before the next
        // screen starts.
        Intent next = host.nextStartedActivity(20000);
        assertNotNull("the login opened nothing", next);
        assertEquals(HomeMedActivity.class.getName(), next.getComponent().getClassName());
        // "1001" is the uid the server gives anna; the old-database test below uses the same uid
        // so its rows belong to her.
        assertEquals("1001", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }

    /** An install updated from the old database: the login moves its lecture into Realm with the video's file and size. */
    @Test
    public void loginMovesTheOldDatabasesLectureMedia() throws Exception {
        // Creating the file at version 1 and closing it makes the helper's open below treat it as
        // an older database and upgrade it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("selvivo-db"), null);
        old.setVersion(1);
        old.close();
        // The app's own helper upgrades it to the current tables.
        old = new ApplicationDaoHelper(app, "selvivo-db", null).getWritableDatabase();
        // User row 7 with U_ID "1001" and logged in, matching the uid anna gets at login.
        old.execSQL("INSERT INTO USER (_id, U_ID, HAS_ACTIVE_CONTENT, FREE_LECTURES_COUNT, NEW_REGISTRATION, IS_LOGGED_IN) VALUES (7, '1001', 0, 0, 0, 1)");
        // Shared column list; each insert below appends its own values.
        String course = "INSERT INTO COURSES (_id, USER_ID, PARENT_COURSE_ID, U_ID, IS_LECTURE, PHASE_ID, SHOW_BUY, FREE_LECTURES_COUNT, IS_BASIC,"
                + " IS_FREE, IS_PACKAGE, LAST_DOWNLOAD_ID, DOWNLOAD_QUEUE_ID, DOWNLOAD_STATE_INDEX, FILE_SIZE, HAS_DOWNLOADED_LECTURES,"
                + " LEARN_PROGRESS_ID, DURATION, IS_BOOKMARKED, SERVER_ID) VALUES ";
        // Course 20 of user 7, with parent 0 and not a lecture.
        old.execSQL(course + "(20, 7, 0, '9200', 0, '1', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        // Course 21 is a lecture (IS_LECTURE 1) under course 20, with U_ID "9301".
        old.execSQL(course + "(21, 7, 20, '9301', 1, NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        // The lecture "9301" points to lecture content 40, which links it to the media row below.
        old.execSQL("INSERT INTO LECTURE (U_ID, USER_ID, LECTURE_CONTENT_ID, SHOW_BUY, IS_FREE, SELLABLE_IN_COURSE_ONLY, DOWNLOAD_STATE_INDEX,"
                + " STATS_ID, URLS_ID, QUESTION_DATA_SHELL_ID) VALUES ('9301', 7, 40, 0, 0, 0, 0, 0, 0, 0)");
        // Media for content 40: the file and a size of 52428800 bytes, that is 50 × 1048576, which
        // the Realm check below expects unchanged.
        old.execSQL("INSERT INTO LECTURE_MEDIA (FILE, LABEL, FILE_SIZE, IS_DEFAULT, LECTURE_CONTENT_ID) VALUES ('lecture-9301.mp4', '720p', 52428800, 1, 40)");
        // Closed before the login so the app opens the database on its own.
        old.close();

        submit("anna@example.org", "anna-pass-1");
        assertNotNull("the login opened nothing", host.nextStartedActivity(20000));
        try (Realm realm = Realm.getDefaultInstance()) {
            // Follows lecture "9301" to its content and takes the first media entry, which must
            // carry the file and size from content 40.
            Media media = realm.where(Lecture.class).equalTo("uId", "9301").findFirst().getLectureContent().getLectureMedia().first();
            assertEquals("lecture-9301.mp4", media.getFile());
            assertEquals(52428800, media.getFileSize());
        }
    }

    /** An organization's row in the old database keeps its user when the row is updated. */
    @Test
    public void anUpdatedOrganizationKeepsItsUser() {
        // Here the helper opens or creates the database with the current tables, so rows can be
        // inserted directly.
        SQLiteDatabase db = new ApplicationDaoHelper(app, "selvivo-db", null).getWritableDatabase();
        db.execSQL("INSERT INTO USER (_id, U_ID, HAS_ACTIVE_CONTENT, FREE_LECTURES_COUNT, NEW_REGISTRATION, IS_LOGGED_IN) VALUES (7, '1001', 0, 0, 0, 1)");
        // Row 8 is an organization whose PARENT_ID is user 7.
        db.execSQL("INSERT INTO USER (_id, U_ID, HAS_ACTIVE_CONTENT, FREE_LECTURES_COUNT, NEW_REGISTRATION, IS_LOGGED_IN, PARENT_ID) VALUES (8, '2002', 0, 0, 0, 0, 7)");
        DaoSession session = new DaoMaster(db).newSession();
        User organization = session.getUserDao().load(8L);
        organization.setName("Clinic");
        // The organization is renamed and written back, then user 7 is loaded again to count its
        // organizations.
        organization.update();
        // Exactly one organization must still be listed, so the update kept PARENT_ID 7.
        assertEquals(1, session.getUserDao().load(7L).getOrganizations().size());
        db.close();
    }

    @Test
    public void wrongPasswordIsToldAndStays() throws Exception {
        Activity activity = submit("anna@example.org", "not-her-password");
        // Waits in 20 ms steps, up to 500 of them, for the first alert, failing as soon as a
        // screen starts.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            assertNull("a wrong password opened a screen", host.nextStartedActivity(20));
        }
        assertTrue(host.visibleTexts(activity).contains(activity.getString(R.string.login_failed_request)));
        // The form stays open and no uid is stored.
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user_uid", ""));
    }

    @Test
    public void forgotPasswordOpensTheServersResetPage() throws Exception {
        Activity activity = openLogin();
        activity.findViewById(R.id.forgot_password_textview).performClick();
        // The link starts ForgotPasswordActivity within 1 s.
        Intent reset = host.nextStartedActivity(1000);
        assertEquals(ForgotPasswordActivity.class.getName(), reset.getComponent().getClassName());
        Activity page = host.launch(reset);
        // The page's content view holds the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The expected URL is the server's base URL followed by "en/password/forgotten".
        assertEquals(DevServer.shared().url() + "en/password/forgotten", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void ssoLoginAnswersOnlyItsOwnHostsAuthChallenge() throws Exception {
        Activity activity = host.launch(new Intent(app, SSOLoginActivity.class));
        WebView webView = activity.findViewById(R.id.webview_login);
        // The client the activity installed on its WebView, called directly with two mock
        // handlers.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        HttpAuthHandler own = mock(HttpAuthHandler.class), other = mock(HttpAuthHandler.class);
        // Both challenges use the realm "login" and differ only in host; "app.example" is the one
        // expected to be answered.
        client.onReceivedHttpAuthRequest(webView, own, "app.example", "login");
        client.onReceivedHttpAuthRequest(webView, other, "cdn.other.example", "login");
        verify(own).proceed(anyString(), anyString());
        // The other host's handler must never receive credentials.
        verify(other, never()).proceed(anyString(), anyString());
    }
}
