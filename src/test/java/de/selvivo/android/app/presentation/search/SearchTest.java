package de.selvivo.android.app.presentation.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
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

/** Search: a term typed into the toolbar's search field gives results from the search gateway. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {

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
    public void termGivesResults() throws Exception {
        SeededUser.ben();
        SearchActivity search = (SearchActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        SearchView field = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        field.setQuery("heart", true);
        SearchSharedViewModel model = new ViewModelProvider(search).get(SearchSharedViewModel.class);
        long end = System.currentTimeMillis() + 10000;
        while ((model.getCoursesResult().getValue() == null || model.getLessonsResult().getValue() == null)
                && System.currentTimeMillis() < end) {
            host.nextStartedActivity(200);
        }
        assertNotNull("no course results", model.getCoursesResult().getValue());
        assertTrue(model.getCoursesResult().getValue().getPage().getTotalCount() > 0);
        assertTrue(model.getLessonsResult().getValue().getPage().getTotalCount() > 0);
    }
}
