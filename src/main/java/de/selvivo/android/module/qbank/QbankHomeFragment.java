/*
 * Shows a question bank home screen: it loads the curriculum list, checks that the bank passed in
 * the arguments is among them, and then fills a recycler adapter with picker, custom test, exam
 * preparation and previous test cards. Data arrives through EventBus handlers that onResume
 * registers and onPause removes. The qbank field is shared state, set from the arguments in
 * onCreateView and replaced by onSelectQbankEvent, and every later API request reads it.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.qbank.events.CreateAttemptWithId;
import de.selvivo.android.module.qbank.events.CreateTestAttemptEvent;
import de.selvivo.android.module.qbank.events.SelectQbankEvent;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbankHomeFragment extends BaseAppFragment {

    @BindView(R.id.home_content_recycler)
    RecyclerView homeContentRecycler;

    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View progressView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private List<QbankItem> qbankList;
    private QbankItem qbank;
    private QbankHomeAdapter adapter;
    private String title;

    @Inject
    AppRatingHelper ratingHelper;

    public QbankHomeFragment() {
    }

    /**
     * The bank goes into the arguments bundle under extra_qbank so it survives fragment
     * re-creation, and onCreateView reads it back with the same key.
     */
    public static QbankHomeFragment getInstance(QbankItem qbankItem) {
        QbankHomeFragment fragment = new QbankHomeFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("extra_qbank", qbankItem);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Offline, only the no-connection view is made visible and the progress view keeps its current
     * state.
     */
    private void init() {
        if (application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);

            ApiService.startActionGetCurriculumListForQbank(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAttemptWithIdEvent(CreateAttemptWithId id) {
        progressView.setVisibility(View.GONE);

        // With an id of 0 the handler only hides the progress view; any other id opens the web
        // view for a test attempt with that id.
        if (id.getId() != 0) {
            // Show web view with empty test
            QbankItem qbank = new QbankItem();
            qbank.setId(id.getId());
            startActivity(QOTDWebviewActivity.createIntent(getActivity(), qbank, QbankUrlType.CREATE_TEST_ATTEMPT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateTestAttemptEvent(CreateTestAttemptEvent event) {
        progressView.setVisibility(View.VISIBLE);
        ApiService.startCreateTestAttemptGetId(getActivity(), qbank.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_qbank_home, container, false);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, view);

        qbank = (QbankItem) getArguments().getSerializable("extra_qbank");
        title = preferences.getQbankCurriculumName(application.getLoggedInUser().getUId());

        RecyclerView.LayoutManager layoutManager;
        if (getResources().getBoolean(R.bool.is_tablet)) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: an item of view type 1 spans both columns, one of view type 3 takes
                    // one of the two. The lookup reads adapter only when layout runs, so adapter
                    // must be set before that, as the lines below do.
                    int viewType = adapter.getItemViewType(position);
                    // View types 1 and 5 span the full grid width
                    return (viewType == 1 || viewType == 5) ? 2 : 1;
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }

        adapter = new QbankHomeAdapter(getContext());
        homeContentRecycler.setAdapter(adapter);
        homeContentRecycler.setLayoutManager(layoutManager);

        return view;
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent event) {
        progressView.setVisibility(View.GONE);
        qbankList = event.getResponse().getItems();

        int chosenCurriculumId = 0;

        // chosenCurriculumId stays 0 unless some item has the bank's id. For example, with items 4
        // and 7 and a bank id of 7 it ends as 7, while a bank id of 0 always leads to the empty
        // branch.
        for (int i = 0; i< event.getResponse().getItems().size(); i++){
            if (event.getResponse().getItems().get(i).getId() == qbank.getId()){
                chosenCurriculumId = qbank.getId();
            }

        }
        if (chosenCurriculumId != 0){
            adapter.loadQbankPicker(qbankList, qbank);
            ApiService.startActionQbank(getActivity(),qbank.getId());
        } else {
            EmptyQbankHomeFragment emptyQbankHomeFragment = new EmptyQbankHomeFragment();
            // Allowing state loss lets the replacement commit even after the state has been saved.
            // The fragment then stops listening, so later events are ignored until onResume
            // registers it again.
            getChildFragmentManager().beginTransaction().replace(R.id.qbank_frame_layout, emptyQbankHomeFragment).commitAllowingStateLoss();
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }


    @Override
    public void onPause() {
        super.onPause();

        // The check skips unregistering when onCurriculumListReceived has already done it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(QbankCardResponseEvent event) {
        adapter.loadCustomTestsCard(qbank);
        adapter.loadExamPreparation();
        if (adapter != null) {
            adapter.showPreviousTestsCard(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after use so the rating helper is updated only once, not on
        // every resume.
        if (preferences.shouldReloadAssingments()) {
            ratingHelper.updateQbankFlag(getActivity());
            preferences.setShouldReloadAssignments(false);
        }
        EventBus.getDefault().register(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectQbankEvent(SelectQbankEvent event) {
        // The picked bank replaces the shared qbank and is stored per logged-in user, so later
        // test attempts and reloads use it.
        qbank = event.getQbank();

        ApiService.startUpdateQbankIdAction(getContext(), qbank.getId());

        preferences.setQbankCurriculumName(application.getLoggedInUser().getUId(), qbank.getTitle());
        preferences.setQbankCurriculumId(application.getLoggedInUser().getUId(), qbank.getId());
        ApiService.startActionQbank(getActivity(), qbank.getId());
    }
}
