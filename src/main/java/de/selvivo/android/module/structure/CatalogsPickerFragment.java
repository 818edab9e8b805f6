/*
 * Shows the active catalogs from the local Realm store in a vertical list, sorted by their "order"
 * field, and moves on to a category picker once a catalog is chosen or one is preselected.
 * onCreateView injects dependencies, reads a preselected catalog and category id from the
 * arguments, builds the list in init and then calls onRefresh. When online, onRefresh shows the
 * progress view and asks ApiService for catalogs; the CatalogsEvent that follows hides it and
 * opens the preselected catalog. Events are received only between onResume and onPause, while the
 * fragment is registered on the default EventBus.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.module.structure.adapter.CatalogListAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CatalogsEvent;
import de.selvivo.android.service.api.events.SelectedCatalogEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogsPickerFragment extends BaseAppFragment {

    private View rootView;

    /**
     * List of catalogs; the adapter and layout manager are attached in init.
     */
    @BindView(de.selvivo.android.R.id.curriculum_recycler_view)
    RecyclerView recyclerView;

    /**
     * Visible only while a catalog fetch started by onRefresh is running.
     */
    @BindView(R.id.progress)
    View     progress;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    private CatalogListAdapter catalogsAdapter;
    private Realm realm;

    /**
     * Preselected ids from the arguments; 0 means none and keeps openSelectedCategoryView from
     * doing anything.
     */
    private int catalogId;
    private int categoryId;

    /**
     * Opens the Realm instance that onDestroyView closes, and hands the query results straight to
     * the adapter.
     */
    private void init() {
        realm = Realm.getDefaultInstance();
        RealmResults results = realm
                .where(Catalog.class)
                .equalTo("active", true)
                .sort("order")
                .findAll();

        // The highlighted catalog comes from the "param_selected_catalog" preference, which
        // CategoryPickerFragment writes when a selection is confirmed; 0 when none was stored.
        catalogsAdapter = new CatalogListAdapter(getActivity(), results, appSharedPreferences.getInt("param_selected_catalog", 0));

        recyclerView.setAdapter(catalogsAdapter);
        // A null animator turns off item change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_category_picker, container, false);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        // Arguments are optional; without them both ids stay 0.
        if (getArguments() != null) {
            catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            categoryId = getArguments().getInt("param_selected_category_id", 0);
        }

        // Must run after bind and inject, since init uses recyclerView and appSharedPreferences.
        init();

        this.onRefresh();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field keeps a second call from closing the instance again.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Chosen catalog; category 0 is passed so the picker starts without a preselected category.
     */
    @Subscribe
    public void onSelectedCatalogEvent(SelectedCatalogEvent event) {
        showCategoryPicker(event.getCatalog().getUid(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery is needed because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineCatalogsEvent(CatalogsEvent event) {
        progress.setVisibility(View.GONE);
        openSelectedCategoryView();
    }

    private void openSelectedCategoryView() {
        if (catalogId != 0)
            showCategoryPicker(catalogId, categoryId);
    }

    /**
     * Offline, nothing is fetched and the preselected catalog, if any, is opened from stored data.
     */
    @Override
    public void onRefresh() {
        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiService.startCatalogsAction(getContext(), catalogId, categoryId);
        } else {
            openSelectedCategoryView();
        }
    }

}
