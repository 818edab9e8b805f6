package de.selvivo.android.app.presentation.conceptpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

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

/** Concept pages: the concept pages catalog loads into the list; a category lists its pages and an article opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConceptPagesTest {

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
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ConceptPageActivity.class));
        host.reportNetworkToCallbacks();
        host.waitUntil(() -> host.visibleTexts(screen).toString().contains("concept-pages"));
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("concept-pages"));
    }

    @Test
    public void categoryListsItsPagesAndAnArticleOpens() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ConceptPageActivity.class));
        host.reportNetworkToCallbacks();
        ExpandableListView list = screen.findViewById(de.selvivo.android.R.id.expandable_list);
        host.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() != 0);
        list.expandGroup(0);
        host.nextStartedActivity(100);
        Views.tap(screen, "Cardiology");
        Activity category = host.launch(host.nextStartedActivity(2000));
        host.reportNetworkToCallbacks();
        host.waitUntil(() -> host.visibleTexts(category).contains("NYHA classification"));
        host.screenshot(category, new File("target/screens/i16-concept-category.png"));
        assertTrue(host.visibleTexts(category).toString(), host.visibleTexts(category).containsAll(List.of("The cardiac cycle", "NYHA classification")));
        Views.tap(category, "The cardiac cycle");
        Activity article = host.launch(host.nextStartedActivity(2000));
        String url = shadowOf((android.webkit.WebView) article.findViewById(de.selvivo.android.R.id.webview)).getLastLoadedUrl();
        assertEquals(DevServer.shared().url() + "article-redirect/801", url);
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes()).contains("<h1>The cardiac cycle</h1>"));
        }
    }
}
