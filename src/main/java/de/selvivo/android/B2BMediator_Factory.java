/*
 * Builds a B2BMediator for Dagger's Factory interface. It keeps the eight providers given to the
 * constructor or to create(). Each get() call makes a bare object with newInstance() and then
 * writes one value from every provider into it through the static setters of
 * B2BMediator_MembersInjector. Nothing is cached, so every get() returns a new B2BMediator, and
 * whether the injected modules are shared between those objects depends only on the providers
 * passed in.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;

import javax.inject.Provider;

public final class B2BMediator_Factory implements Factory<B2BMediator> {
  /**
   * Each provider here is read once per get() call and never in the constructor, so holding it
   * costs nothing until an object is built.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later when
   * get() calls it; every parameter has a distinct Provider type argument, so swapping two
   * arguments fails to compile.
   */
  public B2BMediator_Factory(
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

  @Override
  public B2BMediator get() {
    // newInstance() only runs the no-argument constructor, so the object starts with every
    // injected field unset and must not be handed out before the setters below have run.
    B2BMediator instance = newInstance();
    // Providers are asked in a fixed order, application first and logout module last; if one of
    // them throws, the half-filled instance is dropped and the exception leaves get().
    B2BMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    B2BMediator_MembersInjector.injectAuthenticationModule(
        instance, authenticationModuleProvider.get());
    B2BMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    B2BMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    B2BMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    B2BMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    B2BMediator_MembersInjector.injectSearchModule(instance, searchModuleProvider.get());
    B2BMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static B2BMediator_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new B2BMediator_Factory(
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
   * Returns an object with no fields injected; a caller that uses it directly must fill the fields
   * itself, as get() does.
   */
  public static B2BMediator newInstance() {
    return new B2BMediator();
  }
}
