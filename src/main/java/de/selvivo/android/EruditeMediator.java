/*
 * Routes navigation requests from ModuleMediator to screens: most methods ask an injected view
 * module to build an Intent, often from a caller-supplied Bundle, and start it from the
 * application context. The main screen takes two steps. showMainScreen only starts a
 * user-medicine-topic request, and the home screen opens later in onUserMedicineTopicEvent, which
 * EventBus delivers when that event is posted to a bus this object is registered on. Confirming a
 * curriculum change also runs asynchronously: a SwitchCurriculumService callback flags the
 * logged-in user in Realm before it opens the confirmation screen.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.ConfirmationModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.viewmodules.MedicalLectureModule;
import de.selvivo.android.viewmodules.MedicalSearchModule;
import de.selvivo.android.viewmodules.OnbordingModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.SingleHomeModule;
import de.selvivo.android.viewmodules.SubscriptionModule;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EruditeMediator implements ModuleMediator {

    @Inject
    AuthenticationModule authenticationModule;
    @Inject
    SingleHomeModule singleHomeModule;
    @Inject
    OnbordingModule onbordingModule;
    @Inject
    MedicalCourseLevelModule medicalCourseModule;
    @Inject
    MedicalLectureModule medicalLectureModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    SubscriptionModule subscriptionModule;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @Inject
    ConfirmationModule confirmationModule;
    @Inject
    MedicalSearchModule medicalSearchModule;
    @Inject
    LogoutModule logoutModule;

    /**
     * Has no constructor parameters; every dependency arrives through field injection after
     * construction, so the fields are still null while this constructor runs.
     */
    @Inject
    public EruditeMediator() {
    }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        // Does not open a screen; the home screen appears only once the matching
        // UserMedicineTopicEvent arrives.
        ApiService.startUserMedicineTopicAction(application);
    }

    @Override
    public void showRegistration() {
        // Not implemented
    }


    /**
     * Called by EventBus for posted UserMedicineTopicEvents. It opens the home screen first, then
     * starts the user-trial request and the subscription-configuration request.
     */
    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent event) {
        Log.d("http", "Got user medicine topic");
        application.startActivity(singleHomeModule.buildIntent());
        ApiService.startActionUserTrial(application);
        ApiService.startSubscriptionConfigurationsAction(application);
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
        Bundle bundle = new Bundle();
        // The "arg_fragment_intance" value picks which fragment the settings screen shows;
        // openSettings and showFeedbackView build the same intent and differ only in this value,
        // "settings" or "feedback_b2b".
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        application.startActivity(subscriptionModule.buildIntent(bundle));
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        // The curriculum is switched using the bundle's "normalized_title"; if that key is
        // missing, Bundle.getString returns null and null is what gets passed to execute.
        new SwitchCurriculumService(new CommunicationService<ResponseStatusCode>() {
            @Override
            public void onRequestCompleted(ResponseStatusCode result) {
                User user = application.getLoggedInUser();

                // Realm objects can only be changed inside a write transaction; try-with-resources
                // closes this Realm instance even if the transaction throws.
                try(Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realmTransaction -> user.setHasActiveContent(true));
                }
                // Starts only after the user has been flagged as having active content, so the
                // confirmation screen sees the updated flag.
                application.startActivity(confirmationModule.buildIntent());
            }
        }, application).execute(bundle.getString("normalized_title"));
    }

    @Override
    public void showLogin() {
        Intent i = new Intent(application, LoginActivity.class);
        // Starting an activity from a non-Activity context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws an exception.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(i);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(medicalSearchModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent(Bundle bundle) {
        // Shows the question_not_available string resource in a long toast instead of opening any
        // screen.
        Toast.makeText(application.getApplicationContext(), application.getApplicationContext().getResources().getString(R.string.question_not_available), Toast.LENGTH_LONG).show();
    }

    @Override
    public void unlockContent() {
        // Always throws IllegalAccessError, so no caller can get past this method on this
        // mediator.
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void logout(boolean isForced) {
        Bundle bundle = new Bundle();
        // Passes isForced to the logout screen under LogoutActivity.IS_FORCED_LOGOUT.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle bundle) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void showBookmatcherBookPage() {

    }


}
