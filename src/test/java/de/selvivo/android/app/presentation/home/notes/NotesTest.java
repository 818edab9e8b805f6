package de.selvivo.android.app.presentation.home.notes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;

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

/** The notes list: a user without lecture notes gets the empty state from the server's answer. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NotesTest {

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
        SeededUser.anna();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        String empty = screen.getString(de.selvivo.android.R.string.no_notes_available_subtitle);
        host.waitUntil(() -> host.visibleTexts(screen).contains(empty));
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(empty));
    }
}
