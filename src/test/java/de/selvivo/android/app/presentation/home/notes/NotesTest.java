/*
 * Opens the notes list for the seeded user Anna and checks three server answers: no notes gives
 * the empty-state subtitle, two added notes are narrowed by a search containing an ampersand, and
 * an entry the server cannot read gives the server-not-accessible message. Notes are prepared by
 * changing Anna's data in the dev server's store before the screen launches, so the screen's first
 * load already sees them.
 */
package de.selvivo.android.app.presentation.home.notes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;

import devserver.DevServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The notes list: a user without lecture notes gets the empty state from the server's answer. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {

    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared dev server once for all tests in the class.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Reset before every test, so notes added by one test never show up in another.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void screenLoads() throws Exception {
        SeededUser.anna();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        String empty = screen.getString(de.selvivo.android.R.string.no_notes_available_subtitle);
        // The empty state depends on the server's answer, so the test waits for the subtitle
        // instead of checking right after launch.
        host.waitUntil(() -> host.visibleTexts(screen).contains(empty));
        List<String> texts = host.visibleTexts(screen);
        // Repeats the condition with the shown texts as the message, so a failure shows what the
        // screen displayed instead.
        assertTrue(texts.toString(), texts.contains(empty));
    }

    @Test
    public void searchWithAmpersandFindsNote() throws Exception {
        SeededUser.anna();
        DevServer server = DevServer.shared();
        JsonArray notes = server.store().list(server.store().userByEmail("anna@example.org"), "notes");
        // Both notes start with the word "Salt", so only a search that also matches "& water" can
        // tell them apart.
        notes.add(note(server, "Salt & water balance"));
        notes.add(note(server, "Salt intake limits"));
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        // Waiting for the second note shows the list has loaded both before the search starts.
        host.waitUntil(() -> host.visibleTexts(screen).contains("Salt intake limits"));

        ((SearchView) screen.findViewById(de.selvivo.android.R.id.search_view)).setQuery("salt & water", false);
        // The lowercase query must still match the capitalised note; the wait checks both
        // conditions together, as the filtering may finish only after setQuery returns.
        host.waitUntil(() -> host.visibleTexts(screen).contains("Salt & water balance")
                && !host.visibleTexts(screen).contains("Salt intake limits"));
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Salt & water balance"));
        assertFalse(texts.toString(), texts.contains("Salt intake limits"));
    }

    @Test
    public void failedNotesRequestIsReported() throws Exception {
        SeededUser.anna();
        DevServer server = DevServer.shared();
        // An entry the server cannot read, so it answers the notes request with an error.
        server.store().list(server.store().userByEmail("anna@example.org"), "notes").add(JsonNull.INSTANCE);
        // Launched only after the unreadable entry is stored, so the screen's first request
        // already receives the error.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        String failed = screen.getString(de.selvivo.android.R.string.message_server_not_accessible);
        host.waitUntil(() -> host.visibleTexts(screen).contains(failed));
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains(failed));
        // The screenshot is taken after the assertion, so it is only saved for a screen that shows
        // the failure message.
        host.screenshot(screen, new File("target/screens/notes-failed.png"));
    }

    /**
     * Builds one note object with a fresh uid from the store, so two notes with the same lecture
     * never share an id; the lecture and creation time are fixed.
     */
    private static JsonObject note(DevServer server, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("uid", server.store().newId());
        n.addProperty("lectureId", 101);
        n.addProperty("content", content);
        n.addProperty("createdAt", 1700000000L);
        return n;
    }
}
