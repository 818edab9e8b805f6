/*
 * Dagger factory that builds a B2BMediator and fills its eight injected fields. get() calls the
 * empty constructor through newInstance(). It then passes one value from each provider to the
 * matching static setter of B2BMediator_MembersInjector, in the order the constructor lists them.
 * No instance is kept, so each get() yields a new mediator with freshly requested dependencies.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class B2BMediator_Factory implements Factory<B2BMediator> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Each parameter has a distinct Provider type, so passing the arguments in the wrong order fails
   * to compile rather than wiring the wrong dependency.
   */
  public B2BMediator_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<LogoutModule> logoutModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.homeModuleProvider = homeModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public B2BMediator get() {
    // The mediator is built before any field is set, so its constructor cannot touch these
    // dependencies; a provider that throws leaves a half-filled instance that is never returned.
    B2BMediator instance = newInstance();
    B2BMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    B2BMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    B2BMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    B2BMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    B2BMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    B2BMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    B2BMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    B2BMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it only stores the providers and resolves
   * none of them.
   */
  public static B2BMediator_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<LogoutModule> logoutModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new B2BMediator_Factory(applicationProvider, homeModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, logoutModuleProvider, sliderModuleProvider, appSharedPreferencesProvider);
  }

  /**
   * Builds a bare mediator with every field still null, so anything using this alone must inject
   * the fields before calling any navigation method.
   */
  public static B2BMediator newInstance() {
    return new B2BMediator();
  }
}
