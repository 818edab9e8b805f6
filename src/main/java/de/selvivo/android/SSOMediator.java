/*
 * Routes navigation requests to screens by starting activities from the injected application,
 * using intents built by the injected view modules. Course, lecture and logout pass their Bundle
 * on, while settings and feedback both go to the settings module and differ only in the string
 * under the arg_fragment_intance key. Registration opens a URL from resources in an outside app,
 * and login starts SSOLoginActivity directly. Onboarding, payment wall, confirmation, search,
 * content unlock, Bookmatcher and bookmarks throw instead of navigating, so callers of this
 * mediator must not reach them.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;

import javax.inject.Inject;

public class SSOMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    HomeModule homeModule;

    @Inject
    CourseModule coursesModel;

    @Inject
    LectureModule lectureModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    SearchModule searchModule;

    @Inject
    LogoutModule logoutModule;

    /**
     * Fields are not set here; injection fills them in afterwards, and any navigation call made
     * before that fails on a null field.
     */
    @Inject
    public SSOMediator() {
    }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle arguments) {
        // IllegalAccessError is an Error, so a caller that catches only Exception does not stop
        // it.
        throw new IllegalAccessError("B2B has no Onbording");
    }

    @Override
    public void openCourse(Bundle arguments) {
        application.startActivity(coursesModel.buildIntent(arguments));
    }

    @Override
    public void openLecture(Bundle arguments) {
        application.startActivity(lectureModule.buildIntent(arguments));
    }

    @Override
    public void openSettings() {
        Bundle arguments = new Bundle();
        arguments.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(arguments));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle arguments = new Bundle();
        // This uses the same key as openSettings with a different value, so one settings module
        // serves both screens.
        arguments.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(arguments));
    }

    @Override
    public void openPaymentWall(Bundle arguments) {
        throw new IllegalAccessError("B2B can not access Payment wall");
    }

    @Override
    public void showConfirmationScreen(Bundle arguments) {
        // Unlike the other blocked operations, this throws IllegalArgumentException, which is a
        // RuntimeException.
        throw new IllegalArgumentException("no registration flow for b2b yet.");
    }

    @Override
    public void showRegistration() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(application.getResources().getString(R.string.ws_registration)));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(intent);
        } else {
            Toast.makeText(application.getApplicationContext(), application.getApplicationContext().getResources().getString(R.string.no_browser_app_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(application, SSOLoginActivity.class);
        // setFlags replaces all flags with NEW_TASK, which a start from the application context
        // requires.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle arguments) {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent(Bundle arguments) {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void showBookmatcherBookPage() {
        throw new IllegalAccessError("B2B can not access Bookmatcher yet.");
    }

    @Override
    public void logout(boolean isForcedLogout) {
        Bundle arguments = new Bundle();
        // The forced flag goes under LogoutActivity's key so the logout screen can read it.
        arguments.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForcedLogout);
        application.startActivity(logoutModule.buildIntent(arguments));
    }


    @Override
    public void openBookmarkList(Bundle arguments) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }
}
