/*
 * Sets the dependency fields of a CorporateMediator that already exists. The instance form keeps
 * ten providers and, in injectMembers, pulls one value from each and hands it to the matching
 * static setter. CorporateMediator_Factory.get also calls these static setters directly, so both
 * paths write the same fields in the same order. Each setter is a plain assignment to a field of
 * the mediator, and that field must therefore be visible from this package.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.LoginModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CorporateMediator_MembersInjector
    implements MembersInjector<CorporateMediator> {
  /**
   * Providers are kept unresolved, and each injectMembers call asks every one of them for a value
   * again.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<LoginModule> loginModuleProvider;

  /**
   * Same parameter order as create. Each Provider type argument is different, so a misplaced
   * argument is a compile error.
   */
  public CorporateMediator_MembersInjector(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LoginModule> loginModuleProvider) {
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.loginModuleProvider = loginModuleProvider;
  }

  /**
   * Returns the interface type rather than this class, so callers only see injectMembers. Each
   * call builds a new injector.
   */
  public static MembersInjector<CorporateMediator> create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LoginModule> loginModuleProvider) {
    return new CorporateMediator_MembersInjector(singleHomeModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, appSharedPreferencesProvider, applicationProvider, logoutModuleProvider, bookmarkListModuleProvider, sliderModuleProvider, loginModuleProvider);
  }

  @Override
  public void injectMembers(CorporateMediator instance) {
    // This order matches CorporateMediator_Factory.get, so both ways of building a mediator ask
    // the providers in the same sequence.
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectLoginModule(instance, loginModuleProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null. Every
   * other setter below behaves the same way.
   */
  public static void injectSingleHomeModule(CorporateMediator instance,
      SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  /**
   * Sets the field named medicalCourseModule, whose type is MedicalCourseLevelModule. The setter
   * name follows the field, not the type.
   */
  public static void injectMedicalCourseModule(CorporateMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(CorporateMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(CorporateMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectAppSharedPreferences(CorporateMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The field is typed SelvivoApplication, so the provider must supply that class or a subclass,
   * not any Application.
   */
  public static void injectApplication(CorporateMediator instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectLogoutModule(CorporateMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  public static void injectBookmarkListModule(CorporateMediator instance,
      BookmarkListModule bookmarkListModule) {
    instance.bookmarkListModule = bookmarkListModule;
  }

  public static void injectSliderModule(CorporateMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }

  /**
   * This is the last setter in the injection order, so the login module is the final field filled
   * by both injectMembers and the factory.
   */
  public static void injectLoginModule(CorporateMediator instance, LoginModule loginModule) {
    instance.loginModule = loginModule;
  }
}
