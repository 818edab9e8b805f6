package de.selvivo.android.app.core.repository.learningpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import de.selvivo.android.AppHost;
import de.selvivo.android.ComposeScreens;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The learning path screens (Compose) from LPCatalogActivity, started by its intent after a login, through
 * CatalogRepository and QuizRepository to the server stand-in: the catalog and the study planner, a path, a
 * step and its SCORM module, the path's final exam.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class LearningPathTest {

    private AppHost host;
    /**
     * The catalog activity launched in the set-up; the SCORM test searches its window for the
     * WebView.
     */
    private Activity screen;

    @Before
    public void catalog() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
        SeededUser.anna();
        screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), LPCatalogActivity.class));
        // Blocks until the catalog has loaded from the server, or up to 20 s.
        ComposeScreens.await("Cardiology path", 20000);
    }

    @After
    public void finish() throws InterruptedException {
        // Closes the Compose screens and the host's activities after each test.
        ComposeScreens.finishAll(host);
    }

    @Test
    public void catalogAddsAPathToTheStudyPlannerWithADueDateAndRemovesIt() throws Exception {
        // At the start nothing is planned, and the second path is listed as well.
        assertTrue(ComposeScreens.texts().containsAll(java.util.List.of("ACTIVE (0)", "Kidney path")));
        ComposeScreens.screenshot(new File("target/screens/lp-1-catalog.png"));

        ComposeScreens.tap("ADD TO STUDY PLANNER");
        // The due date field reads "none" before a date is set; tapping it opens the date picker.
        ComposeScreens.tap("none");
        // DatePickerDialog months count from 0, so month 2 is March, shown below as "Mar 1, 2027".
        pickDate(2027, 2, 1);
        ComposeScreens.tap("SET DUE DATE");
        ComposeScreens.await("ACTIVE (1)", 10000);
        assertTrue(ComposeScreens.texts().contains("Due date: Mar 1, 2027"));

        ComposeScreens.tap("More options"); // the card's options
        ComposeScreens.tap("Edit due date");
        // Tapping the current date, shown as 2027-03-01, reopens the picker.
        ComposeScreens.tap("2027-03-01");
        // Month 3 is April, so the card then reads "Apr 15, 2027".
        pickDate(2027, 3, 15);
        ComposeScreens.tap("SET DUE DATE");
        ComposeScreens.await("Due date: Apr 15, 2027", 10000);
        ComposeScreens.screenshot(new File("target/screens/lp-2-planned.png"));

        ComposeScreens.tap("More options");
        ComposeScreens.tap("Remove from study planner");
        ComposeScreens.tap("REMOVE");
        ComposeScreens.await("ACTIVE (0)", 10000);
        // After removal, both catalog paths show the add button again.
        assertEquals(2, java.util.Collections.frequency(ComposeScreens.texts(), "ADD TO STUDY PLANNER"));
    }

    @Test
    public void completedTabShowsTheCompletedPathsInsteadOfTheActiveOnes() throws Exception {
        ComposeScreens.tap("ADD TO STUDY PLANNER");
        ComposeScreens.tap("none");
        pickDate(2027, 2, 1);
        ComposeScreens.tap("SET DUE DATE");
        ComposeScreens.await("ACTIVE (1)", 10000);

        ComposeScreens.tap("COMPLETED (0)");
        // Steps up to 100 frames until the active card's due date leaves the screen; the assert
        // message lists the texts if it stays.
        for (int i = 0; i < 100 && ComposeScreens.texts().contains("Due date: Mar 1, 2027"); i++) {
            ComposeScreens.frame();
        }
        assertFalse(ComposeScreens.texts().toString(), ComposeScreens.texts().contains("Due date: Mar 1, 2027"));
        ComposeScreens.tap("ACTIVE (1)");
        ComposeScreens.await("Due date: Mar 1, 2027", 10000);
    }

    @Test
    public void pathOpensWithItsStepsAndAStepWithItsItemsAndScormModule() throws Exception {
        ComposeScreens.tap("Cardiology path");
        ComposeScreens.await("Step 3: Final exam", 10000);
        assertTrue(ComposeScreens.texts().containsAll(java.util.List.of("Step 1: Anatomy", "Step 2: Heart failure")));
        ComposeScreens.screenshot(new File("target/screens/lp-3-path.png"));

        ComposeScreens.tap("Step 2: Heart failure");
        ComposeScreens.await("Heart sounds (SCORM module)", 10000);
        assertTrue(ComposeScreens.texts().containsAll(java.util.List.of("Heart Failure", "2 videos · 23 min · 2 questions")));
        ComposeScreens.screenshot(new File("target/screens/lp-4-step.png"));

        ComposeScreens.tap("START NOW");
        WebView module = find(screen.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(module).getLastLoadedUrl();
        // The module opens at the server's URL with a query string and the SCORM course route,
        // asking to close the web view on return.
        assertTrue(url, url.startsWith(DevServer.shared().url() + "?") && url.contains("#/scorm-course/701?return=close-webview"));
        // Opening a module of a path not in the study planner puts the path there.
        for (int i = 0; i < 300 && !inStudyPlanner(511); i++) {
            ComposeScreens.frame();
        }
        assertTrue(inStudyPlanner(511));
    }

    /**
     * Whether Anna's assignments in the server's store include the path with this item id.
     */
    private static boolean inStudyPlanner(int path) throws Exception {
        devserver.Store store = DevServer.shared().store();
        for (com.google.gson.JsonElement a : store.list(store.userByEmail("anna@example.org"), "assignments")) {
            if (a.getAsJsonObject().get("itemId").getAsInt() == path) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void finalExamOfThePathRunsAndItsAnswersAreSaved() throws Exception {
        ComposeScreens.tap("Cardiology path");
        ComposeScreens.await("Step 3: Final exam", 10000);
        ComposeScreens.tap("Step 3: Final exam");
        ComposeScreens.await("TAKE FINAL EXAM", 10000);
        ComposeScreens.tap("TAKE FINAL EXAM");
        // Waits up to 5 s for the exam activity the button starts.
        Intent started = host.nextStartedActivity(5000);
        assertEquals(QuizOverviewActivity.class.getName(), started.getComponent().getClassName());
        Activity exam = host.launch(started);

        // The overview shows 5 questions once the exam has loaded.
        awaitText(exam, "5 " + exam.getString(R.string.label_questions_count));
        for (String answer : new String[]{"Left ventricle", "Left atrium", "Mitral valve", "Leg oedema", "Loop diuretics"}) {
            // Each answer is chosen by clicking the first view, in depth-first order, whose text
            // matches it.
            LearningPathTest.<View>find(exam.getWindow().getDecorView(), answer).performClick();
        }
        exam.findViewById(R.id.save_answers).performClick();
        // Four of five right: the state the server keeps.
        awaitText(exam, "80% " + exam.getString(R.string.label_exam_state_percentages));
        // 80% is enough for the passed label to show.
        assertTrue(host.visibleTexts(exam).contains(exam.getString(R.string.label_exam_state_passed)));
        host.screenshot(exam, new File("target/screens/lp-5-exam.png"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void finalExamNotTakenYetReadsNotAttemptedOnATablet() throws Exception {
        ComposeScreens.tap("Cardiology path");
        ComposeScreens.await("Step 3: Final exam", 10000);
        ComposeScreens.tap("Step 3: Final exam");
        ComposeScreens.await("TAKE FINAL EXAM", 10000);
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.texts().contains("Not attempted"));
        ComposeScreens.screenshot(new File("target/screens/lp-exam-card-tablet.png"));
    }

    private static void pickDate(int year, int month, int day) throws InterruptedException {
        // The picker is the dialog opened by the tap just before.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Confirming the dialog hands the date to the screen, and one frame lets Compose redraw.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ComposeScreens.frame();
    }

    private void awaitText(Activity activity, String text) throws InterruptedException {
        // Steps up to 500 frames, then fails with the texts on screen if the text never appeared.
        for (int i = 0; i < 500 && !host.visibleTexts(activity).contains(text); i++) {
            ComposeScreens.frame();
        }
        assertTrue(text + " not in " + host.visibleTexts(activity), host.visibleTexts(activity).contains(text));
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Object what) {
        // A Class argument matches by type; anything else matches a TextView showing exactly that
        // text. The search is depth-first and returns the first hit, or null.
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && ((TextView) view).getText().toString().equals(what)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
