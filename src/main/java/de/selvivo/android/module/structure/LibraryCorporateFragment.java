/*
 * Shows the course list for the catalog or category the user picked, using a local Realm database
 * and refreshing it from the API service. On resume the fragment registers with EventBus, reads
 * the saved catalog and category from shared preferences and asks ApiService for a page of
 * courses. The CourseListResponseEvent that comes back updates the title bar and passes courses to
 * the child CourseFragment, either as a full refresh or as an appended page. A refresh that brings
 * courses requests their progress. The "library" progress event then triggers a bookmark fetch,
 * and the bookmark answer redraws the list again.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.LoadMoreCoursesEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryCorporateFragment extends BaseAppFragment {

    private final String LOG_TAG = LibraryCorporateFragment.class.getSimpleName();

    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;

    @BindView(R.id.trinity_no_internet_connection) View noConnectionView;

    @BindView(R.id.title_category) TextView titleCategoryTextView;
    @BindView(R.id.subtitle_category) TextView subtitleCategoryTextView;
    @BindView(R.id.catalog_picker) Button catalogPicker;

    @BindView(de.selvivo.android.SelvivoMed.R.id.toolbar) Toolbar toolbar;

    /**
     * Opened in onCreateView when absent or closed, and closed in onDestroy; getCourses and
     * updateTitleBar query it, so they need onCreateView to have run first.
     */
    private Realm realm;
    private View rootView;

    /**
     * Uid of the selected catalog and category, where 0 means none selected; set from the
     * arguments in onCreateView, then overwritten from shared preferences on every refresh and
     * every picker opening.
     */
    private int catalog;
    private int category;

    private CourseFragment courseListFragment;

    /**
     * Last course list response received, null until the first arrives; when its meta is present,
     * its server total replaces the local course count in the title and gates load-more requests.
     */
    private CourseListResponseEvent event;

    public LibraryCorporateFragment() {
    }

    /**
     * Reads the courses of the selected scope from Realm. A non-zero category wins over the
     * catalog, so catalog 5 with category 12 reads category 12's courses. Returns null when both
     * ids are 0 or the uid is not stored.
     */
    private RealmResults<Course> getCourses() {
        RealmResults<Course> courses = null;
        if (category != 0) {
            Category selectedCategory = realm.where(Category.class).equalTo("uid", category).findFirst();
            if (selectedCategory != null) {
                courses = selectedCategory.getCourses().where()
                        .findAll();
            }
        } else if (catalog != 0) {
            Catalog selectedCatalog = realm.where(Catalog.class).equalTo("uid", catalog).findFirst();
            if (selectedCatalog != null) {
                courses = selectedCatalog.getCourses().where().findAll();
            }
        }
        return courses == null ? null : courses;
    }


    /**
     * Collects the uids of the given courses and asks ApiService for their progress under the
     * scope label "library"; onCourseListResponseEvent reacts only to progress events that carry
     * that same label.
     */
    private void getProgress(List<Course> courses) {
        List<String> ids = new ArrayList<>();
        for (Course course : courses) {
            ids.add(course.getUId());
        }
        ApiService.startGetProgressAction(getContext(), ids, "library");
    }

    /**
     * Stores the catalog id under "scope" and the category id under "scopeId"; onCreateView reads
     * both keys back as the starting selection.
     */
    public static LibraryCorporateFragment newInstance(int catalogId, int categoryId, String title) {
        LibraryCorporateFragment libraryCorporateFragment = new LibraryCorporateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scope", catalogId);
        bundle.putInt("scopeId", categoryId);
        bundle.putString("toolbarTitle", title);
        libraryCorporateFragment.setArguments(bundle);
        return libraryCorporateFragment;
    }

    @OnClick(R.id.catalog_picker)
    public void onCatalogPickerClick() {
        showCurriculumPicker();
    }

    /**
     * Reloads the saved selection before launching PickerActivity, so the picker opens on the ids
     * stored in preferences rather than on the fields' earlier values.
     */
    private void showCurriculumPicker() {
        catalog = appSharedPreferences.getInt("param_selected_catalog", 0);
        category = appSharedPreferences.getInt("param_selected_category", 0);
        Intent intent = new Intent(getActivity(), PickerActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("param_selected_catalog_id", catalog);
        extras.putInt("param_selected_category_id", category);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Reads the current selection, redraws the title and requests page 1 as a REFRESH. The limit
     * is the larger of the local course count and ApiService.COURSES_REQUEST_LIMIT: with 37
     * courses stored and a limit constant of 20, 37 are requested, so a refresh does not shrink a
     * list already paged further.
     */
    private void triggerCoursePageRefresh() {
        catalog = appSharedPreferences.getInt("param_selected_catalog", 0);
        category = appSharedPreferences.getInt("param_selected_category", 0);
        updateTitleBar();

        int coursesLimit = getCourses() != null ? getCourses().size(): 0;
        int newLimit = Math.max(coursesLimit, ApiService.COURSES_REQUEST_LIMIT);
        ApiService.startActionGetCatalogCoursesList(getContext(),
                catalog, category, 1, newLimit, ItemsContentResolver.REFRESH);
    }

    @OnClick(R.id.trinity_no_internet_connection)
    public void onRetryClicked() {
        triggerCoursePageRefresh();
    }

    /**
     * Takes the title and count from the category if Realm holds it, else from the catalog, else
     * uses an empty title and count 0. When the last response has meta, its server total replaces
     * the local count, and that one number both picks the plural form and fills the format string.
     */
    private void updateTitleBar() {
        String title;
        int numberOfCourses = 0;
        Catalog selectedCatalog = realm.where(Catalog.class).equalTo("uid", catalog).findFirst();
        Category selectedCategory = realm.where(Category.class).equalTo("uid", category).findFirst();

        if (selectedCategory != null) {
            title = selectedCategory.getTitle();
            numberOfCourses = selectedCategory.getCourses().size();
        } else if (selectedCatalog != null) {
            title = selectedCatalog.getTitle();
            numberOfCourses = selectedCatalog.getCourses().size();
        } else {
            title = "";
        }
        // A fixed locale keeps the digits in the labels independent of the device locale.
        final Locale locale = Locale.US;
        final String numberOfLabel = getResources().getQuantityString(R.plurals.number_of_course,
                (event != null && event.getMeta() != null ? event.getMeta().getTotalItemsCount() : numberOfCourses));
        final String formattedNumberOfLabel = String.format(locale, numberOfLabel, (event != null && event.getMeta() != null ? event.getMeta().getTotalItemsCount() : numberOfCourses));

        titleCategoryTextView.setText(title);
        subtitleCategoryTextView.setText(formattedNumberOfLabel);
        catalogPicker.setText(String.format(Locale.US, getString(R.string.label_selected_category), title));
    }

    /**
     * Last step of the refresh chain: the list is redrawn as a REFRESH from the courses currently
     * in Realm, and getCourses may hand null straight to CoursesResponse here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent bookmarkedItemsResponseEvent) {
        Log.d(LOG_TAG, "Update bookmarked items");

        stopSwipeRefreshing(rootView);
        CoursesResponse courseResponse = new CoursesResponse(getCourses(), ItemsContentResolver.REFRESH);
        courseListFragment.updateView(courseResponse);
    }

    /**
     * When offline, the no-connection view is shown only if no list response has arrived yet and
     * the selected catalog has no stored courses, so cached content stays visible. When online, a
     * toast reports the failure instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListError(CourseListErrorEvent courseListErrorEvent) {
        stopSwipeRefreshing(rootView);
        if (!application.isConnected()) {
            // Uses its own short-lived Realm instance, closed by try-with-resources, instead of
            // the fragment's field.
            try (Realm realm = Realm.getDefaultInstance()) {
                Catalog selectedCatalog = realm.where(Catalog.class).equalTo("uid", catalog).findFirst();
                if (event == null && (selectedCatalog == null || selectedCatalog.getCourses() == null || selectedCatalog.getCourses().isEmpty())) {
                    noConnectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListReceived(CourseListResponseEvent courseListResponseEvent) {
        stopSwipeRefreshing(rootView);
        // Stored before updateTitleBar so that the title can already use this response's meta
        // total.
        event = courseListResponseEvent;
        updateTitleBar();
        Log.d("http", "on course list received for category:"+category+" and catalog:"+catalog);
        List<Course> selectedCourses = event.getCourses();
        // A missing or empty course list in the response falls back to the courses stored in
        // Realm.
        if (selectedCourses == null || selectedCourses.isEmpty()) {
            selectedCourses = getCourses();
        }
        switch (courseListResponseEvent.getResolver()) {
            // An APPEND reaches the child list only when the response itself carries courses, so
            // an empty last page adds nothing.
            case APPEND:
                if (courseListResponseEvent.getCourses() != null && !courseListResponseEvent.getCourses().isEmpty()) {
                    CoursesResponse courseResponse = new CoursesResponse(selectedCourses, ItemsContentResolver.APPEND);
                    courseListFragment.updateView(courseResponse);
                }
                break;
            // A REFRESH always redraws from Realm rather than from the response, passing detached
            // copies made by copyFromRealm, or an empty list when the scope has no stored courses.
            case REFRESH:
                RealmResults<Course> refreshedCourses = getCourses();
                CoursesResponse courseResponse = new CoursesResponse(refreshedCourses != null
                        ? realm.copyFromRealm(refreshedCourses) : new ArrayList<Course>(), ItemsContentResolver.REFRESH);
                courseListFragment.updateView(courseResponse);
                break;
        }
        List<Course> refreshCourses = event.getCourses();
        // Progress is requested only when online, when the response carries courses and when the
        // response asks for it through isShouldUpdate.
        if (application.isConnected() && refreshCourses != null && !refreshCourses.isEmpty() && event.isShouldUpdate()) {
            Log.d("http", "get progress for courses:"+refreshCourses.size());
            getProgress(refreshCourses);
        }
    }

    /**
     * Only progress events with the "library" scope, as sent by getProgress, lead to a bookmark
     * request; the bookmark answer then reaches onBookmarkedItemsResponseEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent courseProgressEvent) {
        if (courseProgressEvent.getScope().equals("library")) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_library_corporate, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        // The argument ids are only a starting value: onResume calls triggerCoursePageRefresh,
        // which replaces them with the ids saved in preferences.
        if (getArguments() != null) {
            catalog = getArguments().getInt("scope");
            category = getArguments().getInt("scopeId");
        }

        toolbar.setTitle(getString(R.string.title_medical_career));
        toolbar.setNavigationIcon(null);

        courseListFragment = CourseFragment.createInstanceVideo(false);

        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_list_container, courseListFragment, null)
                .commitAllowingStateLoss();

        // The picker is enabled only with a network connection, and onNetworkConnectionChanged
        // keeps it in step afterwards.
        catalogPicker.setEnabled(application.haveNetworkConnection());
        // The spinner started here is stopped by whichever list, error or bookmark event arrives
        // next.
        startSwipeRefreshing(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Requests the next page as an APPEND only while the server total from the last response
     * exceeds the items already shown. With a total of 45 and 40 items shown, the event's page and
     * limit are requested; at 45 shown, nothing is requested. It reads the stored response, so a
     * list response must have arrived before the first load-more event.
     */
    @Subscribe
    public void onLoadMoreCoursesEvent(LoadMoreCoursesEvent loadMoreCoursesEvent) {
        Log.d("http", "LoadMoreCoursesEvent:"+ loadMoreCoursesEvent.getLimit()+":total:"+(event.getMeta() != null ? event.getMeta().getTotalItemsCount() : 0));
        if (event.getMeta() != null && event.getMeta().getTotalItemsCount() > courseListFragment.getItemCount()) {
            ApiService.startActionGetCatalogCoursesList(getContext(), catalog, category, loadMoreCoursesEvent.getPage(),
                    loadMoreCoursesEvent.getLimit(),
                    ItemsContentResolver.APPEND);
        }
    }

    /**
     * When connectivity returns, hides the offline view and refreshes; in either case the picker's
     * enabled state follows connectivity.
     */
    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        if (connectionChangeEvent.hasNetworkConnectivity()) {
            noConnectionView.setVisibility(View.GONE);
            triggerCoursePageRefresh();
        }
        catalogPicker.setEnabled(connectionChangeEvent.hasNetworkConnectivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the fragment is unregistered, so API responses posted during that time are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        triggerCoursePageRefresh();
        // Stops the spinner right after the request is sent; the response handlers stop it again
        // when they arrive.
        stopSwipeRefreshing(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only if not yet registered, because EventBus throws on a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        triggerCoursePageRefresh();
    }
}
