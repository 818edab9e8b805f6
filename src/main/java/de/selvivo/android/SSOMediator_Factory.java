/*
 * Dagger factory that creates SSOMediator. get() builds an instance with the empty constructor,
 * then sets all eight fields through SSOMediator_MembersInjector's static methods, taking one
 * value from each provider per call. Each call of get() therefore returns a new mediator. Whether
 * the injected modules are shared between mediators depends on the providers passed in.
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

/**
 * Holds one provider for each injected field of SSOMediator.
 */
public final class SSOMediator_Factory implements Factory<SSOMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * The providers are only stored here; none is queried until get() is called, so construction
   * builds no module.
   */
  public SSOMediator_Factory(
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
  public SSOMediator get() {
    // The constructor takes no arguments, so every dependency arrives afterwards by field
    // injection, in this fixed order.
    SSOMediator instance = newInstance();
    SSOMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    SSOMediator_MembersInjector.injectAuthenticationModule(
        instance, authenticationModuleProvider.get());
    SSOMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    SSOMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    SSOMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    SSOMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    SSOMediator_MembersInjector.injectSearchModule(instance, searchModuleProvider.get());
    // The mediator is returned only after the last field is set, so callers of this method never
    // see a partly filled instance.
    SSOMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order as the fields.
   */
  public static SSOMediator_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new SSOMediator_Factory(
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
   * Bare construction without injection: a mediator made here has null fields until they are set.
   */
  public static SSOMediator newInstance() {
    return new SSOMediator();
  }
}
