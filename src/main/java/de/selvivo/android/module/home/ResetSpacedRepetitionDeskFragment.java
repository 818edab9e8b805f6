/*
 * Lets the user reset their spaced-repetition desk after confirming in a dialog. Choosing OK shows
 * the progress view and starts the reset through ApiService; the outcome comes back as EventBus
 * events. The fragment is registered on the default EventBus only between onResume and onPause, so
 * events posted while it is paused do not reach it. A success event hides the progress view and
 * finishes the host activity. A not-delivered error hides it and shows a no-connection toast.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetSpacedRepetitionDeskFragment extends BaseAppFragment {

    @BindView(R.id.progress)
    View progress;

    @Inject
    SelvivoApplication application;

    private View rootView;

    @Inject
    public ResetSpacedRepetitionDeskFragment() { }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reset_spaced_repetiirion_desk, container, false);

        // Injection runs here, after inflation but before binding. It relies on getActivity()
        // being non-null and on the application object being a SelvivoApplication, or the cast
        // throws.
        SelvivoApplication selvivoApplication = (SelvivoApplication) getActivity().getApplication();
        selvivoApplication.component().inject(this);

        // Binding sets progress, which the click handler and both event handlers use.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.action_reset_desk)
    public void onResetButtonClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // With cancel disabled, back or an outside tap cannot close the dialog; only the two
        // buttons do.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_reset_spaced_repetition_title))
                .setMessage(getString(R.string.dialog_reset_spaced_repetition_text))
                .setPositiveButton(getString(R.string.response_ok), (dialog, id) -> {
                    // The progress view stays visible until one of the two subscribed events
                    // arrives.
                    progress.setVisibility(View.VISIBLE);
                    ApiService.startResetSpacedRepetitionDeskAction(getActivity());
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.response_cancel), (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Subscribe
    public void onSpacedRepetitionSuccessfullyResetEvent(SpacedRepetitionSuccessfullyResetEvent event) {
        progress.setVisibility(View.GONE);
        // Closing the host activity ends the screen once the reset has succeeded.
        getActivity().finish();
    }

    @Subscribe
    public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent event) {
        progress.setVisibility(View.GONE);
        // uiMessagesHandler is the base-class field set during injection.
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }
}
