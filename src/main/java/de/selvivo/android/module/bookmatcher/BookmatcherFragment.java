package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The bookmatcher's start: scan a text book page, or type the page number of the chosen book.
 * Without access only BookListAdapter.SCAN_COUNT_LIMIT scans are free; then the unlock flow opens.
 */
public class BookmatcherFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    public BookmatcherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmatcher, container, false);
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.scan_action)
    public void onScanClick() {
        String userId = application.getLoggedInUser().getUId();
        if (preferences.getScanCounter(userId) >= BookListAdapter.SCAN_COUNT_LIMIT && !preferences.hasUserAccess()) {
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 5);
            moduleMediator.unlockContent(bundle);
        } else {
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
        }
    }

    /** The chosen book's page entry, or the book list when no book is chosen yet. */
    @OnClick(R.id.book_action)
    public void onBookEntryClick() {
        moduleMediator.showBookmatcherBookPage();
    }
}
