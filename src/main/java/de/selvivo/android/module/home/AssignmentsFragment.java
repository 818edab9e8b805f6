/*
 * Shows the user's assignments in a paged list, together with a chart child fragment, removable
 * filter chips, a sort popup and a filter screen. Requests go out through
 * ApiService.startActionGetAssignments, and results come back as an AssignmentsResponseEvent on
 * the EventBus. The fragment only receives events between onResume, which registers it, and
 * onPause, which unregisters it. reloadAssignments fetches page 1 with REFRESH so the adapter
 * replaces its items, and loadService fetches the next page with APPEND so the adapter adds to
 * them. Filter and sort choices live in static fields, and every reload reads them. onResume
 * always reloads, and several event handlers call onResume to refresh the list.
 */
package de.selvivo.android.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.studyplanerfilter.SortOrder;
import de.selvivo.android.app.presentation.studyplanerfilter.Sorts;
import de.selvivo.android.app.presentation.studyplanerfilter.Status;
import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterActivity;
import de.selvivo.android.app.presentation.studyplanerfilter.Types;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.RefreshChartEvent;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.medicalcourse.UpdateAssignmentStatusEvent;
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentsFragment extends BaseAppFragment {

    /**
     * Dagger uses this no-argument constructor through AssignmentsFragment_Factory.newInstance;
     * injection into a fragment the system created happens in onCreateView instead.
     */
    @Inject
    public AssignmentsFragment() {
    }
    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    @BindView(R.id.header_subtitle)
    TextView headerSubtitle;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Page of the most recent request, starting at 1. loadService increments it before sending, so
     * the first scroll-triggered load after a reload asks for page 2.
     */
    private int page = 1;
    @BindView(R.id.chapter_divider)
    View dividerView;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;

    /**
     * Filled from each response's meta data.
     */
    MetaDatas metaDatas;

    /**
     * Bound by findViewById in onCreateView rather than by ButterKnife. It is shown when active
     * filters produce an empty first page.
     */
    RelativeLayout noContent;

    @Inject
    SelvivoApplication application;
    /**
     * Stays null until onPrepareOptionsMenu runs, which is why each use checks for null first.
     */
    private MenuItem filterMenuItem;
    @Inject
    AppSharedPreferences preferences;
    /**
     * Found manually in onCreateView, together with the chips and the chip group below; they are
     * null before that method runs.
     */
    ImageButton sortBtn;
    Chip statusChip;
    Chip typeChip;
    ChipGroup filterChipGroup;

    @BindView(R.id.video_library_button)
    Button noContentButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.items_recycler)
    RecyclerView assignmentsRecycler;

    @BindView(R.id.progress_bar)
    View progressBarView;
    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    //============ Filter values ============
    private static String type = "";
    /**
     * These fields are static, so one filter and sort state is shared by every instance and
     * survives view recreation for the life of the process.
     */
    private static String status = "";
    private static String sortOrder = "";
    /**
     * Menu id shown as checked when the sort popup opens; each sort choice updates it.
     */
    private static int sortingButtonSelected = R.id.sort_status;
    /**
     * Menu id of the item that is hidden every time the popup opens.
     */
    private static int sortingIsMandatory = R.id.sort_is_mandatory;
    /**
     * The initial sort key is "status" with an empty order, which matches the initial checked item
     * sort_status.
     */
    private static String sort = "status";

    private AssignmentsAdapter assignmentsAdapter;
    /**
     * Last received response. onLoadMore reads its total count to decide whether more pages exist;
     * while it is null, no further pages are requested.
     */
    private AssignmentsResponse response;

    /**
     * Advances the page and asks for it with APPEND, so the new items are added to the end of the
     * list. Example: after a reload (page 1), the first call requests page 2.
     */
    private void loadService() {
        page++;
        progressBarView.setVisibility(View.VISIBLE);
        Log.d("http", "Load for page:" + page);
        ApiService.startActionGetAssignments(getContext(), application.getLoggedInUser().getUId(), page, ApiService.ASSIGNMENTS_REQUEST_LIMIT, sort, type, status, sortOrder, ItemsContentResolver.APPEND);
    }

    /**
     * Resets to page 1 and uses REFRESH so the adapter replaces its items. Resume, sort changes,
     * chip removal and the offline-banner retry all come through here.
     */
    private void reloadAssignments() {
        progressBarView.setVisibility(View.VISIBLE);
        page = 1;
        ApiService.startActionGetAssignments(getContext(), application.getLoggedInUser().getUId(), page, ApiService.ASSIGNMENTS_REQUEST_LIMIT, sort, type, status, sortOrder, ItemsContentResolver.REFRESH);
    }

    /**
     * Mirrors the static type and status into the two chips: the ALL value hides a chip, and each
     * other known value shows it with its label. A value that matches no branch leaves that chip
     * as it was.
     */
    private void setChips() {
        if (TextUtils.equals(Types.ALL.getType(), type)) {
            typeChip.setVisibility(View.GONE);
        } else if (TextUtils.equals(Types.SELF_ASSIGNED.getType(), type)) {
            typeChip.setVisibility(View.VISIBLE);
            typeChip.setText(R.string.filter_personal_tasks);
        } else if (TextUtils.equals(Types.ASSIGNED.getType(), type)) {
            typeChip.setVisibility(View.VISIBLE);
            typeChip.setText(R.string.filter_assignments);
        }
        if (TextUtils.equals(status, Status.ALL.getStatus())) {
            statusChip.setVisibility(View.GONE);
        } else if (TextUtils.equals(status, Status.ACTIVE.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_only_active);
        } else if (TextUtils.equals(status, Status.OVERDUE.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_overdue);
        } else if (TextUtils.equals(status, Status.NOT_ON_TRACK.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_not_on_track);
        } else if (TextUtils.equals(status, Status.IN_PROGRESS.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_in_progress);
        } else if (TextUtils.equals(status, Status.NOT_ATTEMPTED.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_not_started);
        } else if (TextUtils.equals(status, Status.COMPLETED.getStatus())) {
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_completed);
        }
    }

    /**
     * Passes the current type and status so the filter screen opens with them preselected. The
     * result arrives in onActivityResult under request code 101.
     */
    private void showStudyPlannerFilter() {
        Intent intent = new Intent(getActivity(), StudyPlannerFilterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        intent.putExtra("assignments", false);
        startActivityForResult(intent, 101);
    }

    /**
     * Updates the filters only when the result is RESULT_OK and has data, and it expects both the
     * status and type extras to be set. The request code is not checked. No reload happens here;
     * onResume runs after returning from the filter screen and reloads with the new values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                status = data.getSerializableExtra("status").toString();
                type = data.getSerializableExtra("type").toString();
                setChips();
            }

        }
    }

    /**
     * Runs on the main thread because it touches views. The page counter tells a truly empty
     * result apart from an empty extra page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsReceived(AssignmentsResponseEvent event) {
        progressBarView.setVisibility(View.GONE);
        response = event.getResponse();
        String sub = HomeCardsAdapter.getAssignmentsSubtitle(event.getResponse(), getActivity());
        headerSubtitle.setText(sub);
        metaDatas = event.getResponse().getMeta();
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
        headerSubtitle.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        // An empty result counts as "no content" only on page 1. For example, if page 3 comes back
        // empty, the else branch runs and appends nothing, so the existing list stays visible.
        if (event.getResponse().getItems().isEmpty() && page == 1){
            contentContainer.setVisibility(View.GONE);
            // With no filter set, the filter menu is hidden and the general empty view is shown.
            // With a filter set, the menu stays visible so the user can change the filter, and
            // noContent is shown instead.
            if(TextUtils.equals(type, "") && TextUtils.equals(status, "")){
                if (filterMenuItem != null) {
                    filterMenuItem.setVisible(false);
                }
                emptyView.setVisibility(View.VISIBLE);
                noContent.setVisibility(View.GONE);
            } else {
                if (filterMenuItem != null) {
                    filterMenuItem.setVisible(true);
                }
                emptyView.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            noContent.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            if (filterMenuItem != null) {
                filterMenuItem.setVisible(true);
            }
            // REFRESH (from reloadAssignments) replaces the adapter's items, and APPEND (from
            // loadService) adds to them.
            switch (event.getContentResolver()) {
                case REFRESH:
                    List<Item> items = event.getResponse().getItems();
                    assignmentsAdapter.setItems(items);
                    response = event.getResponse();
                    break;
                case APPEND:
                    assignmentsAdapter.appendItems(event.getResponse().getItems());
                    response = event.getResponse();
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_filter, menu);
    }

    /**
     * The order matters: ButterKnife.bind must run before bound views are used, and component
     * injection must run before application is read for the connectivity check further down.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assignments, container, false);

        StudyPlannerChart statisticsFragment = new StudyPlannerChart();

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.chart_container, statisticsFragment)
                .commit();

        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        noContent = rootView.findViewById(R.id.no_filter_content);
        sortBtn = rootView.findViewById(R.id.action_sort);
        statusChip = rootView.findViewById(R.id.chip_status);
        typeChip = rootView.findViewById(R.id.chip_type);
        filterChipGroup = rootView.findViewById(R.id.closing_chips);
        // Each time the popup opens, the current choice is checked and the is-mandatory option is
        // hidden. Picking an item sets the sort key and order and remembers the id. Any click
        // triggers a reload, including a click on the item that is already checked.
        sortBtn.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.inflate(R.menu.context_popup_filter);
            popup.getMenu().findItem(sortingButtonSelected).setChecked(true);
            popup.getMenu().findItem(sortingIsMandatory).setVisible(false);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.sort_assignment_date_new:
                        sort = Sorts.CREATED_AT.getSort();
                        sortOrder = SortOrder.NEWEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_assignment_date_old:
                        sort = Sorts.CREATED_AT.getSort();
                        sortOrder = SortOrder.OLDEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_duedate_new:
                        sort = Sorts.DUE_DATE.getSort();
                        sortOrder = SortOrder.NEWEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_duedate_old:
                        sort = Sorts.DUE_DATE.getSort();
                        sortOrder = SortOrder.OLDEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_is_mandatory:
                        sort = Sorts.IS_MANDATORY.getSort();
                        sortOrder = SortOrder.NONE.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_status:
                        sort = Sorts.STATUS.getSort();
                        sortOrder = SortOrder.NONE.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                }
                reloadAssignments();
                return true;
            });

            popup.show();
        });

        // Checking a chip acts as closing it: the chip is hidden and unchecked, its filter is
        // reset to ALL, and the list reloads. Clearing the type also sets the chart's task type to
        // 3 and posts RefreshChartEvent so the chart redraws.
        filterChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.chip_status:
                    statusChip.setVisibility(View.GONE);
                    statusChip.setChecked(false);
                    status = Status.ALL.getStatus();
                    reloadAssignments();
                    break;
                case R.id.chip_type:
                    typeChip.setVisibility(View.GONE);
                    typeChip.setChecked(false);
                    type = Types.ALL.getType();
                    StudyPlannerChart.Companion.setTaskType(3);
                    reloadAssignments();
                    EventBus.getDefault().post(new RefreshChartEvent());
                    break;
            }
        });
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);

        // The adapter starts empty; onAssignmentsReceived fills it after the request that onResume
        // starts.
        List<Item> items = new ArrayList<>();
        assignmentsAdapter = new AssignmentsAdapter(getContext(), items, null, true);
        assignmentsRecycler.setAdapter(assignmentsAdapter);

        //endless scroll
        nestedScrollView.setOnScrollChangeListener(new EndlessNestedViewOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("http", "assignmentsAdapter.getItemCount():" + assignmentsAdapter.getItemCount());
                if (response != null && assignmentsAdapter.getItemCount() < response.getMeta().getTotalItemsCount()) {
                    loadService();
                }
            }
        });

        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
        // Restores the chips from the static filter state when the view is recreated.
        setChips();
        assignmentsRecycler.setLayoutManager(mLayoutManager);
        return rootView;
    }

    /**
     * Tapping the offline banner retries the first page.
     */
    @OnClick(R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        reloadAssignments();
    }

    /**
     * Also called directly with null from the removal callback; the event is not read, so null is
     * acceptable.
     */
    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent event) {
        progressBarView.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    /**
     * Opens the self-assignment dialog only when online, passing the event's scope, content id,
     * due date and assignment id as arguments; when offline, an alert is shown instead.
     */
    @Subscribe
    public void onOpenSelfAssignmentViewEvent(OpenSelfAssignmentViewEvent event) {
        if (application.isConnected()) {
            FragmentManager ft = getChildFragmentManager();
            SelfAssignmentFragment selfAssignmentFragment = new SelfAssignmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("scope", event.getType());
            bundle.putInt("arg_course_uid", event.getContentId());
            bundle.putString("dueDate", event.getDueDate());
            bundle.putInt("assignmentId", event.getAssignmentId());

            selfAssignmentFragment.setArguments(bundle);
            selfAssignmentFragment.show(ft, "tag");
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

    /**
     * Handles Up navigation and the filter action, then still delegates to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_filter:
                showStudyPlannerFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After unregistering, responses that arrive while paused are not delivered; the reload in
     * onResume makes up for them.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Caches the filter item and makes it visible; onAssignmentsReceived may hide it again when an
     * unfiltered result is empty.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        filterMenuItem = menu.findItem(R.id.action_filter);
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * Removal runs only when online. The callback treats only a non-null true as success, which
     * reloads the list; null or false shows the error toast.
     */
    @Subscribe
    public void onRemoveSelfAssignmentViewEvent(RemoveSelfAssignmentViewEvent event) {
        if (application.isConnected()) {
            progressBarView.setVisibility(View.VISIBLE);
            RemoveSelfAssignmentService removeSelfAssignment =
                    new RemoveSelfAssignmentService(success -> {
                        if (success != null && success) {
                            onSelfAssignmentRemovedEvent(null);
                        } else {
                            onNotDeliveredErrorEvent(null);
                        }
                    }, getActivity());
            removeSelfAssignment.execute(event.getId());
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

    /**
     * The isRegistered guard is needed because onSelfAssignmentRemovedEvent and
     * updateAssignmentStatusEvent call onResume while the fragment is already registered, and
     * registering twice would make EventBus throw.
     */
    @Override
    public void onResume() {
        super.onResume();
        progressBarView.setVisibility(View.VISIBLE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        reloadAssignments();
    }

    /**
     * Hides the progress bar and then calls onResume, which shows it again and reloads the first
     * page.
     */
    @Subscribe
    public void onSelfAssignmentRemovedEvent(SelfAssignmentUpdatedEvent event) {
        progressBarView.setVisibility(View.GONE);
        onResume();
    }

    /**
     * Assumes the host activity is a BottomTabBaseActivity and switches it to the library tab.
     */
    @OnClick(R.id.video_library_button)
    public void onVideoLibraryClick() {
        ((BottomTabBaseActivity) getActivity()).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
    }

    /**
     * Any status change reloads the list from page 1 through onResume.
     */
    @Subscribe
    public void updateAssignmentStatusEvent(UpdateAssignmentStatusEvent event) {
        onResume();
    }


}
