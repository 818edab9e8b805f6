/*
 * Shows one course: its title, a tab host with three pages (videos, questions, topic reviews) kept
 * in step with a view pager, a list of its sub-courses or lectures, an options menu for offline
 * saving and e-books, and a call-to-action button. onCreateView loads the course from the
 * arguments or the local database, then builds the tabs and the list. onResume registers for
 * EventBus events and fetches the course from the server through CourseContentService, whose
 * callback onRequestCompleted swaps in the fresh course and asks for progress. On a course list
 * response it requests bookmarks, and the bookmark response flags the children and saves them. The
 * fields course, tab, hasSubscription and coursesListViewAdapter are shared by the lifecycle
 * methods, the event handlers and the CTA logic.
 */
package de.selvivo.android.module.courselevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.WhereCause;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesDao;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.dao.model.PlayerLastPositionModel;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.dao.model.courses.Ebook;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.datasync.LearnProgressContentProvider;
import de.selvivo.android.dao.model.datasync.PaymentUserDataContentProvider;
import de.selvivo.android.dao.model.datasync.UserQuestionContentProvider;
import de.selvivo.android.dao.model.lecture.ResumeLecture;
import de.selvivo.android.dao.model.lecture.ResumeLectureDao;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.CourseContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.courselevel.adapter.CourseLevelListAdapter;
import de.selvivo.android.module.courselevel.adapter.HeightWrappingViewPager;
import de.selvivo.android.module.courselevel.adapter.OfflineContentMangerListener;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.MixpanelHelper;
import de.selvivo.android.utils.tracking.Speed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that contains a course, the hierarchy of a course and its tabs(Video/Q&A/TopicReviews).
 */
