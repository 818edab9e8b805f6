/*
 * Shows search results in three tabs: videos, questions and topic reviews. A TabHost and a
 * ViewPager are kept on the same index. Submitting the toolbar SearchView goes through
 * handleIntent, which starts three SearchResultService requests (course, lecture, review). Their
 * answers come back one by one through onRequestCompleted. Questions are loaded separately by
 * loadQuestionService and posted as a SelectedQuizEvent, and reloadQuestionService defers that
 * load until tab index 1 is shown. EventBus registration lasts from onResume to onPause, so
 * suggestion and connectivity events are handled only in that window.
 */
package de.selvivo.android.module.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultQuestionsService;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.module.phase.TabImage;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class load the search items like <b>videos</b>, <b>questions</b>, and <b>topic reviews</b> in UI
 *
 */
public class MedicalSearchResultFragment extends BaseAppFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, CommunicationService<SearchResult>
{
    private static final String LOG_TAG = "MedicalSearchResultFragment";

    // how many results get loaded at the same time at most
    private static final int INITIAL_LOADED_COURSES = 5;
    private static final int INITIAL_LOADED_LECTURES = 5;
    /**
     * Used as the limit of the single review request in handleIntent, which starts at offset 0.
     */
    private static final int INITIAL_LOADED_REVIEWS = 1000;
    /**
     * Limit sent with every suggestion request made from onQueryTextChange.
     */
    private static final int INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * tabs: the tab nav-items
     */
    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(de.selvivo.android.R.id.pager_tabs_search)
    ViewPager pager;

    @Inject
    SelvivoApplication application;

    /**
     * createTabs appends three titles to this list rather than replacing it. The list must start
     * empty so that index i matches fragment i in ViewPagerAdapter and tab i in the tab host.
     */
    @Inject
    List<String> titles;

    /**
     * Kept parallel to titles: createTabs adds one icon per title in the same order.
     */
    @Inject
    List<Integer> tabImages;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Replaced in createTabs by a fresh Bundle for each fragment, so after setup it holds the
     * topic-review arguments.
     */
    @Inject
    Bundle bundle;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(de.selvivo.android.R.id.no_search_results_view)
    View noResultsView;

    @BindView(de.selvivo.android.R.id.search_in_app_text_view)
    TextView searchInAppTextView;

    @BindView(R.id.progress)
    View progress;

    /**
     * Order is fixed by createTabs: 0 videos, 1 questions, 2 topic reviews. onRequestCompleted
     * casts index 0 to VideoResultFragment.
     */
    List<Fragment> fragments;

    private
    @Nullable
    SearchView searchActionView;
    private View rootView;
    private MenuItem searchMenuItem;
    private @Nullable SearchView.SearchAutoComplete searchAutoComplete;
    /**
     * Last submitted query, null until the first search. It is reused by question reloads, the
     * toolbar title, the focus listener and every result event.
     */
    @Nullable private String searchCriteria;

    private PagerAdapter pagerAdapter;
    private QuizSearchResultFragment quizSearchResultFragment;
    /**
     * Last known access state, starting at false, against which checkSubscriptionStatus compares
     * the stored preference.
     */
    private boolean hasSubscription;
    /**
     * True while questions for the current searchCriteria have not yet been requested. It starts
     * true so the first visit to the questions tab loads them.
     */
    private boolean reloadQuestionService = true;

    @Inject
    public MedicalSearchResultFragment() {
    }

    /**
     * This method checks the changes in subscription status and updates the questions accordingly
     */
    private void checkSubscriptionStatus() {
        // When the preferences report a change relative to hasSubscription, the flag is refreshed
        // and questions are requested again for the current criteria, which may still be null.
        if (appSharedPreferences.hasUserChangedSubscriptionState(hasSubscription)) {
            hasSubscription = appSharedPreferences.hasUserAccess();
            loadQuestionService(searchCriteria);
            Log.d(LOG_TAG, "Subscription status changed. has subscription = " + hasSubscription);
        }
    }

    private void initSearchSuggestionsView() {
        // An empty list clears any suggestions shown under the search box.
        initSearchSuggestionsView(new ArrayList<>());
    }

