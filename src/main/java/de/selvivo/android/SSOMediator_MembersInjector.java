/*
 * Dagger members injector for SSOMediator. It stores one provider per injected field, and in
 * injectMembers it pulls a value from each and assigns it to the mediator's package-private field.
 * The static inject methods each write one field directly and are also used by
 * SSOMediator_Factory, so both paths set fields the same way. Assignment follows the field
 * declarations: application first, then the modules, with logout last.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;

import javax.inject.Provider;

public final class SSOMediator_MembersInjector implements MembersInjector<SSOMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Only stores the providers; values are fetched later, once per injectMembers call.
   */
  public SSOMediator_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.homeModuleProvider = homeModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SSOMediator> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new SSOMediator_MembersInjector(
        applicationProvider,
        authenticationModuleProvider,
        homeModuleProvider,
        coursesModelProvider,
        lectureModuleProvider,
        settingsModuleProvider,
        searchModuleProvider,
        logoutModuleProvider);
  }

  /**
   * Overwrites any values already in the fields, so calling it twice on one mediator replaces them
   * with fresh provider results.
   */
  @Override
  public void injectMembers(SSOMediator instance) {
    // If a provider throws, the fields after it keep their previous values.
    injectApplication(instance, applicationProvider.get());
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Writes the field directly, which works because this class is in the mediator's package.
   */
  public static void injectApplication(SSOMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * authenticationModule supplies the intent that showAuthentication starts.
   */
  public static void injectAuthenticationModule(
      SSOMediator instance, AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  /**
   * homeModule supplies the intent that showMainScreen starts.
   */
  public static void injectHomeModule(SSOMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  /**
   * Sets coursesModel, the module that openCourse builds its intent from.
   */
  public static void injectCoursesModel(SSOMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  /**
   * lectureModule builds the intent for openLecture from the caller's Bundle.
   */
  public static void injectLectureModule(SSOMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  /**
   * settingsModule serves both openSettings and showFeedbackView.
   */
  public static void injectSettingsModule(SSOMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSearchModule(SSOMediator instance, SearchModule searchModule) {
    instance.searchModule = searchModule;
  }

  /**
   * logoutModule builds the intent that logout(boolean) starts.
   */
  public static void injectLogoutModule(SSOMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
