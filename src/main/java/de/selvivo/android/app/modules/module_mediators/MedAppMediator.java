/*
 * Routes navigation requests to screens by asking injected view modules for intents and starting
 * them from the application context. Most methods are a single call. The subscription flows are
 * asynchronous: openPaymentWall and the online branch of showMainScreen register the mediator on
 * the default EventBus, then start an ApiService action. The two @Subscribe handlers unregister it
 * when an answer arrives and open the matching screen. showConfirmationScreen runs a background
 * service, then a Realm write to the logged-in user and a curriculum switch, and then shows the
 * confirmation screen.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.autologin.service.UserMedicineTopicService;
import de.selvivo.android.module.course.service.AddSubscriptionForCoursesService;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are set by member injection after the empty constructor runs, so none of them can be used
 * from inside the constructor.
 */
public class MedAppMediator implements ModuleMediator {

    @Inject SingleHomeModule singleHomeModule;
    @Inject MedicineOnbordingModule onbordingModule;
    @Inject MedicalCourseLevelModule medicalCourseModule;
    @Inject SubscriptionModule subscriptionModule;
    @Inject MedicalLectureModule medicalLectureModule;
    @Inject SettingsModule settingsModule;
    @Inject SubscribedUserModule subscribedUserModule;
    /**
     * Holds the per-user has_subscription flag that is read on login, and the check_offline flag
     * that showMainScreen resets.
     */
    @Inject AppSharedPreferences appSharedPreferences;
    @Inject MedicalConfirmationModule confirmationModule;
    @Inject UnlockContentModule unlockContentModule;
    @Inject BookmatcherBookPageModule bookPageModule;
    @Inject LogoutModule logoutModule;
    @Inject BookmarkListModule bookmarkListModule;
    @Inject FreeTrialOnDemandModule freeTrialOnDemandModule;
    @Inject SliderModule sliderModule;
    @Inject RegistrationModule registrationModule;
    @Inject FirebaseAnalyticsTracker tracker;
    @Inject VideoSliderModule videoSliderModule;
    @Inject HeyFlowModule heyFlowModule;
    @Inject
    UserDataSource userRepository;
    /**
     * Every startActivity call here runs on this context. It also supplies the logged-in user and
     * the connectivity state.
     */
    @Inject
    SelvivoApplication application;


    @Inject
    public MedAppMediator() {
    }

    @Override
    public void logout(boolean forcedLogout) {
        // The flag travels as an intent extra under LogoutActivity.IS_FORCED_LOGOUT, where the
        // logout screen can read it.
        Bundle bundle = new Bundle();
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, forcedLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    /**
     * Runs on the main thread whichever thread posted the event. It is only delivered while the
     * mediator is registered, which openPaymentWall and showMainScreen arrange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscriptionWallEvent(OpenSubscriptionWallEvent data) {

        // Unregistering makes the handler one-shot: later events of either subscribed type stop
        // reaching this mediator until it registers again. The isRegistered check keeps a repeat
        // call harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Active subscribers get the subscribed-user screen with the next payment date and the
        // server-error flag. Everyone else gets the subscription wall with an empty bundle.
        if (data.isActive()) {
            Bundle bundle = new Bundle();
            bundle.putString("next_payment_date", data.getNextPaymentDate());
            bundle.putBoolean("error", data.isHasServerError());
            application.startActivity(subscribedUserModule.buildIntent(bundle));
        } else {
            application.startActivity(subscriptionModule.buildIntent(new Bundle()));
        }
    }

    /**
     * With no thread mode given, this runs on the posting thread. It opens home first, then
     * unregisters, then logs which kind of user logged in.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent data) {
        application.startActivity(singleHomeModule.buildIntent());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The flag is stored per user, so for uid 42 the key is "42_has_subscription". A missing
        // key reads as false and is tracked as a regular user.
        String key = String.format("%s_%s", userRepository.requireUserOrForceLogout().getUId(), "has_subscription");
        boolean isPremium = appSharedPreferences.getBoolean(key, false);

        if (isPremium) {
            tracker.trackLoginPremiumUser();
        } else {
            tracker.trackLoginRegularUser();
        }
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(medicalCourseModule.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(medicalLectureModule.buildIntent(bundle));
    }

    /**
     * The screen shown is not picked here but later, by the event handlers, from the result of the
     * subscription request.
     */
    @Override
    public void openPaymentWall(Bundle bundle) {
        // Registration must happen before the request starts, or a quickly posted answer could be
        // missed. The guard matters because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ApiService.startActionMedicineSubscription(application);
    }

    @Override
    public void openSettings() {
        Bundle data = new Bundle();
        // Uses the same arg_fragment_intance key as showFeedbackView, with "settings" as the
        // value.
        data.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(data));
    }

