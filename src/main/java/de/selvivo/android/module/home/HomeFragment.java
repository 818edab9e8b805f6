/*
 * Hosts the home tab: it puts a home content fragment into its child container and can stack a
 * spaced-repetition quiz overview on top when an event bus message arrives. The quizOverviewShown
 * flag is the state the methods share. onShowQuizOverview sets it and onBackPressed clears it.
 * onPrepareOptionsMenu and the reset handler read it to choose the title, up arrow and menu items,
 * or to pop the overview. Toolbar changes are made only while the hosting BottomTabBaseActivity
 * reports the home tab as selected. onCreateView must inject fields and bind views before init
 * runs, because init uses the injected content fragment.
 */
package de.selvivo.android.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.home.BookmatcherActivity;
import de.selvivo.android.app.presentation.search.SearchActivity;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.ShowHomeSpacedQuizOverviewEvent;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseAppFragment {
        
    @BindView(de.selvivo.android.SelvivoMed.R.id.toolbar)
    Toolbar toolbar;
    
    /**
     * True while the quiz overview sits on the child back stack. It is reset to false each time
     * the view is created and after every pop done by onBackPressed.
     */
    private boolean quizOverviewShown;
    private View    rootView;
    
    @BindView(R.id.progress_bar_assignments)
    ProgressBar progressBar;
    
    @Inject
    SelvivoApplication               application;
    @Inject
    SettingsFragment                  settingsFragment;
    @Inject
    AssignmentsFragment               assignmentsFragment;
    @Inject
    HomeContentFragment               homeContentFragment;
    @Inject
    AppSharedPreferences              prefrences;
    @Inject
    FirebaseAnalyticsTracker          tracker;
    @Inject
    SpacedRepetitionQuizOverviewFragment spacedRepetitionHomeQuizOverviewFragment;
    
    @Inject
    EmptyHomeFragment emptyHomeFragment;
    
    @Inject
    public HomeFragment() {
    }

    private void init() {
        showHomeContent();
    }
    
    /**
     * Uses replace rather than add, so whatever the container held is swapped out.
     * commitAllowingStateLoss lets the commit proceed even after the activity has saved its state,
     * at the cost that this change may not survive a restore.
     */
    private void showHomeContent() {
        getChildFragmentManager()
                .beginTransaction()  
                .replace(R.id.fragment_container, homeContentFragment)
                .commitAllowingStateLoss();

        // The title and up arrow are set only when the home tab is selected, so another tab's
        // toolbar is left as it is.
        if (((BottomTabBaseActivity)getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setDisplayHomeAsUpEnabled(false);
            getActionBar().setTitle(getResources().getString(R.string.action_home));
        }
    }

    /**
     * Returns true when it consumed the press by popping one child back stack entry, and false
     * when the stack was empty so the caller can handle it. popBackStackImmediate runs
     * synchronously, so the count read right after already reflects the pop. Example: with only
     * the overview pushed, the count goes from 1 to 0 and the home title returns. The flag is
     * cleared after any pop, even if entries remain.
     */
    public boolean onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                if (((BottomTabBaseActivity)getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_HOME) {
                    getActionBar().setDisplayHomeAsUpEnabled(false);
                    getActionBar().setTitle(getResources().getString(R.string.action_home));
                }
            }
            quizOverviewShown = false;
            return true;
        }
        return false;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's options menu callbacks below are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mi) {
        super.onCreateOptionsMenu(menu, mi);
        mi.inflate(R.menu.context_home_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated first so ButterKnife has a view tree to bind into. Injection then
        // fills the fields that init reads, such as homeContentFragment.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // init dagger components
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        
        // register for event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a recreated view from registering the same fragment
            // twice, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        quizOverviewShown = false;
        
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        
        init();

        // Records whether the current user has a real subscription as an analytics user property,
        // and is skipped when no tracker is present.
        if (tracker != null) {
            tracker.setUserPropertySubscribed(prefrences.hasUserRealSubscription(
                    prefrences.getUserUid()));
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this the two @Subscribe handlers below no longer receive events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is treated like a back press, and the item is reported as handled whatever
                // onBackPressed returns.
                onBackPressed();
                return true;
            case R.id.action_bookmatcher:
                startActivity(new Intent(getContext(), BookmatcherActivity.class));
                return true;
            case R.id.action_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem mi = menu.findItem(R.id.action_bookmatcher);
        if (mi != null) {
            mi.setVisible(true);
        }
        mi = menu.findItem(R.id.action_search);
        if (mi != null) {
            mi.setVisible(true);
        }
        if (((BottomTabBaseActivity)getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_HOME) {
            if (quizOverviewShown) {
                getActionBar().setDisplayHomeAsUpEnabled(true);
                getActionBar().setTitle(getResources().getString(R.string.label_spaced_repetition));
                mi = menu.findItem(R.id.action_search);
                mi.setVisible(false);
                mi = menu.findItem(R.id.action_bookmatcher);
                mi.setVisible(false);
            } else {
                getActionBar().setDisplayHomeAsUpEnabled(false);
                getActionBar().setTitle(getResources().getString(R.string.action_home));
            }
        }
    }
    
    /**
     * Builds a new overview from the event's response and overwrites the injected fragment in the
     * field. It then adds the overview over the home content instead of replacing it, so popping
     * its back stack entry shows the home content again.
     */
    @Subscribe
    public void onShowQuizOverview(final ShowHomeSpacedQuizOverviewEvent showHomeSpacedQuizOverviewEvent) {
        //with imported response
        spacedRepetitionHomeQuizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(
                "spaced-repetition",
                0L, showHomeSpacedQuizOverviewEvent.getRepQuizOverviewResponse(), true);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, spacedRepetitionHomeQuizOverviewFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        
        //set home as up
        if (((BottomTabBaseActivity)getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_HOME) {
            getActionBar().setTitle(getResources().getString(R.string.label_spaced_repetition));
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        quizOverviewShown = true;
    }
    
    /**
     * Closes an open overview after a reset through the same path as a back press, which also
     * clears the flag. Nothing happens when the overview is not shown.
     */
    @Subscribe
    public void onSpacedRepetitionSuccessfullyResetEvent(SpacedRepetitionSuccessfullyResetEvent event) {
        if (quizOverviewShown) {
            onBackPressed();
        }
    }
    
}
