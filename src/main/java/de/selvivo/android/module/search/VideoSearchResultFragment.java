/*
 * Shows two result lists, one of courses and one of lectures, either for a search or, when
 * isSearch is false, for a bookmark list. listCourses and listLectures hold the items, and
 * totalCourses and totalLectures hold the counts; addListItemCourses and addListItemsLectures
 * redraw adapters, labels and "show more" buttons from them. A "show more" click calls
 * loadService. Its callback wraps the page in a CourseListResponseEvent and hands it straight to
 * onCoursesReceiveEvent, which appends or replaces items. Between onResume and onPause the
 * fragment is registered on EventBus for bookmark and connectivity events. Views and injected
 * fields are set in onCreateView, which must come before onActivityCreated and onResume use them.
 */
package de.selvivo.android.module.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.courselist.CourseListActivity;
import de.selvivo.android.module.courselist.CourseListAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoSearchResultFragment extends BaseAppFragment implements CourseListAdapter.OnCourseSelected {

    private final String LOG_TAG = VideoSearchResultFragment.class.getSimpleName();

    public static final String EXTRA_CONTENT_TYPE = "contentType";
    public static final String EXTRA_SEARCH = "isSearch";
    /**
     * Page size for each course "show more" request.
     */
    private static final int SHOW_MORE_COURSES = 3;
    /**
     * Page size for each lecture "show more" request.
     */
    private static final int SHOW_MORE_LECTURES = 20;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;

    @BindView(R.id.course_list_recycler)
    public RecyclerView courseListRecycler;
    @BindView(R.id.lectures_list_recycler)
    public RecyclerView lectureListRecycler;

    @BindView(R.id.label_course_found) TextView coursesFound;
    @BindView(R.id.label_lecture_found) TextView lecturesFound;
    @BindView(R.id.all_lectures_view) CardView cardView;
    @BindView(R.id.all_courses_view) CardView cardViewCourses;
    @BindView(R.id.action_show_lectures) Button showMoreLectures;
    @BindView(R.id.action_show_courses) Button showMoreCourses;
    @BindView(R.id.no_courses) TextView noCoursesFound;
    @BindView(R.id.progress) View progress;
    @Inject
    Bundle bundle;

    private CourseListAdapter coursesAdapter;
    private CourseListAdapter lecturesAdapter;

    private View rootView;
    private List<Item> listLectures = new ArrayList<>();
    private List<Item> listCourses = new ArrayList<>();
    private String searchCriteria;
    private boolean hasSubscription;
    private boolean isSearch;
    private int totalCourses;
    private int totalLectures;
    String contentType;

    /**
     * Stores the content type and search flag as arguments, which onCreateView reads back; a
     * fragment made without them would fail there.
     */
    public static VideoSearchResultFragment createInstance(String type, boolean isSearch) {
        VideoSearchResultFragment  fragment =  new VideoSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT_TYPE, type);
        bundle.putBoolean(EXTRA_SEARCH, isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_search_video, container, false);
        ButterKnife.bind(this, rootView);
        // Injection happens here, after the views are bound, so application and
        // appSharedPreferences are ready before onActivityCreated runs.
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.inject(this);

        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        isSearch    = getArguments().getBoolean(EXTRA_SEARCH);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startSwipeRefreshing(rootView);

        // When offline, the spinner is hidden at once because no response will arrive; otherwise
        // it stays until onCoursesReceiveEvent hides it.
        if (!application.isConnected()) {
            progress.setVisibility(View.GONE);
        }

        initCourses();
        initLectures();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        stopSwipeRefreshing(rootView);
    }

    /**
     * Takes one page of results for either scope. In search mode an initial event replaces the
     * list and a later event appends to it, so paging grows the list. In other modes every event
     * replaces the list and the total is simply the list size. Example: 3 of 10 courses are shown,
     * a page of 3 more arrives with isInitialSearch false, the list becomes 6 and the total stays
     * 10. The query is kept in bundle so later pages use the same search.
     */
    public void onCoursesReceiveEvent(CourseListResponseEvent event) {
        searchCriteria = event.getSearchCriteria();
        // Creates bundle if it is missing, so the put calls below cannot hit null.
        if (bundle == null) bundle = new Bundle();
        if (searchCriteria != null) bundle.putString("query", searchCriteria);
        progress.setVisibility(View.GONE);
        Log.d(LOG_TAG, "on Event SearchResultEvent " + event.getScope() + "-" + event.getResponse().getItems().size());
        searchCriteria = event.getSearchCriteria();
        if (searchCriteria != null)
            this.bundle.putString("query",searchCriteria);

        if(event .getScope().equals("course")) {
            if (event.isInitialSearch() || !isSearch) listCourses.clear();
            listCourses.addAll(event.getResponse().getItems());
            // In search mode the server's total is used, so the "show more" button can tell a
            // partial list from a full one.
            totalCourses = isSearch ? event.getTotalCourses() : listCourses.size();
            addListItemCourses(this.listCourses);
        }
        if (event.getScope().equals("lecture")) {
            if (event.isInitialSearch() || !isSearch) listLectures.clear();
            listLectures.addAll(event.getResponse().getItems());
            totalLectures = isSearch ? event.getTotalLectures() : listLectures.size();
            addListItemsLectures(this.listLectures);
        }
        stopSwipeRefreshing(rootView);
    }

    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        // Resets every bookmark flag in the scoped list first, so items removed from the bookmarks
        // lose their mark.
        List<Item> bookmarkedItems = event.getResponse();
        List<Item> itemList = event.getScope().equals("course") ? listCourses : listLectures;
        for (Item item : itemList) {
            item.setIsBookmarked(false);
        }

        for (Item bookmarkedItem : bookmarkedItems) {
            for (Item item : itemList) {
                // Compares ids by int value rather than by object identity; after the first match
                // the inner loop stops, so only one list item per bookmark is marked.
                if (bookmarkedItem.getId().intValue() == item.getId().intValue()) {
                    item.setIsBookmarked(true);
                    break;
                }
            }
        }

        // Both adapters are refreshed whatever the scope, so both must already exist when this
        // event arrives.
        coursesAdapter.notifyDataSetChanged();
        lecturesAdapter.notifyDataSetChanged();
    }

    public void initCourses(){
        addListItemCourses(this.listCourses);
        addCourseListener();
        // Only search results carry bookmark marks, so bookmark state is requested only in search
        // mode; the answer comes back through onBookmarkedItemsResponseEvent.
        if (isSearch) ApiService.startActionGetBookmarkedCourses(getContext());
    }

    public void initLectures(){
        addListItemsLectures(this.listLectures);
        addLectureListener();
        if (isSearch) ApiService.startActionGetBookmarkedLectures(getContext());
    }

    /**
     * Does nothing while detached from an activity, because context and resources are needed.
     * Keeps a single adapter and swaps its data on later calls.
     */
    public void addListItemCourses(List<Item> courseList) {
        if(getActivity() != null) {
            ItemListResponse courses = new ItemListResponse(courseList);
            if (coursesAdapter == null) {
                coursesAdapter = new CourseListAdapter(getContext(), courses, contentType, this);
            } else {
                coursesAdapter.setCourses(courses);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            courseListRecycler.setLayoutManager(linearLayoutManager);
            courseListRecycler.setAdapter(coursesAdapter);

            // The label shows the total, not the loaded count, so in search mode it reads as the
            // full result count even while only one page is loaded.
            coursesFound.setText(isSearch
                    ? getResources().getQuantityString(R.plurals.number_of_results_found,totalCourses,totalCourses)
                    : getResources().getQuantityString(R.plurals.number_of_items_found, totalCourses, totalCourses));
            cardViewCourses.setVisibility(courseList.isEmpty() ? View.GONE : View.VISIBLE);
            // The empty message is shown only when both lists are empty, so it uses the lecture
            // field beside the course parameter.
            boolean resultsFound = !courseList.isEmpty() || !listLectures.isEmpty();
            noCoursesFound.setVisibility(resultsFound ? View.GONE : View.VISIBLE);
            // Outside search mode this shows the empty-bookmark text; in search mode it shows the
            // query, or the literal word "query" before any query is known.
            noCoursesFound.setText(!isSearch ?
                    getResources().getString(R.string.no_content_in_bookmark_list)
                    : String.format(getString(R.string.message_no_courses),
                    (searchCriteria != null) ? searchCriteria : "query"));

            showMoreCourses.setVisibility(isSearch ? View.VISIBLE : View.GONE);
            // Disables the button once everything is loaded. Example: 10 of 10 loaded gives
            // disabled and 6 of 10 gives enabled; before any result, 0 equals 0, so it also starts
            // disabled.
            if (courseList.size() == totalCourses) {
                showMoreCourses.setText(getResources().getString(R.string.title_button_show_more));
                showMoreCourses.setEnabled(false);
            } else {
                showMoreCourses.setText(getResources().getString(R.string.label_show_more));
                showMoreCourses.setEnabled(true);
            }
        }
    }


    /**
     * Mirrors addListItemCourses for lectures; the courseList parameter holds lectures here. Only
     * the visibility of the shared empty message is updated, not its text.
     */
    public void addListItemsLectures(List<Item> courseList) {
        if(getActivity() != null) {
            ItemListResponse lectures = new ItemListResponse(courseList);
            if (lecturesAdapter == null) {
                lecturesAdapter = new CourseListAdapter(getContext(), lectures, contentType, this);
            } else {
                lecturesAdapter.setCourses(lectures);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            lectureListRecycler.setLayoutManager(linearLayoutManager);
            lectureListRecycler.setAdapter(lecturesAdapter);
            lecturesFound.setText(isSearch ?
                    getResources().getQuantityString(R.plurals.number_of_results_found,totalLectures,totalLectures)
                    : getResources().getQuantityString(R.plurals.number_of_items_found,totalLectures,totalLectures));
            cardView.setVisibility(courseList.isEmpty() ? View.GONE : View.VISIBLE);
            boolean resultsAvailable = !listCourses.isEmpty() || !courseList.isEmpty();
            noCoursesFound.setVisibility(resultsAvailable ? View.GONE : View.VISIBLE);
            showMoreLectures.setVisibility(isSearch ? View.VISIBLE : View.GONE);

            if (courseList.size() == totalLectures) {
                showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
                showMoreLectures.setEnabled(false);
            } else {
                showMoreLectures.setText(getResources().getString(R.string.label_show_more));
                showMoreLectures.setEnabled(true);
            }
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Rebinds all visible rows of both lists so that they are drawn again after the connection
        // changes.
        lecturesAdapter.notifyDataSetChanged();
        coursesAdapter.notifyDataSetChanged();
    }



    @Override
    public void onCourseSelected(Item selectedItem) {
        Courses tempC = new Courses();
        tempC.setNormalizedTitle(selectedItem.getNormalizedTitle());
        tempC.setTitle(selectedItem.getTitle());
        // Opens the course list screen for the chosen item in "course" scope, identified by its id
        // and title.
        startActivity(CourseListActivity.createIntent(
                getActivity(),
                "course",
                selectedItem.getId().intValue(),
                selectedItem.getTitle()));
    }

    private void addCourseListener() {
        showMoreCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query is read from bundle at click time, so the request repeats the last
                // search received.
                searchCriteria = bundle.getString("query");
                // The offset is the number of courses already loaded; for example, with 6 loaded
                // the request asks for courses 6 to 8.
                loadService("course", searchCriteria, listCourses.size(), SHOW_MORE_COURSES);
            }
        });
    }

    private void addLectureListener() {
        showMoreLectures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCriteria = bundle.getString("query");
                loadService("lecture", searchCriteria, listLectures.size(), SHOW_MORE_LECTURES);
            }
        });
    }

    /**
     * Requests one page from SearchResultService. An empty or missing result is ignored, so the
     * lists and buttons stay as they are.
     */
    private void loadService(String contentType, String query, int offset, int limit) {
        SearchResultService searchService = new SearchResultService(new CommunicationService<SearchResult>() {
            @Override
            public void onRequestCompleted(SearchResult result) {
                List<SearchEntry> searchEntryList = result.getSearchEntryList();
                if (searchEntryList != null && !searchEntryList.isEmpty()) {
                    List<Item> items = result.convert();
                    ItemListResponse videoListResponse = new ItemListResponse(items);
                    Log.d(LOG_TAG, "Results are: " + searchEntryList.size());
                    CourseListResponseEvent courseListResponseEvent;
                    // The type of the first entry decides the scope for the whole page, so each
                    // page is taken to hold one type only.
                    if (searchEntryList.get(0).getType().equals("course")) {
                        courseListResponseEvent = new CourseListResponseEvent(videoListResponse,
                                "course", 0L);
                        courseListResponseEvent.setTotalCourses(result.getTotal());
                    } else {
                        for (Item item : videoListResponse.getItems()) {
                            // Lecture items are flagged before display, so the adapter can tell
                            // them apart from courses.
                            item.setLecture(true);
                        }
                        courseListResponseEvent = new CourseListResponseEvent(videoListResponse,
                                "lecture", 0L);
                        courseListResponseEvent.setTotalLectures(result.getTotal());
                    }
                    // Marked non-initial, so onCoursesReceiveEvent appends this page instead of
                    // replacing the list.
                    courseListResponseEvent.setInitialSearch(false);
                    onCoursesReceiveEvent(courseListResponseEvent);
                }
            }
        }, getActivity(), contentType, query, offset, limit);
        searchService.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause must stay paired, so events arrive only
        // while the fragment is in front.
        EventBus.getDefault().register(this);
        String uid = application.getLoggedInUser().getUId();
        hasSubscription = appSharedPreferences.isUserSubscribed(uid);
        // Rebuilds both lists on every resume; this also asks again for bookmark state in search
        // mode.
        initCourses();
        initLectures();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
