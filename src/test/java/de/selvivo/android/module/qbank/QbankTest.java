package de.selvivo.android.module.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.Views;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** The question bank screen shows the qbank of the user's curriculum; its picker, web pages and exam preparation. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the cards below the picker show
public class QbankTest {

    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void screenLoads() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), QbankActivity.class));
        host.waitUntil(() -> host.visibleTexts(screen).toString().contains("Clinical Qbank"));
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Clinical Qbank"));
    }

    @Test
    public void pickerSwitchesTheQbankAndItsPagesAnswer() throws Exception {
        JsonObject test = new JsonObject();
        test.addProperty("id", 9002);
        test.addProperty("date", "2026-12-02");
        test.addProperty("qbankId", 4);
        test.addProperty("score", 64);
        DevServer.shared().store().list(DevServer.shared().store().userByEmail("ben@example.org"), "qbTests").add(test);
        SelvivoApplication app = SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), QbankActivity.class));
        Views.tap(waitFor(screen, "ID:9002"), "ID:9002"); // a previous test: its results page
        Activity results = host.launch(host.nextStartedActivity(2000));
        assertTrue(page(results, null).contains("<li>Test 9002, 2026-12-02: 64 %</li>"));
        // The results page leaves today's question of the day unanswered: only the question's own page marks it.
        AppSharedPreferences preferences = new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app));
        assertFalse(preferences.getUserAnsweredQotd(app.getLoggedInUser().getUId(), HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT)));
        shadowOf(results).clickMenuItem(android.R.id.home); // the toolbar's back arrow (system back is off there)
        host.nextStartedActivity(1000); // the qbank screen comes back and reloads
        AutoCompleteTextView picker = waitFor(screen, "Clinical Qbank").findViewById(de.selvivo.android.R.id.filled_exposed_dropdown);
        picker.showDropDown();
        host.nextStartedActivity(100);
        android.widget.ListView qbanks = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        qbanks.performItemClick(qbanks.getChildAt(0), 0, qbanks.getItemIdAtPosition(0));
        JsonObject ben = DevServer.shared().store().userByEmail("ben@example.org");
        host.waitUntil(() -> ben.has("qbankId"));
        host.nextStartedActivity(500);
        assertEquals(3, ben.get("qbankId").getAsInt());
        waitFor(screen, "Preclinical Qbank");
        assertFalse(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains("ID:0")); // no tests there: no blank row
        // Create test: the configurator page of the chosen qbank; its button posts the page's form, which creates a test.
        Views.tap(screen, screen.getString(de.selvivo.android.R.string.action_custom_tests));
        Activity configurator = host.launch(host.nextStartedActivity(2000));
        host.screenshot(configurator, new File("target/screens/qbank-create-test.png"));
        assertTrue(page(configurator, null).contains("<h1>Custom test</h1><p>Preclinical Qbank</p>"));
        assertTrue(page(configurator, "").contains(" created.</p>"));
        com.google.gson.JsonArray tests = DevServer.shared().store().list(ben, "qbTests");
        JsonObject created = tests.get(tests.size() - 1).getAsJsonObject();
        assertEquals(3, created.get("qbankId").getAsInt());
    }

    @Test
    public void examPreparationListsItsCategoriesAndTheirItems() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ExamPreparationActivity.class));
        Views.tap(waitFor(screen, "Cardiovascular system"), "Cardiovascular system");
        androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar();
        host.waitUntil(() -> "Cardiovascular system".equals(bar.getTitle()));
        host.screenshot(screen, new File("target/screens/exam-category.png"));
        assertEquals("Cardiovascular system", bar.getTitle());
        Views.tap(screen, "0%"); // the category's card opens its items
        waitFor(screen, "Anatomy of the Heart");
    }

    private Activity waitFor(Activity screen, String text) throws Exception {
        host.waitUntil(() -> host.visibleTexts(screen).contains(text));
        host.screenshot(screen, new File("target/screens/" + screen.getClass().getSimpleName() + ".png"));
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains(text));
        return screen;
    }

    /** The page the qbank web view shows, as it loads it with its own cookies (the session the app gave it at login); with a form, that form posted. */
    private String page(Activity web, String form) throws Exception {
        return host.webPage(web.findViewById(de.selvivo.android.R.id.qbank_webview), form);
    }
}
