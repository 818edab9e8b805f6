/*
 * Shows a dialog that lists curriculum phases as expandable groups of sub-phases and lets the user
 * switch the selected mission. onCreateView binds the views and injects the fields. init then
 * fills the list from the local database and starts PhasesService, whose onRequestCompleted
 * callback rebuilds the list from the database again. Picking a phase stores its uid, posts a
 * LoadingQbankEvent and chains SwitchCurriculumService and then UserMedicineTopicService, after
 * which a SelectedPhaseEvent is posted and the dialog closes. The stored param_selected_mission
 * preference is the shared state that init, the refresh callback and expandGroupIfNecessary read
 * to highlight and expand the current selection.
 */
package de.selvivo.android.module.mission;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseDao;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.mission.adapter.CurriculumPickerAdapter;
import de.selvivo.android.module.mission.service.PhasesService;
import de.selvivo.android.module.mission.service.UserMedicineTopicService;
import de.selvivo.android.module.structure.SelectedPhaseEvent;
import de.selvivo.android.module.qbank.LoadingQbankEvent;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CurriculumPickerCourseFragment extends DialogFragment implements CommunicationService<List<Phase>> {

    private final String LOG_TAG = CurriculumPickerCourseFragment.class.getSimpleName();

    @BindView(R.id.list_view)
    ExpandableListView expandableListView;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Intent intent;

    @Inject
    SelvivoApplication application;

    @Inject
    MixpanelHelper mixpanelHelper;

    private CurriculumPickerAdapter adapter;

    private View rootView;

    /**
     * Created in init and reused by onRequestCompleted, so the refresh callback relies on init
     * having run first.
     */
    PhaseModel phaseModel;

    public CurriculumPickerCourseFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_curriculum_picker_courses, container, false);

        this.rootView = rootView;
        // Views are bound and fields injected here, so expandableListView and the injected fields
        // are set before onActivityCreated and onStart use them.
        ButterKnife.bind(this, rootView);

        // The cast application is only used to inject this fragment, and that injection is what
        // fills the field of the same name.
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.inject(this);

        return rootView;
    }

    public void onRefresh() {

        // Results come back through onRequestCompleted, because this fragment is passed as the
        // callback.
        new PhasesService(this, getActivity()).execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        phaseModel = new PhaseModel(DBHelper.getInstance());

        // top-level phases from the local database
        List<Phase> phases = phaseModel.findAllBy(PhaseDao.Properties.PhaseId, 0);

        // With no local phases, the adapter stays null and the list is first built when the
        // refresh callback runs.
        if (phases != null && !phases.isEmpty()) {
            // create an adapter and attach it to the list
            this.adapter = new CurriculumPickerAdapter(getActivity(), phases);
            this.expandableListView.setAdapter(adapter);
            addListeners();

            // mark the stored mission as selected after the items are set
            int missionId = appSharedPreferences.getInt("param_selected_mission", 0);
            adapter.setSelectedPhase(missionId);
            // This runs after addListeners, whose loop leaves every group collapsed, so only the
            // group that holds the stored mission ends up expanded.
            expandGroupIfNecessary(phases, missionId);

        }

        // The remote refresh starts whether or not local data was found.
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A page-view event is tracked each time the dialog starts.
        mixpanelHelper.trackEvent(MixpanelHelper.EVENT_CURRICULUM_PAGE_VIEW);
    }

    private void addListeners() {
        this.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Parent click collapses all other groups so only one group stays open
            @Override
            public boolean onGroupClick(ExpandableListView expandList, final View selectedView,
                                        final int index, final long id) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (index != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
                // A group with no sub-phases is itself the selectable phase, so it is passed as
                // both the group and the chosen child.
                if (adapter.getChildrenCount(index) == 0) {
                    openPhase(adapter.getGroup(index), adapter.getGroup(index));
                } else {
                    if (!expandableListView.isGroupExpanded(index)) {
                        // Before a collapsed group opens, the adapter's selected phase is reset to
                        // 0.
                        adapter.setSelectedPhase(0);
                    }
                    expandableListView.expandGroup(index);
                }
                // Returning true consumes the click, so the list's built-in toggle does not run
                // and expansion is handled only by the code above.
                return true;
            }
        });

        this.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandList, final View selectedView,
                                        final int indexGroup, final int indexChild, final long id) {
                Phase child = adapter.getChild(indexGroup, indexChild);
                openPhase(adapter.getGroup(indexGroup), child);
                // Returning false reports the child click as not handled by this listener.
                return false;
            }
        });

        // Open all group and collapse all group to see Selected Child

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            this.expandableListView.expandGroup(i);
            this.expandableListView.collapseGroup(i);
        }
    }

    private void openPhase(Phase phase, Phase child) {
        // The chosen child's uid becomes the stored selection that init and the refresh callback
        // read later.
        appSharedPreferences.writePreference("param_selected_mission",
                child.getUid());
        // The group's title is saved as the curriculum name under the logged-in user's id, so a
        // logged-in user is required here.
        appSharedPreferences.setQbankCurriculumName(application.getLoggedInUser().getUId(), phase.getTitle());
        Log.d("PICKER","mission:" + appSharedPreferences.getInt("param_selected_mission", 0));
        // The highlight uses the value just written, read back from preferences.
        adapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission", 0));

        // The loading event is posted as the switch request starts, before its result arrives.
        EventBus.getDefault().post(new LoadingQbankEvent());

        new SwitchCurriculumService(new CommunicationService<ResponseStatusCode>() {
            @Override
            public void onRequestCompleted(ResponseStatusCode responseStatusCode) {
                // The closing request starts only after the switch completes, and a child uid of 0
                // would leave the dialog open because selectPhase ignores 0.
                selectPhase(child.getUid(), true);
            }
        }, getActivity()).execute(Integer.toString(child.getUid()));
    }

    @Override
    public void onRequestCompleted(List<Phase> phases) {
        // getActivity() is null when the fragment was detached while the request ran, and then
        // nothing is updated.
        if (getActivity() != null) {
            // reload the top-level phases from the database after the refresh
            List<Phase> topLevelPhases = phaseModel.findAllBy(PhaseDao.Properties.PhaseId, 0);
            int missionId = appSharedPreferences.getInt("param_selected_mission", 0);

            // The adapter is still null only when init found no local phases, and otherwise only
            // its data is replaced.
            if (adapter == null) {
                adapter = new CurriculumPickerAdapter(getActivity(), topLevelPhases);
                this.selectPhase(missionId, false);
            } else {
                adapter.setPhases(topLevelPhases);
            }
            // Both branches set the adapter again and reattach the listeners, which collapses
            // every group before the selection is expanded below.
            this.expandableListView.setAdapter(adapter);
            addListeners();
            adapter.setSelectedPhase(missionId);
            Log.d("PICKER","PHASE:" + missionId);
            expandGroupIfNecessary(topLevelPhases, missionId);
        }
    }

    /**
     * Example: with missionId 7, a group whose sub-phases have uids 5 and 7 is expanded, while a
     * group whose own uid is 7 is expanded and its first sub-phase becomes the selected one.
     * Groups whose sub-phase list is null are skipped even if their uid matches.
     */
    private void expandGroupIfNecessary(List<Phase> items, int missionId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPhases() != null) {
                if (items.get(i).getUid() == missionId) {
                    expandableListView.expandGroup(i);
                    if (items.get(i).getPhases() != null && !items.get(i).getPhases().isEmpty()) {
                        adapter.setSelectedPhase(items.get(i).getPhases().get(0).getUid());
                    }
                } else {
                    for (Phase phase : items.get(i).getPhases()) {
                        if (phase.getUid() == missionId) {
                            expandableListView.expandGroup(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog's content is set, so the title bar
        // is removed right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void selectPhase(int phaseId, boolean shouldClose) {
        // Nothing happens when phaseId is 0 or shouldClose is false.
        if (phaseId != 0 && shouldClose) {
            UserMedicineTopicService request = new UserMedicineTopicService(new CommunicationService<Void>() {
                @Override
                public void onRequestCompleted(Void s) {
                    // The event is posted even when the dialog can no longer be dismissed.
                    EventBus.getDefault().post(new SelectedPhaseEvent());
                    // The dialog may have left its activity (closed or rotated) meanwhile.
                    if (getActivity() != null) {
                        dismiss();
                    }
                }
            }, appSharedPreferences, application);

            request.execute();
        }
    }
}
