/*
 * Fills the eight injected fields of an existing B2BMediator. injectMembers pulls one value from
 * each stored provider and passes it to the matching static setter. B2BMediator_Factory.get()
 * calls these same static setters, so both paths write the fields the same way and in the same
 * order. The injector holds no state beyond its providers, so one instance can fill any number of
 * objects.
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

public final class B2BMediator_MembersInjector implements MembersInjector<B2BMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Stores the providers unchecked; a null provider shows up as a NullPointerException only when
   * injectMembers reaches it.
   */
  public B2BMediator_MembersInjector(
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
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<B2BMediator> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new B2BMediator_MembersInjector(
        applicationProvider,
        authenticationModuleProvider,
        homeModuleProvider,
        coursesModelProvider,
        lectureModuleProvider,
        settingsModuleProvider,
        searchModuleProvider,
        logoutModuleProvider);
  }

  @Override
  public void injectMembers(B2BMediator instance) {
    // Each call asks every provider anew, so injecting the same object twice overwrites all eight
    // fields with whatever the providers return at that moment.
    injectApplication(instance, applicationProvider.get());
    // The order follows the field list, application first and logout module last; if a provider
    // throws partway, the fields set before it keep their new values and the rest keep their old
    // ones.
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * These setters write B2BMediator's fields directly. Those fields must keep these names and at
   * least package access in de.selvivo.android. Values, including null, are stored as given.
   */
  public static void injectApplication(B2BMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAuthenticationModule(
      B2BMediator instance, AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  public static void injectHomeModule(B2BMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  public static void injectCoursesModel(B2BMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  public static void injectLectureModule(B2BMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  public static void injectSettingsModule(B2BMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSearchModule(B2BMediator instance, SearchModule searchModule) {
    instance.searchModule = searchModule;
  }

  public static void injectLogoutModule(B2BMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
