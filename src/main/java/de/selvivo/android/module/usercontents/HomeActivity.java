/*
 * Home screen that registers a sync account and builds a bottom navigation bar in which each item
 * swaps a fragment into fragment_container. onCreate injects fields, creates the sync account,
 * fills three parallel tab lists, then adds one menu item per list index and selects item 0. The
 * menu item id equals the list index, which is how the selection listener finds the fragment.
 * discoverCourses swaps in the injected search fragment.
 */
package de.selvivo.android.module.usercontents;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BottomTabBaseActivity {

    public final static String LOG_TAG = "HomeActivity";


    @Inject
    SelvivoApplication application;


    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    WhiteLabelSearchResultFragment wlSearchResultFragment;

    @Inject
    SettingsFragment settingsFragment;


    /**
     * These three injected lists are replaced in initBottomNavigationData before any use.
     */
    @Inject
    List<Fragment> tabFragments;
    @Inject
    List<Integer> tabImages;
    @Inject
    List<String> tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dependency injection
        ((SelvivoApplication) getApplication()).component().inject(this);

        initSyncUtils();
        initBottomNavigationData();
        setupBottomNavigation();
    }

    private void initSyncUtils() {

        // Pass the username as sync account name
        User user = this.application.getLoggedInUser();
        // Without a logged-in user, the app name becomes the account name.
        String userName = user != null ? user.getUsername() : getString(R.string.app_name);
        SyncUtils.CreateSyncAccount(this, userName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    public void initBottomNavigationData() {

        // New lists keep fragments, icons and titles at the same indices: index i of each list
        // describes tab i.
        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        // Each call creates a new BoughtCoursesFragment instance.
        tabFragments.add(new BoughtCoursesFragment());
        tabImages.add(R.drawable.ic_user_contents);
        tabTitles.add(getString(R.string.title_user_bought_courses));

    }

    private void setupBottomNavigation() {
        for (int i = 0; i < tabFragments.size(); i++) {
            MenuItem addedMenu = bottomNavigationView
                    .getMenu()
                    .add(Menu.NONE, i, Menu.NONE, tabTitles.get(i));
            addedMenu.setIcon(tabImages.get(i));
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(
                item -> {
                    loadFragment(tabFragments.get(item.getItemId()));
                    return true;
                });

        // Selecting id 0 is meant to load the first tab's fragment when the screen opens.
        bottomNavigationView.setSelectedItemId(0);
    }

    protected void loadFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                // replace removes whatever fragment is in fragment_container before adding this
                // one.
                transaction.replace(R.id.fragment_container, fragment);
                transaction.commit();
            }
        }
    }

    public void discoverCourses(View view) {
        // The View argument is ignored; the injected search fragment is loaded in the same
        // container.
        loadFragment(wlSearchResultFragment);
    }

}
