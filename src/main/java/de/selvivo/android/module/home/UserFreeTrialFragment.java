/*
 * Shows a free-trial banner whose visibility and text come from values stored in shared
 * preferences for the logged-in user. Each resume, and each active-subscription event while
 * resumed, re-reads those values. An active trial shows an hours:minutes countdown and a one-time
 * dialog, an expired trial shows an expired title, and some access levels hide the banner. The
 * fragment registers with EventBus in onResume, and onPause unregisters it and cancels the timer,
 * so events and ticks arrive only while it is resumed.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.module.freetrial.FreeTrialState;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SubscriptionCardEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFreeTrialFragment extends BaseAppFragment {

    private final String TAG = UserFreeTrialFragment.class.getSimpleName();

    @Inject
    AppSharedPreferences prefrences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    View rootView;

    private User user;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subscribe_button)
    View subscribeButton;

    CountDownTimer countDownTimer;

    private String trial;

    private boolean hasSubscription;

    private String accessLevel;

    @Inject
    public UserFreeTrialFragment() {
    }

    /**
     * Expects a timestamp with a numeric zone offset after the seconds; Locale.US keeps parsing
     * independent of the device locale. Any other form makes init throw ParseException, which
     * setupView logs.
     */
    private SimpleDateFormat trialDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.banner_free_trial, container, false);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        // Binding must come before the click listener below, since subscribeButton is null until
        // then.
        ButterKnife.bind(this, rootView);

        // The user is read once per view creation; init and the dialog do nothing while it is
        // null.
        user = application.getLoggedInUser();
        subscribeButton.setOnClickListener((View view) -> moduleMediator.openPaymentWall(new Bundle()));
        getSwipeRefreshLayout(rootView);

        return rootView;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps the pair balanced across pause and
        // resume cycles.
        EventBus.getDefault().register(this);
        setupView();
    }

    private void setupTimer(long milliseconds) {

        // Cancelling the old timer first means only one countdown writes to the title.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(milliseconds, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // sec holds whole minutes modulo 60 and hh whole hours, so the text reads
                // hours:minutes; e.g. 3,725,000 ms left gives hh 1 and sec 62 % 60 = 2, formatted
                // as 01:02.
                long sec = (millisUntilFinished / (60 * 1000)) % 60;
                long hh = (millisUntilFinished / (60 * 60 * 1000));

                title.setText(String.format(getString(R.string.title_free_trial), String.format("%02d:%02d", hh, sec)));
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "Count down timer finish");

                // Hands the end of the countdown to the API service action; the banner itself is
                // not updated here.
                ApiService.startActionUserTrial(getContext());
            }
        }.start();

    }

    private void setupView() {
        // When the trial string cannot be parsed, init stops at the parse. Neither the visibility
        // update nor the SubscriptionCardEvent post at its end happens, and the error is only
        // logged.
        try {
            init();
        } catch (ParseException e) {
            Log.d( TAG , e.getLocalizedMessage());
        }
    }

    private void showFreeTrialDialogIfNeeded() {
        // The shown flag is stored per user uid, so each user sees the dialog at most once; it is
        // saved right after show, before the user dismisses it.
        if (user == null || prefrences.hasShownFreeTrialGranted(user.getUId())) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.alert_free_trial_title, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCustomTitle(view)
                .setMessage(getString(R.string.free_trial_content))
                .setPositiveButton(getString(R.string.free_trial_button), (dialog, id) -> {
                            dialog.dismiss();
                        }
                )
                .create();

        builder.show();
        // Save the flag so that we don't show the dialog the next time.
        prefrences.setShownFreeTrialGranted(true, user.getUId());

    }

    public void init() throws ParseException {

        if (user == null) {
            return;
        }
        // Starts hidden; only the two trial branches below make the banner visible.
        int show = View.GONE;
        String trialKey = String.format("%s_%s", user.getUId(), "has_free_trial");
        // The per-user has_free_trial flag is cleared on every run and set back to true only in
        // the active-trial branch.
        prefrences.writePreference(trialKey, false);
        trial = prefrences.getString("trial", null);
        hasSubscription = prefrences.getBoolean(String.format("%s_%s", user.getUId(), "has_subscription"), false);
        accessLevel = prefrences.getString("access_level", "");


        if (trial != null) {
            Date trialDate = trialDateFormatter.parse(trial);
            Date currentDate = new Date();
            // SHOW USER FREE TRIAL
            if (hasSubscription && trialDate.after(currentDate)) {
                show = View.VISIBLE;
                subscribeButton.setVisibility(show);
                // The remaining time is the trial end minus now, e.g. an end two hours ahead gives
                // 7,200,000 ms.
                setupTimer(trialDate.getTime() - currentDate.getTime());
                showFreeTrialDialogIfNeeded();
                Log.d("http", "HAS USER FREE TRIAL");
                prefrences.writePreference(trialKey, true);


            // SHOW TRIAL EXPIRED
            } else if (!hasSubscription && trialDate.before(currentDate)) {
                Log.d("http", "Your one-day free trial has ex");
                // An expired trial without a subscription gets a static title. Any other
                // combination, such as a future trial without a subscription, leaves show at GONE.
                show = View.VISIBLE;
                subscribeButton.setVisibility(show);
                title.setText(getString(R.string.title_free_trial_expired));
            }
        }

        // These two access levels override both trial branches and hide the banner.
        FreeTrialState freeTrialState = new FreeTrialState(accessLevel);
        switch (freeTrialState.getUserAccessLevel()) {
            case "not_verified_trial_disabled":
            case "trial_disabled":
                show = View.GONE;
                break;
            default:
                break;
        }

        // Posted on every run that gets this far, whether the banner ends up shown or hidden.
        EventBus.getDefault().post(new SubscriptionCardEvent());
        getView().setVisibility(show);
    }
}
