/*
 * Shows the address the confirmation mail went to and retries the login until the account is
 * active. onCreate injects dependencies and reads the email and password arguments. onCreateView
 * binds the views and calls onRefresh, which shows the progress view and starts ApiService's login
 * action. The result arrives as a LoginEvent on the default EventBus, which this fragment listens
 * to only between onResume and onPause. An active account moves on through goToNextScreen, as does
 * the call-to-action button, while the refresh icon repeats the login and the other button opens
 * VerifyEmailOptionsActivity.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalConfirmAccountFragment extends BaseAppFragment {

    /**
     * Argument keys read in onCreate. MedicalConfirmAccountActivity passes its intent extras
     * through as arguments, so the launcher must put the credentials under these keys.
     */
    public static String EXTRA_EMAIL    = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    private String username;
    private String password;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    NotificationsDataSource repository;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.action_cta)
    Button ctaButton;

    @BindView(R.id.textview_email)
    TextView emailTextView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.progress_view)
    View progressView;

    @Inject
    public MedicalConfirmAccountFragment() {
        super();
    }

    private void goToNextScreen() {
        if (TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android.nursing")) {
            final Bundle args = new Bundle();
            args.putBoolean("show_home_after_closing", true);

            moduleMediator.openPaymentWall(args);
        } else {
            // Opens the main screen and then subscribes to all notifications through the
            // repository.
            moduleMediator.showMainScreen();
            repository.subscribeToAllNotifications();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final User user = application.getLoggedInUser();
        // The label uses the logged-in user's username, not the EXTRA_EMAIL argument.
        emailTextView.setText(String.format(getString(R.string.label_email_sent_to), user.getUsername()));
    }

    @OnClick({R.id.action_refresh_imageview, R.id.action_check_registration_flow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh_imageview: {
                onRefresh();
            } break;
            case R.id.action_check_registration_flow: {
                startActivity(new Intent(getActivity(), VerifyEmailOptionsActivity.class));
            } break;
        }
    }

    @OnClick(R.id.action_cta)
    void onClickCta() {
        // Disabled before navigating so that repeated taps cannot call goToNextScreen twice. It is
        // not re-enabled here.
        ctaButton.setEnabled(false);
        goToNextScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SelvivoApplication app = ((SelvivoApplication) getActivity().getApplication());
        app.component().inject(this);

        if (getArguments() != null) {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_medical_confirm_account, container, false);
        ButterKnife.bind(this, view);
        // Starts the first login attempt as soon as the view exists. The LoginEvent is only
        // received once onResume has registered this fragment with EventBus.
        onRefresh();

        return view;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Hides the progress view for either outcome. An inactive account leaves the screen
        // waiting for another refresh.
        progressView.setVisibility(View.GONE);

        if (event.isActive()) {
            goToNextScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no LoginEvent is handled while the fragment
        // is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        progressView.setVisibility(View.VISIBLE);
        // username and password stay null when the fragment was created without arguments, and
        // they are passed on as they are.
        ApiService.startActionLogin(getContext(), username, password);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
