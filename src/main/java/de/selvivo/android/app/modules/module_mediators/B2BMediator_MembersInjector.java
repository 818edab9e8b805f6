/*
 * Fills the package-private @Inject fields of an existing B2BMediator. injectMembers requests one
 * value from each of the eight providers and stores it through the matching static setter.
 * B2BMediator_Factory calls the same setters directly when it creates a mediator. Because the
 * setters write the fields directly, this class has to stay in B2BMediator's package.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class B2BMediator_MembersInjector implements MembersInjector<B2BMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Stores the providers only; no dependency is requested until injectMembers runs.
   */
  public B2BMediator_MembersInjector(Provider<SelvivoApplication> applicationProvider,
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

  /**
   * Returns the injector typed as MembersInjector, wrapping the same eight providers as the
   * constructor.
   */
  public static MembersInjector<B2BMediator> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<LogoutModule> logoutModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new B2BMediator_MembersInjector(applicationProvider, homeModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, logoutModuleProvider, sliderModuleProvider, appSharedPreferencesProvider);
  }

  /**
   * Calls the providers in declaration order, application first and preferences last. Each call
   * replaces the field, so injecting the same mediator twice overwrites all eight with new
   * provider results.
   */
  @Override
  public void injectMembers(B2BMediator instance) {
    injectApplication(instance, applicationProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Each setter assigns the given value without checks, so a null argument leaves the matching
   * navigation path to fail later with a NullPointerException.
   */
  public static void injectApplication(B2BMediator instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectHomeModule(B2BMediator instance, HomeModule homeModule) {
    // showMainScreen builds the home intent from this module.
    instance.homeModule = homeModule;
  }

  /**
   * The setter is named after the coursesModel field, which holds a CourseModule; openCourse
   * builds its intent from it.
   */
  public static void injectCoursesModel(B2BMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  public static void injectLectureModule(B2BMediator instance, LectureModule lectureModule) {
    // openLecture passes its bundle to this module unchanged.
    instance.lectureModule = lectureModule;
  }

  public static void injectSettingsModule(B2BMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectLogoutModule(B2BMediator instance, LogoutModule logoutModule) {
    // logout builds the logout intent from this field.
    instance.logoutModule = logoutModule;
  }

  public static void injectSliderModule(B2BMediator instance, SliderModule sliderModule) {
    // showSlider starts the intent built by this module.
    instance.sliderModule = sliderModule;
  }

  public static void injectAppSharedPreferences(B2BMediator instance,
      AppSharedPreferences appSharedPreferences) {
    // showMainScreen writes the check_offline flag through this object before opening the home
    // screen.
    instance.appSharedPreferences = appSharedPreferences;
  }
}
