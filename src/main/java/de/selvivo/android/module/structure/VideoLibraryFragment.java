/*
 * Shows a three-tab pager with videos, questions and topic reviews for the phase chosen in shared
 * preferences, keeping a ViewPager and a TabHost in step. Phase data comes from Realm:
 * getPhaseTitle loads or creates the Phase for scopeId, and updateList copies its courses out of
 * Realm into each tab fragment. Loading runs as a chain of EventBus events: a course-list request
 * yields CourseListResponseEvent, which may request progress, a "library" progress event then
 * requests bookmarks, and the bookmark response refreshes the tabs again. getPhaseTitle, reached
 * through setToolbarTitle in onResume, must run before updateList or the list handlers, since they
 * read mPhase. The Realm instance opened in onCreateView stays open until onDestroy.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * Video library fragment with video, question and topic review tabs.
 *
 */
public class VideoLibraryFragment extends BaseAppFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private static final String LOG_TAG = "VideoLibraryFragment";
    /**
     * Uid of the phase whose courses are shown; first set from the arguments, then overwritten
     * from the "param_selected_mission" preference in onResume and on phase selection.
     */
    private long scopeId;
    /**
     * Selected tab index, 0 videos, 1 questions, 2 topic reviews, matching the order built in
     * createTabs; updated on every tab change.
     */
    private int tab;
    /**
     * Scope name sent with every course-list request and CurriculumRefreshEvent.
     */
    private static final String scope = "phase";
    private View rootView;
    /**
     * Last course-list response; null until the first one arrives, which onCourseListError uses to
     * decide whether to show the no-connection view.
     */
    private CourseListResponseEvent event;

    private Realm realm;

    @Inject
    PagerUtils pagerUtils;

    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @BindView(R.id.pager_tabs)
    ViewPager pager;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(R.id.trinity_no_internet_connection)
    View noConnectionView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.picker_container)
    FrameLayout pickerContainer;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Realm-managed phase after getPhaseTitle has run; null before that, so updateList and the
     * list handlers depend on onResume having run first.
     */
    private Phase mPhase;

    /**
     * Finds the Phase by uid in Realm and uses its title, falling back to the stored mission title
     * when the phase or its title is missing or empty. If no Phase exists, one is built from the
     * preferences and saved, so mPhase is never null afterwards.
     */
    private String getPhaseTitle(){
        mPhase = realm.where(Phase.class).equalTo("uid", scopeId).findFirst();
        String phaseTitle = mPhase != null ? mPhase.getTitle() : "";

        if (phaseTitle == null || phaseTitle.isEmpty()) {
            phaseTitle = appSharedPreferences.getString("param_selected_mission_title", "");
        }

        if (mPhase == null) {
            mPhase = new Phase();
            mPhase.setUid(appSharedPreferences.getInt("param_selected_mission", 0));
            mPhase.setTitle(appSharedPreferences.getString("param_selected_mission_title", ""));
            realm.executeTransaction(realm -> {
                mPhase.setOrder(0);
                // copyToRealmOrUpdate returns the managed copy; reassigning mPhase makes later
                // getCourses calls read live Realm data.
                mPhase = realm.copyToRealmOrUpdate(mPhase);
            });
        }

        return phaseTitle;
    }

    /**
     * Collects each course uid and requests progress tagged "library"; onCourseListResponseEvent
     * acts only on that tag, so only this screen's progress replies lead on to the bookmark fetch.
     */
    private void getProgress(List<Course> courses) {
        List<String> ids = new ArrayList<>();
        for (Course course : courses) {
            ids.add(course.getUId());
        }
        ApiService.startGetProgressAction(getContext(), ids, "library");
    }

    /**
     * Creates the fragment for the given scope.
     *
     * @param scopeId the scope id
     * @param tab     the selected tab after loading
     * @return the created fragment
     */

    public static VideoLibraryFragment newInstance(long scopeId, int tab) {
        VideoLibraryFragment videoLibraryFragment = new VideoLibraryFragment();
        Bundle args = new Bundle();
        args.putLong("scopeId", scopeId);
        args.putInt("tab", tab);
        videoLibraryFragment.setArguments(args);

        return videoLibraryFragment;
    }

    private void showCurriculumPicker() {
        // Shown as a dialog owned by the child fragment manager.
        FragmentManager fragmentManager = getChildFragmentManager();
        CurriculumPickerCourseFragment curriculumPickerFragment = new CurriculumPickerCourseFragment();
        curriculumPickerFragment.show(fragmentManager, "tag");
    }

    private void showCurriculumPickerFragment() {
        Fragment curriculumPickerFragment;
        // Uses the parent fragment manager to put the picker into picker_container and reveals it;
        // onPhaseSelectedEvent hides the container again.
        FragmentManager fragmentManager = getFragmentManager();
        curriculumPickerFragment = new CurriculumPickerLibraryFragment();
        fragmentManager.beginTransaction().replace(R.id.picker_container, curriculumPickerFragment).commit();
        pickerContainer.setVisibility(View.VISIBLE);
    }

    private void triggerCoursePageRefresh() {
        // The long id is narrowed to int for the request; scopeId is itself read from an int
        // preference in onResume, so the value fits.
        ApiService.startActionGetCoursesList(getContext(), scope, (int) scopeId);
    }

    private void updateList() {
        // Casts rely on the order in createTabs: index 0 and 2 are CourseFragment, index 1 is
        // QuizPhaseFragment. copyFromRealm detaches the courses so all three tabs get the same
        // plain list marked REFRESH.
        if (fragments != null && !fragments.isEmpty()) {
            CoursesResponse listResponse = new CoursesResponse(realm.copyFromRealm(mPhase.getCourses()), ItemsContentResolver.REFRESH);
            ((CourseFragment) fragments.get(0)).updateView(listResponse);
            ((QuizPhaseFragment) fragments.get(1)).updateView(listResponse);
            if (fragments.size() > 2) {
                ((CourseFragment) fragments.get(2)).updateView(listResponse);
            }
        }
    }

    /**
     * Tab fragments in pager order, filled by setupTabs; null before the view is created.
     */
    private List<Fragment> fragments;

    /**
     * Adds one image, title and fragment per tab in the same order, so the three lists stay
     * index-aligned; changing this order breaks the casts in updateList and the tab == 1 checks
     * for the questions tab.
     */
    public List<Fragment> createTabs(TabHost tabHost) {

        List<Fragment> fragments = new ArrayList<>();
        tabImages = new ArrayList<>();
        titles = new ArrayList<>();

        tabImages.add(R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(R.string.title_tab_videos));
        fragments.add(CourseFragment.createInstanceVideo(false));

        tabImages.add(R.drawable.ic_quiz_circle_24px);
        titles.add(getString(R.string.title_tab_questions));
        fragments.add(QuizPhaseFragment.createInstance(scope, scopeId));

        tabImages.add(R.drawable.ic_article_circle_24px);
        titles.add(getString(R.string.title_tab_topic_reviews));
        fragments.add(CourseFragment.createInstanceArticle(false));

        // Builds the tab widgets from the parallel image and title lists, with index i of each
        // list describing tab i.
        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, R.layout.layout_trinity_tab, tabImages, titles);

        return fragments;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d(LOG_TAG, "Update bookmarked items");
        stopSwipeRefreshing(rootView);
        updateList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListError(CourseListErrorEvent event) {
        stopSwipeRefreshing(rootView);
        if (!application.isConnected()) {
            // The offline view appears only when no list has been received yet and the phase has
            // no stored courses; otherwise the cached content stays visible.
            if (this.event == null && (mPhase.getCourses() == null || mPhase.getCourses().isEmpty())) {
                noConnectionView.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListReceived(CourseListResponseEvent event) {
        stopSwipeRefreshing(rootView);
        this.event = event;

        updateList();
        // Progress is requested only when online, with courses present and the response flagged
        // for update, which keeps the chain from looping on every refresh.
        if (application.isConnected() && !mPhase.getCourses().isEmpty() && event.isShouldUpdate()) {
            getProgress(mPhase.getCourses());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent event) {
        if (event.getScope().equals("library")) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so the check guards against onCreate
        // running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        toolbar.inflateMenu(R.menu.context_search);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trinity_tabs, container, false);
        ButterKnife.bind(this, rootView);
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);
        if (getArguments() != null) {
            scopeId = getArguments().getLong("scopeId");
            tab = getArguments().getInt("tab");
        }
        // Opened on the first view creation and closed in onDestroy; getPhaseTitle and updateList need it
        // open.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Without a stored curriculum the picker is shown first so that a phase can be chosen.
        if (!appSharedPreferences.getIsCurriculumStored()) {
            showCurriculumPickerFragment();
        }
        getSwipeLayout(rootView);
        setHasOptionsMenu(true);
        setupTabs();
        // The spinner is stopped by the list, error or bookmark handlers once a response arrives.
        startSwipeRefreshing(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; Realm is closed after this, so no handler may
        // run past this point.
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            noConnectionView.setVisibility(View.GONE);
            triggerCoursePageRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_curriculum_picker_course) {
            showCurriculumPicker();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab host in step with swipes; a changed tab then reaches onTabChanged.
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void onPhaseSelectedEvent(SelectedPhaseEvent event) {
        Log.d(LOG_TAG, "on Event SelectedPhaseEvent");
        // The picker stores the chosen phase in preferences before posting this event, so the id
        // is read back from there.
        scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
        setToolbarTitle();
        triggerCoursePageRefresh();
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
        }
        pickerContainer.setVisibility(View.GONE);
        // Tells other listeners, such as the questions tab, that the phase changed.
        EventBus.getDefault().post(new CurriculumRefreshEvent(scope, scopeId));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        toolbar.getMenu().findItem(R.id.action_curriculum_picker_course).setVisible(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        triggerCoursePageRefresh();
        // The questions tab loads separately, so it is refreshed only while it is current and the
        // device is online.
        if (tab == 1 && application.isConnected()) {
            // only in questions tab
            EventBus.getDefault().post(new CurriculumRefreshEvent(scope, scopeId));
        }
        // The spinner is stopped right away instead of waiting for the responses.
        stopSwipeRefreshing(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Re-read on each resume so a phase picked elsewhere is shown.
        scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
        setToolbarTitle();
        triggerCoursePageRefresh();
    }

    @OnClick(R.id.trinity_no_internet_connection)
    public void onRetryClicked() {
        triggerCoursePageRefresh();
    }

    @Override
    public void onTabChanged(String tabId) {
        // Moves the pager to the chosen tab, refreshes the questions tab when it is selected, then
        // tints every tab grey and the current tab in the app colour.
        tab = tabHostView.getCurrentTab();
        setPagerItem(tab);
        if (tab == 1) {
            EventBus.getDefault().post(new CurriculumRefreshEvent(scope, scopeId));
        }
        TabWidget widget = tabHostView.getTabWidget();
        if (getActivity() != null && widget != null) {
            for (int i = 0; i < widget.getTabCount(); i++) {
                ((ImageView) widget.getChildTabViewAt(i).findViewById(R.id.image))
                        .setColorFilter(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
                ((TextView) widget.getChildTabViewAt(i).findViewById(R.id.title))
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
            }
            ((ImageView) tabHostView.getCurrentTabView().findViewById(R.id.image))
                    .setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));
            ((TextView) tabHostView.getCurrentTabView().findViewById(R.id.title))
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }
    }

    protected void setPagerItem(int item) {
        // Ignores indexes past the last page: with three pages count - 1 is 2, so item 3 is
        // dropped.
        if (pager != null && pager.getAdapter().getCount() - 1 >= item) {
            pager.setCurrentItem(item);
        }
    }

    public void setToolbarTitle() {
        if (toolbar != null) {
            toolbar.setTitle(getPhaseTitle());
            toolbar.setVisibility(View.VISIBLE);
        }
        if (getActionBar() != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    protected void setupTabs() {

        fragments = createTabs(tabHostView);

        ViewPagerAdapter adapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());
        pager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab page alive while switching.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(this);
        tabHostView.setOnTabChangedListener(this);

        tabHostView.getTabWidget().setDividerDrawable(null);
        tabHostView.setCurrentTab(tab);
        // setCurrentTab may leave the tab unchanged and so fire no listener; this delayed call
        // applies the colours and pager position whichever tab is current.
        new Handler().postDelayed(() -> onTabChanged(tabHostView.getCurrentTabTag()), 300);
    }
}
