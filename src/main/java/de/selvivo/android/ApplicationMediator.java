/*
 * Routes navigation requests from the rest of the app to screens. Each ModuleMediator method does
 * one of three things: it asks an injected view module for an Intent and starts it from the
 * injected application, it builds an explicit Intent itself, or it throws for a flow it does not
 * offer. Every collaborator arrives by field injection after the no-argument constructor runs, so
 * all fields are null until then. showConfirmationScreen goes further than starting a screen: it
 * first sends a course list to AddCoursesService and opens the confirmation screen only from that
 * service's completion callback.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.ConfirmationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.OnbordingModule;
import de.selvivo.android.viewmodules.PaymentModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.UnlockContentModule;

import io.realm.Realm;

import javax.inject.Inject;

public class ApplicationMediator implements ModuleMediator {

    /**
     * These fields are package-private and non-final because ApplicationMediator_MembersInjector,
     * in the same package, assigns them directly after construction. Calling a navigation method
     * before that assignment dereferences null.
     */
    @Inject
    CourseModule coursesModel;

    @Inject
    OnbordingModule onbordingModule;

    @Inject
    LectureModule lectureModule;

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    HomeModule homeModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    SelvivoApplication application;

    @Inject
    PaymentModule paymentModule;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    ConfirmationModule confirmationModule;

    @Inject
    SearchModule searchModule;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    LogoutModule logoutModule;

    /**
     * Instantiates a new Application mediator.
     */
    @Inject
    public ApplicationMediator() {
    }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        // This runs on every call, before the home Intent is dispatched, so the tracking opt-out
        // migration has finished by the time the home screen is started.
        appSharedPreferences.migrateTrackingOptOutSettings(application);
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle bundle) {
        application.startActivity(onbordingModule.buildIntent(bundle));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(coursesModel.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(lectureModule.buildIntent(bundle));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // Settings and feedback both open the settings module. The string under this key is the
        // only difference: "settings" here, "feedback" in showFeedbackView.
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle bundle = new Bundle();
        // The context argument is not used here; the screen is started from the application, the
        // same way openSettings does it.
        bundle.putString("arg_fragment_intance", "feedback");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        application.startActivity(paymentModule.buildIntent(bundle));
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {// adds the courses passed in the bundle, then shows the confirmation screen
        // If the bundle has no "courses" list, the method returns without doing anything and no
        // confirmation screen appears. A null bundle throws NullPointerException at this call.
        if (bundle.getStringArrayList("courses") != null) {
            new AddCoursesService(new CommunicationService<ResponseStatusCode>() {
                @Override
                public void onRequestCompleted(ResponseStatusCode responseType) {
                    // This runs once the course request completes. responseType is not examined,
                    // so every completion reported through this callback marks the user as having
                    // active content and opens the confirmation screen.
                    User loggedInUser = application.getLoggedInUser();
                    loggedInUser.setHasActiveContent(true);
                    // try-with-resources closes the default Realm instance afterwards.
                    // executeTransaction commits the insertOrUpdate of the modified user before
                    // the confirmation screen is started.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> realm.insertOrUpdate(loggedInUser));
                    }
                    application.startActivity(confirmationModule.buildIntent());
                }
            }, application).execute(bundle.getStringArrayList("courses"));
        }
    }

    @Override
    public void showRegistration() {
        // Registration and login skip the view modules and target their activities directly.
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context rather than an Activity, and setFlags replaces any flags already set.
        Intent intent = new Intent(this.application, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(this.application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(searchModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent(Bundle bundle) {
        // IllegalAccessError is an Error, not an Exception, so a catch (Exception) around this
        // call does not stop it. Only the no-argument overload opens the unlock screen.
        throw new IllegalAccessError("Selvivo DE can not access Free trial on demand yet.");
    }

    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");
    }

    @Override
    public void logout(boolean forceLogout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, forceLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle args) {
        throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");
    }
}
