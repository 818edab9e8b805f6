/*
 * Shows the subportals in a grid and opens DiscoverVerticalActivity for the tapped one.
 * onCreateView inflates and binds the layout and injects application, then onActivityCreated calls
 * init, which starts a DiscoverService load while no adapter exists. DiscoverService answers
 * through onRequestCompleted, which builds a SubportalGridViewAdapter on success or shows the
 * no-connection view on the failure statuses. The adapter field is the shared state: null means no
 * data has been shown yet.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import javax.inject.Inject;

public class DiscoverSubportalsFragment extends BaseAppFragment implements CommunicationService<Course>, INetworkConnectionDelegate {

    @BindView(R.id.view_courses)
    GridView subportalCoursesView;
    @BindView(R.id.action_search)
    View searchView;
    @Inject
    SelvivoApplication application;

    /**
     * Set only by a CONTENT_ACCESSIBLE response. If init runs again on this instance with it set,
     * the grid is reattached without a new load.
     */
    private SubportalGridViewAdapter coursesListViewAdapter;
    private View rootView;

    public DiscoverSubportalsFragment() {
    }

    /**
     * When an item is selected, in this method we navigate to the list of
     * courses within this subportal
     */
    private void selectItem(BaseAdapter baseAdapter, int position) {

        // position indexes the adapter passed in, and the extras use the same keys
        // DiscoverVerticalFragment reads from its arguments.
        Course course = (Course) (baseAdapter).getItem(position);
        // Get the normalized title of selected course
        String normalizedName = course.getNormalizedTitle();

        Intent i = new Intent(getActivity(), DiscoverVerticalActivity.class);
        i.putExtra("normalized_title", normalizedName);
        i.putExtra("title", course.getTitle());
        i.putExtra("arg_course_uid", course.getUId());
        startActivity(i);
    }

    @Override
    public void init() {
        if (getActionBar() != null) {
            getActionBar().setTitle(getString(R.string.title_discover));
        }

        // On the first init the load starts here, and the next line sets a null adapter that
        // onRequestCompleted later replaces.
        if (coursesListViewAdapter == null) {
            onRefresh();
        }

        subportalCoursesView.setAdapter(coursesListViewAdapter);
        // Update the SWIPE listener of the swipe layout on scroll events according to view item position
        setSwipeOnScrollListener(rootView, subportalCoursesView);
        // The lambda reads the field at click time, so it follows the adapter swapped in by later
        // responses.
        subportalCoursesView.setOnItemClickListener(
                (parent, view, position, id) -> selectItem(coursesListViewAdapter, position));

        updateGridViewColumnMode(subportalCoursesView, getActivity().getResources()
                .getInteger(R.integer.discover_grid_column_mode));

        searchView.setOnClickListener(v -> launchSearchView());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column resource may change with the configuration; here only the selection position
        // is updated with it.
        updateGridViewSelectionPosition(subportalCoursesView,
                getActivity().getResources().getInteger(R.integer.discover_grid_column_mode));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding and injection happen here, before onActivityCreated calls init, because init and
        // onRefresh use the bound views and the injected application.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        initNoInternetConnectionScreen(rootView, this);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // When offline, no request is sent: refreshing stops and the no-connection view is shown.
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
            rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection).setVisibility(View.GONE);
            new DiscoverService(this, getActivity()).execute();
        } else {
            stopSwipeRefreshing(rootView);
            rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestCompleted(Course response) {
        // A response that arrives after the fragment is detached is dropped, since the adapter,
        // the toast and the strings all need the activity.
        if (getActivity() == null) {
            return;
        }
        stopSwipeRefreshing(rootView);
        // Checked before the status, so it reflects whether data was shown before this response
        // arrived.
        if (coursesListViewAdapter == null) {
            showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection));
        }
        if (response != null && response.getRequestStatusCode() != null) {
            switch (response.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    coursesListViewAdapter = new SubportalGridViewAdapter(getActivity(), 0, 0, response.getCourses());
                    subportalCoursesView.setAdapter(coursesListViewAdapter);
                    break;
                // Loaded data stays visible, and the no-connection view appears only while nothing
                // has loaded. The next case does the same without the toast.
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    if (coursesListViewAdapter == null) {
                        rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    }
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    if (coursesListViewAdapter == null) {
                        rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}
