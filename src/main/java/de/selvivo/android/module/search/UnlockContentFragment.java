/*
 * Shows a single call-to-action button that opens the payment wall through the injected
 * ModuleMediator qualified as medicine. onCreateView inflates the layout and binds the button.
 * onActivityCreated then sets the button's label and click handler and configures the action bar,
 * so it relies on the bound view already existing. The label depends on whether WSConfig reports
 * subscription mode.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment offering to unlock content through the payment wall.
 */
public class UnlockContentFragment extends BaseAppFragment {

    private static final String LOG_TAG = UnlockContentFragment.class.getSimpleName();

    /**
     * Must be injected before the button is tapped, because openPurchaseDialog calls it directly.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @BindView(R.id.action_cta)
    Button ctaButton;

    private View rootView;

    @Inject
    public UnlockContentFragment() {
    }

    private void initializeCtaButton() {

        ctaButton.setVisibility(View.VISIBLE);
        // Subscription mode shows the subscribe label; otherwise the unlock-started-course label
        // is used.
        ctaButton.setText(getString(WSConfig.isInSubscriptionMode() ?
                R.string.subscribe_now_button :
                R.string.action_unlock_started_course));

        ctaButton.setOnClickListener(v -> openPurchaseDialog());
    }

    /**
     * Shows a close icon as the up indicator, sets the unlock title and removes the bar's
     * elevation.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.label_unlock_content));
        getActionBar().setElevation(0);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initializeCtaButton();

        setupActionBar();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unlock_my_content, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Passes an empty Bundle to the payment wall, then stops any swipe-refresh indicator on
     * rootView.
     */
    void openPurchaseDialog() {
        Bundle bundle = new Bundle();
        moduleMediator.openPaymentWall(bundle);
        stopSwipeRefreshing(rootView);
    }
}
