/*
 * Shows a dialog with an expandable list of top-level curriculum phases and sends the user's pick
 * to the backend. init loads phases from Realm, reads the stored selection, binds the adapter and
 * listeners, and expands the group holding the selection. openPhase stores a pick and runs
 * SwitchCurriculumService, whose callback starts the user-medicine-topic request through
 * selectPhase. The fragment is on the EventBus only between onResume and onPause. While
 * registered, a PhasesEvent re-runs init, and a UserMedicineTopicEvent posts a sticky
 * SelectedPhaseEvent and closes the dialog.
 */
package de.selvivo.android.module.structure;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.qbank.LoadingQbankEvent;
import de.selvivo.android.module.structure.adapter.CurriculumPickerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumPickerCourseFragment extends DialogFragment {

    private final String LOG_TAG = CurriculumPickerCourseFragment.class.getSimpleName();

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Intent intent;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.list_view) ExpandableListView expandableListView;

    private CurriculumPickerAdapter curriculumPickerAdapter;

    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the injected preferences and the bound list already
        // exist. The list is first built from local data, and then onRefresh asks for fresh
        // phases.
        init();

        onRefresh();
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window gets its content, so it is called right
        // after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_courses, container, false);

        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);


        return rootView;
    }
    
    @Override
    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    public void onPause() {
        super.onPause();
        // This balances the register call in onResume. EventBus refuses a second registration of
        // the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPhasesEvent(PhasesEvent phasesEvent) {
        // Rebuilds the list from Realm. The adapter is reused and only its phase list is replaced.
        init();
    }

    public void onRefresh() {
        // Only starts the request. The list changes when a PhasesEvent reaches the registered
        // fragment.
        ApiService.startPhasesAction(getContext());
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe()
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent userSelectedTopicEvent) {
        // The post is sticky, so subscribers that register later still receive it; then the picker
        // closes.
        SelectedPhaseEvent selectedPhaseEvent = new SelectedPhaseEvent();
        EventBus.getDefault().postSticky(selectedPhaseEvent);
        dismiss();
    }

    private void addListeners() {
        // Leaves at most one group open. A group with no children counts as a phase itself, so it
        // is opened directly and passed as both parent and phase.
        expandableListView.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            for (int i = 0; i < curriculumPickerAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    expandableListView.collapseGroup(i);
                }
            }

            if (curriculumPickerAdapter.getChildrenCount(groupPosition) == 0) {
                openPhase(curriculumPickerAdapter.getGroup(groupPosition),
                        curriculumPickerAdapter.getGroup(groupPosition));
            } else {
                if (!expandableListView.isGroupExpanded(groupPosition)) {
                    // Opening a closed group resets the highlight to 0 until a child is picked.
                    curriculumPickerAdapter.setSelectedPhase(0);
                }

                expandableListView.expandGroup(groupPosition);
            }

            // true consumes the click, so the list does not also toggle the group, and an open
            // group stays open.
            return true;
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                Phase phase = curriculumPickerAdapter.getChild(groupPosition, childPosition);

                openPhase(curriculumPickerAdapter.getGroup(groupPosition), phase);
                return false;
            }
        });

        // Expand and collapse every group once after the adapter is set
        for (int i = 0; i < curriculumPickerAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
            expandableListView.collapseGroup(i);
        }
    }

    /**
     * A group whose own uid matches opens and highlights its first child. Otherwise a group opens
     * when a child matches: with selected 7, a group 3 holding children 7 and 8 opens. Groups with
     * a null child list are skipped.
     */
    private void expandGroupIfNecessary(List<Phase> phases, int selectedPhase) {
        for (int i = 0; i < phases.size(); i++) {
            if (phases.get(i).getPhases() != null) {
                if (phases.get(i).getUid() == selectedPhase) {
                    expandableListView.expandGroup(i);

                    if (phases.get(i).getPhases() != null && !phases.get(i).getPhases().isEmpty()) {
                        curriculumPickerAdapter.setSelectedPhase(phases.get(i).getPhases().get(0).getUid());
                    }
                } else {
                    for (Phase childPhase : phases.get(i).getPhases()) {
                        if (childPhase.getUid() == selectedPhase) {
                            expandableListView.expandGroup(i);
                        }
                    }
                }
            }
        }
    }

    private void init() {
        List<Phase> phases;

        try (Realm realm = Realm.getDefaultInstance()) {
            // Selects phases without parents and with order not -1, sorted by order. copyFromRealm
            // detaches them, so they stay usable after the Realm closes.
            phases = realm.copyFromRealm(realm.where(Phase.class)
                    .isEmpty("parents")
                    .notEqualTo("order", -1)
                    .sort("order")
                    .findAll());
        }

        // Returns 0 when nothing has been stored, and selectPhase ignores 0.
        int selectedPhase = appSharedPreferences.getInt("param_selected_mission", 0);

        if (curriculumPickerAdapter == null) {
            // Runs only on the first init. With isOnline false, selectPhase sends no request.
            curriculumPickerAdapter = new CurriculumPickerAdapter(getActivity(), phases);

            selectPhase(selectedPhase, false);
        } else {
            curriculumPickerAdapter.setPhases(phases);
        }

        expandableListView.setAdapter(curriculumPickerAdapter);

        addListeners();

        // The highlight is set after the adapter is attached. expandGroupIfNecessary may then move
        // it to a group's first child.
        curriculumPickerAdapter.setSelectedPhase(selectedPhase);
        expandGroupIfNecessary(phases, selectedPhase);
    }

    private void openPhase(Phase parentPhase, Phase phase) {
        // The uid is stored and then read back, so the highlight matches the persisted value.
        appSharedPreferences.writePreference("param_selected_mission", phase.getUid());
        curriculumPickerAdapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission", 0));

        EventBus.getDefault().post(new LoadingQbankEvent());
        SwitchCurriculumService switchCurriculumService =
                new SwitchCurriculumService(serviceStatusCode ->
                        selectPhase(phase.getUid(), true), getActivity());
        switchCurriculumService.execute(Integer.toString(phase.getUid()));
    }

    private void selectPhase(int selectedPhase, boolean isOnline) {
        if (selectedPhase != 0 && isOnline) {
            ApiService.startUserMedicineTopicAction(application);
        }
    }
}
