/*
 * Lists the categories of one catalog below a given category and walks down the tree until a
 * choice is made, which is stored in preferences before the activity finishes. onCreateView reads
 * the catalog and category ids from the arguments, opens a Realm, attaches an empty adapter and
 * calls onRefresh, which asks ApiService for categories when online. The CategoriesEvent then
 * either fills the adapter from Realm through init or, when it carries no categories, swaps this
 * fragment for CatalogsPickerFragment. Events arrive only while the fragment is registered,
 * between onResume and onPause.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.OnAllCatalogsPressedEvent;
import de.selvivo.android.service.api.events.SelectedCategoryEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryPickerFragment extends BaseAppFragment {

    /**
     * Declared for logging, though the selection handler logs under the "http" tag.
     */
    private final String LOG_TAG = CategoryPickerFragment.class.getSimpleName();

    private View rootView;
    /**
     * Opened in onCreateView and closed in onDestroy.
     */
    private Realm realm;

    private CategoryListAdapter categoryAdapter;

    @BindView(R.id.curriculum_recycler_view)
    RecyclerView listView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View     progress;

    @Inject
    Intent intent;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    Bundle bundle;

    /**
     * Ids from the arguments; both stay 0 when no arguments were given.
     */
    private int catalogId;
    private int categoryId;

    /**
     * Realm's findFirst returns null when no row has the uid, so the adapter can receive a null
     * catalog or category.
     */
    private void init() {
        Catalog catalog = realm.where(Catalog.class).equalTo("uid", catalogId).findFirst();

        Category category = realm.where(Category.class).equalTo("uid", categoryId).findFirst();

        categoryAdapter.setCategory(catalog, category);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_picker, container, false);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        // Opened before onRefresh, since a CategoriesEvent leads to init, which queries this
        // instance.
        realm = Realm.getDefaultInstance();

        if (getArguments() != null) {
            catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            categoryId = getArguments().getInt("param_selected_category_id", 0);
        }

        // Starts empty; it gets data only when init runs after a CategoriesEvent.
        categoryAdapter = new CategoryListAdapter(getActivity());

        listView.setAdapter(categoryAdapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        this.onRefresh();

        return rootView;
    }

    @Subscribe
    public void onAllCatalogsPressedEvent(OnAllCatalogsPressedEvent event) {
        showCatalogsPicker();
    }

    /**
     * Unregisters first so the fragment being replaced handles no further events; the check is
     * needed because onPause unregisters too.
     */
    private void showCatalogsPicker() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        CatalogsPickerFragment fragment = new CatalogsPickerFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Replaces the fragment shown in R.id.container with a new catalog picker under the tag
        // "fragment_course".
        transaction.replace(R.id.container, fragment, "fragment_course");
        transaction.commit();
    }

    @Subscribe
    public void onSelectedCategoryEvent(SelectedCategoryEvent event) {

        Log.d("http", "Select :" + catalogId +"-"+event.getCategory().getUid());

        // Type 1 stores the choice and finishes only for a category without children; type 2
        // stores and finishes in every case; other types store nothing.
        int type = event.getCategory().getItemType();
        switch (type) {
            case 1: {
                if (!event.getCategory().isHasChildren()) {
                    // Stored ids are read back by CatalogsPickerFragment as the preselected
                    // catalog.
                    appSharedPreferences.writePreference("param_selected_catalog", catalogId);
                    appSharedPreferences.writePreference("param_selected_category", event.getCategory().getUid());
                    getActivity().finish();
                }
            }
            break;
            case 2: {
                appSharedPreferences.writePreference("param_selected_catalog", catalogId);
                appSharedPreferences.writePreference("param_selected_category", event.getCategory().getUid());
                getActivity().finish();
            }
            break;
        }

        // Independently of the type, a category with children opens a deeper picker at that
        // category.
        if (event.getCategory().isHasChildren()) {
            showCategoryPicker(catalogId, event.getCategory().getUid());
        }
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

    @Subscribe
    public void onCategoriesRetrievedEvent(CategoriesEvent event) {
        progress.setVisibility(View.GONE);

        // Null categories send the user back to the catalog list; otherwise init rebuilds the
        // adapter from Realm.
        if (event.getCategories() == null) {
            showCatalogsPicker();
        } else {
            init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null)
            realm.close();
    }

    /**
     * Offline, nothing is requested, so the adapter stays empty.
     */
    @Override
    public void onRefresh() {
        if (application.isConnected()) {
            ApiService.startCategoriesAction(getContext(), catalogId, categoryId);
        }
    }


}
