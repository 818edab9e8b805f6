/*
 * Shows the same phase picker as a page inside a BaseAppFragment instead of a dialog. init loads
 * top-level phases from Realm, restores the stored selection, binds the adapter and listeners, and
 * expands the group containing the selection. openPhase stores a pick and runs
 * SwitchCurriculumService, whose callback starts the user-medicine-topic request. Between onResume
 * and onPause the fragment listens on the EventBus. There, a PhasesEvent rebuilds the list and a
 * UserMedicineTopicEvent posts a sticky SelectedPhaseEvent, while the page stays open.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.structure.adapter.CurriculumPickerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumPickerLibraryFragment extends BaseAppFragment {

    public static final String LOG_TAG = "CurriculumPickerLibraryFragment";

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Intent intent;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.list_view) ExpandableListView expandableListView;
    /**
     * This id comes from the SelvivoMed R class. The inflated layout must contain it or binding
     * throws.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection) View noInternetConnectionView;

    private CurriculumPickerAdapter curriculumPickerAdapter;

    private View rootView;

    /**
     * The injectable constructor lets CurriculumPickerLibraryFragment_Factory create the fragment
     * through newInstance.
     */
    @Inject
    public CurriculumPickerLibraryFragment()
    {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are injected in onCreateView, which runs first, so init can use the preferences
        // and the bound list.
        init();
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_library, container, false);

        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        return rootView;
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    public void onPause() {
        super.onPause();
        // This pairs with the register call in onResume, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPhasesEvent(PhasesEvent phasesEvent) {
        // Reloads phases from Realm into the adapter built by the first init.
        init();
    }

    @Override
    public void onRefresh() {
        // Only starts the request. The list updates when a PhasesEvent reaches the registered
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
        // The post is sticky, so a later subscriber still gets the latest selection; nothing is
        // closed here.
        SelectedPhaseEvent selectedPhaseEvent = new SelectedPhaseEvent();
        EventBus.getDefault().postSticky(selectedPhaseEvent);
    }

    private void addListeners() {
        // Only the clicked group stays open. A childless group is opened at once as both parent
        // and phase. A group with children expands, and its highlight resets to 0 if it was
        // closed.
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
                    curriculumPickerAdapter.setSelectedPhase(0);
                }

                expandableListView.expandGroup(groupPosition);
            }

            // true consumes the click, so the list does not toggle the group as well.
            return true;
        });

        expandableListView.setOnChildClickListener((parent, view, groupPosition,
                                                    childPosition, id) -> {
            Phase phase = curriculumPickerAdapter.getChild(groupPosition, childPosition);

            openPhase(curriculumPickerAdapter.getGroup(groupPosition), phase);
            return false;
        });

        // Expand and collapse every group once after the adapter is set
        for (int i = 0; i < curriculumPickerAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
            expandableListView.collapseGroup(i);
        }
    }

    /**
     * Example with a group 4 holding children 9 and 10: selected 4 opens group 4 and highlights 9,
     * and selected 10 opens group 4 and keeps 10. Groups with a null child list are skipped.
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
            // Keeps only parentless phases whose order is not -1, sorted by order. copyFromRealm
            // returns detached objects that outlive the closed Realm.
            phases = realm.copyFromRealm(realm.where(Phase.class)
                    .isEmpty("parents")
                    .notEqualTo("order", -1)
                    .sort("order")
                    .findAll());
        }

        int selectedPhase = appSharedPreferences.getInt("param_selected_mission", 0);

        if (curriculumPickerAdapter == null) {
            // Runs only once. With isOnline false, selectPhase makes no request, and later inits
            // just replace the phase list.
            curriculumPickerAdapter = new CurriculumPickerAdapter(getActivity(), phases);

            selectPhase(selectedPhase, false);
        } else {
            curriculumPickerAdapter.setPhases(phases);
        }

        expandableListView.setAdapter(curriculumPickerAdapter);

        addListeners();

        // The highlight is set once the adapter is attached. expandGroupIfNecessary may then
        // replace it with a group's first child.
        curriculumPickerAdapter.setSelectedPhase(selectedPhase);
        expandGroupIfNecessary(phases, selectedPhase);
    }

    private void openPhase(Phase parentPhase, Phase phase) {
        // The value is persisted and then read back, so the highlight equals the stored value.
        appSharedPreferences.writePreference("param_selected_mission", phase.getUid());
        curriculumPickerAdapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission", 0));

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
