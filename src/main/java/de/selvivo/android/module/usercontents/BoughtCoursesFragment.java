/*
 * Shows the user's courses from the default Realm in a grid, refreshes them from the server
 * through an ActiveContentService, and opens a tapped course through the injected "medicine"
 * module mediator. onCreate injects fields, builds the connectivity receiver and the thread pool.
 * onCreateView inflates and binds the views. onActivityCreated then calls init, which opens Realm,
 * queries the stored courses, and either starts a refresh or fills the adapter and fetches images.
 * The server result comes back through onRequestCompleted, which re-queries Realm. The
 * courseService field works as an in-flight flag: while it is non-null, onRefresh and onStart
 * start no new request, and it is cleared when a result arrives or the fragment stops.
 */
package de.selvivo.android.module.usercontents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ImageDownloader;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.ThreadPoolFactory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

public class BoughtCoursesFragment
        extends BaseAppFragment
        implements CommunicationService<Course> {

    private final String LOG_TAG = "BoughtCoursesFragment";

    @Inject
    SelvivoApplication application;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    @BindView(de.selvivo.android.R.id.label_select_course_after_onbording)
    TextView selectCourseTextView;

    @BindView(de.selvivo.android.R.id.view_empty_user_contents)
    View noContentsView;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * The pending server request, or null. A non-null value blocks new requests;
     * onRequestCompleted and onStop reset it.
     */
    private ActiveContentService courseService;

    /**
     * Result of the last Course.getUserCourses query on realm. init and the CONTENT_ACCESSIBLE
     * branch reload it, and onStart reads it to decide whether to hide the empty view.
     */
    private List<Course> courses;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;

    private Executor threadPoolExecutor;
    /**
     * Set in onCreate and again on every connectivity broadcast, then handed to the adapter's
     * setOfflineMode.
     */
    private boolean hasNoNetworkConnectivity;
    private BroadcastReceiver networkBroadcastReceiver;

    @Inject
    OfflineContentManager offlineHelper;

    /**
     * Created on the first setAdapterContent call; later calls only swap its course list.
     */
    private OfflineCoursesCardViewAdapter coursesGridViewAdapter;
    private GridLayoutManager mLayoutManager;

    /**
     * Opened in init and closed in onDestroyView, so each view lifetime pairs one
     * getDefaultInstance with one close.
     */
    private Realm realm;

    private View rootView;


    public BoughtCoursesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_user_contents_recycle, container, false);
        // Must run before coursesGridView, noContentsView or selectCourseTextView are used, since
        // binding is what assigns them.
        ButterKnife.bind(this, rootView);

        // Set number of columns for the grid
        int columns = getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode);
        // The column count comes from an integer resource, so it can differ per configuration;
        // onConfigurationChanged and setAdapterContent re-read it.
        mLayoutManager = new GridLayoutManager(getActivity(), columns);
        coursesGridView.setLayoutManager(mLayoutManager);
        // The layout's discover action stays hidden in this fragment.
        rootView.findViewById(de.selvivo.android.R.id.action_discover).setVisibility(View.GONE);
        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the bound views and the activity, so it runs here, after onCreateView.
        init();
    }

    private void init() {
        if(getActionBar() != null) {
            getActionBar().setTitle(getString(de.selvivo.android.R.string.title_my_courses));
        }

        realm = Realm.getDefaultInstance();

        courses = new ArrayList<>();

        getCourses();

        // With no stored courses, it starts a server request, shows the refresh spinner and shows
        // the empty view. onRequestCompleted hides the empty view again if courses arrive.
        if(courses == null || courses.isEmpty()) {
            onRefresh();
            startSwipeRefreshing(rootView);
            noContentsView.setVisibility(View.VISIBLE);
        }
        else {
            noContentsView.setVisibility(View.GONE);
            setAdapterContent(courses);

            // Only courses that are already stored get their images fetched here.
            downloadCourseImagesInBackground(courses);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set number of columns for the grid
        int columns = getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode);
        // Updates the existing layout manager in place so the grid follows the new resource value
        // without rebuilding the adapter.
        mLayoutManager.setSpanCount(columns);
    }

    private void downloadCourseImagesInBackground(final List<Course> courses) {
        // One ImageDownloader per course, saving into "selvivo-images" under a file name built
        // from the normalized title and the image URL.
        final List<String> imageUrls = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        for (Course course : courses) {
            imageUrls.add(course.getImageURL());
            fileNames.add(FileUtils.getImageFileName(course.getNormalizedTitle(), course.getImageURL()));
        }
        ThreadInitializer.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {

                // Both lists were filled in the same loop, so index i pairs a course's URL with
                // its file name. The runnable reads only these strings, never the Course objects.
                for (int i = 0; i < imageUrls.size(); i++) {
                    new ImageDownloader(
                            imageUrls.get(i),
                            "selvivo-images",
                            fileNames.get(i), getActivity()).execute();
                }
            }
        });
    }

    private void downloadCourseImages(List<Course> courses) {
        for (Course course : courses) {

            if (course.getImageByte() == null) {
                byte[] imageByte = FileUtils.getByteArrayImage(course.getImageURL());

                if (imageByte != null) {
                    try (final Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                course.setImageByte(imageByte);
                                realm.copyToRealmOrUpdate(course);
                            }
                        });
                    }
                }
            }
        }
    }

    private void getCourses() {
        // Replaces the whole list with a fresh query on this fragment's realm instance.
        courses = Course.getUserCourses(realm);
    }

    private void selectItem(Course course) {
        // Clearing this flag keeps the hint label hidden in later setAdapterContent calls, which
        // read it with a default of false.
        this.appSharedPreferences.writePreference("textview_select_course_after_onbording", false);

        Bundle args = new Bundle();
        // The course travels by its UId under "arg_course_uid", not as an object.
        args.putString("arg_course_uid", course.getUId());
        moduleMediator.openCourse(args);
    }

    private void setAdapterContent(List<Course> courses) {

        // It returns without touching the views when the fragment is detached, for example when a
        // late server result arrives.
        if (getActivity() == null)
            return;

        // The adapter is created once and reused. On later calls only the list is replaced, and
        // the RecyclerView receives it once.
        if (coursesGridViewAdapter == null) {
            coursesGridViewAdapter = new OfflineCoursesCardViewAdapter(getActivity(), courses);
        }
        else {
            coursesGridViewAdapter.setCourses(courses);
        }
        if (coursesGridView.getAdapter() == null) {
            coursesGridView.setAdapter(coursesGridViewAdapter);
        }


        // The listener is set again on every call. It maps the clicked position back to a Course
        // through the adapter.
        coursesGridViewAdapter.SetOnItemClickListener((v, position) -> selectItem(coursesGridViewAdapter.getItem(position)));

        int columns = getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode);
        mLayoutManager.setSpanCount(columns);

        // Applies the connectivity state recorded so far, because the receiver can only update an
        // adapter that already exists.
        coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);
        setSwipeOnScrollListener(rootView, coursesGridView);
        if (this.appSharedPreferences.getBoolean("textview_select_course_after_onbording", false)) {
            this.selectCourseTextView.setVisibility(View.VISIBLE);
        }
        else {
            this.selectCourseTextView.setVisibility(View.GONE);
        }
        // Both callers pass a non-empty list. With 3 courses the label asks to pick one of the
        // courses; with 1 it uses the single-course message.
        this.selectCourseTextView.setText(courses.size() > 1 ? getString(de.selvivo.android.R.string.message_select_one_of_the_courses) : getString(de.selvivo.android.R.string.message_select_course));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Only one request runs at a time. If one is pending, its result will arrive through
        // onRequestCompleted, so only the swipe indicator is stopped.
        if (courseService == null) {
            courseService = new ActiveContentService(this, getActivity());
            // The request runs on the pool built in onCreate and reports back to this fragment as
            // the CommunicationService callback.
            courseService.executeOnExecutor(threadPoolExecutor);
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    @Override
    public void onRequestCompleted(Course course) {
        stopSwipeRefreshing(rootView);

        // A null result, a missing status or a detached fragment is dropped. courseService is
        // still cleared so the next refresh can start.
        if (course == null
                || course.getRequestStatusCode() == null
                || getActivity() == null) {
            courseService = null;
            return;
        }

        switch (course.getRequestStatusCode()) {

            case CONTENT_ACCESSIBLE:
                // Brings this Realm instance up to the latest committed state before re-querying,
                // so getCourses sees the newest data.
                realm.refresh();
                getCourses();
                if (courses != null && !courses.isEmpty()) {
                    noContentsView.setVisibility(View.GONE);
                    setAdapterContent(courses);
                }
                else {
                    noContentsView.setVisibility(View.VISIBLE);
                }
                break;

            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(getActivity(), getString(de.selvivo.android.R.string.message_app_server_blocker), 7000);
                break;

            // Any other status leaves the grid and empty view unchanged.
            default:
                break;
        }
        // allow the next refresh to start a new request
        courseService = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dependency injection
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Reads the injected application, so it must follow the inject call above.
        this.hasNoNetworkConnectivity = !application.haveNetworkConnection();
        // Created once per fragment. onStart registers it and onStop unregisters it.
        this.networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hasNoNetworkConnectivity = !application.haveNetworkConnection();
                // Before the first content load there is no adapter yet. The flag is still stored
                // and applied later in setAdapterContent.
                if (BoughtCoursesFragment.this.coursesGridViewAdapter != null) {
                    BoughtCoursesFragment.this.coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);
                }
            }
        };

        this.threadPoolExecutor = new ThreadPoolFactory().getThreadPoolExecutor();
    }

    @Override
    public void onStart() {
        if (getActivity() != null) {
            // Listens for connectivity broadcasts only while the fragment is started.
            getActivity().registerReceiver(this.networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        super.onStart();

        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();
        // onActivityCreated runs before onStart. With an empty list, init already started a
        // request, so this call is skipped while courseService is set.
        if (courseService == null) {
            // With an empty list, init has already set courseService, so no second request starts
            // here.
            onRefresh();
        }

        if (courses != null && !courses.isEmpty()) {
            noContentsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.networkBroadcastReceiver != null) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // for example when onStart had no activity to register with. The exception is
                // logged and ignored.
                getActivity().unregisterReceiver(this.networkBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(LOG_TAG, "Unregister broadcast receiver." + e.getMessage());
            }
        }

        if (courseService != null) {
            // Cancels the pending request and clears the flag so the next onStart can begin a
            // fresh one.
            courseService.cancel(true);
            courseService = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (realm != null) {
            // Closes the instance opened in init.
            realm.close();
        }

    }
}