    private void initSearchSuggestionsView(List<String> suggestionResults) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                de.selvivo.android.R.layout.suggestion,
                suggestionResults);

        // searchAutoComplete is only assigned in onCreateOptionsMenu, so suggestion lists arriving
        // before the menu exists are dropped.
        if (searchAutoComplete != null) {
            searchAutoComplete.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The callback posts nothing when questions is null. The event carries this.searchCriteria as
     * read when the callback runs, not the argument passed here.
     */
    private void loadQuestionService(@Nullable String searchCriteria) {
        SearchResultQuestionsService searchResultQuestionsService = new SearchResultQuestionsService(questions -> {
            if (questions != null) {
                SelectedQuizEvent quizSelectionEvent = new SelectedQuizEvent();
                quizSelectionEvent.setQuizInitialSearch(true);
                quizSelectionEvent.setQuestions(questions);
                quizSelectionEvent.setSearchCriteria(this.searchCriteria);
                EventBus.getDefault().post(quizSelectionEvent);
                Log.d(LOG_TAG, "loadQuestionService");
            }
        }, getActivity(), searchCriteria);
        searchResultQuestionsService.execute();
    }

    /**
     * Each call makes a new service with this fragment as its CommunicationService, so every
     * answer lands in onRequestCompleted.
     */
    private void loadService(final String type, String searchCriteria, int start, int limit) {
        SearchResultService searchResultService = new SearchResultService(this, getActivity(),
                type, searchCriteria, start, limit);
        searchResultService.execute();
    }

    private void setToolbar() {
        // Runs on every resume and sets the generic search title, replacing any query title set
        // earlier.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setTitle(de.selvivo.android.R.string.search_title);
        }
    }

    /**
     * Creates all tabs with their title, icon, fragment.
     *
     * @param tabHost the prepared TabHost.
     */
    public List<Fragment> createTabs(final TabHost tabHost)
    {
        // Tabs are built in a fixed order that the rest of the class relies on: index 1 is the
        // questions tab in handleIntent and onPageSelected, and index 0 is the video fragment in
        // onRequestCompleted.
        List<Fragment> fragments = new ArrayList<>();

        //Videos tab
        tabImages.add(de.selvivo.android.R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_videos));
        VideoResultFragment videoResultFragment = VideoResultFragment.createInstance("contentTypeVideo", true);
        fragments.add(videoResultFragment);

        //Quiz tab
        tabImages.add(de.selvivo.android.R.drawable.ic_quiz_circle_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_questions));
        quizSearchResultFragment = new QuizSearchResultFragment();
        // Each fragment gets its own Bundle so the two fragments carry different TabImage
        // arguments.
        bundle = new Bundle();
        bundle.putSerializable("tab_image_component", TabImage.QUIZ);
        quizSearchResultFragment.setArguments(bundle);
        fragments.add(quizSearchResultFragment);

        //Topic reviews tab
        tabImages.add(de.selvivo.android.R.drawable.ic_article_circle_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_topic_reviews));
        TopicReviewsSearchResultFragment topicReviewsSearchResultFragment = new TopicReviewsSearchResultFragment();
        bundle = new Bundle();
        bundle.putSerializable("tab_image_component", TabImage.TOPIC_REVIEW);
        topicReviewsSearchResultFragment.setArguments(bundle);
        fragments.add(topicReviewsSearchResultFragment);

        // The tab host is built from the icon and title lists filled above, so their lengths and
        // order must match the fragments list.
        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, de.selvivo.android.R.layout.layout_trinity_tab, tabImages, titles);
        return fragments;
    }

    /**
     * handle received intent.
     */

    public void handleIntent(String action, String query) {
        // Only ACTION_SEARCH and "empty_search" change anything. action must not be null.
        // searchActionView must already exist, since it is assigned in onCreateOptionsMenu.
        Log.d(LOG_TAG, "action:" + action);
        if (Intent.ACTION_SEARCH.equals(action)) {
            //only handle search intents
            searchCriteria = query;
            searchActionView.setQuery(query, false);
            toolbar.setTitle(searchCriteria);

            // Three independent requests all start at offset 0 with limits 5, 5 and 1000. Each
            // answers separately, in whatever order it finishes.
            loadService("course", searchCriteria, 0, INITIAL_LOADED_COURSES);
            loadService("lecture", searchCriteria, 0, INITIAL_LOADED_LECTURES);
            loadService("review", searchCriteria, 0, INITIAL_LOADED_REVIEWS);

            //Setting flag to true so the questions get reloaded for the new search
            reloadQuestionService = true;
            //If controller is on Quiz Tab. load the questions immediately
            if (tabHostView.getCurrentTab() == 1) {
                loadQuestionService(searchCriteria);
                //flag is set to false since the service is called from here
                reloadQuestionService = false;
            }
            // The placeholder is hidden as soon as a query is sent, before any results arrive.
            noResultsView.setVisibility(View.GONE);
        } else if (action.equals("empty_search")) {
            // Shows the placeholder only. Criteria, flags and loaded results stay as they are.
            noResultsView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Connectivity events arrive only while registered on EventBus, that is between onResume
        // and onPause.
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);

            //the user is connected to the internet again, reload the results
            onRefresh();

        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated into the toolbar's own menu, not into the menu argument.
        toolbar.inflateMenu(de.selvivo.android.R.menu.context_search);
        searchMenuItem = toolbar.getMenu().findItem(de.selvivo.android.R.id.action_search);
        searchMenuItem.setVisible(true);
        searchActionView = (SearchView) searchMenuItem.getActionView();
        searchActionView.setMaxWidth(Integer.MAX_VALUE);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchActionView.setQueryHint(getResources().getString(de.selvivo.android.R.string.search_hint));

        // Losing focus collapses and empties the box. Gaining focus refills it with the last
        // submitted query, if any.
        searchActionView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                searchActionView.onActionViewCollapsed();
                searchActionView.setQuery("", false);
            } else {
                if (searchCriteria != null) {
                    searchActionView.setQuery(searchCriteria, false);
                }
            }
        });
        searchActionView.setIconifiedByDefault(true);
        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setQueryRefinementEnabled(true);
        searchActionView.setBackgroundColor(getResources().getColor(de.selvivo.android.R.color.raccoon_0));
        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every non-empty change sends a suggestion request. Results return as
                // SearchTermSuggestionsResultEvent and are shown by
                // onSearchTermSuggestionsCompleted. Returning false leaves the SearchView's own
                // handling in place.
                if (newText != null && !newText.isEmpty()) {
                    ApiService.startActionGetSearchTermSuggestions(getActivity(), newText, INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS);
                } else {
                    initSearchSuggestionsView(new ArrayList<>());
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(LOG_TAG, "onQueryTextSubmit:" + query);
                // The refresh indicator started here is stopped by onRequestCompleted or
                // onRefresh. Returning false lets the SearchView also perform its default submit
                // action.
                startSwipeRefreshing(rootView);
                handleIntent(Intent.ACTION_SEARCH, query);
                return false;
            }
        });

        searchAutoComplete = (SearchView.SearchAutoComplete) searchActionView.findViewById(de.selvivo.android.R.id.search_src_text);
        searchAutoComplete.setOnItemClickListener((adapterView, view, index, l) -> {
            // Choosing a suggestion sets it as the query with submit true, which goes through
            // onQueryTextSubmit like a typed search.
            searchActionView.setQuery((String) adapterView.getAdapter().getItem(index), true);

        });

        //Changes label in Actionbar for search menu item
        if (searchCriteria != null) {
            toolbar.setTitle(searchCriteria);
        }

        // Starts the box with an empty suggestion adapter, so later events only replace its
        // contents.
        initSearchSuggestionsView();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: views must be bound and dependencies injected before setupTabs,
        // which uses tabHostView, pager, pagerUtils, titles and tabImages.
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_medical_search, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        setHasOptionsMenu(true);
        getSwipeLayout(rootView);
        noResultsView.setVisibility(View.VISIBLE);
        searchInAppTextView.setText(String.format(getResources().getString(de.selvivo.android.R.string.title_start_search_in), getResources().getString(de.selvivo.android.R.string.app_name)));
        setupTabs();

        // When the view is rebuilt with a query already stored, the query is submitted again. This
        // relies on searchActionView having been set by an earlier onCreateOptionsMenu.
        if (searchCriteria != null) {
            searchActionView.setQuery(searchCriteria, true);
        }
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab host on the swiped page. The resulting onTabChanged then stores the index
        // and recolours the tabs. Questions are fetched only on the first visit to index 1 after
        // each new search.
        tabHostView.setCurrentTab(position);
        if (position == 1 && reloadQuestionService) {
            loadQuestionService(searchCriteria);
            reloadQuestionService = false;
        }
    }

    @Override
    public void onPause() {
        // Registration is undone here and redone in onResume, which first checks isRegistered so
        // it never registers twice.
        if (searchActionView != null) {
            searchActionView.onActionViewCollapsed();
        }
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        stopSwipeRefreshing(rootView);
        loadQuestionService(searchCriteria);
    }


    @Override
    public void onRequestCompleted(SearchResult searchResult) {
        // Results are routed by type. "course" and "lecture" go directly to the video fragment at
        // index 0, with their converted lists and totals. Any other type, for example "review", is
        // posted on EventBus as a SearchResultEvent.
        stopSwipeRefreshing(rootView);

        List<SearchEntry> reviews = searchResult.getSearchEntryList();

        SearchResultEvent searchResultEvent = new SearchResultEvent();
        searchResultEvent.setInitialSearch(true);
        Log.d(LOG_TAG, "Search result type " + searchResult.getType());
        if (searchResult.getType().equals("course")) {
            CourseListResponseEvent courseListResponseEvent = new CourseListResponseEvent("course", 0L);
            courseListResponseEvent.setCourses(searchResult.convertCourses());
            courseListResponseEvent.setTotalCourses(searchResult.getTotal());
            courseListResponseEvent.setInitialSearch(true);
            courseListResponseEvent.setSearchCriteria(searchCriteria);
            ((VideoResultFragment) fragments.get(0)).onCoursesReceiveEvent(courseListResponseEvent);
        } else if (searchResult.getType().equals("lecture")) {
            CourseListResponseEvent courseListResponseEvent = new CourseListResponseEvent("lecture", 0L);
            courseListResponseEvent.setLectures(searchResult.convert());
            courseListResponseEvent.setTotalLectures(searchResult.getTotal());
            courseListResponseEvent.setInitialSearch(true);
            courseListResponseEvent.setSearchCriteria(searchCriteria);
            ((VideoResultFragment) fragments.get(0)).onCoursesReceiveEvent(courseListResponseEvent);
        } else {

            // Null or empty entries are sent as an empty list, so subscribers receive a cleared
            // list instead of null.
            if (reviews != null && !reviews.isEmpty()) {
                searchResultEvent.setTopicReviews(reviews);
            } else {
                searchResultEvent.setTopicReviews(new ArrayList<>());
            }
            searchResultEvent.setSearchCriteria(searchCriteria);
            EventBus.getDefault().post(searchResultEvent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscription is checked before re-registering. The no-internet view is set from the
        // current state, because change events are not received while paused.
        checkSubscriptionStatus();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        setToolbar();
    }

    @Subscribe
    public void onSearchTermSuggestionsCompleted(SearchTermSuggestionsResultEvent event) {
        // Each event installs a fresh adapter holding only the latest suggestions.
        initSearchSuggestionsView(event.getSuggestionResults());
    }

    @Override
    public void onTabChanged(String tabId) {
        // Saves the chosen index under "selected_tab" and moves the pager. Every tab is first
        // tinted raccoon_600, then the current one is tinted with the application colour. Each tab
        // view needs an image and a title child.
        int currentTab = tabHostView.getCurrentTab();
        setPagerItem(currentTab);
        appSharedPreferences.writePreference("selected_tab", currentTab);
        final TabWidget tabWidget = tabHostView.getTabWidget();

        if (tabWidget != null) {
            for (int i = 0; i < (tabWidget.getTabCount()); i++) {
                ((ImageView) tabWidget.getChildTabViewAt(i).findViewById(de.selvivo.android.R.id.image))
                        .setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));

                ((TextView) tabWidget.getChildTabViewAt(i).findViewById(de.selvivo.android.R.id.title))
                        .setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));
            }

            ((ImageView) tabHostView.getCurrentTabView().findViewById(de.selvivo.android.R.id.image))
                    .setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));

            ((TextView) tabHostView.getCurrentTabView().findViewById(de.selvivo.android.R.id.title))
                    .setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));
        }
    }

    /**
     * navigates to selected/new pager item
     *
     * @param position number of pager item (0 = first item)
     */
    protected void setPagerItem(int position) {
        // Ignores positions past the last page: with three pages, 0 to 2 are applied and 3 is not.
        // The pager must already have an adapter.
        if (pager != null && pager.getAdapter().getCount() - 1 >= position) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * init the tabs of the module
     */
    protected void setupTabs() {
        // An offscreen limit of 3 keeps all three pages alive. Listeners are attached before the
        // closing onTabChanged(null), whose tabId argument is not read.
        fragments = createTabs(tabHostView);
        pagerAdapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        tabHostView.setOnTabChangedListener(this);

        // remove the black line below the tabs
        tabHostView.getTabWidget().setDividerDrawable(null);

        // sync the pager with the current tab
        // this also updates tab related colors etc.
        onTabChanged(null);
    }
}
