/*
 * Runs course and lecture search with paged, endlessly scrolling results. A term arrives from the
 * launching intent in onActivityCreated or from the toolbar SearchView's submit. handleIntent then
 * resets the term, the page-1 request data, the adapter and the scroll listener, and calls
 * loadService. loadService runs a SearchResultCourseService, whose response reaches
 * onRequestCompleted. There the courses and lectures are appended and the page number is advanced
 * for the next scroll-triggered load. Submitted terms are stored in Realm as suggestions and
 * filtered from there as the user types. Tapping a result routes lectures and courses to different
 * screens.
 */
package de.selvivo.android.module.discover;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.model.SearchSuggestion;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListener;
import de.selvivo.android.module.discover.service.SearchResultCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultFragment extends BaseAppFragment implements CommunicationService<Course> {

    @Inject
    SelvivoApplication application;

    @BindView(de.selvivo.android.SelvivoMed.R.id.grid_view)
    RecyclerView coursesRecyclerView;

    @BindView(R.id.progress_bar_bottom)
    View progressBarBottom;

    @BindView(R.id.no_search_results_view)
    View noResultsView;

    @BindView(R.id.search_black_overlay_view)
    View blackOverlayView;

    private View rootView;

    /**
     * Request parameters for the current term; reset to page 1 by handleIntent and advanced after
     * each accessible response, so the next loadService asks for the following page.
     */
    private SearchRawData searchRawData;

    /**
     * Created in onCreateView; its span count is re-read from resources on every search and
     * configuration change.
     */
    private GridLayoutManager mLayoutManager;

    private SearchView searchActionView;

    private MenuItem searchMenuItem;

    private CoursesCardViewAdapter searchResultsGridViewAdapter;
    private EndlessRecyclerOnScrollListener searchScrollListener;
    private SearchResultCourseService searchCourseService;

    private List<Integer> allSearchResultCourses = new ArrayList<>();

    private static final String LOG_TAG = SearchResultFragment.class.getSimpleName();

    /**
     * Last submitted term; null until the first search, and onRefresh only shows the refresh
     * indicator when it is non-empty.
     */
    private String searchCriteria;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    private SearchView.SearchAutoComplete searchAutoComplete;
    /**
     * Blocks a second tap from opening another screen while the first one launches; cleared again
     * in onResume.
     */
    boolean alreadyOpened;

    /**
     * Copies title, image, UId and normalized title into new Course objects so that lectures can
     * share the course adapter. The lecture UId is kept unchanged, which is how selectItem later
     * tells lectures apart.
     */
    private List<Course> convertLecturesToCourses(List<Lecture> lectures) {
        List<Course> convertCourses = new ArrayList<>();

        for (Lecture lecture : lectures) {
            Course course = new Course();
            course.setTitle(lecture.getTitle());
            course.setImageURL(lecture.getImage());
            course.setUId(lecture.getUId());
            course.setNormalizedTitle(lecture.getNormalizedTitle());

            convertCourses.add(course);
        }

        return convertCourses;
    }


    private void initSearchSuggestionsView() {
        initSearchSuggestionsView(new ArrayList<>());
    }

    /**
     * A new adapter is built on each call; before onCreateOptionsMenu has found the text field,
     * the list is simply dropped.
     */
    private void initSearchSuggestionsView(List<String> suggestions) {
        ArrayAdapter<String> suggestionlist = new ArrayAdapter<>(getActivity(),
                R.layout.suggestion, suggestions);
        if (searchAutoComplete != null) {
            searchAutoComplete.setAdapter(suggestionlist);
            suggestionlist.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty terms are not stored. copyToRealmOrUpdate replaces an object with the same
     * primary key instead of adding a second one. The try block closes the Realm instance after
     * the transaction.
     */
    private void insertSuggestion(String suggestionText) {
        if (suggestionText != null && !suggestionText.isEmpty()) {
            final SearchSuggestion searchSuggestion = new SearchSuggestion();
            searchSuggestion.setSuggestion(suggestionText);

            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(innerRealm -> innerRealm.copyToRealmOrUpdate(searchSuggestion));
            }
        }
    }

    /**
     * The bottom progress bar shows only when results are already listed, so it appears for later
     * pages; the first page relies on the swipe-refresh indicator started by onRefresh.
     */
    private void loadService(RecyclerView coursesRecyclerView) {
        if (coursesRecyclerView.getAdapter().getItemCount() > 0) {
            progressBarBottom.setVisibility(View.VISIBLE);
        }

        // Kept in a field so handleIntent can cancel the request that is still running when a new
        // term is submitted.
        searchCourseService =
                new SearchResultCourseService(this, getActivity(), getString(R.string.ws_search),
                        "medicine-subscription");
        searchCourseService.execute(searchRawData);
    }

    /**
     * Collapses the search view before navigating, so it is not left open behind the next screen.
     */
    private void selectItem(int position) {
        if (alreadyOpened) {
            return;
        }
        alreadyOpened = true;
        searchActionView.onActionViewCollapsed();
        Course course = searchResultsGridViewAdapter.getItem(position);
        // Search results with an "l_" UId are lectures converted to courses
        if (course.getUId().contains("l_")) {
            Bundle arguments = new Bundle();
            arguments.putString("arg_lecture_uid", course.getUId());
            arguments.putString("title", course.getTitle());
            moduleMediator.openLecture(arguments);
        } else {
            Intent detailIntent = new Intent(getActivity(), CourseDeciderActivity.class);
            detailIntent.putExtra("arg_course_uid", course.getUId());
            detailIntent.putExtra("normalized_title", course.getNormalizedTitle());
            detailIntent.putExtra("title", course.getTitle());
            startActivity(detailIntent);
        }
    }


    /**
     * Called with the activity's intent from onActivityCreated and with ACTION_SEARCH from
     * onQueryTextSubmit. Any other action only hides the overlay, cancels the pending request and
     * wires the overlay click.
     */
    public void handleIntent(String intentAction, String query) {
        blackOverlayView.setVisibility(View.GONE);
        if (searchCourseService != null) {
            searchCourseService.cancel(true);
        }

        // Get the intent, verify the action and get the query
        if (Intent.ACTION_SEARCH.equals(intentAction)) {

            // A term that matches the previous one, ignoring case, counts as the same search and
            // skips the refresh indicator. Every search gets a fresh adapter and scroll listener.
            boolean newSearch =
                    !(searchCriteria != null && query.equalsIgnoreCase(searchCriteria));

            searchCriteria = query;
            getActionBar().setTitle(searchCriteria);

            // A fresh request object restarts paging at 1 for every search, including a repeat of
            // the same term.
            searchRawData = new SearchRawData();
            searchRawData.setPage(1);
            searchRawData.setTerm(searchCriteria);

            if (newSearch) {
                onRefresh();
            }

            searchResultsGridViewAdapter =
                    new CoursesCardViewAdapter(getActivity(), new ArrayList<>());

            // The old listener is removed so that a scroll does not trigger loads from both the
            // old and the new search.
            if (searchScrollListener != null) {
                coursesRecyclerView.removeOnScrollListener(searchScrollListener);
            }
            searchScrollListener =
                    new EndlessRecyclerOnScrollListener(mLayoutManager) {
                        @Override
                        public void onLoadMore(int currentPage) {
                            loadService(coursesRecyclerView);
                        }
                    };
            coursesRecyclerView.addOnScrollListener(searchScrollListener);
            // It must come before loadService, which reads the adapter's item count.
            coursesRecyclerView.setAdapter(searchResultsGridViewAdapter);

            // The adapter is still empty at this point, so the first page loads without the bottom
            // progress bar.
            loadService(coursesRecyclerView);
            noResultsView.setVisibility(View.GONE);

            mLayoutManager.setSpanCount(
                    getResources().getInteger(R.integer.user_contents_grid_column_mode));
            searchResultsGridViewAdapter.setOnItemClickListener(
                    (itemView, position) -> selectItem(position));
        }
        // Tapping the dark overlay dismisses it and closes the search field without searching.
        blackOverlayView.setOnClickListener(view -> {
            blackOverlayView.setVisibility(View.GONE);
            searchActionView.onActionViewCollapsed();
        });
    }


    /**
     * By now onCreateView has bound the views, so handleIntent can use them; the term comes from
     * the intent's SearchManager.QUERY extra.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleIntent(getActivity().getIntent().getAction(),
                getActivity().getIntent().getStringExtra(SearchManager.QUERY)
        );
    }


    /**
     * Re-reading the column count lets a value defined per configuration take effect without
     * recreating the fragment.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mLayoutManager.setSpanCount(
                getResources().getInteger(R.integer.user_contents_grid_column_mode));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the toolbar SearchView: the overlay shows while it is open, focus loss collapses it
     * and clears the query, and typing and submitting are wired to suggestions and to
     * handleIntent.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(true);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchActionView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(
                Context.SEARCH_SERVICE);
        searchActionView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchActionView.setQueryHint(getResources().getString(R.string.search_hint));
        searchActionView.setOnSearchClickListener(view -> blackOverlayView.setVisibility(View.VISIBLE));
        searchActionView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                MenuItemCompat.collapseActionView(searchMenuItem);
                blackOverlayView.setVisibility(View.GONE);
                searchActionView.setQuery("", false);
            }
        });
        searchActionView.setQueryRefinementEnabled(true);

        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Queries the stored suggestions on every keystroke; empty text lists all of them. The
            // strings are copied into a plain list so that they remain usable after the try block
            // closes the Realm instance.
            @Override
            public boolean onQueryTextChange(String newText) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmQuery<SearchSuggestion> realmQuery;
                    List<SearchSuggestion> realmSuggestions;
                    if (newText != null && !newText.isEmpty()) {
                        realmQuery = realm.where(SearchSuggestion.class)
                                .contains("suggestion", newText);
                        realmSuggestions = realmQuery.findAll();
                    } else {
                        realmQuery = realm.where(SearchSuggestion.class);
                        realmSuggestions = realmQuery.findAll();
                    }
                    List<String> suggestions = new RealmList<>();
                    if (realmSuggestions != null) {
                        for (SearchSuggestion searchSuggestion : realmSuggestions) {
                            suggestions.add(searchSuggestion.getSuggestion());
                        }
                    }
                    initSearchSuggestionsView(suggestions);
                }
                // Returning true marks the change as handled, so the SearchView does not run its
                // own suggestion handling.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(LOG_TAG, "onQueryTextSubmit:" + query);
                searchActionView.onActionViewCollapsed();
                insertSuggestion(query);

                handleIntent(Intent.ACTION_SEARCH, query);

                return false;
            }
        });
        searchAutoComplete =
                (SearchView.SearchAutoComplete) searchActionView.findViewById(R.id.search_src_text);

        // Picking a suggestion fills the field and submits it, so it follows the same path through
        // onQueryTextSubmit.
        searchAutoComplete.setOnItemClickListener((adapterView, itemView, itemPosition, itemID) -> {
            searchActionView.setQuery(
                    (String) adapterView.getAdapter().getItem(itemPosition), true);
        });

        // Starts with an empty suggestion list and opens the field expanded with no query.
        initSearchSuggestionsView();
        searchActionView.setIconified(false);
        searchActionView.setQuery("", false);
    }


    /**
     * Binds the views, injects dependencies and creates the grid layout manager. These must all be
     * done before onActivityCreated calls handleIntent, which uses every one of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_result, container, false);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);

        mLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesRecyclerView.setLayoutManager(mLayoutManager);

        setHasOptionsMenu(true);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        // The null check covers a pause that comes before the options menu has been created.
        if (searchActionView != null) {
            searchActionView.onActionViewCollapsed();
        }
        super.onPause();
    }

    /**
     * Without a term there is nothing to reload, so the indicator is stopped instead of started.
     */
    @Override
    public void onRefresh() {
        if (searchCriteria != null && !searchCriteria.isEmpty()) {
            getSwipeRefreshLayout(rootView).setEnabled(true);
            super.onRefresh();
            startSwipeRefreshing(rootView);
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    /**
     * The response arrives as one Course that carries a status code plus lists of courses and
     * lectures. The refresh indicator and the bottom progress bar are cleared, and pull-to-refresh
     * is disabled again after every response. On CONTENT_ACCESSIBLE, both lists are appended to
     * the adapter and the page is incremented even when both are empty. "No results" is shown only
     * if the adapter is still empty, so an empty later page keeps the earlier results on screen. A
     * null response updates only the connection-state view.
     */
    @Override
    public void onRequestCompleted(Course course) {
        stopSwipeRefreshing(rootView);

        getSwipeRefreshLayout(rootView).setEnabled(false);
        progressBarBottom.setVisibility(View.GONE);

        if (course != null) {
            switch (course.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    if (course.hasCourses() || course.hasLectures()) {
                        noResultsView.setVisibility(View.GONE);
                        allSearchResultCourses.removeAll(new ArrayList<>(10));
                        if (course.hasCourses()) {
                            RealmList<Course> courses = course.getCourses();
                            allSearchResultCourses.addAll(new ArrayList<>(courses.size()));
                            searchResultsGridViewAdapter.addItems(courses);
                        }
                        if (course.hasLectures()) {
                            List<Lecture> lectures = course.getLectures();
                            List<Course> courseLectures;
                            courseLectures = convertLecturesToCourses(lectures);
                            allSearchResultCourses.addAll(new ArrayList<>(courseLectures.size()));
                            searchResultsGridViewAdapter.addItems(courseLectures);
                        }
                    }
                    if (!course.hasCourses() && !course.hasLectures()
                            && searchResultsGridViewAdapter.getItemCount() == 0) {
                        noResultsView.setVisibility(View.VISIBLE);
                    }
                    // Example: after page 1 succeeds the page becomes 2, so the next
                    // scroll-triggered loadService fetches page 2.
                    searchRawData.setPage(searchRawData.getPage() + 1);
                    break;

                case NO_CONTENT_ACCESSIBLE:
                    noResultsView.setVisibility(View.VISIBLE);
                    break;

                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker),
                            7000);
                    break;
            }
        }
        showNetworkConnectionStateView(
                rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-allows opening a result once the user is back on this screen.
        alreadyOpened = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
