/*
 * Opens the concept pages screen as a seeded user against the shared dev server and checks what it
 * shows: the heading row, the pages listed under a category, and an article's web view with its
 * learned mark. Native graphics mode makes views actually draw, which both the saved screenshots
 * and the pixel test in mark depend on. Each test works through one AppHost: launch a screen,
 * report the network, wait for the expected content, then follow the started intent to the next
 * screen.
 */
package de.selvivo.android.app.presentation.conceptpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;
import de.selvivo.android.Views;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** Concept pages: the concept pages catalog loads into the list under its heading; a category lists its pages, an article opens and its learned mark flips. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConceptPagesTest {

    /**
     * Created fresh for every test in freshServer and finished in finish, so screens from one test
     * do not stay open into the next.
     */
    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared dev server once for the class; each test then resets it instead of
        // starting a new one.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resetting before every test discards whatever an earlier test changed on the server,
        // such as a learned mark.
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
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ConceptPageActivity.class));
        // Called only after the launch, so the screen already exists when the network report
        // arrives.
        host.reportNetworkToCallbacks();
        ExpandableListView list = screen.findViewById(de.selvivo.android.R.id.expandable_list);
        // The list fills asynchronously after the server answers; until then it has no child rows
        // to inspect.
        host.waitUntil(() -> list.getChildCount() != 0);
        host.screenshot(screen, new File("target/screens/concept-heading.png"));
        // The first row of the list is the heading; its title view is looked up by the id as it
        // stands in the layout.
        TextView heading = list.getChildAt(0).findViewById(de.selvivo.android.R.id.tv_titile);
        assertTrue(heading.isShown());
        assertEquals("Concept pages", heading.getText().toString());
    }

    @Test
    public void categoryListsItsPagesAndAnArticleOpens() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ConceptPageActivity.class));
        host.reportNetworkToCallbacks();
        ExpandableListView list = screen.findViewById(de.selvivo.android.R.id.expandable_list);
        // Waits on the adapter's group count rather than on child views, because expandGroup needs
        // the group to exist in the adapter.
        host.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() != 0);
        list.expandGroup(0);
        // The returned intent is ignored; the call only gives the expanded group time to show its
        // children before the tap.
        host.nextStartedActivity(100);
        Views.tap(screen, "Cardiology");
        Activity category = host.launch(host.nextStartedActivity(2000));
        host.reportNetworkToCallbacks();
        // Waiting for the second title means both titles from the category request have arrived
        // before the screenshot and assertion.
        host.waitUntil(() -> host.visibleTexts(category).contains("NYHA classification"));
        host.screenshot(category, new File("target/screens/concept-category.png"));
        assertTrue(host.visibleTexts(category).toString(), host.visibleTexts(category).containsAll(List.of("The cardiac cycle", "NYHA classification")));
        Views.tap(category, "The cardiac cycle");
        Activity article = host.launch(host.nextStartedActivity(2000));
        // The web view's shadow records the last URL it was given to load, so the test can check
        // the address without rendering the page.
        String url = shadowOf((android.webkit.WebView) article.findViewById(de.selvivo.android.R.id.webview)).getLastLoadedUrl();
        assertEquals(DevServer.shared().url() + "article-redirect/801", url);
        // Fetches the same URL from the test itself and checks that the page it leads to is the
        // chosen article.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes()).contains("<h1>The cardiac cycle</h1>"));
        }
        // The learned mark, an action on the toolbar: not learned (grey), a tap makes it learned (the app's blue), another undoes it.
        host.waitUntil(() -> mark(article) == NOT_LEARNED);
        host.screenshot(article, new File("target/screens/concept-page-not-learned.png"));
        assertEquals(NOT_LEARNED, mark(article));
        article.findViewById(de.selvivo.android.R.id.action_learned).performClick();
        host.waitUntil(() -> mark(article) == LEARNED);
        host.screenshot(article, new File("target/screens/concept-page-learned.png"));
        assertEquals(LEARNED, mark(article));
        article.findViewById(de.selvivo.android.R.id.action_learned).performClick();
        host.waitUntil(() -> mark(article) == NOT_LEARNED);
        assertEquals(NOT_LEARNED, mark(article));
    }

    /**
     * ARGB colour values compared directly with what Bitmap.getPixel returns from the drawn
     * action.
     */
    private static final int NOT_LEARNED = 0xFF757575, LEARNED = 0xFF1E88E5;

    /** The colour at the middle of the learned action on the toolbar, as drawn; 0 while it is not there. */
    private static int mark(Activity screen) {
        View action = screen.findViewById(de.selvivo.android.R.id.action_learned);
        // A missing, hidden or not yet measured action has no pixels to read; a zero width would
        // also make createBitmap fail.
        if (action == null || !action.isShown() || action.getWidth() == 0) {
            return 0;
        }
        // Draws the action into its own bitmap of the same size; the pixel at the centre lies on
        // the icon, unlike the transparent edges.
        Bitmap pixels = Bitmap.createBitmap(action.getWidth(), action.getHeight(), Bitmap.Config.ARGB_8888);
        action.draw(new Canvas(pixels));
        return pixels.getPixel(action.getWidth() / 2, action.getHeight() / 2);
    }
}
