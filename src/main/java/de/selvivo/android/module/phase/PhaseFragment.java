/*
 * Shows the courses of the currently selected mission in a list and opens a course on click. The
 * mission uid is read from shared preferences on every load, and the courses come from the
 * logged-in user. A pull to refresh runs PhaseCoursesService, whose completion callback rebuilds
 * the list through onRequestCompleted and setAdapter. EventBus events redraw or reload the list,
 * and a connectivity receiver keeps hasNoNetworkConnectivity current so that, while offline,
 * clicks on courses without downloaded lectures are ignored. The view has to be created, bound and
 * injected before init runs from onActivityCreated.
 */
package de.selvivo.android.module.phase;

import de.selvivo.android.module.structure.SelectedPhaseEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseDao;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.module.course.utils.CourseOrderComparator;
import de.selvivo.android.module.phase.adapter.ExpandableHeightListView;
import de.selvivo.android.module.phase.adapter.PhaseCoursesAdapter;
import de.selvivo.android.module.phase.service.PhaseCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * <p/>
 * this fragment contains a list of courses that belong to a mission.
 * <p/>
 */
public class PhaseFragment extends BaseAppFragment implements CommunicationService<Courses> {

    private final String LOG_TAG = PhaseFragment.class.getSimpleName();
    /**
     * Shared injected bundle that carries the chosen course id to the module mediator; each click
     * overwrites the same key.
     */
    @Inject
    Bundle bundle;

    /**
     * list view to show all courses.
     */
    @Bind(R.id.courses_list_view)
    ListView coursesGridView;

    /**
     * The adapter for the courses list.
     */
    private PhaseCoursesAdapter adapter;

    /**
     * The root view.
     */
    private View rootView;

    /**
     * The broadcast receiver to check internet connection changes.
     */
    private BroadcastReceiver networkBroadcastReceiver;

    /**
     * Module mediator to start courses by identifier.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * The user if loggedIn
     */
    private User loggedInUser;

    /**
     * phase model
     */
    private PhaseModel phaseModel;


    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    /**
     * if there is no network connection.
     */
    private boolean hasNoNetworkConnectivity;

    /**
     * whether the list view should be expanded.
     */
    private boolean setExapanded;

    /**
     * selected mission
     */
    private Phase phase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses application before onCreateView injects this fragment, so the field must already be
        // set when onCreate runs.
        hasNoNetworkConnectivity = !application.haveNetworkConnection();
        // Receiver that tracks connection changes.
        networkBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(LOG_TAG, "networkBroadcastReceiver");
                // The state is read again on every broadcast, but the adapter only hears about it
                // once it exists.
                hasNoNetworkConnectivity = !application.haveNetworkConnection();
                if (adapter != null) {
                    adapter.setOfflineMode(hasNoNetworkConnectivity);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_phase_swipe;


        // This argument picks the non-swipe layout and turns on expansion in setAdapter, whose
        // cast to ExpandableHeightListView relies on that layout.
        if (getArguments() != null && getArguments().getBoolean("no_swipe_fragment_phase", false)) {
            layoutId = R.layout.fragment_phase;
            setExapanded = true;
        }
        rootView = inflater.inflate(layoutId, container, false);
        // Binding comes first because setSwipeOnScrollListener below needs coursesGridView.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).inject(this);
        getSwipeLayout(rootView);
        setSwipeOnScrollListener(rootView, coursesGridView);
        // phaseModel is created here, before onActivityCreated calls init, which queries it
        // through getPhase.
        phaseModel = new PhaseModel((DBHelper.getInstance()));
        //register to event bus
        EventBus.getDefault().register(this);
        return rootView;

    }

