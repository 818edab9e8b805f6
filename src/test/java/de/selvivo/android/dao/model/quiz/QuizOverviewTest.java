package de.selvivo.android.dao.model.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.selvivo.android.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

/** The quiz card's scoring: how answer states count and when the card offers start, continue or repeat. */
@RunWith(RobolectricTestRunner.class)
// Like the suite's other classes (the server stand-in's TLS needs the JDK providers): they share one sandbox.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QuizOverviewTest {

    private static List<Question> questions(int... states) {
        List<Question> list = new ArrayList<>();
        for (int state : states) {
            Question question = new Question();
            question.setUserAnswerState(state);
            list.add(question);
        }
        return list;
    }

    @Test
    public void answerStatesCountAsRightWrongAndOpen() {
        QuizOverview overview = new QuizOverview();
        overview.update(questions(1, 0, -1, 1));
        assertEquals(4, overview.getAll());
        assertEquals(2, overview.getCorrect());
        assertEquals(1, overview.getWrong());
        assertEquals(1, overview.getOpen());
        // Partly answered: neither start nor repeat, so the card continues.
        assertFalse(overview.shouldStartQuiz());
        assertFalse(overview.shouldRestartQuiz());
    }

    @Test
    public void nothingAnsweredStartsAndAllRightRepeats() {
        QuizOverview fresh = new QuizOverview();
        fresh.update(questions(-1, -1));
        assertTrue(fresh.shouldStartQuiz());
        assertFalse(fresh.shouldRestartQuiz());

        QuizOverview done = new QuizOverview();
        for (Question question : questions(1, 1)) {
            done.update(question);
        }
        assertFalse(done.shouldStartQuiz());
        assertTrue(done.shouldRestartQuiz());

        // A wrong answer left: continue, not repeat.
        QuizOverview oneWrong = new QuizOverview();
        oneWrong.update(questions(1, 0));
        assertFalse(oneWrong.shouldRestartQuiz());
    }
}
