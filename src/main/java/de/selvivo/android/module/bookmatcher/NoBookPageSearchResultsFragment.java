/*
 * Fragment shown for an empty book page search, with a single scan button. A tap opens
 * ScanPageActivity and closes the host activity. Once the per-user scan count reaches the limit
 * and hasUserSubscription is false, the tap instead shows a dialog that offers the payment wall.
 * onCreateView injects the dependencies before ButterKnife binds the click handler, so they are
 * set before any tap arrives.
 */
package de.selvivo.android.module.bookmatcher;

import android.app.AlertDialog;
import android.content.Intent;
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
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment shown when no book page is detected.
 */
public class NoBookPageSearchResultsFragment extends BaseAppFragment {
    private View rootView;

    /**
     * Declared on this class itself and filled by its own injector step, apart from any fields
     * BaseAppFragment has.
     */
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    AppSharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_no_book_page_results, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.open_scan_search_image_view)
    public void onScanClick() {
        // The counter is raised before it is read, so the check includes this tap: a count of 3
        // becomes 4 and opens the scanner, while 4 becomes 5 and shows the dialog unless
        // hasUserSubscription is true. The count rises on every tap, also when the dialog follows.
        preferences.increaseScanCounter(application.getLoggedInUser().getUId());
        if (preferences.getScanCounter(application.getLoggedInUser().getUId()) < 5 || hasUserSubscription) {
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
            // Finishing the host activity takes this screen off the back stack, so going back from
            // the scanner does not return here.
            getActivity().finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.scan_limit_title_temp))
                  .setMessage(getString(R.string.scan_limit_content_temp));
            // The negative button only dismisses the dialog, and the positive one opens the
            // payment wall with an empty Bundle.
            builder.setNegativeButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.subscribe_now_button).toLowerCase(), (dialog, which) -> moduleMediator.openPaymentWall(new Bundle()))
                    .show();
        }
    }
}
