/*
 * Shows a summary card for one category, identified by the catalogId and categoryId read from the
 * fragment's arguments. Each onResume registers with the EventBus and calls init, which asks
 * ApiService for the category's progress when online. The resulting ExamCategoryEvent fills a
 * one-card list, stores the category and sets the action bar title. A ShowItemsOfCategoryEvent may
 * first start an assignment activation, then opens ExamPreparationItemsFragment on the back stack.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.module.qbank.events.ExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamPreparationCategoriesFragment extends BaseAppFragment {

    public static final String TAG = "ExamPreparationCategoriesFragment";

    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @BindView(R.id.items_recycler)
    RecyclerView itemsRecycler;
    @BindView(R.id.progress) View progressView;
    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Both ids default to 0 when the argument key is absent.
     */
    private int categoryId;
    private int catalogId;

    /**
     * Set only by the ExamCategoryEvent handler; onShowItemsOfCategoryEvent reads it, so that
     * event must have arrived first.
     */
    private Category category;


    @Inject
    public ExamPreparationCategoriesFragment() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(de.selvivo.android.R.layout.fragment_exam_preparation, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // getArguments must not be null; the fragment has to be created with setArguments, as the
        // catalogs fragment does.
        catalogId = bundle.getInt(ExamPreparationActivity.CATALOG_ID, 0);
        categoryId = bundle.getInt(ExamPreparationActivity.CATEGORY_ID, 0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        if(application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);

            // The reply arrives later as an ExamCategoryEvent; the spinner stays visible until
            // then.
            ApiService.startCategoriesByCatalogIdProgressAction(getActivity(),
                    catalogId, categoryId);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }


    @Subscribe
    public void onExamPreparationCatalogsEvent(ExamCategoryEvent event) {
        progressView.setVisibility(View.GONE);

        // A new adapter is created for each event, so a repeated event replaces the card instead
        // of adding another.
        ExamSummaryCategoryCardAdapter mAdapter = new ExamSummaryCategoryCardAdapter(getActivity());
        itemsRecycler.setAdapter(mAdapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        category = event.getCategory();
        mAdapter.loadCategorySummaryCard(event.getCategory());
        getActionBar().setTitle(event.getCategory().getTitle());
    }

    @Subscribe
    public void onShowItemsOfCategoryEvent(ShowItemsOfCategoryEvent event) {

        // A parent id of 0 means no activation is needed; any other id starts one for the stored
        // user uid before navigating.
        if(event.getParentId() != 0) {
            ApiService.startAssignmentActivationAction(getActivity(),
                    event.getParentId(), appSharedPreferences.getUserUidLong());
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", event.getCategory().getTitle());
        bundle.putInt(ExamPreparationActivity.CATEGORY_ID, event.getCategory().getUid());
        // The parent id is this fragment's categoryId only when the loaded category has no
        // assignments. Example: with categoryId 7 and no assignments, PARENT_CATEGORY_ID is 7;
        // with assignments it is 0.
        bundle.putInt(ExamPreparationActivity.PARENT_CATEGORY_ID,
                !category.hasAssignments() ? categoryId : 0);

        ExamPreparationItemsFragment fragment = new ExamPreparationItemsFragment();
        fragment.setArguments(bundle);

        // Putting the transaction on the back stack makes Back return to this card, and onResume
        // then reloads it.
        getParentFragmentManager().beginTransaction().replace(de.selvivo.android.R.id.child_fragment_container,
                fragment).addToBackStack(null).commit();
    }

    @OnClick(R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }
}