    /**
     * refreshes the list when a progress event arrives.
     */
    public void onEvent(ProgressEvent progressEvent) {
        // Only redraws the current rows; the course list itself is not reloaded.
        Log.d(LOG_TAG, "on Event ProgressEvent");
        if (adapter != null) {
            //update list
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * reloads the courses when a phase has been selected.
     */
    public void onEvent(SelectedPhaseEvent selectedPhaseEvent) {
        Log.d(LOG_TAG, "on Event SelectedPhaseEvent");
        // Passing null works because onRequestCompleted ignores its argument; the list is rebuilt
        // from local data without a network request.
        onRequestCompleted(null);
    }

    /**
     * reloads the data on a refresh event.
     */
    public void onEvent(RefreshEvent selectedPhaseEvent) {
        // Unlike the selected-phase event, this goes through init, which may clear the list and
        // start the refresh spinner when online.
        init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view, the injected fields and phaseModel already exist.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // The receiver is only registered while the fragment is started, and onStop removes
            // it.
            getActivity().registerReceiver(networkBroadcastReceiver,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        if (adapter != null) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (networkBroadcastReceiver != null) {
            //
            // Unregister broadcast receiver.
            //
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example when getActivity was null in onStart; that case is only
                // logged.
                getActivity().unregisterReceiver(networkBroadcastReceiver);
            } catch (IllegalArgumentException ex) {
                Log.d(LOG_TAG, "Unregister broadcast receiver." + ex.getMessage());
            }
        }
    }

    /**
     * Registering again in onCreateView without this step would make EventBus throw, since it
     * refuses a second registration of the same subscriber.
     */
    @Override
    public void onDestroyView() {
        //unregister from event bus, registered again in onCreateView
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * load data.
     */
    public void init() {
        Log.d(LOG_TAG, "init");
        //update user because it could be changed.
        String selectedPhrase = String.valueOf(appSharedPreferences.getInt("param_selected_mission", 0));
        getPhase();
        loggedInUser = application.getLoggedInUser();
        if (loggedInUser != null) {
            final List<Courses> coursesByPhaseId = loggedInUser.getCoursesByPhaseId(selectedPhrase);
            // With cached courses and no connection, the cached courses are shown. When online,
            // the list is emptied and the refresh spinner starts. Offline without cached courses,
            // nothing changes.
            if (coursesByPhaseId != null && !coursesByPhaseId.isEmpty() && !application.isConnected()) {
                setAdapter();
            } else if(application.isConnected()){
                // The subscription flag is stored per user; for example, uid 42 uses the key
                // "42_has_subscription".
                final Boolean hasSubscription = appSharedPreferences.getBoolean(String.format("%s_%s", loggedInUser.getUId(), "has_subscription"), false);
                // getArguments must be non-null here because the tab image is read from it.
                adapter = new PhaseCoursesAdapter(getActivity(), coursesByPhaseId, (TabImage) getArguments().getSerializable("tab_image_component"), hasSubscription);
                coursesGridView.setAdapter(adapter);
                // The adapter is created with the cached courses and then emptied, so the list
                // stays blank until the refresh completes.
                adapter.setCourses(new ArrayList<Courses>());
                startSwipeRefreshing(rootView);
            }
        }
    }

    /**
     * get current mission
     */
    private void getPhase() {
        String selectedPhrase = String.valueOf(appSharedPreferences.getInt("param_selected_mission", 0));
        //query for mission
        phase = phaseModel.findBy(PhaseDao.Properties.Uid, Long.valueOf(selectedPhrase));
        // The action bar title is left unchanged when no phase has that uid.
        if (phase != null) {
            getActionBar().setTitle(phase.getTitle());
        }

    }

    @Override
    public void onRefresh() {
        String selectedPhrase = String.valueOf(appSharedPreferences.getInt("param_selected_mission", 0));
        startSwipeRefreshing(rootView);
        // After the spinner starts, the service loads the courses for the mission uid given as its
        // only parameter and reports back to this fragment through onRequestCompleted.
        super.onRefresh();
        (new PhaseCoursesService(this, getActivity())).execute(new String[]{selectedPhrase});
    }

    @Override
    public void onRequestCompleted(Courses userBoughtContentResult) {
        //called when courses have been updated on data base
        stopSwipeRefreshing(rootView);
        // The callback can arrive after the fragment is detached; in that case only the spinner is
        // stopped.
        if (getActivity() != null) {
            getPhase();
            setAdapter();
        }

    }

    /**
     * initialize the adapter that is needed to render the courses in the list view.
     */
    private void setAdapter() {
        String selectedPhrase = String.valueOf(appSharedPreferences.getInt("param_selected_mission", 0));
        // Uses the currently logged-in user; nothing is drawn when no user is logged in.
        User loggedInUser = application.getLoggedInUser();
        if (loggedInUser == null) {
            return;
        }
        List<Courses> coursesByPhaseId = loggedInUser.getCoursesByPhaseId(selectedPhrase);
        final Boolean hasSubscription = appSharedPreferences.getBoolean(String.format("%s_%s", loggedInUser.getUId(), "has_subscription"), false);
        // Courses are put in CourseOrderComparator order before they reach the adapter.
        Collections.sort(coursesByPhaseId, new CourseOrderComparator());
        // The adapter is created and attached once; later calls hand it the new courses and
        // subscription flag.
        if (adapter == null) {
            adapter = new PhaseCoursesAdapter(getActivity(), coursesByPhaseId, (TabImage) getArguments().getSerializable("tab_image_component"), hasSubscription);
            coursesGridView.setAdapter(adapter);
        } else {
            adapter.setCourses(coursesByPhaseId);
            adapter.setHasSubscription(hasSubscription);
        }
        //
        // Handle course click to open the course
        //
        coursesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at click time, so it reflects the latest
                // setCourses; each setAdapter call replaces this listener.
                Courses item = (Courses) adapter.getItem(position);
                // Example: offline with a course that has no downloaded lectures, the click does
                // nothing. Online, or with downloaded lectures, the course opens.
                if (!hasNoNetworkConnectivity || item.getHasDownloadedLectures()) {
                    Long courseId = item.getId();
                    // The shared bundle keeps only the last course id under this key.
                    bundle.putLong("arg_course_id", courseId);
                    moduleMediator.openCourse(bundle);
                    //a course has been selected
                    appSharedPreferences.writePreference("textview_select_course_after_onbording", false);
                }
            }
        });

        // Only set for the non-swipe layout, which holds an ExpandableHeightListView; the
        // isExpanded check skips repeated expansion.
        if (setExapanded) {
            Log.d(LOG_TAG, "Set expanded");
            if (!((ExpandableHeightListView) coursesGridView).isExpanded()) {
                Log.d(LOG_TAG, "Set expanded **");
                ((ExpandableHeightListView) coursesGridView).setExpanded(true);
            }
        }
    }
}
