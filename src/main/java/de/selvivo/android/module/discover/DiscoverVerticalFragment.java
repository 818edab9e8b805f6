/*
 * Shows the courses of one subportal as a card grid and opens DiscoverModalActivity for the tapped
 * course. init reads the subportal's identifiers from the fragment arguments and sets up a
 * GridLayoutManager. While no adapter exists, it starts a DiscoverCourseService load whose result
 * reaches onRequestCompleted. The running task is kept so onStop can cancel it and onStart can
 * restart a cancelled load that left no data.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import javax.inject.Inject;

public class DiscoverVerticalFragment extends BaseAppFragment implements CommunicationService<Course>, INetworkConnectionDelegate {

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;
    @BindView(R.id.progress)
    View loadingProgressBar;
    @BindView(de.selvivo.android.R.id.action_search)
    View searchView;

    /**
     * Read from the arguments in init, defaulting to empty strings for missing keys and left
     * unchanged if there are no arguments. The normalized title and uid go to the request, and the
     * title goes to the action bar and the modal screen.
     */
    private String courseNormalizedTitle;
    private String subPortalTitle;
    private String uid;
    @Inject
    SelvivoApplication application;

    /**
     * Created in init. onConfigurationChanged and onRequestCompleted use it without a null check,
     * so init must have run first.
     */
    private GridLayoutManager mLayoutManager;

    private CoursesCardViewAdapter coursesGridViewAdapter;

    private View rootView;

    /**
     * The last started load, or null before the first one. onStop cancels it and onStart reads its
     * cancelled state.
     */
    private AsyncTask<?, ?, ?> discoverCourseService;

    /**
     * On click on the course cards we navigate to the modal activity for the selected course.
     */
    private void selectItem(Course course) {
        Intent i = new Intent(getActivity(), DiscoverModalActivity.class);
        i.putExtra("arg_fragment_intance", "learn");
        i.putExtra("arg_course_uid", course.getUId());
        i.putExtra("title", course.getTitle());
        i.putExtra("normalized_title", course.getNormalizedTitle());
        i.putExtra("subportal_title", subPortalTitle);
        startActivity(i);
    }

    public DiscoverVerticalFragment() {
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            courseNormalizedTitle = getArguments().getString("normalized_title", "");
            subPortalTitle = getArguments().getString("title", "");
            uid = getArguments().getString("arg_course_uid", "");
        }
        getActionBar().setTitle(subPortalTitle);

        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);

        // If an earlier load already built an adapter, it is reattached with its click listener
        // instead of loading again.
        if (coursesGridViewAdapter == null) {
            onRefresh();
        } else {
            mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
            coursesGridView.setAdapter(coursesGridViewAdapter);
            coursesGridViewAdapter.setOnItemClickListener((view, position) -> selectItem(coursesGridViewAdapter.getItem(position)));
        }
        // Update the SWIPE listener of the swipe layout on scroll events according to view item position
        setSwipeOnScrollListener(rootView, coursesGridView);
        searchView.setOnClickListener(v -> launchSearchView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The integer resource may differ in the new configuration, for example after rotation.
        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_vertical, container, false);
        ButterKnife.bind(this, rootView);
        getSwipeLayout(rootView);
        initNoInternetConnectionScreen(rootView, this);
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (application.isConnected()) {
            rootView.findViewById(R.id.no_internet_connection).setVisibility(View.GONE);
            startSwipeRefreshing(rootView);
            // The service gets a path pattern with a %s placeholder, plus the normalized title and
            // uid as execute arguments. The handle is kept for onStop.
            discoverCourseService = new DiscoverCourseService(this, getActivity(), "subportal/%s.json")
                    .execute(courseNormalizedTitle, uid);
        } else {
            stopSwipeRefreshing(rootView);
            rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestCompleted(Course response) {
        stopSwipeRefreshing(rootView);
        if (response != null && response.getRequestStatusCode() != null) {
            switch (response.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // Without an activity no adapter is built, but the no-connection view is still
                    // hidden.
                    if (getActivity() != null) {
                        coursesGridViewAdapter = new CoursesCardViewAdapter(getActivity(), response.getCourses());
                        coursesGridView.setAdapter(coursesGridViewAdapter);
                        coursesGridViewAdapter.setOnItemClickListener(
                                (view, position) -> selectItem(coursesGridViewAdapter.getItem(position)));
                    }
                    rootView.findViewById(R.id.no_internet_connection).setVisibility(View.GONE);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    // Unlike the subportal grid, this case shows the no-connection view even when
                    // older data is loaded.
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(de.selvivo.android.R.string.message_app_server_blocker), 7000);
                    rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Runs for every response, a null one included: the columns are refreshed, the spinner is
        // hidden, and the state view is shown while no adapter exists.
        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
        loadingProgressBar.setVisibility(View.GONE);
        if (coursesGridViewAdapter == null) {
            showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load cancelled in onStop is started again once the screen is visible.
        if (discoverCourseService != null && discoverCourseService.isCancelled() && coursesGridViewAdapter == null) {
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (discoverCourseService != null) {
            // Interrupts the background work if it is still running. On a finished task, cancel
            // returns false and isCancelled stays false.
            discoverCourseService.cancel(true);
        }
    }
}