    @Override
    public void showBookmarkList(Bundle bundle) {
        application.startActivity(bookmarkListModule.buildIntent(bundle));
    }

    @Override
    public void showBookmatcherBookPage() {
        application.startActivity(bookPageModule.buildIntent());
    }

    /**
     * Records the subscription for normalized_title. When that finishes, the callback refreshes
     * subscription configurations, marks the logged-in user as having active content and saves it,
     * starts a curriculum switch, and opens confirmation with the caller's bundle.
     */
    @Override
    public void showConfirmationScreen(Bundle bundle) {
        new AddSubscriptionForCoursesService(
                isSubscribed -> {
                    if (TextUtils.equals("de.selvivo.android.SelvivoMed","de.selvivo.android.nursing")) {
                        ApiService.startNursingSubscriptionConfigurationsAction(application);
                    }else {
                        ApiService.startSubscriptionConfigurationsAction(application);
                    }
                    // The user is changed before the transaction. copyToRealmOrUpdate then upserts
                    // it by primary key, so the stored copy gets hasActiveContent set to true.
                    User user = application.getLoggedInUser();
                    user.setHasActiveContent(true);
                    // try-with-resources closes this Realm instance after the synchronous
                    // transaction, which commits, or rolls back if the lambda throws.
                    try (Realm realm1 = Realm.getDefaultInstance()) {
                        realm1.executeTransaction(realm2 -> {
                            realm2.copyToRealmOrUpdate(user);
                        });
                    }

                    // user_type_id is sent as a string. A bundle without it gives getInt's default
                    // of 0, which is sent as "0".
                    new SwitchCurriculumService(curriculumCollection -> {

                    }, application).execute(
                                    bundle.getString("product_id"),
                                    String.valueOf(bundle.getInt("user_type_id"))
                            );

                        // Starts right after the curriculum switch is launched, without waiting
                        // for its callback.
                        application.startActivity(confirmationModule.buildIntent(bundle));

                }, application).execute(bundle.getString("normalized_title"));
    }

    /**
     * Opens the same settings screen as openSettings. feedBackType picks the fragment through the
     * arg_fragment_intance extra.
     */
    @Override
    public void showFeedbackView(Context context, String feedBackType) {
        Bundle data = new Bundle();
        data.putString("arg_fragment_intance", feedBackType);
        application.startActivity(settingsModule.buildIntent(data));
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(application, LoginActivity.class);
        // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK, which is
        // set here explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void showMainScreen() {
        new UserMedicineTopicService(isSubscribed -> {
            // Cleared each time the topic service answers, before any navigation happens.
            appSharedPreferences.writePreference("check_offline", false);
            // When online, the mediator registers first and then starts the user-trial action, so
            // the event handlers choose the next screen. When offline, it goes straight to home.
            if (application.isConnected()) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
              ApiService.startActionUserTrial(application);

            } else {
                application.startActivity(singleHomeModule.buildIntent());
            }

            if (TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android.nursing")) {
                ApiService.startNursingSubscriptionConfigurationsAction(application);
            } else {
                ApiService.startSubscriptionConfigurationsAction(application);
            }
        }, appSharedPreferences,application).execute();

    }

    @Override
    public void showOnbording(Bundle bundle) {
        application.startActivity(onbordingModule.buildIntent(bundle));
    }

    @Override
    public void showRegistration() {
        application.startActivity(registrationModule.buildIntent(new Bundle()));
    }

    @Override
    public void showSlider(Bundle bundle) {
        application.startActivity(videoSliderModule.buildIntent());
    }

    /**
     * Without a bundle this opens the unlock-content screen. The overload below, which takes a
     * bundle, opens the free-trial-on-demand screen instead.
     */
    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(freeTrialOnDemandModule.buildIntent(bundle));
    }

}
