/*
 * Turns navigation requests into started screens: most methods build an Intent from an injected
 * view module and start it through the application context. showMainScreen and openPaymentWall
 * first start background requests and register this object on the default EventBus; the answer
 * arrives as an event whose handler opens the next screen and unregisters. showConfirmationScreen
 * waits for a subscription call, marks the logged-in user as having active content, saves the user
 * in Realm, triggers a curriculum switch and then opens the confirmation screen.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.BookmarkListModule;
import de.selvivo.android.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.viewmodules.MedicalLectureModule;
import de.selvivo.android.viewmodules.MedicalSearchModule;
import de.selvivo.android.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.SingleHomeModule;
import de.selvivo.android.viewmodules.SubscribedUserModule;
import de.selvivo.android.viewmodules.SubscriptionModule;
import de.selvivo.android.viewmodules.UnlockContentModule;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineSubscriptionMediator implements ModuleMediator {

    /**
     * SharedPreferences manager
     */
    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Current context
     */
    @Inject
    SelvivoApplication application;

    /**
     * All modules are set by field injection after construction, so none of them may be used
     * before injection has finished.
     */
    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    MedicalLectureModule medicalLectureModule;

    @Inject
    MedicalCourseLevelModule medicalCourseModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    MedicineOnbordingModule onbordingModule;

    @Inject
    SingleHomeModule singleHomeModule;

    @Inject
    SubscriptionModule subscriptionModule;

    @Inject
    SubscribedUserModule subscribedUserModule;

    @Inject
    MedicalConfirmationModule confirmationModule;

    @Inject
    MedicalSearchModule medicalSearchModule;

    @Inject
    FreeTrialOnDemandModule freeTrialOnDemandModule;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    BookmatcherBookPageModule bookPageModule;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    BookmarkListModule bookmarkListModule;


    @Inject
    public MedicineSubscriptionMediator(){
    }

    @Override
    public void showAuthentication() {
        // Starting from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on the intent, as showLogin sets explicitly; each module intent
        // started this way needs that flag.
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        // Everything inside runs in the callback once UserMedicineTopicService has finished; the
        // medicineTopic value is not read.
        new UserMedicineTopicService(medicineTopic -> {
            appSharedPreferences.writePreference("check_offline", false);
            if(appSharedPreferences.getQotdNotificationsEnabled()) {
                tracker.subscribeToQotD();
            }
            appSharedPreferences.migrateTrackingOptOutSettings(application);
            // Online, the home screen opens only when UserActiveMedicineSubscriptionEvent arrives,
            // so registration happens before the trial request to avoid missing the event;
            // offline, home opens immediately.
            if (application.isConnected()) {
                // EventBus throws when an already registered subscriber registers again, hence the
                // isRegistered guard here and in openPaymentWall.
                if(!EventBus.getDefault().isRegistered(this)){
                    EventBus.getDefault().register(this);
                }
                ApiService.startActionUserTrial(application);
            } else {
                application.startActivity(singleHomeModule.buildIntent());
            }
            // The subscription configuration request starts in both branches, regardless of
            // connectivity.
            ApiService.startSubscriptionConfigurationsAction(application);
        }, appSharedPreferences, application).execute();

    }

    /**
     * Uses the default thread mode, so it runs on whatever thread posts the event. Since one
     * registration serves both event handlers, unregistering here also stops a pending
     * OpenSubscriptionWallEvent from being delivered, and the reverse holds in
     * onOpenSubscriptionWallEvent.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        application.startActivity(singleHomeModule.buildIntent());

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showOnbording(Bundle parameter) {
        application.startActivity(onbordingModule.buildIntent(parameter));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(medicalCourseModule.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle parameter){
        application.startActivity(medicalLectureModule.buildIntent(parameter));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // The value under this key picks the fragment the settings screen shows; openSettings and
        // showFeedbackView differ only in that value.
        bundle.putString("arg_fragment_intance",
                "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context contect) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fragment_intance",
                "feedback");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle parameter) {
        // Registers before the request so OpenSubscriptionWallEvent reaches
        // onOpenSubscriptionWallEvent below.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ApiService.startActionMedicineSubscription(application);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscriptionWallEvent(OpenSubscriptionWallEvent event) {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // An active subscription opens the subscribed-user screen with the next payment date and a
        // server-error flag; otherwise the subscription screen opens with an empty bundle.
        if (event.isActive()) {
            Bundle bundle = new Bundle();
            bundle.putString("next_payment_date", event.getNextPaymentDate());
            bundle.putBoolean("error", event.isHasServerError());
            application.startActivity(subscribedUserModule.buildIntent(bundle));
        } else {
            application.startActivity(subscriptionModule.buildIntent(new Bundle()));
        }
    }

    @Override
    public void showConfirmationScreen(Bundle parameter) {
        new AddSubscriptionForCoursesService(
                result -> {
                    // Runs after AddSubscriptionForCoursesService finishes for the bundle's
                    // normalized_title; its result is not read.
                    User user = application.getLoggedInUser();
                    user.setHasActiveContent(true);
                    tracker.subscribeToQotD();
                    // The try-with-resources block closes this Realm instance after the
                    // transaction; copyToRealmOrUpdate inserts the user or overwrites the stored
                    // copy with the same primary key.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(user));
                    }
                    // The curriculum switch for product_id has an empty callback, so the
                    // confirmation screen starts without waiting for it.
                    new SwitchCurriculumService(curriculum -> {}, application).execute(parameter.getString("product_id"));
                    application.startActivity(confirmationModule.buildIntent(parameter));
                }, application
        ).execute(parameter.getString("normalized_title"));
    }

    @Override
    public void showLogin() {
        Intent loginIntent = new Intent(application, LoginActivity.class);
        // Set here because the intent is started from the application context, not from an
        // Activity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(loginIntent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(medicalSearchModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(freeTrialOnDemandModule.buildIntent(bundle));
    }

    /**
     * Unlike the overload above, which opens the free-trial screen with a bundle, this opens the
     * unlock screen with no arguments.
     */
    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        // The page view is tracked before the screen starts, so it is recorded even if the start
        // fails.
        application.trackView("Page View: Bookmatcher - Books");
        application.startActivity(bookPageModule.buildIntent());
    }

    @Override
    public void logout(boolean forcedLogout) {
        Bundle bundle = new Bundle();
        // The forced flag travels to the logout screen under LogoutActivity.IS_FORCED_LOGOUT.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, forcedLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle intentParams) {
        application.startActivity(bookmarkListModule.buildIntent(intentParams));
    }

    @Override
    public void showRegistration() {

    }
}
