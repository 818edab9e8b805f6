/*
 * Routes the app's navigation requests for the B2B variant. Each ModuleMediator call turns into an
 * Intent, mostly built by an injected view module, and starts it from the application context.
 * Features this variant lacks throw at once instead of navigating, so callers must not reach them
 * in this flavour. All fields are filled by field injection after the empty constructor runs, so
 * no method may be called before injection finishes.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

public class B2BMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;
    @Inject
    HomeModule homeModule;
    @Inject
    CourseModule coursesModel;
    @Inject
    LectureModule lectureModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    LogoutModule logoutModule;
    @Inject
    SliderModule sliderModule;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    public B2BMediator(){

    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(application, LoginActivity.class);
        // Starting an activity from the application context rather than from an activity needs a
        // new task flag, or Android throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void showRegistration() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getResources().getString(R.string.ws_registration)));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no app can open the registration URL, and starting
        // anyway would throw ActivityNotFoundException, so a short toast is shown instead.
        if (browserIntent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(browserIntent);
        } else {
            Toast.makeText(application.getApplicationContext(), application.getApplicationContext().getResources().getString(R.string.no_browser_app_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void logout(boolean isForced) {
        Bundle arguments = new Bundle();
        // The forced flag reaches the logout screen as a boolean extra under the key that
        // LogoutActivity declares.
        arguments.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);

        application.startActivity(logoutModule.buildIntent(arguments));
    }

    @Override
    public void showOnbording(Bundle args){
        throw new IllegalAccessError("B2B has no Onbording");
    }

    @Override
    public void showMainScreen() {
        // Resets check_offline to false on each entry to the main screen, before the home intent
        // is built.
        appSharedPreferences.writePreference("check_offline", false);
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public  void showSlider(Bundle args){
        application.startActivity(sliderModule.buildIntent());
    }

    @Override
    public void showConfirmationScreen(Bundle args){
        // Unlike the other unsupported features this throws IllegalArgumentException, so callers
        // catching IllegalAccessError will not catch it.
        throw new IllegalArgumentException("no registration flow for b2b yet.");
    }

    @Override
    public void openCourse(Bundle arguments) {
        application.startActivity(coursesModel.buildIntent(arguments));
    }

    @Override
    public void openLecture(final Bundle arguments) {
        application.startActivity(lectureModule.buildIntent(arguments));
    }

    @Override
    public void openSettings() {
        Bundle arguments = new Bundle();
        // The key and value are passed as they are to the settings module; CorporateMediator
        // reuses the same key with another value, "feedback_b2b".
        arguments.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(arguments));
    }

    @Override
    public void unlockContent(){
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent(Bundle bundle){
        throw  new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void showFeedbackView(Context context, String courseTitle) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps, and the recipient comes
        // from the institution_mail string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"+application.getString(R.string.institution_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        try {
            // This starts from the caller's context, not the application, so no new-task flag is
            // set; when nothing handles the intent, the exception is caught and a toast is shown.
            context.startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBookmarkList(Bundle args){
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void showBookmatcherBookPage(){
        throw new IllegalAccessError("B2B can not access Bookmatcher yet.");
    }

    @Override
    public void openPaymentWall(Bundle args){
        throw new IllegalAccessError("B2B can not access Payment wall");
    }
}
