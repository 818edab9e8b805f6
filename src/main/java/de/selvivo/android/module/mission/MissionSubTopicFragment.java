/*
 * Shows missions as groups of an expandable list, with their sub phases as children, and keeps the
 * chosen phase uid in shared preferences under param_selected_mission. onCreateView binds views
 * and injects dependencies, and onActivityCreated then runs init. init builds the adapter from
 * locally stored phases, reopens the saved selection and starts a PhasesService refresh.
 * onRequestCompleted reloads the phases from the database and restores the adapter, selection and
 * expansion. Choosing a phase saves its uid, loads its courses through PhaseCoursesService,
 * notifies the host activity through OnMissionSelectionChangeListener and subscribes to the
 * phase's courses.
 */
package de.selvivo.android.module.mission;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseDao;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.module.course.service.AddSubscriptionForCoursesService;
import de.selvivo.android.module.mission.adapter.MissionsSubTopicAdapter;
import de.selvivo.android.module.mission.service.PhasesService;
import de.selvivo.android.module.phase.PhaseFragment;
import de.selvivo.android.module.structure.SelectedPhaseEvent;
import de.selvivo.android.module.phase.service.PhaseCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.List;

import javax.inject.Inject;

public class MissionSubTopicFragment extends BaseAppFragment implements CommunicationService<List<Phase>> {

    private final String LOG_TAG = MissionSubTopicFragment.class.getSimpleName();

    /**
     * Injected, not read from getArguments; openPhase hands this same Bundle to each new
     * PhaseFragment.
     */
    @Inject
    Bundle bundle;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    Intent intent;
    @Inject
    MixpanelHelper mixpanelHelper;

    @Bind(R.id.list_view)
    ExpandableListView expandableListView;

    @Bind(R.id.onbording_textview)
    View onbordingTextView;

    private View rootView;

