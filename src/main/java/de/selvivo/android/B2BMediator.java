/*
 * Implements the same navigation contract as ApplicationMediator for a narrower set of screens.
 * Home, courses, lectures, settings, login, logout and authentication go through injected view
 * modules or explicit Intents, while onboarding, payment, confirmation, search, unlocking, book
 * pages and bookmarks throw at once. Feedback goes through an email chooser and registration
 * through a browser URL, and each falls back to a short toast when no app can handle its Intent.
 * Fields are filled by injection after the empty constructor, so every method depends on that
 * having happened first.
 */
package de.selvivo.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;

import javax.inject.Inject;

public class B2BMediator implements ModuleMediator {
    @Inject
    SelvivoApplication application;
    @Inject
    CourseModule coursesModel;
    @Inject
    LectureModule lectureModule;
    @Inject
    AuthenticationModule authenticationModule;
    @Inject
    HomeModule homeModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    SearchModule searchModule;
    @Inject
    LogoutModule logoutModule;

    @Inject
    public B2BMediator() {}

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        // Unlike ApplicationMediator, this runs no tracking-preference migration before starting
        // the home screen.
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle bundle) {
        throw new IllegalAccessError("B2B has no Onbording");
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
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        // ACTION_SENDTO with a mailto URI built from the institution_mail string resource
        // addresses the message to that resource's value, with the subject fixed to "Feedback".
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + application.getString(R.string.institution_mail))); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        try {
            // This starts from the caller's context rather than the application, so the Intent
            // carries no FLAG_ACTIVITY_NEW_TASK. A missing handler surfaces as
            // ActivityNotFoundException, which the catch answers with a toast instead of a crash.
            context.startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void openPaymentWall(Bundle bundle) {
        throw new IllegalAccessError("B2B can not access Payment wall");
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        // This throws IllegalArgumentException, while the other unsupported flows throw
        // IllegalAccessError. A caller guarding with catch (Exception) stops only this one,
        // because IllegalAccessError is an Error.
        throw new IllegalArgumentException("no registration flow for b2b yet.");
    }

    @Override
    public void showRegistration() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                        application.getResources().getString(R.string.ws_registration)));
        // The flag is needed because the browser is launched from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app can open the registration URL.
        // Starting the Intent then would throw ActivityNotFoundException, so a toast is shown
        // instead.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(intent);
        } else {
            Toast.makeText(application.getApplicationContext(),
                    application.getApplicationContext().getResources()
                            .getString(R.string.no_browser_app_error),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(this.application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent(Bundle bundle) {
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
    public void logout(boolean forceLogout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, forceLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle args) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

}
