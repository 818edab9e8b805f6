/*
 * Fragment shown when a scan finds nothing. Its one button asks the module mediator qualified as
 * "medicine" to show the bookmatcher book page, then finishes the host activity. Injection in
 * onCreateView runs before ButterKnife binds the handler.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment shown when scan did not receive any results
 */
public class NoScanResultsFragment extends BaseAppFragment {
    private View rootView;

    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    /**
     * finish runs after the mediator call, so the host activity closes only once the book page has
     * been requested.
     */
    @OnClick(R.id.open_book_page_search_image_view)
    public void onBookClick() {
        mediator.showBookmatcherBookPage();
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_no_scan_results, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding after injection ensures mediator is set before any tap can reach onBookClick.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
