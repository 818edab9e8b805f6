/*
 * Routes navigation requests to screens. Each method builds an Intent, mostly through an injected
 * view module's buildIntent, and starts it from the injected application object. Fields are filled
 * by field injection after the empty constructor runs, so they are null until injection completes.
 * Some requests are not supported here and throw IllegalAccessError. showConfirmationScreen first
 * sends the courses through AddCoursesService and saves the user with Realm before it opens its
 * screen.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.PaymentModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

public class DeAppMediator implements ModuleMediator {

  @Inject
  AppSharedPreferences appSharedPreferences;

  @Inject
  SelvivoApplication application;

  @Inject
  HomeModule homeModule;

  @Inject
  ConfirmationModule confirmationModule;

  @Inject
  CourseModule coursesModel;

  @Inject
  LectureModule lectureModule;

  @Inject
  LogoutModule logoutModule;

  @Inject
  OnbordingModule onbordingModule;

  @Inject
  PaymentModule paymentModule;

  @Inject
  SettingsModule settingsModule;

  @Inject
  UnlockContentModule unlockContentModule;

  @Inject
  SliderModule sliderModule;

  @Inject
  public DeAppMediator() {
  }

  @Override
  public void showMainScreen() {
    application.startActivity(homeModule.buildIntent());
  }

  @Override
  public void showLogin() {
    // Starting an activity from the application rather than from an Activity needs
    // FLAG_ACTIVITY_NEW_TASK, or Android throws. setFlags also replaces any other flags on the
    // intent.
    Intent intent = new Intent(application, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(intent);
  }
  @Override
  public void showRegistration() {
    Intent intent = new Intent(application, RegisterActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(intent);
  }

  @Override
  public void showOnbording(Bundle bundle) {
    application.startActivity(onbordingModule.buildIntent(bundle));
  }

  @Override
  public void logout(boolean isForced) {
    Bundle bundle = new Bundle();
    // The forced flag travels in the bundle under the logout screen's own key, so that screen can
    // tell a forced logout (true) from a normal one (false).
    bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
    application.startActivity(logoutModule.buildIntent(bundle));
  }

  @Override
  public void openLecture(Bundle bundle) {
    application.startActivity(lectureModule.buildIntent(bundle));
  }

  @Override
  public void openCourse(Bundle bundle) {
    application.startActivity(coursesModel.buildIntent(bundle));
  }

  @Override
  public void openSettings() {
    Bundle bundle = new Bundle();
    // Opens the same settings screen as showFeedbackView. Only the value stored under
    // arg_fragment_intance differs, and here it is the fixed value settings.
    bundle.putString("arg_fragment_intance", "settings");
    application.startActivity(settingsModule.buildIntent(bundle));
  }

  @Override
  public void showFeedbackView(Context context, String fragmentTag) {
    Bundle bundle = new Bundle();
    bundle.putString("arg_fragment_intance", fragmentTag);
    application.startActivity(settingsModule.buildIntent(bundle));
  }

  @Override
  public void openPaymentWall(Bundle bundle) {
    application.startActivity(paymentModule.buildIntent(bundle));
  }

  @Override
  public void showConfirmationScreen(Bundle bundle) {

    // If the bundle has no courses list, nothing happens and no confirmation screen opens. A list
    // that is present but empty still runs the service. A null bundle throws NullPointerException
    // here. Because there are no braces, only the service call below belongs to the if.
    if (bundle.getStringArrayList("courses") != null)
      new AddCoursesService(response -> {
        // Runs when the service calls back. The user is marked as having active content and
        // written to Realm before the confirmation screen is started, so the write is finished
        // first.
        User loggedInUser = application.getLoggedInUser();
        loggedInUser.setHasActiveContent(true);
        // try-with-resources closes the Realm instance after the transaction, and also when the
        // write throws.
        try (Realm realm = Realm.getDefaultInstance()) {
          realm.executeTransaction(realm1 -> realm.insertOrUpdate(loggedInUser));
        }
          application.startActivity(confirmationModule.buildIntent());
      }, application).execute(bundle.getStringArrayList("courses"));
  }

  @Override
  public void unlockContent(Bundle bundle) {
    // IllegalAccessError is an Error, so catch blocks for Exception do not stop it. Callers must
    // use the no-argument unlockContent instead.
    throw new IllegalAccessError("Selvivo DE can not access Free trial on demand yet.");
  }

  @Override
  public void unlockContent() {
    application.startActivity(unlockContentModule.buildIntent());
  }


  @Override
  public void showSlider(Bundle bundle) {
    application.startActivity(sliderModule.buildIntent());
  }

  @Override
  public void showBookmatcherBookPage() {
    throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");
  }

  @Override
  public void showBookmarkList(Bundle args) {
    throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");

  }
}
