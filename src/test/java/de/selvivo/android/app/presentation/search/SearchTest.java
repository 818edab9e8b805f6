/*
 * Drives the search screen end to end against a dev server that is reset before each test. It
 * checks suggestions for a partial term, then the all, courses, lessons and questions pages for a
 * submitted term, then that a course result opens its activity, then the empty note for a term
 * with no hits. The waitFor and shows helpers poll the texts the host reports as visible, and page
 * reaches a tab's fragment view by its tag.
 */
package de.selvivo.android.app.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Search: the field suggests terms; a term gives results on every page, and a result opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    private AppHost host;
    private SearchActivity search;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; each test then only resets it.
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // The reset gives every test the same server state, so one test's changes don't reach the
        // next.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        // Closes every activity the host launched, so none carries over into the next test.
        host.finishAll();
    }

    /**
     * Checks done, and between checks lets the host run through nextStartedActivity(30), for at
     * most 300 rounds. If done is still false, the message lists what the screen shows.
     */
    private void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            host.nextStartedActivity(30);
        }
        assertTrue(what + ": " + host.visibleTexts(search), done.getAsBoolean());
    }

    private boolean shows(String text) {
        return host.visibleTexts(search).contains(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void suggestsListsEveryPageAndOpensAResult() throws Exception {
        SeededUser.ben();
        search = (SearchActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        SearchView field = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        SearchView.SearchAutoComplete text = field.findViewById(androidx.appcompat.R.id.search_src_text);
        // Passing false fills the field without submitting, so only the suggestion adapter fills.
        field.setQuery("hea", false);
        waitFor("suggestions", () -> text.getAdapter() != null && text.getAdapter().getCount() > 0);
        // The drop-down as the field shows it on the next key (the window has the focus on a phone).
        text.showDropDown();
        // Gives the popup a turn to show before it is checked.
        host.nextStartedActivity(100);
        assertTrue(text.isPopupShowing());
        // Builds the first suggestion's row from the adapter, which reads its label without
        // relying on the popup's own views.
        TextView suggestion = (TextView) text.getAdapter().getView(0, null, field);
        assertEquals("Anatomy of the Heart", suggestion.getText().toString());

        // Passing true submits the term, which loads the result pages.
        field.setQuery("heart", true);
        waitFor("the all page", () -> shows("Anatomy of the Heart"));
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        // Tab 2 is the courses page, tab 3 the lessons page and tab 4 the questions page, as the
        // waits below name them.
        tabs.getTabAt(2).select();
        waitFor("the courses page", () -> shows("2 courses for \"heart\"") && shows("Anatomy of the Heart") && shows("Heart Failure"));
        // The description as text, without its markup.
        assertTrue(shows("Chambers, valves and vessels of the heart."));
        tabs.getTabAt(3).select();
        waitFor("the lessons page", () -> shows("Chambers of the heart"));
        // No visible text on the lessons page may still hold paragraph markup.
        assertFalse(host.visibleTexts(search).stream().anyMatch(t -> t.contains("<p>")));
        tabs.getTabAt(4).select();
        waitFor("the questions page and its overview", () -> shows("Which sign points to right heart failure?") && shows("0 of 2 answered"));
        // The overview scrolls away above the rows as the page is dragged up, down to the last row.
        RecyclerView questions = page(4).findViewById(R.id.recyclerView);
        // Takes the view of the last adapter position, which has a view only once it is laid out.
        View last = questions.getLayoutManager().findViewByPosition(questions.getAdapter().getItemCount() - 1);
        // At most 10 drags of 400 each; the last row is looked up again after every drag, because
        // scrolling rebinds the rows.
        for (int i = 0; i < 10 && !Views.fullyShown(last); i++) {
            Views.dragUp(search, questions, 400);
            host.nextStartedActivity(100);
            last = questions.getLayoutManager().findViewByPosition(questions.getAdapter().getItemCount() - 1);
        }
        host.screenshot(search, new File("target/screens/search-questions.png"));
        assertTrue("the last question can't be scrolled to", Views.fullyShown(last));

        tabs.getTabAt(2).select();
        host.nextStartedActivity(300);
        RecyclerView courses = page(2).findViewById(R.id.recyclerView);
        // Clicks the first course row on the courses page.
        courses.getChildAt(0).performClick();
        Intent opened = host.nextStartedActivity(2000);
        assertNotNull("a result opened nothing", opened);
        assertEquals("de.selvivo.android.module.medicalcourse.CourseActivity", opened.getComponent().getClassName());

        // Submits on the same activity, so the courses page is filled again with a term that has
        // no results.
        field.setQuery("xylophone", true);
        View empty = page(2).findViewById(R.id.empty_state);
        waitFor("the empty note", () -> shows("No results for \"xylophone\"") && empty.isShown());
        // The note covers the page, the count of the earlier term with it.
        assertEquals(page(2).getHeight(), empty.getHeight());
    }

    private View page(int position) {
        // Looks the page's fragment up under the tag "f" plus its position, so page(2) finds "f2".
        // The page must already have been created, or the lookup yields null.
        return search.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }
}
