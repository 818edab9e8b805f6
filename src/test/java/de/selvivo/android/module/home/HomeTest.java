package de.selvivo.android.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;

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

import java.util.ArrayList;
import java.util.List;

/** The home screen: dashboard cards from the server, the tabs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {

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
    public void dashboardLoads() throws Exception {
        SeededUser.anna();
        Activity home = host.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMedActivity.class));
        assertNull("home opened another screen", host.nextStartedActivity(4000));
        HomeCardsAdapter cards = find((ViewGroup) home.getWindow().getDecorView(), HomeCardsAdapter.class);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < cards.getItemCount(); i++) {
            types.add(cards.getItemViewType(i));
        }
        for (int card : new int[]{HomeCardsAdapter.VIEW_TYPE_QOTD, HomeCardsAdapter.VIEW_TYPE_ASSIGNMENTS,
                HomeCardsAdapter.VIEW_TYPE_CURRICULUM, HomeCardsAdapter.VIEW_TYPE_SCHEDULES}) {
            assertTrue("card " + card + " missing in " + types, types.contains(card));
        }
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // Tab 2 (the library, module/structure/VideoLibraryFragment) is the learning part's.
        for (int tab : new int[]{HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS, HomeMedActivity.BOTTOM_TAB_CONCEPT_PAGES, HomeMedActivity.BOTTOM_TAB_SETTINGS}) {
            tabs.setSelectedItemId(tab);
            host.nextStartedActivity(1500);
            Fragment shown = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertTrue("tab " + tab, shown != null && shown.isResumed());
            if (tab == HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS) {
                // The study planner lists Anna's assignment.
                assertEquals(1, find((ViewGroup) shown.getView(), AssignmentsAdapter.class).getItemCount());
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T find(ViewGroup group, Class<T> adapterType) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && adapterType.isInstance(((RecyclerView) child).getAdapter())) {
                return (T) ((RecyclerView) child).getAdapter();
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
