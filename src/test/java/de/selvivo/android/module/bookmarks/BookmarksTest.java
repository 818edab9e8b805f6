package de.selvivo.android.module.bookmarks;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;
import de.selvivo.android.service.api.ApiService;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

/** Bookmarks: a new bookmark list holding a course is stored on the server and listed on the bookmarks screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BookmarksTest {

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
    public void addAndList() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), BookmarksActivity.class));
        host.nextStartedActivity(1500);
        ApiService.startActionAddBookmarkList(screen, "Exam week", "course", 11);
        host.nextStartedActivity(2000);
        ApiService.startActionGetBookmarks(screen);
        host.nextStartedActivity(2000);
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Exam week"));
    }
}
