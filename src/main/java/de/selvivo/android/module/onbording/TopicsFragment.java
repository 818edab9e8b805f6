/*
 * Shows a grid of topics loaded from a JSON path and lets the user pick topics before continuing.
 * onCreateView inflates and binds the views, then onActivityCreated calls init, which either
 * starts a load through TopicsService or reattaches an adapter kept from an earlier view. The
 * service reports back through onRequestCompleted, which builds or updates the grid adapter and
 * wires item taps so the continue button is enabled only while the adapter holds a selection.
 * Pressing continue opens registration in subscription mode, or otherwise pushes
 * TopicCoursesFragment with the selected ids.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.TopicsGridViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopicsFragment extends BaseAppFragment implements CommunicationService<Course>,
        INetworkConnectionDelegate {

    /**
     * Shown when a load yields no usable result or the device is offline, and hidden once a result
     * arrives.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;
    /**
     * Filled by the injection in onCreate and read only in onRequestCompleted to check
     * connectivity.
     */
    @Inject
    SelvivoApplication application;

    private final String LOG_TAG = "TopicsFragment";
    private View rootView;
    /**
     * Kept as a field across view recreation, so init can tell a first load (null) from a redrawn
     * view that already has its courses.
     */
    private TopicsGridViewAdapter topicsGridViewAdapter;

    @BindView(de.selvivo.android.SelvivoMed.R.id.grid_view)
    GridView topicsGridView;

    @BindView(R.id.action_cta)
    Button actionButton;

    public TopicsFragment() {
        // Required empty public constructor
    }

    /**
     * The ids go under "topics_uid", and adding the replace to the back stack lets Back return to
     * this grid.
     */
    private void navigateToTopicsCourses(ArrayList<String> ids) {

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        TopicCoursesFragment topicCoursesFragment = new TopicCoursesFragment();
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("topics_uid", ids);

        topicCoursesFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.container, topicCoursesFragment, "fragment_course")
                .addToBackStack(null);

        fragmentTransaction.commit();
    }

    /**
     * The result is requested through the host activity, so it arrives in the activity's
     * onActivityResult with TopicsActivity.REQUEST_REGISTRATION rather than in this fragment.
     */
    private void navigatoToRegistrationWall(String normalizeTitle, String productId){
        Intent registerActivity = new Intent(getActivity(), RegisterActivity.class);
        registerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        registerActivity.putExtra("normalized_title", normalizeTitle);
        registerActivity.putExtra("product_id", productId);
        getActivity().startActivityForResult(registerActivity, TopicsActivity.REQUEST_REGISTRATION);
    }

    /**
     * Precondition: at least one course is selected, since subscription mode reads index 0; the
     * tap handlers enable continue only when getSelectedCourses is non-empty.
     */
    private void sendSelectedTopicsCourses() {
        if (WSConfig.isInSubscriptionMode()) {
            // Only the first selected course's title and uid reach registration; the other branch
            // passes every selected uid on.
            navigatoToRegistrationWall(
                    topicsGridViewAdapter.getSelectedCourses().get(0).getNormalizedTitle(),
                    topicsGridViewAdapter.getSelectedCourses().get(0).getUId());
        } else
            navigateToTopicsCourses(topicsGridViewAdapter.getSelectedCoursesUIds());

        ArrayList<String> topicNames = new ArrayList<>();
        for (Course course : topicsGridViewAdapter.getSelectedCourses()) {
            if (course.getNormalizedTitle() != null) {
                topicNames.add(course.getNormalizedTitle());
            } else {
                topicNames.add(course.getTitle());
            }
        }
    }

    @Override
    public void init() {

        // A null adapter means nothing has been loaded for this instance yet, so loading starts
        // and continue stays disabled until a selection exists.
        if (topicsGridViewAdapter == null) {
            onRefresh();
            actionButton.setEnabled(false);
            actionButton.setTextColor(
                    ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            // The view was recreated but the adapter kept its data, so it is reattached and the
            // tap handler and button state are rebuilt from its current selection.
            topicsGridView.setAdapter(topicsGridViewAdapter);
            topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection lives in the adapter; the button is recomputed after every
                    // tap, so it follows whatever selection the adapter now holds.
                    topicsGridViewAdapter.setSelectedPosition(position);
                    ArrayList<Course> arrayList = topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!arrayList.isEmpty());
                }
            });

            ArrayList<Course> arrayList = topicsGridViewAdapter.getSelectedCourses();
            actionButton.setEnabled(!arrayList.isEmpty());
        }


        // Label, visibility and the click handler are set on every init, in both branches.
        actionButton.setText(getString(R.string.action_continue));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelectedTopicsCourses();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views were bound in onCreateView, which runs before this callback, so init can use them
        // here.
        init();
        getActionBar().setTitle(getString(R.string.title_topics));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before onRequestCompleted reads application.
        super.onCreate(savedInstanceState);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topics, container, false);

        // The BindView fields are filled from rootView here; every later use of them depends on
        // this call.
        ButterKnife.bind(this, rootView);

        getSwipeLayout(rootView);

        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Needs rootView, so a refresh can only start after onCreateView has run.
        startSwipeRefreshing(rootView);

        super.onRefresh();

        String clearJsonPath = "topics/subscription/medicine-subscription.json";

        // The service reports back through onRequestCompleted, since this fragment is passed as
        // the CommunicationService<Course>.
        TopicsService topicsService = new TopicsService(this, getActivity(), clearJsonPath);
        topicsService.execute();
    }

    @Override
    public void onRequestCompleted(Course course) {

        // The refresh indicator stops for every outcome, null results included.
        stopSwipeRefreshing(rootView);

        // Checking getActivity keeps a result that arrives after detach from building an adapter
        // with no context.
        if (course != null && getActivity() != null) {

            noInternetConnectionView.setVisibility(View.GONE);

            // Only CONTENT_ACCESSIBLE changes the grid; every other status code leaves it as it
            // was.
            switch (course.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE: {
                    // The first result creates the adapter with the subscription-mode flag, and
                    // later results only swap its course list.
                    if (topicsGridViewAdapter == null) {
                        topicsGridViewAdapter = new TopicsGridViewAdapter(getActivity(), 0, 0,
                                course.getCourses(), WSConfig.isInSubscriptionMode());
                    } else {
                        this.topicsGridViewAdapter.setCourses(course.getCourses());
                    }
                    topicsGridView.setAdapter(topicsGridViewAdapter);
                    topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            topicsGridViewAdapter.setSelectedPosition(position);
                            ArrayList<Course> arrayList = topicsGridViewAdapter.getSelectedCourses();
                            actionButton.setEnabled(!arrayList.isEmpty());
                        }
                    });

                    ArrayList<Course> arrayList = this.topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!arrayList.isEmpty());
                    break;
                }
                default:
                    break;
            }
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        // While nothing has ever loaded, connectivity decides the error view and overrides the
        // choice above: for example, a null result while online hides it again.
        if (topicsGridViewAdapter == null) {
            noInternetConnectionView.setVisibility(application.isConnected() ?
                    View.GONE : View.VISIBLE);
        }
    }
}
