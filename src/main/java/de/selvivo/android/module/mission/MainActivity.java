/*
 * Home-screen activity with two tabs: the mission sub-topic list and settings. onCreate registers
 * this activity as its own ITabsConfigurator before setupTabs, and createTabs fills the injected
 * fragment, image and title lists that the tab host is built from. When MissionSubTopicFragment
 * reports a new selection, OnSelectionChanged shows a PhaseTrinityTabsFragment in the description
 * pane if the current layout has one, or else starts PhaseActivity.
 */
package de.selvivo.android.module.mission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import de.greenrobot.event.EventBus;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.module.phase.PhaseActivity;
import de.selvivo.android.module.phase.PhaseTrinityTabsFragment;
import de.selvivo.android.module.phase.RefreshEvent;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.tabbar.ITabsConfigurator;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.utils.PagerUtils;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends TabsActivity implements ITabsConfigurator, OnMissionSelectionChangeListener {

    @Inject
    List<Fragment> fragments;

    @Inject
    SelvivoApplication application;

    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    PagerUtils pagerUtils;

    @Inject
    MissionSubTopicFragment missionSubTopicFragment;

    @Inject
    SettingsFragment settingsFragment;

    /**
     * Created once in onCreate and reused for every selection change, so each replace shows the
     * same instance.
     */
    private PhaseTrinityTabsFragment phaseTrinityTabsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayout(R.layout.activity_home_screen);
        super.onCreate(savedInstanceState);
        setTabsConfigurator(this);
        setupTabs();
        User loggedInUser = application.getLoggedInUser();

        // The sync account is named after the logged-in user's username, or after the app name
        // when no user is logged in.
        SyncUtils.CreateSyncAccount(this, ((loggedInUser != null) ? loggedInUser.getUsername() : getString(R.string.app_name)));
        phaseTrinityTabsFragment = new PhaseTrinityTabsFragment();
    }

    @Override
    public void OnSelectionChanged() {
        // The description_fragment container exists only in layouts with a second pane; without it
        // the phase opens in a separate activity.
        if (findViewById(R.id.description_fragment) != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            fragmentManager.findFragmentByTag("trinityTabsFragment");
            ft.replace(R.id.description_fragment, phaseTrinityTabsFragment, "trinityTabsFragment");
            ft.commit();
            // commit is asynchronous, so the fragment may not yet be attached when this
            // RefreshEvent is posted.
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            Intent newActivity = new Intent(MainActivity.this, PhaseActivity.class);
            startActivity(newActivity);
        }
    }


    @Override
    public List<Fragment> createTabs(TabHost tabHost) {

        // The three lists are kept parallel: index i of fragments, tabImages and titles together
        // describe tab i, and the order of these adds sets the tab order.
        fragments.add(missionSubTopicFragment);
        tabImages.add(R.drawable.ic_user_contents);
        titles.add(getString(R.string.title_medical_career));

        fragments.add(settingsFragment);
        tabImages.add(R.drawable.ic_settings);
        titles.add(getString(R.string.action_settings));

        // Each call appends to the same injected lists, so the tab host is set up from whatever
        // the lists hold at this point.
        pagerUtils.initialiseHomeTabHost(this, tabHost, R.layout.layout_tab, tabImages, titles);
        return fragments;
    }
}
