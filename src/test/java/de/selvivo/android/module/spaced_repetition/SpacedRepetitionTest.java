package de.selvivo.android.module.spaced_repetition;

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


/** Spaced repetition: the deck overview binds the server's overview. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SpacedRepetitionTest {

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
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), SpacedRepetitionActivity.class));
        // The deck size line is written only from the server's overview (no open questions: "N questions in the deck").
        android.widget.TextView deck = screen.findViewById(de.selvivo.android.R.id.answered_count_textview);
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end && !deck.getText().toString().contains("in the deck"); ) {
            host.nextStartedActivity(200);
        }
        assertTrue(deck.getText().toString(), deck.getText().toString().equals("0 questions in the deck"));
    }
}