    private MissionsSubTopicAdapter missionsSubTopicAdapter;
    /**
     * Created in init; onRequestCompleted relies on it, so init must have run before any
     * PhasesService result arrives.
     */
    PhaseModel phaseModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mission, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication)getActivity().getApplication()).inject(this);

        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onRefresh() {
        // The refresh indicator started here is stopped in onRequestCompleted once PhasesService
        // reports back.
        startSwipeRefreshing(rootView);
        super.onRefresh();
        new PhasesService(MissionSubTopicFragment.this, getActivity())
                .execute();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        phaseModel = new PhaseModel(DBHelper.getInstance());
        // Only phases whose PhaseId is 0 are loaded, and each one becomes a group of the list.
        List<Phase> phases = phaseModel.findAllBy(PhaseDao.Properties.PhaseId, 0);
        boolean openIt=false;
        if(phases != null && !phases.isEmpty()){
            missionsSubTopicAdapter = new MissionsSubTopicAdapter(getActivity(), phases);
            expandableListView.setAdapter(missionsSubTopicAdapter);
            addListeners();
            // 0 is the default and means no selection; selectPhase ignores it.
            int selectedPhase = appSharedPreferences.getInt("param_selected_mission",0);
            for(Phase p:phases){
                // Example: if the saved uid is 7 and mission 7 has sub phases, its first sub phase
                // is opened, which overwrites the saved uid with that sub phase's uid.
                if(p.getPhases()!= null && !p.getPhases().isEmpty() && p.getUid()==selectedPhase){
                    // Open only the first sub phase of the selected mission
                    for (Phase phase: p.getPhases()){
                        Log.d("LOG","open phase"+phase.getUid());
                        openPhase(phase);
                        openIt=true;
                        break;
                    }
                }
            }
            // Reached when the saved uid is a sub phase, a mission without sub phases, or 0.
            if(!openIt) {
                selectPhase(selectedPhase);
                missionsSubTopicAdapter.setSelectedPhase(selectedPhase);
            }
            // Read again because openPhase above may have replaced the saved uid.
            selectedPhase = appSharedPreferences.getInt("param_selected_mission",0);
            Log.d(LOG_TAG, "Selected phase is:"+selectedPhase);
            expandGroupIfNecessary(phases, selectedPhase);
            // A server refresh is started even when local data exists, so the list is updated
            // later in onRequestCompleted.
            onRefresh();
        }
        // The adapter is still null only when no local phases were found; the list is then filled
        // once PhasesService completes.
        if (missionsSubTopicAdapter == null) {
            startSwipeRefreshing(rootView);
            new PhasesService(MissionSubTopicFragment.this, getActivity())
                    .execute();
        } else {
            expandableListView.setAdapter(missionsSubTopicAdapter);
            addListeners();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The onboarding hint shows until openPhase stores false for this key; the default is
        // true.
        onbordingTextView.setVisibility(appSharedPreferences.getBoolean("textview_select_course_after_onbording", true)? View.VISIBLE: View.GONE);
        mixpanelHelper.trackEvent(MixpanelHelper.EVENT_CURRICULUM_PAGE_VIEW);
    }

    private void addListeners() {
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // If already selected, do not close
                for(int i =0; i<missionsSubTopicAdapter.getGroupCount(); i++){
                    // Only one group stays open at a time: every other group is collapsed first.
                    if(groupPosition != i)
                    expandableListView.collapseGroup(i);
                }
                // A mission without sub phases acts as a phase itself and opens directly instead
                // of expanding.
                if(missionsSubTopicAdapter.getChildrenCount(groupPosition)== 0) {
                    openPhase(missionsSubTopicAdapter.getGroup(groupPosition));
                }else {
                    // Opening a collapsed group clears the highlighted phase (0 means none).
                    if(!expandableListView.isGroupExpanded(groupPosition)){
                        missionsSubTopicAdapter.setSelectedPhase(0);
                    }
                    expandableListView.expandGroup(groupPosition);
                }
                // The click is consumed, so the list does not toggle the group on its own; a
                // second click on an open group keeps it open.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Phase child = missionsSubTopicAdapter.getChild(groupPosition, childPosition);
                openPhase(child);
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        // Reset every group to the collapsed state
        for(int i =0; i<missionsSubTopicAdapter.getGroupCount(); i++){
            expandableListView.expandGroup(i);
            expandableListView.collapseGroup(i);
        }
    }

    private void openPhase(Phase child) {
        PhaseFragment phaseFragment = new PhaseFragment();
        phaseFragment.setArguments(bundle);
        // Written before selectPhase and before the adapter reads the value back, so both see the
        // new uid.
        appSharedPreferences.writePreference("param_selected_mission", child.getUid());
        selectPhase(child.getUid());
        missionsSubTopicAdapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission",0));
        appSharedPreferences.writePreference("textview_select_course_after_onbording", false);
        // No listener is passed, so the subscription result is not reported back; the phase is
        // identified by its normalized title.
        new AddSubscriptionForCoursesService(null, getActivity()).execute(child.getNormalizedTitle());
    }

    @Override
    public void onRequestCompleted(List<Phase> phasesResult) {
        // Stopped before the activity check so the indicator also ends when the fragment is
        // detached.
        stopSwipeRefreshing(rootView);
        if (getActivity() != null) {
            // The list is reloaded from the database, so phasesResult itself is not used.
            List<Phase> phases = phaseModel.findAllBy(PhaseDao.Properties.PhaseId, 0);
            int selectedPhase = appSharedPreferences.getInt("param_selected_mission",0);
            // selectPhase is triggered only on the first load; later refreshes only swap the
            // adapter's data.
            if ((missionsSubTopicAdapter == null)) {
                missionsSubTopicAdapter = new MissionsSubTopicAdapter(getActivity(), phases);
                selectPhase(selectedPhase);
            } else {
                missionsSubTopicAdapter.setData(phases);
            }
            expandableListView.setAdapter(missionsSubTopicAdapter);
            addListeners();
            missionsSubTopicAdapter.setSelectedPhase(selectedPhase);
            expandGroupIfNecessary(phases, selectedPhase);
        }
    }

    /**
     * Expands each group that has a child with the selected uid. Example: groups [A with 3 and 4,
     * B with 5] and selected 5 expand index 1 only; a selected uid that matches a group itself
     * expands nothing.
     */
    private void expandGroupIfNecessary(List<Phase> phases, int selectedPhase) {
        for(int i = 0; i< phases.size(); i++){
            if(phases.get(i).getPhases() != null) {
                for (Phase phase : phases.get(i).getPhases()) {
                    if (phase.getUid() == selectedPhase) {
                        Log.d("LOG", "Expand group:"+selectedPhase);
                        expandableListView.expandGroup(i);
                    }
                }
            }
        }
    }

    private void selectPhase(int selectedPhases) {
        // Nothing happens for 0, or when the fragment's arguments carry back_pressed set to true.
        if (selectedPhases != 0 && (getArguments() == null || !getArguments().getBoolean("back_pressed"))) {
            new PhaseCoursesService(new CommunicationService<Courses>() {
                @Override
                public void onRequestCompleted(Courses resultData) {
                    // SelectedPhaseEvent is posted only once the courses of this phase have been
                    // loaded.
                    EventBus.getDefault().post(new SelectedPhaseEvent());
                }
            }, getActivity()).execute(String.valueOf(selectedPhases));
            // The cast requires the host activity to implement OnMissionSelectionChangeListener;
            // the listener is called at once, without waiting for the courses.
            OnMissionSelectionChangeListener listener = (OnMissionSelectionChangeListener)getActivity();
            listener.OnSelectionChanged();
        }
    }
}
