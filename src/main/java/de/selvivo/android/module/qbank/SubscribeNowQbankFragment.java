/*
 * Shows the question-bank subscribe screen and sends the user to the payment wall when its button
 * is tapped. onCreateView inflates the layout, injects dependencies through the application
 * component, then binds views so the click handler is wired.
 */
package de.selvivo.android.module.qbank;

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
 * Subscribe now for Qbank
 */
public class SubscribeNowQbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = "SubscribeNowQbankFragment";

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private View rootView;

    @Inject
    public SubscribeNowQbankFragment() {
    }

    /**
     * Injection happens before binding, so the mediator is set before any click can reach
     * onSubscribeNowClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank_subscribe, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Opens the payment wall through the medicine-named mediator, passing an empty Bundle of
     * extras.
     */
    @OnClick(R.id.subscribe_now)
    public void onSubscribeNowClick() {
        mediator.openPaymentWall(new Bundle());
    }
}
