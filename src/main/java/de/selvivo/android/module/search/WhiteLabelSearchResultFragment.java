/*
 * Shows search results for a typed query in two tabs: documents and videos. A submitted query
 * fires four paged requests through SearchResultService, one each for courses, lectures, dlm and
 * review entries. Each answer comes back through onRequestCompleted. Course and lecture answers go
 * straight to the video tab, while dlm and review answers are posted on the EventBus for the
 * documents side. The TabHost and ViewPager listen to each other so the selected tab and page stay
 * in step. The EventBus registration opened in onResume is closed in onPause, and it also carries
 * connectivity changes, term suggestions and load-more requests.
 */
package de.selvivo.android.module.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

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
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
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

public class WhiteLabelSearchResultFragment extends BaseAppFragment implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener, CommunicationService<SearchResult> {

    private static final String LOG_TAG = "MedicalSearchResultFragment";

    /**
     * Page sizes for the first request of each search; each request starts at offset 0.
     */
    private static final int INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS = 10;
    private static final int INITIAL_LOADED_COURSES = 5;
    private static final int INITIAL_LOADED_DLMS = 3;
    private static final int INITIAL_LOADED_LECTURES = 5;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    /**
     * Tab titles, filled by createTabs in step with tabImages so that index i of both lists
     * describes tab i.
     */
    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @BindView(R.id.progress)
    View progress;

    @BindView(de.selvivo.android.R.id.search_in_app_text_view)
    TextView searchInAppTextView;

    @Inject
    SelvivoApplication application;

    @BindView(de.selvivo.android.R.id.no_search_results_view)
    View noResultsView;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Tab pages in the order createTabs builds them: index 0 is documents and index 1 is videos,
     * which onRequestCompleted relies on when it casts fragments.get(1).
     */
    List<Fragment> fragments;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(de.selvivo.android.R.id.pager_tabs_search)
    ViewPager pager;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Last submitted query, reused for the toolbar title, refilling the search box on focus,
     * load-more paging and the criteria carried by result events.
     */
    private String searchCriteria;

    private SearchView searchActionView;

    private MenuItem searchMenuItem;

    private PagerAdapter pagerAdapter;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private View rootView;

    /**
     * Text field inside the search action view that shows the suggestion dropdown; it stays null
     * until onCreateOptionsMenu has run.
     */
    private SearchView.SearchAutoComplete searchAutoComplete;

    @Inject
    public WhiteLabelSearchResultFragment() {

    }

    private void initSearchSuggestionsView() {
        initSearchSuggestionsView(new ArrayList<>());
    }

