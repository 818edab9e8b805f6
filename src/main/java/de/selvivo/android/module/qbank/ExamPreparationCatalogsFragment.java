/*
 * Shows the user's exam-preparation catalogs in two lists: categories that already have
 * assignments (active) and, grouped per catalog, categories that have none (available). Each
 * onResume registers with the EventBus and calls init, which requests catalogs through ApiService
 * when online; the reply arrives as an ExamCatalogsEvent that rebuilds both RecyclerViews from
 * scratch. Connection changes, self-assignment updates and taps on the offline view all go back
 * through init, so the lists are refetched rather than patched. Selecting a category replaces the
 * child container with ExamPreparationCategoriesFragment. Events reach this fragment only between
 * onResume and onPause.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.qbank.adapter.ExamCatalogListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.events.DeactivateCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamCatalogsEvent;
import de.selvivo.android.module.qbank.events.SelectedQbankExamCategoryEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamPreparationCatalogsFragment extends BaseAppFragment {

    public static final String TAG = "ExamPreparationCatalogsFragment";

    public static final String SHOW_BACK_NAV = "SHOW_BACK_NAV";

    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @BindView(R.id.items_recycler_catalogs)
    RecyclerView itemsRecyclerCatalogs;
    @BindView(R.id.items_recycler_categories)
    RecyclerView itemsRecyclerCategories;
    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View progressView;
    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;
    @BindView(R.id.active_section_title)
    View activeSectionTitle;
    @BindView(R.id.available_section_title)
    View availableSectionTitle;

    /**
     * The empty constructor carries the inject annotation so Dagger's factory can build the
     * fragment; fields are filled afterwards.
     */
    @Inject
    public ExamPreparationCatalogsFragment() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_preparation_catalogs,
                container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding must follow inflation; until it runs, every view field is null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registering in onResume and unregistering in onPause keeps the calls paired; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // Called on every resume, so returning from a pushed fragment refetches the lists.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires the host to be an AppCompatActivity that has a support action bar.
     */
    private void init() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_exam_preparation);
        if(application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);

            ApiService.startGetExamPreparationCatalogs(getContext());
        } else {
            // No request is sent offline; the list reloads only when a connection event arrives or
            // the retry view is tapped.
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }


    @Subscribe
    public void onExamPreparationCatalogsEvent(ExamCatalogsEvent event) {

        List<de.selvivo.android.model.Catalog> catalogs = event.getCatalogs();
        progressView.setVisibility(View.GONE);

        List<de.selvivo.android.model.Category> activeCategories = new ArrayList<>();
        List<de.selvivo.android.model.Catalog> availableCatalogs= new ArrayList<>();

        // First pass flattens all catalogs into one list of categories with at least one
        // assignment, and points each one back to its source catalog.
        for(Catalog catalog : catalogs) {
            for(Category category : catalog.getCategories()) {
                if (category.getAssignments().length > 0) {
                    category.setCatalog(catalog);
                    activeCategories.add(category);
                }
            }
        }

        // Second pass builds a fresh Catalog for each source catalog, holding only its title, uid
        // and unassigned categories, and repoints those categories to the copy. Example: catalog A
        // with X (2 assignments) and Y (0) gives X in the active list linked to A, and a copy A'
        // containing only Y.
        for(Catalog catalog : catalogs) {
            de.selvivo.android.model.Catalog availableCatalog =
                    new de.selvivo.android.model.Catalog();
            availableCatalog.setTitle(catalog.getTitle());
            availableCatalog.setUid(catalog.getUid());

            for(Category category : catalog.getCategories()) {
                if (category.getAssignments().length == 0) {
                    category.setCatalog(availableCatalog);
                    availableCatalog.getCategories().add(category);
                }
            }

            // A catalog whose categories are all assigned produces no entry in the available list.
            if(!availableCatalog.getCategories().isEmpty()) {
                availableCatalogs.add(availableCatalog);
            }
        }

        // The is_tablet resource picks two grid columns instead of one; the same count is used for
        // both lists.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        if (!activeCategories.isEmpty()) {
            activeSectionTitle.setVisibility(View.VISIBLE);

            ExamCategoryListAdapter mAdapter = new ExamCategoryListAdapter(getContext(), activeCategories);
            // Only active categories show progress and an options menu; available catalogs get a
            // plain adapter.
            mAdapter.setHasProgress(true);
            mAdapter.setHasOptionsMenu(true);
            itemsRecyclerCategories.setAdapter(mAdapter);
            itemsRecyclerCategories.setLayoutManager(new GridLayoutManager(getContext(), isTablet ? 2 : 1));
        } else {
            activeSectionTitle.setVisibility(View.GONE);
            // Clearing the adapter removes rows left over from an earlier fetch when the section
            // becomes empty.
            itemsRecyclerCategories.setAdapter(null);

        }

        if(!availableCatalogs.isEmpty()) {
            availableSectionTitle.setVisibility(View.VISIBLE);

            itemsRecyclerCatalogs.setAdapter(new ExamCatalogListAdapter(getContext(), availableCatalogs));
            itemsRecyclerCatalogs.setLayoutManager(new GridLayoutManager
                    (getContext(), isTablet ? 2 : 1));
        } else {
            availableSectionTitle.setVisibility(View.GONE);
            itemsRecyclerCatalogs.setAdapter(null);

        }

    }


    @Subscribe
    public void onDeactivateCategoryEvent(DeactivateCategoryEvent event) {
        // The spinner stays visible until a SelfAssignmentUpdatedEvent or NotDeliveredErrorEvent
        // hides it.
        progressView.setVisibility(View.VISIBLE);

        ApiService.startCategoryDeactivationAction(getActivity(),
                event.getAssignmentId());
    }

    @Subscribe
    public void onSelfAssignmentRemovedEvent(SelfAssignmentUpdatedEvent event) {
        progressView.setVisibility(View.GONE);
        // After an assignment change, the whole list is fetched again so categories move between
        // sections.
        init();
    }

    @Subscribe
    public void onSelectedQbankExamCaeagoryEvent(SelectedQbankExamCategoryEvent event) {
        // The categories fragment reads these two ids in onCreateView, with 0 as the default if a
        // key is absent.
        Bundle bundle = new Bundle();
        bundle.putInt(ExamPreparationActivity.CATALOG_ID, event.getCatalogId());
        bundle.putInt(ExamPreparationActivity.CATEGORY_ID, event.getCategoryId());

        ExamPreparationCategoriesFragment fragment = new ExamPreparationCategoriesFragment();
        fragment.setArguments(bundle);

        // Putting the transaction on the back stack makes Back return here, and onResume then
        // refetches.
        getParentFragmentManager().beginTransaction().replace(R.id.child_fragment_container,
                fragment).addToBackStack(null).commit();
    }

    @OnClick(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent event) {
        // On a delivery failure the spinner is hidden and the lists keep their previous content.
        progressView.setVisibility(View.GONE);

        uiMessagesHandler.showToastMessage(getActivity(),
                getString(R.string.no_internet_connection));
    }
}
