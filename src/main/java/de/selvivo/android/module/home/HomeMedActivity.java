/*
 * Runs the main tabbed screen of the medical module. onCreate injects dependencies, sets the
 * default database for the stored user id and registers a sync account. It then builds three
 * parallel lists of tab fragment, icon and title, fills the bottom navigation menu from them, and
 * swaps the chosen fragment into a container on each tab selection. Two deep-link flags in shared
 * preferences are checked at startup. The question-of-the-day path starts a service request and
 * completes in the EventBus handler, which receives events only between onResume and onPause.
 */
package de.selvivo.android.module.home;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.main.a;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMedActivity extends BottomTabBaseActivity {

    /**
     * Intent extra holding the index of the first tab to show. It is used as both a menu item id
     * and a list index, so it must lie in 0..4 or tabFragments.get throws; when absent it is 0,
     * the home tab.
     */
    public static final String EXTRA_TAB = "Extra_tab";

    /**
     * The same instance becomes tab 0, so onBackPressed can ask it whether it consumed a back
     * press.
     */
    @Inject
    HomeFragment homeFragment;

    /**
     * initBottomNavigationData replaces this with a new list, so the menu is built from that list
     * and not from the injected value; the same holds for tabTitles and tabFragments.
     */
    @Inject
    List<Integer> tabImages;

    @Inject
    List<String> tabTitles;

    @Inject
    List<Fragment> tabFragments;

    @Inject
    QbankFragment qBankFragment;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    SelvivoApplication application;

    @Inject
    BookmatcherFragment bookmatcherFragment;

    @Inject
    SettingsFragment settingsFragment;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    MedicalSearchResultFragment medicalSearchResultFragment;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    @Inject
    NotificationsDataSource notificationsDataSource;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    UserRepository userRepository;

    @Inject
    DynamicLinksHelper dynamicLinksHelper;

    /**
     * Each index is both a position in tabFragments and a menu item id. They start at -1, which no
     * menu item id equals; initBottomNavigationData sets the five tabs it builds to 0..4.
     */
    public static int BOTTOM_TAB_HOME = -1;
    public static int BOTTOM_TAB_QBANK = -1;
    public static int BOTTOM_TAB_BOOKMARKS = -1;
    public static int BOTTOM_TAB_SPACED_REPETITION = -1;
    public static int BOTTOM_TAB_SETTINGS = -1;
    public static int BOTTOM_TAB_ASSIGNMENTS = -1;
    public static int BOTTOM_TAB_NOTES = -1;
    public static int BOTTOM_TAB_EXAM_PREP = -1;
    public static int BOTTOM_TAB_LIBRARY = -1;
    public static int BOTTOM_TAB_CONCEPT_PAGES = -1;

    private int selectedTab;
    /**
     * Badge added to the home tab item; toggleNotificationForHomeTab shows or hides it on each
     * resume.
     */
    private View badge;
    /**
     * True only after openQotdIfNeeded has made the request in this activity, and cleared once the
     * result has opened the question, so results of other requests open nothing.
     */
    private boolean isDeepLink;
    Fragment libraryFragment;


    public static final String LOG_TAG = "HomeMedActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_med;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplication()).component().inject(this);
        // The injection on the line above has filled the @Inject fields by now, and every step
        // below reads them, so the steps must stay after it.
        ButterKnife.bind(this);

        // Falls back to an empty string when no user id is stored; the value reaches
        // setDefaultRealmForUser before any tab fragment is loaded.
        String uid = appSharedPreferences.getString("user_uid", "");

        selectedTab = getIntent().getIntExtra(EXTRA_TAB, 0);
        RealmConfig.setDefaultRealmForUser(uid);

        // Order matters: setupBottomNavigation reads the lists built by initBottomNavigationData,
        // and addNotificationForHomeTab needs the menu items to exist before it looks up the first
        // item view.
        initSyncUtils();
        initBottomNavigationData();
        setupBottomNavigation();
        addNotificationForHomeTab();


        userRepository.requireUserOrForceLogout();

        openSrrDeeplinkIfNeeded();
        dynamicLinksHelper.checkForDynamicLinks(this, moduleMediator, appSharedPreferences.hasUserAccess());
        openQotdIfNeeded();
    }

    private void initSyncUtils() {

        // The account name is the username, or the app name when no user is returned. Both calls
        // below use the same expression, so GetAccount refers to the account CreateSyncAccount
        // made.
        User user = userRepository.requireUserOrForceLogout();

        SyncUtils.CreateSyncAccount(this,
                user != null
                        ? user.getUsername()
                        : getString(R.string.app_name));

        Account account = GenericAccountService.GetAccount(user != null
                ? user.getUsername()
                : getString(R.string.app_name));
        // Sync hourly and whenever the network allows it
        ContentResolver.addPeriodicSync(
                account,
                "de.selvivo.android.SelvivoMed.provider",
                Bundle.EMPTY,
                3600L);
        ContentResolver.setSyncAutomatically(account, "de.selvivo.android.SelvivoMed.provider", true);
        SyncUtils.TriggerRefresh();
    }

    //region BottomNavigation
    public void initBottomNavigationData() {
        // The three lists are filled in lockstep: entry i of each describes tab i, and i is also
        // that tab's menu item id. Changing a tab means changing all three lists and its
        // BOTTOM_TAB_* index together; for example, concept pages is entry 3 in each list, and
        // BOTTOM_TAB_CONCEPT_PAGES is 3.
        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        tabFragments.add(homeFragment);
        tabImages.add(R.drawable.ic_home_24px);
        tabTitles.add(getString(R.string.action_home));
        BOTTOM_TAB_HOME = 0;

        tabFragments.add(new AssignmentsFragment());
        tabImages.add(R.drawable.ic_assignment_24px);
        tabTitles.add(getString(R.string.assignments));
        BOTTOM_TAB_ASSIGNMENTS = 1;

        // Opens at the mission index saved under param_selected_mission, or 0 when none is saved.
        libraryFragment = VideoLibraryFragment.newInstance(appSharedPreferences.getInt("param_selected_mission", 0),0);
        tabFragments.add(libraryFragment);
        tabImages.add(R.drawable.ic_user_contents);
        tabTitles.add(getString(R.string.title_medical_career));
        BOTTOM_TAB_LIBRARY = 2;

        tabFragments.add(new ConceptPageFragment());
        tabImages.add(R.drawable.ic_library_books_24px);
        tabTitles.add(getString(R.string.title_concept_pages));
        BOTTOM_TAB_CONCEPT_PAGES = 3;

        tabFragments.add(new MoreFragment());
        tabImages.add(R.drawable.ic_baseline_more_horiz_24);
        tabTitles.add(getString(R.string.action_more));
        BOTTOM_TAB_SETTINGS = 4;

        if (tabFragments.size() == 1) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    private void setupBottomNavigation() {

        // Item id i equals list index i, which lets the listener map a selected item straight back
        // to tabFragments.
        for (int i = 0; i < tabFragments.size(); i++) {
            bottomNavigationView.getMenu()
                    .add(Menu.NONE, i, Menu.NONE, tabTitles.get(i))
                    .setIcon(tabImages.get(i));
        }


        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

            // getSelectedItemId still holds the previous tab while the listener runs, so
            // reselecting the current tab does not replace its fragment again.
            if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
                loadFragment(tabFragments.get(item.getItemId()));
            }

            return true;
        });

        bottomNavigationView.setSelectedItemId(selectedTab);

        loadFragment(tabFragments.get(selectedTab));
    }

    protected void loadFragment(Fragment fragment) {
        // A null fragment, manager or transaction leaves the current content unchanged. replace
        // removes the fragment already in the container, and commit applies the change
        // asynchronously.
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null)
            return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction == null)
            return;
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    private void addNotificationForHomeTab() {
        // The navigation view's first child is taken as its menu view, and that view's first child
        // as the home item. The badge is inflated with attachToRoot false and then added to the
        // item view; with no child, no badge is made.
        View v = bottomNavigationView.getChildAt(0);
        if (v != null) {
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) v;
            View tabView = bottomNavigationMenuView.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) tabView;
            badge = LayoutInflater.from(this).inflate(R.layout.badge_view, bottomNavigationView, false);
            itemView.addView(badge);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the home tab differs: its fragment gets the first chance to handle back and
        // consumes it by returning true. Every other tab falls through to the default behaviour.
        if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_QBANK) {
            super.onBackPressed();
            return;
        }

        if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_HOME) {

            if (homeFragment.onBackPressed()) {
                return;
            }
            super.onBackPressed();
            return;
        }

        super.onBackPressed();
    }

    //endregion

    private void openSrrDeeplinkIfNeeded() {
        Log.d(LOG_TAG, "Open SRR deeplink if needed");
        // The flag is cleared after starting the screen, so the deep link opens it once.
        if (appSharedPreferences.getOpenSrrDeeplink()) {
            Log.d(LOG_TAG, "Open SRR deeplink is needed. Starting Spaced REP activity");
            startActivity(new Intent(HomeMedActivity.this, SpacedRepetitionActivity.class));
            appSharedPreferences.setOpenSrrDeeplink(false);
        }
    }

    private void openQotdIfNeeded() {
        Log.d(LOG_TAG, "Open Qotd if needed");
        // The flag stays set until the result handler opens the question, so the next onCreate
        // repeats the request until then.
        if (appSharedPreferences.getOpenQotdDeeplink()) {
            isDeepLink = true;
            Log.d(LOG_TAG, "Open Qotd needed, starting API service " + isDeepLink);
            // The result arrives in onQotdResultEvent
            ApiService.startActionGetQotd(HomeMedActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with register in onResume; while paused, this activity receives no events,
        // including the question-of-the-day result.
        EventBus.getDefault().unregister(this);
    }

    private void toggleNotificationForHomeTab() {
        if (application.getLoggedInUser() != null) {
            // Answered state is looked up by user id and today's question date in YY_MM_DD format.
            // The badge shows while the question is unanswered and hides once it is answered; with
            // no logged-in user, it is left as it is.
            boolean currentDayQotdAnswered = appSharedPreferences.getUserAnsweredQotd(application.getLoggedInUser().getUId(), HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT));
            if (!currentDayQotdAnswered) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onQotdResultEvent(QotdResultEvent event) {
        Log.d(LOG_TAG, "QOTD received: deeplink; " + event.toString() + " isDeeplink:" + isDeepLink);
        // All three must hold: the event carries a question, the preference flag is still set, and
        // this activity made the request. Both flags are cleared after opening, so later results
        // open nothing.
        if (event.getQOTD() != null && appSharedPreferences.getOpenQotdDeeplink() && isDeepLink) {
            Log.d(LOG_TAG, "Opening QOTD deeplink; start activity");
            tracker.trackQotdOpenEvent();
            startActivity(QOTDWebviewActivity.createIntent(HomeMedActivity.this, event.getQOTD().getUrl()));
            appSharedPreferences.setOpenQotdDeeplink(false);
            isDeepLink = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        toggleNotificationForHomeTab();
        a.a(this);
        EventBus.getDefault().register(this);
    }

}
