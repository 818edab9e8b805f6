package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetSpacedRepetitionDeckFragment extends BaseAppFragment {

    @Inject public ResetSpacedRepetitionDeckFragment(){}

    @Inject SelvivoApplication application;
    @Inject @Named("medicine") ModuleMediator moduleMediator;
    @BindView(de.selvivo.android.SelvivoMed.R.id.progress) View progress;
    @BindView(R.id.manage_notifications) LinearLayout manageNotifications;

    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reset_spaced_repetition_deck, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.action_reset_desk)
    public void onResetButtonClicked() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);

        dialog.setTitle(getString(R.string.dialog_reset_spaced_repetition_title))
                .setMessage(getString(R.string.dialog_reset_spaced_repetition_text))
                .setPositiveButton(getString(R.string.response_ok), (di, i) -> {
                    // The progress view stays visible until either the success event or the
                    // not-delivered event arrives.
                    progress.setVisibility(View.VISIBLE);
                    ApiService.startResetSpacedRepetitionDeskAction(getActivity());
                    di.dismiss();
                })
                .setNegativeButton(getString(R.string.response_cancel), (di, i) -> {
                    di.dismiss();
                })
                .show();
    }

    // Opens the settings screen for managing notifications.
    @OnClick(R.id.action_open_settings)
    public void onManageNotificationsButtonClicked() {
        moduleMediator.openSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are only received between onResume and onPause. A result that arrives while the
        // fragment is paused is missed, and the progress view stays visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSpacedRepetitionSuccessfullyResetEvent
            (SpacedRepetitionSuccessfullyResetEvent event) {
        progress.setVisibility(View.GONE);
        // On success the whole hosting activity is closed, not just this fragment.
        getActivity().finish();
    }

    @Subscribe
    public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent notDeliveredErrorEvent) {
        progress.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }
}
