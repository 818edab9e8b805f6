/*
 * Shows course and lecture lists for either search results or a bookmark's saved content, in one
 * screen with two cards. In bookmark scope, onCreateView and CourseProgressEvent reload both lists
 * from Realm through getBookmarkContent. In search mode, results reach onCoursesReceiveEvent,
 * which replaces or appends to listCourses and listLectures, sets the totals and calls
 * addListItemCourses and addListItemsLectures to redraw. The show-more buttons call loadService,
 * whose callback feeds the same onCoursesReceiveEvent path. EventBus subscriptions exist only
 * between onResume and onPause, and onResume also re-renders both lists and re-requests bookmark
 * flags.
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
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoResultFragment extends BaseAppFragment {

    /**
     * Argument key for the content type, which is passed unchanged to both list adapters.
     */
    public static final String EXTRA_CONTENT_TYPE = "contentType";
    /**
     * Argument key for search mode: when true, totals come from the server, the show-more buttons
     * are visible and later pages are appended rather than replacing the lists.
     */
    public static final String EXTRA_SEARCH = "isSearch";
    private final String LOG_TAG = "VideoResultFragment";
    /**
     * Page size per show-more click: 3 courses here, 20 lectures below, sent to
     * SearchResultService as its last argument.
     */
    private static final int SHOW_MORE_COURSES = 3;
    private static final int SHOW_MORE_LECTURES = 20;
    @Inject
    SelvivoApplication application;
    @BindView(R.id.label_course_found)
    TextView coursesFound;
    @BindView(R.id.label_lecture_found)
    TextView lecturesFound;
    @BindView(R.id.all_lectures_view)
    CardView cardView;
    @BindView(R.id.all_courses_view)
    CardView cardViewCourses;
    @BindView(R.id.action_show_courses)
    Button showMoreCourses;
    @BindView(R.id.no_courses)
    TextView noCoursesFound;
    /**
     * Holds the current search text under "query": onCoursesReceiveEvent writes it and the
     * show-more listeners read it at click time.
     */
    @Inject
    Bundle bundle;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View progress;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @BindView(R.id.action_show_lectures)
    Button showMoreLectures;
    @BindView(R.id.course_list_recycler)
    public RecyclerView courseListRecycler;

    @BindView(R.id.lectures_list_recycler)
    public RecyclerView lectureListRecycler;

    /**
     * scope equal to "bookmarks" makes the fragment load its lists from the Realm bookmark with id
     * scopeId instead of waiting for search results.
     */
    private String contentType, scope;
    private BaseLecturesAdapter lecturesAdapter;
    private BaseCourseAdapter coursesAdapter;
    private List<Lecture> listLectures = new ArrayList<>();
    private List<Course> listCourses = new ArrayList<>();
    /**
     * In search mode the totals are the server's full result counts, otherwise they equal the list
     * sizes; each is compared with its list size to decide whether show-more stays enabled.
     */
    private int totalLectures, totalCourses, scopeId;
    /**
     * isBookmarksContentUpdated lets the progress view appear only on the first bookmark load, so
     * a later reload of an empty bookmark does not bring it back.
     */
    private boolean isSearch, isBookmarksContentUpdated;
    private String searchCriteria;
    private View rootView;


    /**
     * Reads the query when clicked, not when attached, so the latest search is used; the current
     * course count serves as the offset, e.g. 3 shown courses request the next 3 starting at 3.
     */
    private void addCourseListener() {
        showMoreCourses.setOnClickListener(view -> {
            searchCriteria = bundle.getString("query");
            loadService("course", searchCriteria, listCourses.size(), VideoResultFragment.SHOW_MORE_COURSES);
        });
    }

    private void addLectureListener() {
        showMoreLectures.setOnClickListener(view -> {
            searchCriteria = bundle.getString("query");
            loadService("lecture", searchCriteria, listLectures.size(), VideoResultFragment.SHOW_MORE_LECTURES);
        });
    }

    /**
     * Without scope arguments, scope reads as null and scopeId as 0, so the bookmark path in
     * onCreateView is never taken.
     */
    public static VideoResultFragment createInstance(String typeContent, boolean isSearch) {

        VideoResultFragment videoResultFragment = new VideoResultFragment();
        Bundle arg = new Bundle();
        arg.putString(VideoResultFragment.EXTRA_CONTENT_TYPE, typeContent);
        arg.putBoolean(VideoResultFragment.EXTRA_SEARCH, isSearch);
        videoResultFragment.setArguments(arg);
        return videoResultFragment;
    }

    public static VideoResultFragment createInstance(String typeContent, boolean isSearch, String scope, int scopeId) {

        VideoResultFragment videoResultFragment = new VideoResultFragment();

        Bundle arg = new Bundle();
        arg.putString(VideoResultFragment.EXTRA_CONTENT_TYPE, typeContent);
        arg.putBoolean(VideoResultFragment.EXTRA_SEARCH, isSearch);
        arg.putString("scope", scope);
        arg.putInt("scopeId", scopeId);
        videoResultFragment.setArguments(arg);

        return videoResultFragment;
    }

    /**
     * copyFromRealm detaches the objects so they stay usable after try-with-resources closes the
     * Realm. Totals equal the list sizes here, so both show-more buttons end up disabled. A
     * missing bookmark leaves lists and progress untouched.
     */
    private void getBookmarkContent(int scopeId) {
        try (Realm realm = Realm.getDefaultInstance()) {

            Bookmark bookmark = Bookmark.getBookmark(realm, scopeId);
            if (bookmark != null) {

                listCourses.clear();
                listCourses.addAll(realm.copyFromRealm(bookmark.getCourses()));
                totalCourses = listCourses.size();
                addListItemCourses(listCourses);

                listLectures.clear();
                listLectures.addAll(realm.copyFromRealm(bookmark.getLectures()));
                totalLectures = listLectures.size();
                addListItemsLectures(listLectures);

                progress.setVisibility(totalCourses + totalLectures == 0 && !isBookmarksContentUpdated ? View.VISIBLE : View.GONE);
                isBookmarksContentUpdated = true;

            }
        }
    }

    /**
     * The limit parameter receives the current list size, acting as the offset for the next page.
     */
    private void loadService(String scope, String searchCriteria, int limit, int showMore) {
        SearchResultService listCoursesService = new SearchResultService(new CommunicationService<SearchResult>() {
            @Override
            public void onRequestCompleted(SearchResult searchResponse) {

                List<SearchEntry> searchResultList = searchResponse.getSearchEntryList();

                if (searchResultList != null && !searchResultList.isEmpty()) {
                    Log.d(LOG_TAG, "Results are: " + searchResultList.size());
                    CourseListResponseEvent courseListResponseEvent;
                    // The type of the first entry decides whether the whole response is treated as
                    // courses or as lectures.
                    if (searchResultList.get(0).getType().equals("course")) {
                        courseListResponseEvent = new CourseListResponseEvent("course", 0);
                        courseListResponseEvent.setCourses(searchResponse.convertCourses());
                        courseListResponseEvent.setTotalCourses(searchResponse.getTotal());
                    } else {
                        courseListResponseEvent = new CourseListResponseEvent("lecture", 0);
                        courseListResponseEvent.setTotalLectures(searchResponse.getTotal());
                        courseListResponseEvent.setLectures(searchResponse.convert());
                    }
                    // Marking the event as not initial makes onCoursesReceiveEvent append this
                    // page in search mode instead of clearing the list. Null or empty results skip
                    // this, leaving the lists as they were.
                    courseListResponseEvent.setInitialSearch(false);
                    onCoursesReceiveEvent(courseListResponseEvent);

                }
            }
        }, getActivity(), scope, searchCriteria, limit, showMore);
        listCoursesService.execute();

    }

    /**
     * Returns early when detached, since getResources and getString need an attached fragment. The
     * adapter is built once and updated afterwards; layout manager and adapter are set again on
     * each call.
     */
    public void addListItemCourses(List<Course> list) {
        if (getActivity() == null)
            return;

        if (coursesAdapter == null) {
            coursesAdapter = new BaseCourseAdapter(getContext(), list, contentType);
        } else
            coursesAdapter.update(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(layoutManager);
        courseListRecycler.setAdapter(coursesAdapter);

        coursesFound.setText(isSearch ? getResources().getQuantityString(R.plurals.number_of_results_found, totalCourses, totalCourses)
                : getResources().getQuantityString(R.plurals.number_of_items_found, totalCourses, totalCourses));

        // The course card hides when its list is empty, while the shared no-results text shows
        // only when courses and lectures are both empty.
        cardViewCourses.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        boolean isEmpty = list.isEmpty() && listLectures.isEmpty();

        noCoursesFound.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // Outside search the bookmark message is used; in search the query text is formatted in,
        // or the literal "query" when none is known yet.
        noCoursesFound.setText(!isSearch ? getResources().getString(R.string.no_content_in_bookmark_list) : String.format(getString(R.string.message_no_courses), searchCriteria == null ? "query" : searchCriteria));

        showMoreCourses.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        // E.g. total 12 with 3 loaded enables the button; once 12 are loaded it is disabled and
        // relabelled.
        if (list.size() == totalCourses) {
            showMoreCourses.setText(getResources().getString(R.string.title_button_show_more));
            showMoreCourses.setEnabled(false);
        } else {
            showMoreCourses.setText(getResources().getString(R.string.label_show_more));
            showMoreCourses.setEnabled(true);
        }
    }

    /**
     * Mirrors addListItemCourses for lectures but only sets the no-results visibility, keeping the
     * text last set by the course method.
     */
    public void addListItemsLectures(List<Lecture> list) {
        if (getActivity() == null)
            return;

        if (lecturesAdapter == null) {
            lecturesAdapter = new BaseLecturesAdapter(getContext(), list, contentType);
        } else
            lecturesAdapter.update(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lectureListRecycler.setLayoutManager(layoutManager);
        lectureListRecycler.setAdapter(lecturesAdapter);

        lecturesFound.setText(isSearch ? getResources().getQuantityString(R.plurals.number_of_results_found, totalLectures, totalLectures)
                : getResources().getQuantityString(R.plurals.number_of_items_found, totalLectures, totalLectures));
        cardView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        boolean isEmpty = listCourses.isEmpty() && list.isEmpty();
        noCoursesFound.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        showMoreLectures.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        if (list.size() == totalLectures) {
            showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
            showMoreLectures.setEnabled(false);
        } else {
            showMoreLectures.setText(getResources().getString(R.string.label_show_more));
            showMoreLectures.setEnabled(true);
        }
    }

    /**
     * Renders the current list, even if still empty, and attaches the button; in search mode it
     * asks ApiService for bookmarked courses, whose answer arrives in
     * onBookmarkedItemsResponseEvent.
     */
    public void initCourses() {
        addListItemCourses(listCourses);
        addCourseListener();
        if (isSearch)
            ApiService.startActionGetBookmarkedCourses(getContext());
    }

    public void initLectures() {
        addListItemsLectures(listLectures);
        addLectureListener();
        if (isSearch)
            ApiService.startActionGetBookmarkedLectures(getContext());
    }

    /**
     * Runs after onCreateView, so views are bound and fields injected. Offline, the progress view
     * is hidden because no results are expected.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startSwipeRefreshing(rootView);
        if (!application.isConnected())
            progress.setVisibility(View.GONE);

        initCourses();
        initLectures();
    }

    /**
     * Each item is first unflagged and then flagged only if its id is in the response, so items
     * unbookmarked elsewhere lose their mark. Nothing happens before the matching adapter exists.
     * With the default thread mode this runs on the posting thread.
     */
    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        if (lecturesAdapter != null && event.getScope().equals("lecture")) {
            for (Lecture lecture : listLectures) {
                lecture.setBookmarked(false);

                for (Item item : event.getResponse())
                    if (item.getId() == lecture.getUidLong()) {
                        lecture.setBookmarked(true);
                        break;
                    }

            }

            lecturesAdapter.update(listLectures);
        }
        if (coursesAdapter != null && event.getScope().equals("course")) {
            for (Course course : listCourses) {
                course.setBookmarked(false);

                for (Item item : event.getResponse())
                    if (item.getId() == course.getUidLong()) {
                        course.setBookmarked(true);
                        break;
                    }

            }

            coursesAdapter.update(listCourses);
        }
    }

    /**
     * Redraws both lists without changing their data.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        lecturesAdapter.notifyDataSetChanged();
        coursesAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread; only the bookmark view reloads, so its lists reflect the new
     * state from Realm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent event) {
        if ("bookmarks".equals(scope)) {
            getBookmarkContent(scopeId);
        }
    }

    /**
     * Shared entry for search results, whether posted from outside or from loadService. An initial
     * search or any non-search view replaces a list, a later search page appends to it. A null
     * course or lecture list leaves that side untouched. Example: initial result of 3 courses with
     * total 12, then one page adds 3 more, giving 6 of 12 with show-more still enabled.
     */
    public void onCoursesReceiveEvent(CourseListResponseEvent event) {
        searchCriteria = event.getSearchCriteria();

        if (bundle == null)
            bundle = new Bundle();

        // Only a non-null criteria overwrites the stored query, so pages whose events carry none
        // keep the earlier text.
        if (searchCriteria != null)
            bundle.putString("query", searchCriteria);

        if (progress != null)
            progress.setVisibility(View.GONE);

        Log.d(LOG_TAG, "on Event SearchResultEvent " + event.getScope() + "-" + searchCriteria);
        if (event.getCourses() != null) {
            if (event.isInitialSearch() || !isSearch)
                listCourses.clear();

            listCourses.addAll(event.getCourses());
            totalCourses = isSearch ? event.getTotalCourses() : listCourses.size();
            addListItemCourses(listCourses);
        }

        if (event.getLectures() != null) {
            if (event.isInitialSearch() || !isSearch)
                listLectures.clear();

            listLectures.addAll(event.getLectures());
            totalLectures = isSearch ? event.getTotalLectures() : listLectures.size();
            addListItemsLectures(listLectures);
        }

        stopSwipeRefreshing(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound before injection and before reading the arguments, because
     * getBookmarkContent touches progress and the lists. Requires the arguments set by
     * createInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_video, container, false);
        ButterKnife.bind(this, rootView);

        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.component().inject(this);

        this.contentType = getArguments().getString(VideoResultFragment.EXTRA_CONTENT_TYPE);
        this.isSearch = getArguments().getBoolean(VideoResultFragment.EXTRA_SEARCH);
        this.scope = getArguments().getString("scope");
        this.scopeId = getArguments().getInt("scopeId");

        if (scope != null && scope.equals("bookmarks")) {
            getBookmarkContent(scopeId);
        }

        return rootView;
    }

    /**
     * Unregistering here pairs with registration in onResume, so no event reaches the fragment
     * while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Swipe-to-refresh only stops the indicator; no data is reloaded.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        stopSwipeRefreshing(rootView);
    }

    /**
     * Registration must precede initCourses and initLectures, whose bookmark requests answer
     * through the bus.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // refresh options for lecture
        initCourses();
        initLectures();
    }

}
