/*
 * Shows the courses for the topic ids in the arguments as a selectable grid and opens a
 * registration modal with the selected course ids. onCreateView finds the views. onActivityCreated
 * calls init, which builds the grid layout, reads "topics_uid" and calls onRefresh. onRefresh
 * starts a TopicsCoursesService with those ids and passes this fragment as its
 * CommunicationService. onRequestCompleted fills or updates the adapter and wires selection. The
 * next button is enabled only while at least one course is selected.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicCoursesFragment extends BaseAppFragment implements CommunicationService<Course>,
    INetworkConnectionDelegate {
    private final String LOG_TAG = "TopicCoursesFragment";

    /**
     * The fragment's own application field, fed by the injector's second SelvivoApplication
     * provider. It is read in onRequestCompleted to pick the offline screen.
     */
    @Inject
    SelvivoApplication application;

    private View rootView;

    private View noInternetConnectionView;
    private RecyclerView coursesGridView;
    private Button actionButton;

    /**
     * Kept as a field so onConfigurationChanged and onRequestCompleted can reset its span count.
     * It exists only after init.
     */
    private GridLayoutManager mLayoutManager;

    private SelectableCoursesCardViewAdapter coursesGridViewAdapter;

    /**
     * Read once from the arguments in init and reused by every refresh.
     */
    private List<String> uIds;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before init and any request callback needs application.
        SelvivoApplication selvivoApplication =
            (SelvivoApplication) getActivity().getApplication();
        selvivoApplication.component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topics_courses, container, false);
        // These ids come from the SelvivoMed R class.
        noInternetConnectionView = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection);
        coursesGridView = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.grid_view);
        actionButton = rootView.findViewById(R.id.action_cta);
        getSwipeLayout(rootView);
        // This fragment is passed as the network-connection delegate.
        initNoInternetConnectionScreen(rootView, this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs only after the activity exists, because it reads arguments and resources and
        // uses getActivity.
        init();
        getActionBar().setTitle(getString(R.string.title_topics_courses));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The column count is re-read from resources so it follows the new configuration. The call
        // requires that init has already created mLayoutManager.
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
    }


    @Override
    public void init() {
        mLayoutManager = new GridLayoutManager(getActivity(),
            getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);
        // The arguments must carry a non-null "topics_uid" list, because onRefresh turns it into
        // an array.
        uIds = getArguments().getStringArrayList("topics_uid");
        onRefresh();

        actionButton.setText(getString(R.string.action_next));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(view -> {
            openRegistrationWall();

        });

        // The button starts disabled, and only the item click listener enables it.
        actionButton.setEnabled(false);
        actionButton.setTextColor(ContextCompat.getColor(getContext(),android.R.color.white));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        TopicsCoursesService service = new TopicsCoursesService(this, getActivity());
        // The ids are sent as a String array sized to the list.
        service.execute(uIds.toArray(new String[uIds.size()]));
    }

    @Override
    public void onRequestCompleted(Course courses) {
        // A result arriving after the fragment is detached is dropped before any view is touched.
        if (getActivity() == null) {
            return;
        }

        stopSwipeRefreshing(rootView);
        // A null result keeps any earlier adapter and shows the offline view only if the device is
        // not connected.
        if (courses != null) {
            if (coursesGridViewAdapter == null) {
                // Set up recycled view adapter
                coursesGridViewAdapter =
                    new SelectableCoursesCardViewAdapter(getActivity(), courses.getCourses());
            } else {
                // Replace the dataset of the existing adapter
                coursesGridViewAdapter.setCourses(courses.getCourses());
            }

            coursesGridView.setAdapter(coursesGridViewAdapter);

            // The listener is set again on every result. After each click the button is enabled
            // exactly when getSelectedCourses is non-empty.
            coursesGridViewAdapter.setOnItemClickListener((view, position) -> {
                coursesGridViewAdapter.setSelectedPosition(position);
                ArrayList<Course> selectedCourses = coursesGridViewAdapter.getSelectedCourses();
                actionButton.setEnabled(!selectedCourses.isEmpty());
            });


            mLayoutManager.setSpanCount(getResources().getInteger(R.integer.user_contents_grid_column_mode));
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(application.isConnected() == true ? View.GONE
                : View.VISIBLE);
        }

        // This covers a first request that returned null, which leaves no adapter to show.
        if (coursesGridViewAdapter == null) {
            noInternetConnectionView.setVisibility(application.isConnected() == true ? View.GONE
                : View.VISIBLE);
        }
    }

    private void openRegistrationWall() {

        // get all selected courses ids
        ArrayList<String> coursesIds = coursesGridViewAdapter.getSelectedCoursesUIds();
        // The activity starts the modal, so the result arrives there with
        // TopicsActivity.REQUEST_REGISTRATION.
        Intent intent = new Intent(getActivity(),
            RegistrationModalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("courses", coursesIds);
        getActivity().startActivityForResult(intent, TopicsActivity.REQUEST_REGISTRATION);

        ArrayList<Course> selectedCourses = coursesGridViewAdapter.getSelectedCourses();
        List<String> titles = new ArrayList<>();
        for (Course course : selectedCourses) {
            titles.add(course.getTitle());
        }
    }


}
