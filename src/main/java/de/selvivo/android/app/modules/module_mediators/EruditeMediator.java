/*
 * Routes app navigation requests to Android screens. Most methods take the intent built by an
 * injected view module and start it on the application context. showMainScreen starts a topic
 * request through ApiService, and onUserMedicineTopicEvent opens the single home screen and starts
 * the trial and subscription-configuration actions. showConfirmationScreen first runs a curriculum
 * switch and only opens the confirmation screen after the request completes. Some operations throw
 * IllegalAccessError or do nothing.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every field is filled by injection after the empty constructor runs, so calling any method
 * before injection ends in a NullPointerException on application.
 */
public class EruditeMediator implements ModuleMediator {

    @Inject
    public EruditeMediator() {
    }

    @Inject
    SelvivoApplication application;
    @Inject
    OnbordingModule onbordingModule;
    @Inject
    MedicalCourseLevelModule medicalCourseModule;
    @Inject
    MedicalLectureModule medicalLectureModule;
    @Inject
    SingleHomeModule singleHomeModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    SubscriptionModule subscriptionModule;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    ConfirmationModule confirmationModule;
    @Inject
    SliderModule sliderModule;

    @Inject
    LogoutModule logoutModule;

    @Override
    public void showLogin() {
        Intent intent = new Intent(application, LoginActivity.class);
        // An activity started from an application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Left empty, so a call has no effect.
     */
    @Override
    public void showRegistration() {
    }

    @Override
    public void showMainScreen() {
        ApiService.startUserMedicineTopicAction(application);
    }

    @Override
    public void showBookmarkList(Bundle args) {
        // Throws instead of navigating, so callers must not reach this path.
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void openCourse(Bundle args) {
        application.startActivity(medicalCourseModule.buildIntent(args));
    }

    @Override
    public void openLecture(Bundle args) {
        application.startActivity(medicalLectureModule.buildIntent(args));
    }

    @Override
    public void openSettings() {
        Bundle args = new Bundle();
        // The "arg_fragment_intance" key chooses the screen inside the settings intent: "settings"
        // here, "feedback_b2b" in showFeedbackView.
        args.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(args));
    }

    @Override
    public void logout(boolean isForcedLogout) {
        Bundle args = new Bundle();
        args.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForcedLogout);
        application.startActivity(logoutModule.buildIntent(args));
    }

    /**
     * The context and course arguments are ignored; the feedback screen is started from the
     * application through the settings module.
     */
    @Override
    public void showFeedbackView(Context context, String course) {
        Bundle args = new Bundle();
        args.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(args));
    }

    @Override
    public void unlockContent() {
        // The no-argument variant throws, while the Bundle variant only shows a toast.
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void unlockContent(Bundle args) {
        Toast.makeText(application.getApplicationContext(),
                application.getApplicationContext().getResources()
                        .getString(R.string.question_not_available),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSlider(Bundle b) {
        // The Bundle b is not used; sliderModule.buildIntent() takes no arguments.
        application.startActivity(sliderModule.buildIntent());
    }

    @Override
    public void showConfirmationScreen(Bundle args) {
        // send request and wait for the response
        SwitchCurriculumService switchCurriculumService =
                new SwitchCurriculumService(new CommunicationService<ResponseStatusCode>() {
                    @Override
                    public void onRequestCompleted(ResponseStatusCode status) {
                        // The logged-in user is read when the response arrives, not when the
                        // request is sent.
                        final User user = application.getLoggedInUser();
                        // try-with-resources closes the default Realm instance after the write,
                        // even if the transaction throws.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            // executeTransaction wraps the flag change in a Realm write
                            // transaction; the lambda ignores r and changes the captured user
                            // directly.
                            realm.executeTransaction(r -> user.setHasActiveContent(true));
                        }
                        // start activity
                        application.startActivity(confirmationModule.buildIntent());
                    }
                }, application);
        // The curriculum is named by the "normalized_title" entry; a null args Bundle throws here
        // before any request is sent.
        switchCurriculumService.execute(args.getString("normalized_title"));
    }

    @Override
    public void showOnbording(Bundle args) {
        application.startActivity(onbordingModule.buildIntent(args));
    }

    @Override
    public void showBookmatcherBookPage() {
    }

    @Override
    public void openPaymentWall(Bundle args) {
        application.startActivity(subscriptionModule.buildIntent(args));
    }

    /**
     * EventBus calls this only while this object is registered with an EventBus.
     */
    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent event){
        Log.d("http", "Got user medicine topic");
        // The home screen is started first, then the trial and subscription-configuration actions
        // are started in that order.
        application.startActivity(singleHomeModule.buildIntent());
        ApiService.startActionUserTrial(application);
        ApiService.startSubscriptionConfigurationsAction(application);
    }
}
