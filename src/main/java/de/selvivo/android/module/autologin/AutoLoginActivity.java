/*
 * Runs the auto-login at app start: onCreate injects dependencies, starts the asynchronous
 * security provider install, points the default Realm at the stored user uid, applies the saved
 * device language and then decides whether to ask the server. The server answer comes back from
 * ActiveUserService through onRequestCompleted. That callback either opens the main screen or
 * clears the is_user_autologged_in flag and shows the slider via the medicine ModuleMediator. SSO
 * login events on the EventBus take a separate path that stores the user and finishes the
 * activity. That subscription is live only between onResume and onPause.
 */
package de.selvivo.android.module.autologin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoLoginActivity extends RequestedOrientationActivity implements CommunicationService<ResponseStatusCode>,
        ProviderInstaller.ProviderInstallListener {

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    UserRepository userRepository;

    private User loggedInUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(de.selvivo.android.R.layout.activity_autologin);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // This activity is the listener, and both listener callbacks below are empty, so the
        // install result has no effect on the login flow.
        ProviderInstaller.installIfNeededAsync(this, this);

        // setupDatabase must run before autologinUser so that userRepository reads from the Realm
        // of the stored uid. Both depend on the injection above having filled appSharedPreferences
        // and userRepository.
        setupDatabase();
        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());
        autologinUser();
    }

    private void setupDatabase() {
        // The uid saved by an earlier login selects the per-user Realm; with none saved, the empty
        // default is passed on unchanged.
        String uid = appSharedPreferences.getString("user_uid", "");
        appSharedPreferences.updateSession();
        FirebaseCrashlytics.getInstance().log("Autologin for user: " +uid);
        Log.d("http", "Autologin for " + uid);
        RealmConfig.setDefaultRealmForUser(uid);

    }

    private void autologinUser() {
        loggedInUser = userRepository.getUser();

        // With no cached user the server is always asked and the flag is cleared first. A cached
        // user is checked online only when connected; offline, the app opens straight from the
        // cached record.
        if (loggedInUser == null) {
            new ActiveUserService(this, this).execute();
            appSharedPreferences.writePreference("is_user_autologged_in", false);
        } else {
            if (application.isConnected()) {
                new ActiveUserService(this, this).execute();
            } else {
                showMainScreen();
            }
        }
    }

    @Override
    public void onRequestCompleted(ResponseStatusCode status) {

        // AUTO_LOGIN_SUCCESS reloads the user that ActiveUserService has just saved. Every other
        // status ends on the slider with the flag cleared.
        switch (status) {
            case AUTO_LOGIN_SUCCESS:
                loggedInUser = userRepository.requireUserOrForceLogout();
                FirebaseCrashlytics.getInstance().log("Logged in user is:" + (loggedInUser != null));
                showMainScreen();
                break;
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
                appSharedPreferences.writePreference("is_user_autologged_in", false);
                moduleMediator.showSlider(new Bundle());
                break;
            // There is no break, so after the toast control falls into default, which clears the
            // flag and shows the slider.
            case USER_NOT_SUBSCRIBED:
                uiMessagesHandler.showToastMessageFor(this, getString(R.string.title_error_user_not_subscribed), 7000);
            default:
                appSharedPreferences.writePreference("is_user_autologged_in", false);
                moduleMediator.showSlider(new Bundle());
        }
    }

    private void showMainScreen() {
        // A null user, which requireUserOrForceLogout can return, leaves this activity without
        // opening any screen.
        if (loggedInUser != null) {
            tracker.trackLoginEvent("auto", loggedInUser.getUId());
            appSharedPreferences.writePreference("is_user_autologged_in", true);
            // The real uid is sent to Crashlytics only when collection is enabled; otherwise the
            // user id is blanked.
            FirebaseCrashlytics.getInstance().setUserId(appSharedPreferences.isFirebaseCrashlyticsCollectionEnabled() ? loggedInUser.getUId() : "");
            moduleMediator.showMainScreen();
            handleDeeplinking();
        }
    }

    private void handleDeeplinking() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A qotd entity wins over a link extra when both are present. Only preference
                // flags are set here; no navigation happens in this method.
                if (bundle.containsKey("deeplink.entity") && bundle.getString("deeplink.entity").equals("qotd")) {
                    appSharedPreferences.setOpenQotdDeeplink(true);
                } else if (bundle.containsKey("link")) {
                    appSharedPreferences.setOpenSrrDeeplink(true);
                }
            }
        }
    }

    @Subscribe
    public void onEndrissLogin(SSOLoginEvent loginResponse) {
        // The uid is stored and the default Realm switched before it is opened, so the user record
        // is written into that user's database.
        appSharedPreferences.writePreference("user_uid", loginResponse.getUser().getUId());
        appSharedPreferences.writePreference("is_user_autologged_in", true);
        RealmConfig.setDefaultRealmForUser(loginResponse.getUser().getUId());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> realm.insertOrUpdate(loginResponse.getUser()));
        }
        finish();
        moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(EndrissLoginErrorEvent loginEvent) {
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        finish();
        moduleMediator.showSlider(new Bundle());
    }

    @Override
    public void onProviderInstalled() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This mirrors the registration in onResume, so events are received only while the
        // activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
