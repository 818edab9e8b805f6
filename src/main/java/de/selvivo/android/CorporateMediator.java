/*
 * Implements ModuleMediator by turning each navigation request into an intent from one of the
 * injected view modules and starting it on the application context. Most methods are one-step
 * launches. showMainScreen (when online) and openPaymentWall instead start a background API action
 * and register this object on the default EventBus. The matching @Subscribe handler then picks the
 * screen and unregisters again. showConfirmationScreen chains two services before opening its
 * screen, and every field is filled by field injection after the empty constructor, so no method
 * may run before injection completes.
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

/**
 * Handles screen navigations.
 */
public class CorporateMediator implements ModuleMediator {

    /**
     * Every screen is started from this context; Android expects FLAG_ACTIVITY_NEW_TASK on
     * launches from a non-Activity context, and showLogin sets that flag explicitly.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    MedicalCourseLevelModule medicalCourseModule;

    @Inject
    MedicineOnbordingModule onbordingModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    SubscriptionModule subscriptionModule;

    @Inject
    MedicalLectureModule medicalLectureModule;

    @Inject
    SingleHomeModule singleHomeModule;

    @Inject
    SubscribedUserModule subscribedUserModule;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    MedicalConfirmationModule confirmationModule;

    @Inject
    MedicalSearchModule medicalSearchModule;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    BookmatcherBookPageModule bookPageModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    BookmarkListModule bookmarkListModule;

    @Inject
    FreeTrialOnDemandModule freeTrialOnDemandModule;

    @Inject
    public CorporateMediator() {
    }

    @Override
    public void showRegistration() {
    }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        // Everything below runs in the callback handed to the service, so it happens only when the
        // service invokes that callback after execute().
        new UserMedicineTopicService(response -> {
            appSharedPreferences.writePreference("check_offline", false);
            if (appSharedPreferences.getQotdNotificationsEnabled())
                tracker.subscribeToQotD();
            appSharedPreferences.migrateTrackingOptOutSettings(application);

            // When online, the home screen opens only once onUserActiveMedicineSubscriptionEvent
            // receives its event, so the object registers before the trial action starts and a
            // quick reply cannot be missed; when offline, the home screen opens at once.
            if (application.isConnected()) {
                // The isRegistered guard is needed because EventBus throws when the same
                // subscriber registers twice.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
                ApiService.startActionUserTrial(application);
            } else {
                application.startActivity(singleHomeModule.buildIntent());
            }
            // Runs in both branches, after the online or offline path has been chosen.
            ApiService.startSubscriptionConfigurationsAction(application);
        }, appSharedPreferences, application).execute();

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; unregistering also
     * ends listening for OpenSubscriptionWallEvent, because register(this) subscribes both
     * handlers of this object together.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent userActiveMedicineSubscriptionEvent) {
        application.startActivity(singleHomeModule.buildIntent());
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOnbording(Bundle bundle) {
        application.startActivity(onbordingModule.buildIntent(bundle));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(medicalCourseModule.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(medicalLectureModule.buildIntent(bundle));
    }

    @Override
    public void openSettings() {
        Bundle settings = new Bundle();
        // The settings module gets the target fragment under this key; showFeedbackView sends the
        // same key with feedback, so both screens go through one module and differ only in this
        // value.
        settings.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(settings));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle settings = new Bundle();
        settings.putString("arg_fragment_intance", "feedback");
        application.startActivity(settingsModule.buildIntent(settings));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        // Registers before the request starts so the OpenSubscriptionWallEvent reply cannot arrive
        // unheard; while registered, a UserActiveMedicineSubscriptionEvent would also be handled
        // and would open the home screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ApiService.startActionMedicineSubscription(application);
    }

    /**
     * Delivered on the main thread; unregistering first means a second reply is ignored until
     * openPaymentWall registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscriptionWallEvent(OpenSubscriptionWallEvent event) {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // An active subscription opens the subscribed-user screen with next_payment_date and the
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
    public void showConfirmationScreen(Bundle bundle) {
        // The course subscription is added first, keyed by normalized_title; the callback reads
        // product_id from the same bundle later, so the caller must not change the bundle after
        // this call.
        AddSubscriptionForCoursesService addSubscriptionForCoursesService = new AddSubscriptionForCoursesService(finished -> {
            // Requires a logged-in user; the flag is set on that object and then written to Realm
            // below.
            final User loggedInUser = application.getLoggedInUser();
            loggedInUser.setHasActiveContent(true);
            tracker.subscribeToQotD();
            // try-with-resources closes the Realm instance from getDefaultInstance, which Realm
            // reference-counts per thread; copyToRealmOrUpdate inserts or overwrites the user by
            // primary key inside one transaction.
            try(final Realm realm = Realm.getDefaultInstance()){
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(loggedInUser));
            }

            // The curriculum switch gets an empty callback, so nothing here reacts to its outcome,
            // and the confirmation screen is started right after execute() is called.
            SwitchCurriculumService switchCurriculumService =
                    new SwitchCurriculumService(comleted -> {
            }, application);
            switchCurriculumService.execute(bundle.getString("product_id"));
            application.startActivity(confirmationModule.buildIntent(bundle));
        }, application);
        addSubscriptionForCoursesService.execute(bundle.getString("normalized_title"));
    }

    @Override
    public void showLogin() {
        // An explicit intent; setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK,
        // which the launch from the application context needs.
        Intent intent = new Intent(application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(medicalSearchModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(freeTrialOnDemandModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        // The page view is tracked before the launch, so it is recorded even if startActivity
        // throws.
        application.trackView("Page View: Bookmatcher - Books");
        application.startActivity(bookPageModule.buildIntent());
    }

    @Override
    public void logout(boolean isForcedLogout) {
        Bundle bundle = new Bundle();
        // The forced flag travels under LogoutActivity's own constant, so sender and receiver
        // share one key.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForcedLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle bundle) {
        application.startActivity(bookmarkListModule.buildIntent(bundle));
    }
}