public class CourseTrinityFragment extends BaseAppFragment implements
        CommunicationService<Courses>, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
        OfflineContentMangerListener {

    private final String LOG_TAG = CourseTrinityFragment.class.getSimpleName();

    @Inject
    OfflineContentManager offlineHelper;

    //Components:
    @BindView(R.id.title)
    TextView courseTitleView;

    /**
     * Stays null when neither the serialized argument nor the database lookup yields a course. In
     * that case onCreateView skips building the tabs and the list. Later it is replaced by the
     * server copy in onRequestCompleted and onCoursesReceived.
     */
    private Courses course;

    private ListView courseListRecycler;

    /**
     * This and eBooksMenuItem are set in onCreateOptionsMenu and are null until the menu exists,
     * which is why updateMenuOptions checks them.
     */
    private MenuItem offlineMenuItem;

    private MenuItem eBooksMenuItem;

    /**
     * Registered in onStart and unregistered and cleared in onStop, so there is only one
     * registration per started period.
     */
    private TableObserver tableObserver;

    private Button ctaButton;
    private View rootView;
    private CourseLevelListAdapter coursesListViewAdapter;

    /**
     * The server fetch that is in flight. It is set in triggerCoursePageRefresh, cleared in
     * onRequestCompleted, and cancelled by onStop if it is still set.
     */
    private CourseContentService courseTask;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    private Executor threadPoolExecutor;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(R.id.pager_tabs)
    HeightWrappingViewPager pager;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    MixpanelHelper mixpanelHelper;

    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Index of the selected page: 0 videos, 1 questions, 2 topic reviews, following the order in
     * createTabs. Its first value comes from the "tab" argument.
     */
    private int tab;

    /**
     * Pages in tab order. onRequestCompleted relies on index 2 being the TopicReviewsFragment.
     */
    List<Fragment> fragments;

    private PagerAdapter pagerAdapter;

    /**
     * Cached result of the preference lookup. The subscription event handler compares against it,
     * so the list and the CTA are refreshed only when the value actually changes.
     */
    private boolean hasSubscription;

    /**
     * Drives the contextual action bar for picking items to download: starting it puts the list
     * adapter into download mode and ending it switches that mode off again.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // Returning false when the adapter is not built yet stops Android from starting the
            // action mode at all.
            if (coursesListViewAdapter != null) {

                inflateActionMode(mode, menu);

                coursesListViewAdapter.setDownloadMode(true);

                return true;

            }

            return false;

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return true; }

        // Brings back the action bar and the CTA that inflateActionMode hid, then leaves download
        // mode.
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (coursesListViewAdapter != null) {
                showHeaderView(true);

                coursesListViewAdapter.setDownloadMode(false);
            }
        }

    };

    private User loggedInUser;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_course_trinity_tabs, container, false);

        // Views are bound before injection, and injection must happen before the application field
        // is used in the database lookup below.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).inject(CourseTrinityFragment.this);

        getSwipeLayout(rootView);

        this.threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();

        courseListRecycler = rootView.findViewById(R.id.course_list_recycler);
        ctaButton = rootView.findViewById(R.id.action_cta_learn);

        // Falls back to the hosting activity's view when the fragment layout has no CTA button.
        if (ctaButton == null) {
            ctaButton = getActivity().findViewById(R.id.action_cta_learn);
        }

        setHasOptionsMenu(true);

        getSwipeLayout(rootView);

        tab = getArguments().getInt("tab");

        // -1 is the "not given" default. In that case the whole course arrives serialized in the
        // arguments; otherwise it is looked up by its server id.
        int serverId = getArguments().getInt("server_id", -1);

        if (serverId == -1) {

            course = (Courses) getArguments().getSerializable("course_seriazable");

        } else {

            CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());

            // For server id 42 this searches for UId "c_42" owned by the logged-in user. If there
            // is no such row, the lookup below repeats the search without the user filter. This
            // requires a logged-in user to be present.
            List <Courses> courses = coursesModel.findBy(new WhereCause(CoursesDao.Properties.UId, "c_" + serverId),
                                                            new WhereCause(CoursesDao.Properties.UserId, application.getLoggedInUser().getId()));

            if (courses != null && !courses.isEmpty()) {
                course = courses.get(0);
            } else {
                List <Courses> coursesLocalized = coursesModel.findBy(new WhereCause(CoursesDao.Properties.UId, "c_" + serverId));
                if (coursesLocalized != null && !coursesLocalized.isEmpty()) {
                    course = coursesLocalized.get(0);
                }
            }
        }

        // Without a course, the title, tabs, adapter and tracking are all skipped and an unfilled
        // layout is returned.
        if (course != null) {
            courseTitleView.setText(course.getTitle());

            setupTabs();
            this.init();
        }

        return rootView;
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    protected void setupTabs() {

        fragments = createTabs(tabHostView);
        pagerAdapter = new FragmentStateTabsPagerAdapter(getChildFragmentManager(), fragments);

        // With three pages, a limit of 3 keeps every page alive while any one of them is shown.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);

        // After 100 ms, onTabChanged receives the "tag" sentinel so that the tab from the
        // arguments is applied instead of the tab host's current tab.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTabChanged("tag");
            }
        }, 100);
    }

    @Override
    public void onTabChanged(String tabId) {
        // "tag" means restore the stored tab, for example the argument value 2. Any real tab id
        // takes the tab host's current index.
        int tab = tabId != null && tabId.equals("tag") ? this.tab : tabHostView.getCurrentTab();
        this.tab = tab;

        TabWidget widget = tabHostView.getTabWidget();

        if (widget != null) {
            // All tabs are greyed first, then only the current tab view gets the application
            // colour.
            for (int i = 0; i < widget.getTabCount(); i++) {
                ImageView iv = widget.getChildTabViewAt(i).findViewById(R.id.image);
                iv.setColorFilter(ContextCompat.getColor(getActivity(), R.color.muted_gray));

                TextView tv = widget.getChildTabViewAt(i).findViewById(R.id.title);
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.muted_gray));
            }

            ImageView iv = tabHostView.getCurrentTabView().findViewById(R.id.image);
            iv.setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));

            TextView tv = tabHostView.getCurrentTabView().findViewById(R.id.title);
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }

        // The delayed runnable captures the local tab, so later tab changes do not change the
        // value it applies.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coursesListViewAdapter != null) coursesListViewAdapter.setContentType(tab);
            }
        }, 100);

        // Rebuilding the menu reruns onCreateOptionsMenu, where the offline item is visible only
        // on tab 0.
        getActivity().invalidateOptionsMenu();

        pager.reMeasureCurrentPage(tab);
        // This moves the pager to match the tab. In the other direction, onPageSelected moves the
        // tab host to match the pager.
        setPagerItem(tab);
        initializeCtaButton();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    protected void setPagerItem(int index) {
        // The index is accepted only if a page exists for it: with 3 pages, 0 to 2 pass and 3 is
        // ignored.
        if (pager != null && pager.getAdapter().getCount() - 1 >= index) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * Refreshes the subscription state and the list from the stored course, tracks the view, and,
     * when online, starts the server fetch whose result arrives in onRequestCompleted.
     */
    private void triggerCoursePageRefresh() {
        if (course != null) {

            if (application.getLoggedInUser() != null) {
                hasSubscription = appSharedPreferences.isUserSubscribed(application.getLoggedInUser().getUId());

                if (course.hasContent()) {
                    initAdapter();
                }
            }

            mixpanelHelper.trackCourse(course, hasSubscription);

        }

        if (application.isConnected()) {

            startSwipeRefreshing(rootView);

            // Starts the untagged "Course Page" timing, which onRequestCompleted stops.
            Timer.getInstance().startFor(new Speed("Course Page", course.getNormalizedTitle(), ""));
            courseTask = new CourseContentService(this, getActivity(), "courses/%s", false);
            // The course uid fills the %s in "courses/%s".
            courseTask.executeOnExecutor(threadPoolExecutor, String.valueOf(course.getUidLong()));
        }
    }

    /**
     * Appends to the injected titles and tabImages lists and builds the page list in the same
     * order, so the tab index and the page index line up.
     */
    public List<Fragment> createTabs(TabHost tabHost) {

        List<Fragment> fragments = new ArrayList<>();

        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_videos));
        fragments.add(new TransparentFragment());

        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        QuizCourseFragment quizCourseFragment = new QuizCourseFragment();
        // The quiz page gets this fragment's own arguments, while the topic review page gets a new
        // bundle that marks its type as "course".
        quizCourseFragment.setArguments(getArguments());
        fragments.add(quizCourseFragment);

        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));
        TopicReviewsFragment topicReviewsFragment = new TopicReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_topic_review_type", "course");
        topicReviewsFragment.setArguments(bundle);
        fragments.add(topicReviewsFragment);

        pagerUtils.initialiseHomeTabHost(this.getActivity(), tabHost, R.layout.layout_trinity_tab,
                                        tabImages, titles);
        return fragments;
    }

    /**
     * A swipe refresh reloads progress and resumes downloads when online. When offline it stops
     * the spinner at once.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (application.isConnected()) {
            this.getCourseData();

            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    private void getCourseData() {
        getProgress(course);
    }

    /**
     * Sends one Item per child to the progress request. A course with sub-courses sends its
     * sub-courses with type "course"; otherwise it sends its lectures with type "lecture".
     */
    private void getProgress(Courses courses) {
        boolean hasCoursesSubCourses = courses.hasCourses();

        List <Courses> courseList = hasCoursesSubCourses ? courses.getCourses() : courses.getLectures();

        List <Item> idList = new ArrayList<>();

        for (Courses lCourses : courseList) {
            idList.add(new Item(lCourses));
        }

        ApiService.startGetProgressAction(getContext(), idList, courses.getUidLong(),
                                            hasCoursesSubCourses ? "course" : "lecture");
    }

    /**
     * Asks for bookmarks of the same kind as the course's children, then for the user's trial
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseListResponseEvent event) {

        if (course.hasCourses()) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        } else {
            ApiService.startActionGetBookmarkedLectures(getContext());
        }

        ApiService.startActionUserTrial(getContext());
    }

    /**
     * All children are unflagged first, so items missing from the response end up unbookmarked.
     * For example, with response ids {7} and children with uids 5 and 7, only 7 stays flagged. The
     * inner loop stops at the first uid match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {

        stopSwipeRefreshing(rootView);

        List <Courses> courseList;

        if (course.hasCourses()) {
            courseList = course.getCourses();
        } else {
            courseList = course.getLectures();
        }

        Log.d(LOG_TAG, "Update bookmarked lectures");

        for (Courses courses : courseList) {
            courses.setBookmarked(false);
        }

        for (Item items : event.getResponse()) {
            for (Courses courses : courseList) {
                if (items.getId() == courses.getUidLong()) {
                    courses.setBookmarked(true);
                    break;
                }
            }
        }

        CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());
        // The flags are saved to the database before the list is redrawn from course.
        coursesModel.save(courseList);

        notifyDataSetChanged();
    }

    @Override
    public void onRequestCompleted(Courses course) {

        // A null result or a detached fragment only stops the spinner. Only the null check on
        // course guards the timer calls below.
        if (course == null || getActivity() == null) {
            stopSwipeRefreshing(rootView);
        } else {

            switch (course.getRequestStatusCode()) {

                case NO_CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    break;

                case CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);

                    Timer.getInstance().startFor(new Speed("Course Page", this.course.getNormalizedTitle(), "visual"));

                    // bookmark handling
                    this.course = course;
                    this.getCourseData();

                    onCoursesReceived(this.course);

                    if (this.course.hasLectures()) {
                        ((TopicReviewsFragment) fragments.get(2)).onCoursesReceived((int) this.course.getUidLong());
                    }
                    break;

                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    stopSwipeRefreshing(rootView);
                    // The toast is shown for 7000 ms.
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker), 7000);
                    break;
            }
            // Both timings are stopped after every handled status, using whichever course is
            // current by then.
            Timer.getInstance().stopFor(new Speed("Course Page", this.course.getNormalizedTitle(), "visual"));

            Timer.getInstance().stopFor(new Speed("Course Page", this.course.getNormalizedTitle(), ""));
        }
        // Clearing the task keeps onStop from cancelling a request that has already finished.
        courseTask = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A fetch still running is cancelled and its spinner is stopped, so no result reaches a
        // stopped fragment.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }

        if (tableObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(tableObserver);
            tableObserver = null;
        }

        // Shuts down ThreadInitializer's work each time the fragment stops.
        ThreadInitializer.shutdown();
    }

    /**
     * When fragment is started register the following content observers.
     */
    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");

        // create the observer which is notified of changes
        tableObserver = new TableObserver(new Handler());

        // register observers to listen for changes
        getContext().getContentResolver().registerContentObserver(LearnProgressContentProvider.CONTENT_URI, true, tableObserver);
        getContext().getContentResolver().registerContentObserver(UserQuestionContentProvider.CONTENT_URI, true, tableObserver);
        getContext().getContentResolver().registerContentObserver(PaymentUserDataContentProvider.CONTENT_URI, true, tableObserver);

        // Interrupted downloads are resumed and access to downloaded content is checked on each
        // start.
        offlineHelper.considerResumingDownloads();

        offlineHelper.checkDownloadedContentAccess();

        super.onStart();

    }

    /**
     * Methods are connected to life cycle. OnResume is called when the fragment gets visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister call in onPause. EventBus rejects a second
        // registration of the same subscriber, and the Subscribe handlers run only while the
        // fragment is resumed.
        EventBus.getDefault().register(CourseTrinityFragment.this);

        ApiService.startActionUserTrial(getContext());

        if (course != null) {

            // The refresh runs only when a course was found.
            triggerCoursePageRefresh();

        }
    }

    /**
     * Pauses means that it's not on the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(CourseTrinityFragment.this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_offline, menu);

        offlineMenuItem = menu.findItem(R.id.action_save_offline);

        offlineMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        if (offlineMenuItem != null) {
            // The offline item is shown only on the videos tab and only for a course with
            // lectures.
            offlineMenuItem.setVisible(course != null && course.hasLectures() && tab == 0);
        }

        eBooksMenuItem = menu.findItem(R.id.action_download_pdf);

        // When offline the e-books icon is greyed and the item is disabled.
        eBooksMenuItem.getIcon().setColorFilter(!application.isConnected() ?
                getResources().getColor(R.color.icon_gray) : Color.WHITE, PorterDuff.Mode.SRC_IN);

        eBooksMenuItem.setEnabled(application.isConnected());

        eBooksMenuItem.setVisible(course != null && course.geteBooks() != null && !course.geteBooks().isEmpty());
        eBooksMenuItem.setOnMenuItemClickListener(item -> {
            showEbooks(course.geteBooks());
            return false;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        // Acts only when the subscription state has changed and the list exists. It then redraws
        // the list and picks the subscriber or the buyer CTA again.
        Boolean userSubscribed = appSharedPreferences.isUserSubscribed(application.getLoggedInUser().getUId());
        if (userSubscribed != hasSubscription && coursesListViewAdapter != null) {
            hasSubscription = userSubscribed;

            notifyDataSetChanged();

            initializeCtaButton();
        }
    }

    /**
     * Initial setup run from onCreateView. It matches the first half of triggerCoursePageRefresh,
     * but it also stores the logged-in user and never contacts the server.
     */
    private void init() {
        if (course != null) {
            Log.d(LOG_TAG, "Open course: SERVER ID" + course.getServerId() + "- Uid:" + course.getUId());
            loggedInUser = application.getLoggedInUser();

            if (loggedInUser != null) {
                hasSubscription = appSharedPreferences.isUserSubscribed(application.getLoggedInUser().getUId());
                if (course.hasContent()) {
                    initAdapter();
                }
            }
            mixpanelHelper.trackCourse(course, hasSubscription);
        }
    }

    /**
     * Init the adapter on start and also after adding or removing a lecture.
     */
    private void initAdapter() {

        // The first call builds the adapter from the sub-courses, or from the lectures when there
        // are none. Later calls only pass the new course to the existing adapter.
        if (coursesListViewAdapter == null) {

            List <Courses> courseList = course.hasCourses() ? course.getCourses() : course.getLectures();

            coursesListViewAdapter = new CourseLevelListAdapter(getContext(), courseList, tab);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            courseListRecycler.setAdapter(coursesListViewAdapter);

            setSwipeOnScrollListener(rootView, courseListRecycler);
        } else {
            coursesListViewAdapter.updateCourses(course);
        }

        // The adapter reports save and cancel requests back through saveOffline and
        // cancelDownload.
        coursesListViewAdapter.setOfflineManager(this);

        updateMenuOptions();
    }

    /**
     * Refreshes menu visibility after the course changes. It has no effect before
     * onCreateOptionsMenu has run.
     */
    private void updateMenuOptions() {

        if (offlineMenuItem != null) {
            offlineMenuItem.setVisible(course.hasLectures() && tab == 0);
        }

        if (eBooksMenuItem != null) {
            eBooksMenuItem.setVisible(course.geteBooks() != null && !course.geteBooks().isEmpty());

            eBooksMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    showEbooks(course.geteBooks());
                    return false;
                }
            });
        }
    }

    /**
     * Shows the CTA button only on the videos tab: a continue button for subscribers
     * of a course with lectures, a subscribe button for users without subscription.
     */
    private void initializeCtaButton() {
        if (getActivity() != null && ctaButton != null) {

            if (pager.getCurrentItem() == 0) { // The tabs start with 0 + Videos is 0.

                // For a subscriber, the button stays as it is until PlayerResumeService answers.
                // setupResumeButton then decides whether to show it.
                if (hasSubscription && course.hasLectures()) {
                    new PlayerResumeService(lecturePlayerResponse -> setupResumeButton(), getActivity()
                                ,WSConfig.buildServiceURL("course/%s/last-position.json", String.valueOf(course.getUidLong())))
                                .execute();

                } else if (!hasSubscription) {
                    ctaButton.setVisibility(View.VISIBLE);
                    buyCourse();
                } else {
                    ctaButton.setVisibility(View.GONE);
                }

            } else {
                ctaButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the continue button only when a stored resume position exists for this user and course
     * and the videos tab is current. The click handler is set in every case.
     */
    private void setupResumeButton() {
        if (getActivity() != null) {
            if (application.getLoggedInUser() != null) {
                List<ResumeLecture> lectures = new PlayerLastPositionModel(DBHelper.getInstance())
                        .findBy(new WhereCause(ResumeLectureDao.Properties.UserId, application.getLoggedInUser().getId()),
                        new WhereCause(ResumeLectureDao.Properties.CourseId, course.getUidLong()));

                if (lectures == null || lectures.isEmpty() || getActivity() == null) {
                    ctaButton.setVisibility(View.GONE);
                } else {

                    if (pager.getCurrentItem() == 0) { // open only if the tab is videos
                        ctaButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            ctaButton.setText(getString(R.string.action_continue));

            ctaButton.setOnClickListener(v -> {

                // The button is disabled to block repeated taps, and continueLecturePlaying
                // enables it again.
                ctaButton.setEnabled(false);

                // Offline, the stored position is used directly. Online, it is fetched again first
                // and playback continues in the callback.
                if (!application.isConnected()) {
                    continueLecturePlaying();
                } else {
                    new PlayerResumeService(lecturePlayerResponse -> continueLecturePlaying(), getActivity()
                            ,WSConfig.buildServiceURL("course/%s/last-position.json", String.valueOf(course.getUidLong())))
                            .execute();

                    application.trackEvent("Bookmarking", "Tab on Last Active Bookmark", "");
                }
            });
        }
    }

    /**
     * Takes the first resume record for the user and course, finds the lecture whose ServerId
     * equals the record's product id, and opens it at the saved second through the mediator.
     */
    private void continueLecturePlaying() {

        List<ResumeLecture> finders = new PlayerLastPositionModel(DBHelper.getInstance())
                .findBy(new WhereCause(ResumeLectureDao.Properties.UserId, application.getLoggedInUser().getId()),
                                        new WhereCause(ResumeLectureDao.Properties.CourseId, course.getUidLong()));

        if (finders != null && !finders.isEmpty() && getActivity() != null) {

            ResumeLecture lectureResume = finders.get(0);

            CoursesModel courseLevelDataAccess = new CoursesModel(DBHelper.getInstance());
            List <Courses> courses = courseLevelDataAccess.findBy(new WhereCause(CoursesDao.Properties.UserId, application.getLoggedInUser().getId()),
                                                    new WhereCause(CoursesDao.Properties.ServerId, lectureResume.getProductLong()));

            if (courses != null && !courses.isEmpty()) {

                Courses lecture = courses.get(0);

                Bundle arguments = new Bundle();
                arguments.putLong("arg_lecture_id", lecture.getId());
                arguments.putInt("server_id", (int) lecture.getUidLong());
                arguments.putLong("arg_parent_course_id", course.getId());
                arguments.putInt("resume_player_time", lectureResume.getSeconds());
                arguments.putString("title", lecture.getTitle());

                moduleMediator.openLecture(arguments);
            }
        }

        // The button is enabled again even when no record or lecture is found.
        ctaButton.setEnabled(true);
    }

    private void buyCourse() {
        ctaButton.setText(getString(R.string.subscribe_now_button));

        ctaButton.setOnClickListener(view -> openPurchaseDialog());
    }

    /**
     * Opens the payment wall with empty arguments, stops the spinner, and records the subscribe
     * tap with the course title.
     */
    void openPurchaseDialog() {
        moduleMediator.openPaymentWall(new Bundle());

        stopSwipeRefreshing(rootView);

        application.trackEvent("Shop Features", "Subscribe Button (course)", course.getTitle());
    }

    /**
     * Stores the received course, rebuilds the list and the CTA, requests file sizes, and sends a
     * screen view whose label depends on whether the course has sub-courses.
     */
    public void onCoursesReceived(Courses courses) {
        stopSwipeRefreshing(rootView);

        course = courses;

        initAdapter();

        initializeCtaButton();

        this.getFileSizes(course);

        application.trackView(application.buildGAScreenView(
                course.hasCourses() ? "Learn - Course %s" : "Learn - Basic Course %s",
                course.getTitle()));
    }

    /**
     * Does nothing until initAdapter has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (coursesListViewAdapter != null) coursesListViewAdapter.updateCourses(course);
    }

    private void getFileSizes(Courses course) {
        CourseUtils courseUtils = new CourseUtils();
        // Sizes are fetched only for courses with lectures whose sizes have not been retrieved
        // yet. The response callback ignores the result.
        if (course.hasLectures() && !courseUtils.areFileSizesRetrieved(course)) {
            FilesSizesService filesSizesService = new FilesSizesService(response -> {

            }, getActivity());

            filesSizesService.executeOnExecutor(RequestsThreadPoolExecutor.getThreadPoolExecutor(), course);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save_offline:
                // Start the CAB using the ActionMode.Callback defined above
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.startActionMode(mActionModeCallback);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showHeaderView(boolean show) {

        // Showing restores the action bar and recomputes the CTA. Hiding removes both while
        // download mode is active.
        if (show) {
            getActionBar().show();
            initializeCtaButton();
        } else {
            getActionBar().hide();
            ctaButton.setVisibility(View.GONE);
        }
    }

    private void inflateActionMode(ActionMode actionMode, Menu menu) {

        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.context_menu_offline, menu);
        actionMode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        showHeaderView(false);
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent event) {
        notifyOfflineContentChanged(event);
    }

    private void notifyOfflineContentChanged(DownloadProgressEvent event) {
        ThreadInitializer.executeOnMainThread(() -> {

            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.setDownloadingCoursePercentage(event.getProgress());
            }

            if (getActivity() != null) {
                // Each failed download state shows its own alert. Other states only update the
                // progress figure.
                switch (event.getDownloadManagerState()) {
                    case DISABLED:
                        uiMessagesHandler.setAlert(
                                getActivity(),
                                getActivity().getString(R.string.title_download_not_possible),
                                getActivity().getString(R.string.message_download_manager_disabled));
                        break;
                    case ACCESS_DENIED:
                        uiMessagesHandler.setAlert(
                                getActivity(),
                                getActivity().getString(R.string.title_download_not_allowed),
                                getActivity().getString(R.string.message_bought_content_not_downloadable));
                        break;
                    case SERVER_NOT_ACCESSIBLE:
                        uiMessagesHandler.setAlert(getActivity(),
                                getActivity().getString(R.string.title_download_not_possible),
                                getActivity().getString(R.string.message_server_not_accessible_while_downloading));
                        break;
                }
            }
        });
    }

    @Override
    public boolean saveOffline(Context context, Courses course) {
        return offlineHelper.saveOffline(context, course);
    }

    @Override
    public void cancelDownload(Courses course) {
        offlineHelper.cancelDownload(course);
    }

    /**
     * Lists the e-books in a dialog and opens the URL of the tapped one with ACTION_VIEW. Cancel
     * dismisses the dialog.
     */
    private void showEbooks(List<Ebook> ebooks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(getString(R.string.title_ebooks));

        ArrayAdapter<Ebook> arrayAdapter = new ArrayAdapter<Ebook>(getContext(), R.layout.item_select_dialog, ebooks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                ViewHolder holder;
                // A new row is inflated only when there is no recycled view. Otherwise the holder
                // cached in the tag is reused.
                if (convertView == null) {
                    convertView = vi.inflate(R.layout.item_select_dialog, null);

                    holder = new ViewHolder();
                    holder.title = convertView.findViewById(android.R.id.text1);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.title.setText(ebooks.get(position).getTitle());

                return convertView;
            }

            class ViewHolder {
                TextView title;
            }
        };

        builder.setNegativeButton(R.string.response_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, null);

        final AlertDialog dialog = builder.create();
        // Item taps are handled on the dialog's list view, because setAdapter was given no click
        // listener.
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ebook ebook = arrayAdapter.getItem(position);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ebook.getUrl())));
            }
        });
        dialog.show();
    }
}
