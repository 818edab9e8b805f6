/*
 * Drives the spaced-repetition screens under Robolectric against a development server. Each test
 * starts from a reset server and a fresh AppHost, and every activity it opened is closed
 * afterwards. The empty-deck test launches the screen with no answer seeded. The other two seed
 * one wrong answer on the server, open its quiz from the overview, then read that same stored
 * entry back through stored() after rating or removing it.
 */
package de.selvivo.android.module.spaced_repetition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;

/** Spaced repetition: an empty deck says so; a due question is rated with the labelled buttons once an answer is picked. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpacedRepetitionTest {

    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        // Obtains the shared server once for the class; each test is isolated by the reset in
        // freshServer.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resetting first drops answers seeded by an earlier test, so question 5001 is in the deck
        // only when openDueQuestion puts it there.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void emptyDeckSaysSo() throws Exception {
        SeededUser.ben();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), SpacedRepetitionActivity.class));
        String empty = screen.getString(R.string.message_spaced_repetition_empty_deck);
        // The screenshot and asserts run only once the message is visible, so they don't check the
        // screen before its content arrives.
        host.waitUntil(() -> host.visibleTexts(screen).contains(empty));
        host.screenshot(screen, new File("target/screens/sr-empty-deck.png"));
        List<String> texts = host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(empty));
        // With zero questions the screen shows the message instead of the deck-count label for 0,
        // so that label must be absent.
        assertFalse(texts.toString(), texts.contains(screen.getResources().getQuantityString(R.plurals.label_questions_in_deck, 0, 0)));
    }

    @Test
    public void dueQuestionIsRatedOnlyAfterAnAnswer() throws Exception {
        Activity quiz = openDueQuestion();
        Button wrongButton = quiz.findViewById(R.id.wrong_button);
        Button notSure = quiz.findViewById(R.id.not_sure_button);
        Button right = quiz.findViewById(R.id.right_button);
        host.screenshot(quiz, new File("target/screens/sr-question.png"));
        assertEquals(List.of("Wrong", "Not sure", "Right"), List.of(wrongButton.getText().toString(), notSure.getText().toString(), right.getText().toString()));
        // Before an answer is picked none of the three rating buttons may be enabled; tapping an
        // answer must enable all three.
        assertFalse(wrongButton.isEnabled() || notSure.isEnabled() || right.isEnabled());
        Views.tap(quiz, "Left ventricle");
        assertTrue(wrongButton.isEnabled() && notSure.isEnabled() && right.isEnabled());
        right.performClick();
        // The seeded entry has correct=false; rating Right must turn it true on the server, which
        // this waits for.
        host.waitUntil(() -> stored().get("correct").getAsBoolean());
        host.screenshot(quiz, new File("target/screens/sr-rated.png"));
        assertTrue(stored().get("correct").getAsBoolean());
    }

    @Test
    public void dueQuestionIsRemovedFromTheDeckThroughItsMenu() throws Exception {
        Activity quiz = openDueQuestion();
        quiz.findViewById(R.id.action_settings_sp).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(quiz.getString(R.string.action_settings), menu.getMenu().findItem(R.id.show_settings).getTitle().toString());
        // Picking reset only opens a confirmation dialog; the entry is removed once its positive
        // button is clicked.
        menu.getMenu().performIdentifierAction(R.id.reset, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // stored() gives null once the question's entry is gone from the answers.
        host.waitUntil(() -> stored() == null);
        assertNull(stored());
    }

    /** Ben's deck holds question 5001, answered wrong; the overview's due button opens it. */
    private Activity openDueQuestion() throws Exception {
        JsonObject wrong = new JsonObject();
        wrong.addProperty("correct", false);
        // Seeds the wrong answer before the user is set up and the overview launches, so the deck
        // already holds one question when it loads.
        DevServer.shared().store().state(DevServer.shared().store().userByEmail("ben@example.org"), "answers").add("5001", wrong);
        SeededUser.ben();
        Activity overview = host.launch(new Intent(RuntimeEnvironment.getApplication(), SpacedRepetitionActivity.class));
        View card = overview.findViewById(R.id.card_view_overview);
        // The label for a count of 1 shows the deck holds exactly the seeded question.
        host.waitUntil(() -> host.visibleTexts(overview).contains(overview.getResources().getQuantityString(R.plurals.label_questions_in_deck, 1, 1)));
        // The result is discarded; only the activity requested after the due button's tap is
        // launched.
        host.nextStartedActivity(500);
        assertTrue(card.isShown());
        overview.findViewById(R.id.due_questions_cta).performClick();
        Activity quiz = host.launch(host.nextStartedActivity(2000));
        String question = "Which chamber pumps blood into the aorta?";
        host.waitUntil(() -> host.visibleTexts(quiz).contains(question));
        return quiz;
    }

    /**
     * Reads the test user's stored entry for question 5001 from the server; Gson's getAsJsonObject
     * gives null when that entry is missing.
     */
    private static JsonObject stored() throws Exception {
        return DevServer.shared().store().state(DevServer.shared().store().userByEmail("ben@example.org"), "answers").getAsJsonObject("5001");
    }
}
