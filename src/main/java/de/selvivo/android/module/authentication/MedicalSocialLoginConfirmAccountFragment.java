/*
 * Screen that asks a user who signed in through a social provider to opt in, then logs them in and
 * moves on. Tapping the CTA records an Adjust event for the sign-in source, shows the progress
 * view and starts the opt-in request. The OptInEvent that follows starts a login with the email
 * and password taken from the arguments, and an active LoginEvent leads to goToNextScreen(). The
 * later button skips both opt-in and login. Events reach this fragment only while it is registered
 * with the default EventBus, from onResume() to onPause().
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalSocialLoginConfirmAccountFragment extends BaseAppFragment {
    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    NotificationsDataSource repository;

    public static final String ADJUST_GOOGLE_OPT_IN_EVENT_TOKEN = "<adjust-google-opt-in-event-token>";
    public static final String ADJUST_FB_OPT_IN_EVENT_TOKEN = "<adjust-fb-opt-in-event-token>";
    /**
     * Argument keys read in onCreate; a caller must store values under these keys for username,
     * password and regSource to be set.
     */
    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static String EXTRA_SOURCE = "EXTRA_SOURCE";

    /**
     * These stay null when there are no arguments or a key is absent; a null regSource skips
     * Adjust tracking, and null credentials are passed to the login request as they are.
     */
    private String username,password,regSource;

    @Inject
    public MedicalSocialLoginConfirmAccountFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, then the fragment injects itself through the application
        // component, so the injected fields are usable from the end of onCreate on.
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplicationContext()).component().inject(this);

        if (getArguments() != null) {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
            regSource = getArguments().getString(EXTRA_SOURCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from de.selvivo.android.R, and ButterKnife.bind then sets progressView
        // and wires both buttons through MedicalSocialLoginConfirmAccountFragment_ViewBinding.
        View rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_medical_social_login_confirm_account, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Subscribe
    public void onAuthReceived(LoginEvent event) {
        // The progress view is hidden for every login result, but only an active account moves on;
        // otherwise the screen stays as it is.
        progressView.setVisibility(View.GONE);

        if (event.isActive()) {
            goToNextScreen();
        }
    }

    @OnClick(R.id.action_cta)
    public void onClickYesPlease(final View view) {
        // Disabling the tapped button stops another tap from starting a second opt-in request
        // while this one runs.
        view.setEnabled(false);

        trackAdjust();

        progressView.setVisibility(View.VISIBLE);
        // This only starts the request; the fragment continues when onOptInReceived gets the
        // OptInEvent.
        ApiService.startActionUserOptIn(getContext());
    }

    private void trackAdjust(){
        AdjustEvent event = null;
        // With no registration source there is nothing to attribute, so tracking stops here.
        if (regSource == null) {
            return;
        }
        // Maps the registration source string to the Adjust token for Google or Facebook sign-in.
        switch (regSource){
            case "google-connect.json":
                event = new AdjustEvent(ADJUST_GOOGLE_OPT_IN_EVENT_TOKEN);
                break;
            case "fb-connect.json":
                event = new AdjustEvent(ADJUST_FB_OPT_IN_EVENT_TOKEN);
                break;

        }
        Adjust.trackEvent(event);
    }

    @OnClick(R.id.action_cta_later)
    public void onClickLater(final View view) {
        view.setEnabled(false);

        // The progress view is shown even though no request runs on this path; goToNextScreen()
        // follows at once.
        progressView.setVisibility(View.VISIBLE);

        goToNextScreen();
    }

    private void goToNextScreen(){
        // Chooses between opening the payment wall, with a flag to show home once it closes, and
        // showing the main screen and subscribing to all notifications; the condition compares two
        // fixed strings.
        if(TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android.nursing")) {
            Bundle payWallParams = new Bundle();
            payWallParams.putBoolean("show_home_after_closing", true);
            moduleMediator.openPaymentWall(payWallParams);
        } else {
            moduleMediator.showMainScreen();
            repository.subscribeToAllNotifications();
        }
    }

    @Subscribe
    public void onOptInReceived(OptInEvent event) {
        // Login uses the credentials read in onCreate, and its result arrives later as a
        // LoginEvent handled by onAuthReceived.
        ApiService.startActionLogin(getContext(), username, password);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits delivery to the resumed phase, so
        // an event posted while the fragment is paused does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