    /**
     * Builds a fresh adapter on every call so the dropdown shows exactly the given list. An empty
     * list clears the dropdown. It is only attached once searchAutoComplete exists, so calls made
     * before the menu is built have no effect.
     */
    private void initSearchSuggestionsView(List<String> suggestionResults) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                de.selvivo.android.R.layout.suggestion, suggestionResults);

        if (searchAutoComplete != null) {
            searchAutoComplete.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call makes a new SearchResultService with this fragment as callback, so every answer
     * arrives in onRequestCompleted tagged with its type.
     */
    private void loadService(String type, String searchCriteria, int offset, int limit) {
        SearchResultService searchResultService = new SearchResultService(this, getActivity(), type, searchCriteria, offset, limit);
        searchResultService.execute();
    }

    /**
     * Makes the layout's toolbar the activity's support action bar, with the search title and no
     * navigation icon; it runs on every resume.
     */
    private void setToolbar() {
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setTitle(de.selvivo.android.R.string.search_title);
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Adds the tab icon, the title and the page in the same order, so the lists passed to
     * initialiseHomeTabHost stay aligned with the returned fragments.
     */
    public List<Fragment> createTabs(TabHost tabHost) {
        List<Fragment> fragmentList = new ArrayList<>();

        tabImages.add(de.selvivo.android.R.drawable.ic_article_circle_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_materials));
        fragmentList.add(new DocumentsSearchResultsFragment());

        tabImages.add(de.selvivo.android.R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_videos));
        fragmentList.add(VideoResultFragment.createInstance("contentTypeVideo", true));

        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, de.selvivo.android.R.layout.layout_trinity_tab, tabImages, titles);

        return fragmentList;
    }

    /**
     * Only ACTION_SEARCH starts loading. For a query, it stores the criteria, fills the box and
     * title, and sends four requests at offset 0: course 5, lecture 5, dlm 3 and review 3.
     * "empty_search" only shows the no-results view. Any other action just recolours the action
     * bar.
     */
    public void handleIntent(String action, String searchCriteria) {
        getActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), de.selvivo.android.R.color.raccoon_100)));
        Log.d(LOG_TAG, "action:" + action);

        if (Intent.ACTION_SEARCH.equals(action)) {
            this.searchCriteria = searchCriteria;
            searchActionView.setQuery(searchCriteria, false);
            toolbar.setTitle(this.searchCriteria);
            loadService("course", this.searchCriteria, 0, INITIAL_LOADED_COURSES);
            loadService("lecture", this.searchCriteria, 0, INITIAL_LOADED_LECTURES);
            loadService("dlm", this.searchCriteria, 0, INITIAL_LOADED_DLMS);
            loadService("review", this.searchCriteria, 0, INITIAL_LOADED_DLMS);
            noResultsView.setVisibility(View.GONE);
        } else if (action.equals("empty_search")) {
            noResultsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event Bus. Toggles the offline view and refreshes depending on network connectivity.
     *
     * @param event connection change {@link ConnectionChangeReceiver.ConnectionChangeEvent}
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            // Once the connection returns, onRefresh also stops the swipe spinner a failed load
            // may have left running.
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Builds the search UI on the toolbar's own menu, because the toolbar is the action bar
        // set up in setToolbar.
        toolbar.inflateMenu(de.selvivo.android.R.menu.context_search);

        searchMenuItem = toolbar.getMenu().findItem(de.selvivo.android.R.id.action_search);
        searchMenuItem.setVisible(true);
        searchActionView = (SearchView) searchMenuItem.getActionView();
        searchActionView.setMaxWidth(Integer.MAX_VALUE);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchActionView.setQueryHint(getResources().getString(de.selvivo.android.R.string.search_hint));
        // Losing focus collapses the box and clears the typed text; gaining focus puts the last
        // submitted query back.
        searchActionView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    searchActionView.onActionViewCollapsed();
                    searchActionView.setQuery("", false);
                } else if (searchCriteria != null) {
                    searchActionView.setQuery(searchCriteria, false);
                }
            }
        });

        searchActionView.setIconifiedByDefault(true);

        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchActionView.setQueryRefinementEnabled(true);

        // Both callbacks return false, so SearchView still carries out its default handling after
        // these run.
        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text asks the API for up to 10 term suggestions. The answer arrives
                // later as a SearchTermSuggestionsResultEvent in onSearchTermSuggestionsCompleted.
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
                // Starts the spinner before the requests; onRequestCompleted stops it.
                startSwipeRefreshing(rootView);
                handleIntent(Intent.ACTION_SEARCH, query);
                searchActionView.onActionViewCollapsed();
                // Restores the flag that onEvent clears, so dlm results for a new query are
                // flagged as an initial search again.
                initialSearchDlm = true;
                return false;
            }
        });

        searchAutoComplete = searchActionView.findViewById(de.selvivo.android.R.id.search_src_text);
        // Picking a suggestion puts it in the box and submits it, which leads to
        // onQueryTextSubmit.
        searchAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
                // Add clicked text to query
                searchActionView.setQuery((String) parent.getAdapter().getItem(position), true);
            }
        });

        if (searchCriteria != null) {
            toolbar.setTitle(searchCriteria);
        }
        initSearchSuggestionsView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before injection, and injection comes before setupTabs, because
        // setupTabs needs the injected titles, tabImages and pagerUtils. setHasOptionsMenu makes
        // the host call onCreateOptionsMenu.
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_medical_search, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        setHasOptionsMenu(true);

        getSwipeLayout(rootView);

        noResultsView.setVisibility(View.VISIBLE);
        searchInAppTextView.setText(getResources().getString(de.selvivo.android.R.string.title_start_search_in));
        setupTabs();
        if (searchCriteria != null) {
            searchActionView.setQuery(searchCriteria, true);
        }

        return rootView;
    }

    /**
     * True while dlm results belong to a fresh search, and false after a load-more request; it
     * decides the initialSearch flag on posted dlm events.
     */
    private boolean initialSearchDlm = true;

    /**
     * EventBus: Loads more documents.
     *
     * @param event pagination event
     */
    @Subscribe
    public void onEvent(LoadMoreDocumentsEvent event) {
        initialSearchDlm = false;
        loadService("dlm", searchCriteria, event.getItemsLoaded(), 5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageScrolled(int position, float v, int pixel) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        //select the right tab
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPause() {
        // Collapses the search box so it does not come back expanded, and unregisters to balance
        // the registration in onResume.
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
    }

    @Override
    public void onRequestCompleted(SearchResult searchResults) {
        stopSwipeRefreshing(rootView);
        List<SearchEntry> searchEntryList = searchResults.getSearchEntryList();

        SearchResultEvent searchResultEvent = new SearchResultEvent();
        searchResultEvent.setInitialSearch(true);

        Log.d(LOG_TAG, "Search result type " + searchResults.getType() + tabHostView);

        switch (searchResults.getType()) {
            case "course":
                // Courses and lectures go straight to the video tab, always flagged as an initial
                // search with the current criteria.
                CourseListResponseEvent coursesListResponseEvent = new CourseListResponseEvent("course", 0);
                coursesListResponseEvent.setCourses(searchResults.convertCourses());
                coursesListResponseEvent.setTotalCourses(searchResults.getTotal());

                coursesListResponseEvent.setInitialSearch(true);

                coursesListResponseEvent.setSearchCriteria(searchCriteria);

                ((VideoResultFragment) fragments.get(1)).onCoursesReceiveEvent(coursesListResponseEvent);
                break;
            case "lecture":
                CourseListResponseEvent courseListResponseEvent = new CourseListResponseEvent("lecture", 0);
                courseListResponseEvent.setLectures(searchResults.convert());
                courseListResponseEvent.setTotalLectures(searchResults.getTotal());

                courseListResponseEvent.setInitialSearch(true);

                courseListResponseEvent.setSearchCriteria(searchCriteria);

                ((VideoResultFragment) fragments.get(1)).onCoursesReceiveEvent(courseListResponseEvent);
                break;
            case "dlm":

                // A null or empty dlm list is replaced by an empty list with total 0, so
                // subscribers never get a null list or a stale total.
                if (searchEntryList != null && !searchEntryList.isEmpty()) {
                    searchResultEvent.setDownloadMaterials(searchEntryList);
                    searchResultEvent.setTotalDownloadMaterials(searchResults.getTotal());
                } else {
                    searchResultEvent.setDownloadMaterials(new ArrayList<>());
                    searchResultEvent.setTotalDownloadMaterials(0);
                }

                searchResultEvent.setSearchCriteria(searchCriteria);
                searchResultEvent.setInitialSearch(initialSearchDlm);
                EventBus.getDefault().post(searchResultEvent);
                break;
            case "review":

                // Review events keep the initialSearch value of true set above, whatever
                // initialSearchDlm holds.
                if (searchEntryList != null && !searchEntryList.isEmpty()) {
                    searchResultEvent.setTopicReviews(searchEntryList);
                } else {
                    searchResultEvent.setTopicReviews(new ArrayList<>());
                }

                searchResultEvent.setSearchCriteria(searchCriteria);
                EventBus.getDefault().post(searchResultEvent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard stops a second registration, which EventBus would reject, when the fragment
        // resumes while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setToolbar();

    }

    @Subscribe
    public void onSearchTermSuggestionsCompleted(SearchTermSuggestionsResultEvent suggestions) {
        initSearchSuggestionsView(suggestions.getSuggestionResults());
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tab index is read from the host instead of using tabId, so the call from setupTabs
        // with null still works.
        int index = tabHostView.getCurrentTab();

        setPagerItem(index);

        // Stores the chosen index under "selected_tab" in shared preferences.
        appSharedPreferences.writePreference("selected_tab", index);

        TabWidget tw = tabHostView.getTabWidget();
        if (tw != null) {
            // Resets every tab's icon and title to the inactive colour first, then marks only the
            // current tab with the application colour.
            for (int i = 0; i < tw.getTabCount(); i++) {

                ImageView image = tw.getChildTabViewAt(i).findViewById(de.selvivo.android.R.id.image);

                image.setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));

                TextView tv = tw.getChildTabViewAt(i).findViewById(de.selvivo.android.R.id.title);
                tv.setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));

            }
            View currentTabView = tabHostView.getCurrentTabView();
            ImageView image = currentTabView.findViewById(de.selvivo.android.R.id.image);
            image.setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));

            TextView title = currentTabView.findViewById(de.selvivo.android.R.id.title);
            title.setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));
        }
    }

    /**
     * Skips pages the adapter does not have. With 2 pages, page 1 passes the check (2 - 1 >= 1)
     * and page 2 is ignored. It is also skipped while pager is null.
     */
    protected void setPagerItem(int page) {

        if (pager != null && pager.getAdapter().getCount() - 1 >= page) {
            pager.setCurrentItem(page);
        }
    }

    /**
     * Builds the pages and their adapter, then links the pager and the tab host both ways. The
     * final onTabChanged call applies the first highlight and page choice without waiting for a
     * tap.
     */
    protected void setupTabs() {

        fragments = createTabs(tabHostView);

        pagerAdapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());

        // A limit of 2 keeps both pages alive, so the video tab can take results while the
        // documents tab is showing.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);

        onTabChanged(null);
    }

}
