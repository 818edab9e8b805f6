/*
 * Exercises the home screen under Robolectric on a fixed 360×640 dp screen, so card heights and
 * scrolling are the same on every run. A shared DevServer is reset and a fresh AppHost made before
 * each test. Tests sign in a seeded user, launch HomeMedActivity and switch bottom tabs through
 * selectItem. They then drive the planner list, its sort popup, filter screen and chips, the
 * library's phases and questions page, and the due-date dialogs of a lecture and a course. Waiting
 * is done by polling: waitFor repeats a condition and, if it still fails, reports the texts of the
 * screen held in shown. The helpers views, find, rows and row locate widgets by type, adapter or
 * title.
 */
package de.selvivo.android.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.Views;
import de.selvivo.android.app.presentation.studyplanerfilter.Status;
import de.selvivo.android.app.presentation.studyplanerfilter.Types;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.structure.QuizPhaseFragment;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home screen: its tabs and cards, and the study planner tab. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    private AppHost host;
    /** The screen in front, whose texts a failed wait reports. */
    private Activity shown;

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

    /**
     * Checks the condition at most 300 times, with a nextStartedActivity(30) call between checks
     * whose result is ignored. It then asserts once more, so a late success still passes, and the
     * failure message lists the visible texts of shown, or nothing when no screen was recorded.
     */
    private void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            host.nextStartedActivity(30);
        }
        assertTrue(what + ": " + (shown == null ? "" : host.visibleTexts(shown)), done.getAsBoolean());
    }

    private Activity home() throws Exception {
        // Launches home directly, skipping the launcher, and records it as the screen that waitFor
        // reports.
        Activity home = host.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMedActivity.class));
        shown = home;
        // With a stored user, home must stay on screen. A started intent here would mean a
        // redirect, which is what homeWithoutAStoredUserLogsOut expects when there is no user.
        assertNull("home opened another screen", host.nextStartedActivity(1000));
        return home;
    }

    private Fragment openTab(Activity home, int tab) throws Exception {
        ((HomeMedActivity) home).selectItem(tab);
        host.nextStartedActivity(300);
        // This local shown hides the field, so it does not change which screen waitFor reports.
        // The fragment must be resumed, not merely added.
        Fragment shown = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("tab " + tab, shown != null && shown.isResumed());
        return shown;
    }

    @Test
    public void tabsAndCardsShowTheirTexts() throws Exception {
        SeededUser.anna();
        Activity home = home();
        List<String> texts = host.visibleTexts(home);
        for (String label : new String[]{"Home", "Assignments", "Medical career", "Concept pages", "More", "Videos"}) {
            assertTrue(label + " in " + texts, texts.contains(label));
        }
        // Finds the card list by its adapter's type rather than by an id, walking the whole decor
        // view.
        RecyclerView cards = find((ViewGroup) home.getWindow().getDecorView(), HomeCardsAdapter.class);
        int screen = home.getWindow().getDecorView().getHeight();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to before its view holder is read, because RecyclerView
            // binds only rows near the visible ones and findViewHolderForAdapterPosition returns
            // null for the others.
            cards.scrollToPosition(i);
            host.nextStartedActivity(50);
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("card " + i + " is " + card.getHeight() + " px high", card.getHeight() > 0 && card.getHeight() < screen);
            List<String> shown = host.visibleTexts(home);
            TextView title = card.findViewById(R.id.header_title);
            // A card without a header title adds null, so titles keeps one entry per position and
            // the failure messages show which card is which.
            titles.add(title == null ? null : title.getText().toString());
            for (Button button : views(card, Button.class)) {
                // A hidden button may be blank, but a shown one must carry text.
                assertTrue("a button without a word on card " + titles, !button.isShown() || button.getText().length() > 0);
            }
            // For the question-of-the-day card, the question must contain a question mark followed
            // by a line starting with a bullet, must contain no '<' character, and must be visible
            // together with an "Answer" text.
            if (cards.getAdapter().getItemViewType(i) == HomeCardsAdapter.VIEW_TYPE_QOTD) {
                String question = ((TextView) card.findViewById(R.id.question_of_the_day_textview)).getText().toString();
                assertTrue(question, question.contains("?\n• ") && !question.contains("<"));
                assertTrue(shown.toString(), shown.contains(question) && shown.contains("Answer"));
            }
        }
        // Only these four titles are required; further cards may exist.
        for (String title : new String[]{"Question of the day", "Study planner", "Curriculum", "Study schedules"}) {
            assertTrue(title + " in " + titles, titles.contains(title));
        }
    }

    @Test
    public void plannerListsSortsFiltersAndCharts() throws Exception {
        // The returned application supplies the signed-in user's id for the self-assign request.
        SelvivoApplication app = SeededUser.anna();
        // A task of her own beside the one Dr. Weber assigned (lecture 101, due earlier).
        ApiService.startActionSelfAssignCourseAction(app, 101, "2026-12-30", app.getLoggedInUser().getUId(), "lecture");
        // The self-assign request is not waited on explicitly; this pause is all it gets before
        // home opens.
        host.nextStartedActivity(500);
        Activity home = home();
        Fragment planner = openTab(home, HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
        View root = planner.getView();
        waitFor("rows", () -> rows(home).size() == 2);
        RecyclerView list = root.findViewById(R.id.items_recycler);
        assertTrue(list.getHeight() > 0);
        LineChart chart = root.findViewById(R.id.chart1);
        // Waits until the chart holds 14 entries, and then its empty-state view must be hidden.
        waitFor("the chart's data", () -> chart.getData() != null && chart.getData().getEntryCount() == 14);
        assertFalse(root.findViewById(R.id.chart_empty_state).isShown());

        root.findViewById(R.id.action_sort).performClick();
        // Robolectric keeps the popup menu last shown, so the sort menu is read from there after
        // the click, and items are chosen with performIdentifierAction as a tap would.
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Latest due date first", sort.getMenu().findItem(R.id.sort_duedate_new).getTitle().toString());
        sort.getMenu().performIdentifierAction(R.id.sort_duedate_new, 0);
        // Latest-first puts "Anatomy of the Heart" on top and earliest-first puts it second, so it
        // is the row with the later due date of the two.
        waitFor("latest due date first", () -> rows(home).indexOf("Anatomy of the Heart") == 0);
        root.findViewById(R.id.action_sort).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.sort_duedate_old, 0);
        waitFor("earliest due date first", () -> rows(home).indexOf("Anatomy of the Heart") == 1);

        // The filter screen from the toolbar: only assignments by others, only active ones.
        ((Toolbar) root.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // The toolbar action starts the filter screen, which the test launches from the started
        // intent.
        Activity filter = host.launch(host.nextStartedActivity(1000));
        ((RadioGroup) filter.findViewById(R.id.type_group)).check(Types.ASSIGNED.ordinal());
        ((RadioGroup) filter.findViewById(R.id.status_group)).check(Status.ACTIVE.ordinal());
        // The radio groups are checked with enum ordinals, which therefore act as the buttons'
        // ids. After Apply, the planner must list only the assigned, active row.
        filter.findViewById(R.id.apply_filter_button).performClick();
        waitFor("the filtered list", () -> rows(home).equals(List.of("Anatomy of the Heart")));
        Chip type = root.findViewById(R.id.chip_type);
        assertTrue(type.isShown() && root.findViewById(R.id.chip_status).isShown());
        // A tap on a chip drops its filter.
        type.performClick();
        waitFor("the list without the type filter", () -> rows(home).size() == 2);
        // Tapping the type chip hides it, and with only the status filter left, both rows show
        // again.
        assertFalse(type.isShown());
        // Drops the status filter the same way; nothing is asserted afterwards.
        root.findViewById(R.id.chip_status).performClick();
    }

    /**
     * This test runs in native graphics mode, which renders real pixels for the screenshot taken
     * below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void libraryListsTheCoursesOfThePhasePicked() throws Exception {
        SeededUser.anna();
        Activity home = home();
        openTab(home, HomeMedActivity.BOTTOM_TAB_LIBRARY);
        waitFor("the phases", () -> host.visibleTexts(home).contains("Preclinical"));
        ExpandableListView phases = home.findViewById(R.id.list_view);
        // Walks the list's current children, finds the one holding a "Preclinical" text, and
        // clicks it with its flat position and id, as a tap would, which expands that group.
        for (int i = 0; i < phases.getChildCount(); i++) {
            if (views(phases.getChildAt(i), TextView.class).stream().anyMatch(t -> "Preclinical".contentEquals(t.getText()))) {
                int position = phases.getPositionForView(phases.getChildAt(i));
                phases.performItemClick(phases.getChildAt(i), position, phases.getItemIdAtPosition(position));
            }
        }
        waitFor("the phase's courses", () -> host.visibleTexts(home).containsAll(List.of("Anatomy of the Heart", "Renal Physiology")));
        // A course of another phase must not be listed.
        assertFalse(host.visibleTexts(home).contains("Heart Failure"));

        // The questions tab: its course rows above the quiz dashboard, the page scrolled up to the last row.
        Views.tap(home, "Questions");
        // The library tab keeps its pages as child fragments, and the questions page is the
        // QuizPhaseFragment among them.
        Fragment library = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View page = library.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuizPhaseFragment).findFirst().get().getView();
        RecyclerView courses = page.findViewById(R.id.course_list_recycler);
        waitFor("the quiz dashboard and the course rows", () -> page.findViewById(R.id.card_view_overview).isShown()
                && courses.getAdapter().getItemCount() == 2);
        // Drags the page up at most ten times, pausing after each drag, until the second and last
        // course row (position 1) is fully shown.
        for (int i = 0; i < 10 && !Views.fullyShown(courses.getLayoutManager().findViewByPosition(1)); i++) {
            Views.dragUp(home, page, 400);
            host.nextStartedActivity(100);
        }
        // The screenshot is written before the assertions, so the image exists for a failing run
        // too.
        host.screenshot(home, new File("target/screens/library-questions.png"));
        assertTrue("the last course row can't be scrolled to", Views.fullyShown(courses.getLayoutManager().findViewByPosition(1)));
        // Scrolling to the last row must not push the dashboard card out of view.
        assertTrue(page.findViewById(R.id.card_view_overview).isShown());
    }

    @Test
    public void ownTaskIsAddedFromTheLecturePageEditedAndRemoved() throws Exception {
        SelvivoApplication app = SeededUser.ben();
        // Fetches the user's trial state before the lecture opens, as the app's start does.
        ApiService.startActionUserTrial(app);
        host.nextStartedActivity(500);
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", "l_104");
        // The mediator starts the lecture screen for the uid in the bundle, and the test launches
        // the started intent itself.
        new ModuleMediators(app).moduleMediator.openLecture(bundle);
        Activity lecture = host.launch(host.nextStartedActivity(3000));
        assertTrue(lecture instanceof VideoLectureActivity);
        // Recorded so that waits on this screen report its texts.
        shown = lecture;
        waitFor("the lecture", () -> host.visibleTexts(lecture).contains("by Prof. Jonas Roth"));
        assertTrue(host.visibleTexts(lecture).contains("Add to study planner"));
        lecture.findViewById(R.id.action_add_to_planner).performClick();
        host.nextStartedActivity(200);
        setDueDate(2027, Calendar.MARCH, 3);
        // Once the lecture is in the planner its add action hides, which marks the save as done.
        waitFor("the lecture's assignment", () -> !lecture.findViewById(R.id.action_add_to_planner).isShown());
        lecture.onBackPressed();
        host.nextStartedActivity(300);

        Activity home = home();
        openTab(home, HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
        // The new task's row shows "Due" followed by the date as day.month.year.
        waitFor("the own task", () -> host.visibleTexts(home).contains("Due 03.03.2027"));
        RecyclerView list = home.findViewById(R.id.items_recycler);
        // The row is found by title prefix among the rows currently laid out.
        View own = row(list, "Acid-base balance");
        own.findViewById(R.id.menu_image).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit, 0);
        host.nextStartedActivity(300);
        // Edit reopens the due-date dialog, so the same helper sets the second date.
        setDueDate(2027, Calendar.APRIL, 4);
        waitFor("the new due date", () -> host.visibleTexts(home).contains("Due 04.04.2027"));

        // The row is looked up again because the list may have rebound its views after the edit.
        row(list, "Acid-base balance").findViewById(R.id.menu_image).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.remove, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the task removed", () -> !host.visibleTexts(home).contains("Due 04.04.2027"));
    }

    /** A course due in 3 days: its due-date dialog spreads the course's workload over today and the 3 days after it. */
    @Test
    public void courseDueInThreeDaysShowsItsDailyWorkload() throws Exception {
        SelvivoApplication app = SeededUser.ben();
        Bundle bundle = new Bundle();
        bundle.putString("arg_course_uid", "12");
        new ModuleMediators(app).moduleMediator.openCourse(bundle);
        Activity course = host.launch(host.nextStartedActivity(3000));
        shown = course;
        RecyclerView lectures = course.findViewById(R.id.course_list_recycler);
        // Waits for lecture rows and the assign action, from which the dialog is opened.
        waitFor("the course loaded", () -> lectures.getAdapter() != null && lectures.getAdapter().getItemCount() > 0
                && course.findViewById(R.id.action_assign).isShown());
        course.findViewById(R.id.action_assign).performClick();
        host.nextStartedActivity(200);
        // Held before the date picker opens, because after that the latest dialog is the picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog loads the course's properties behind a progress view, so the date is picked
        // only after that view hides.
        waitFor("the course's properties", () -> !dialog.findViewById(R.id.progress).isShown());
        dialog.findViewById(R.id.due_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar due = Calendar.getInstance();
        // Three days after the current date, so that counting today the span is four days.
        due.add(Calendar.DAY_OF_YEAR, 3);
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.nextStartedActivity(100);
        // Renal Physiology: 21 minutes of video and 3 questions of 30 s, over 4 days: 5 minutes 38 seconds a day.
        assertEquals("About 0:05 h per day", ((TextView) dialog.findViewById(R.id.label_estimated_workload_per_day)).getText().toString());
    }

    @Test
    public void homeWithoutAStoredUserLogsOut() throws Exception {
        // No seeded user and no login, so the only screen expected next is the logout screen.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMedActivity.class));
        Intent next = host.nextStartedActivity(3000);
        assertNotNull("home without a user opened nothing", next);
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
    }

    /** In the open due-date dialog: picks the date in its date picker, then saves. */
    private void setDueDate(int year, int month, int day) throws Exception {
        // Held before the date picker opens, because getLatestDialog then returns the picker, and
        // this dialog's positive button is pressed last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.due_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The picker is confirmed first, so the dialog already holds the date when its own
        // positive button saves.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.nextStartedActivity(100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.nextStartedActivity(500);
    }

    /** The titles of the planner's rows, as shown. */
    private List<String> rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.items_recycler);
        List<String> titles = new ArrayList<>();
        // Reads only rows currently laid out as children, and only titles that are shown, so the
        // result follows the screen rather than the adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.assignment_title_title_text_view);
            if (title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by prefix, so a shorter title still finds its row; the first match wins.
            if (((TextView) list.getChildAt(i).findViewById(R.id.assignment_title_title_text_view)).getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        // The AssertionError fails the test and names the title sought.
        throw new AssertionError("no row " + title);
    }

    /**
     * Collects depth first, each view before its descendants, so results come in layout order. A
     * view that is not a group yields just itself, or nothing.
     */
    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns the first RecyclerView, in that order, whose adapter is of the given type, or null.
     * A list with no adapter never matches, because isInstance(null) is false.
     */
    static RecyclerView find(ViewGroup group, Class<?> adapterType) {
        for (RecyclerView list : views(group, RecyclerView.class)) {
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        return null;
    }
}
