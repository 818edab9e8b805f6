/*
 * Builds CorporateMediator objects for Dagger. The constructor or create stores ten providers, and
 * each get call makes a bare instance with newInstance, then fills its fields one provider at a
 * time through the static setters of CorporateMediator_MembersInjector. The providers are not
 * resolved when the factory is built: every get asks each of them again, so lookup waits until a
 * mediator is requested. Fields are set in the same order as in the members injector's
 * injectMembers.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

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

public final class CorporateMediator_Factory
    implements Factory<CorporateMediator> {
  /**
   * The ten providers are held exactly as given. Nothing here caches what they return, so any
   * sharing of module instances depends on the providers themselves.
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
   * Parameter order must match create and the field list. Every Provider type argument is
   * different, so a swapped argument fails to compile rather than wiring the wrong module.
   */
  public CorporateMediator_Factory(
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

  @Override
  public CorporateMediator get() {
    // The instance starts with every injected field null. If a provider throws below, the
    // exception leaves get and the half-filled instance is dropped, because it is only referenced
    // locally.
    CorporateMediator instance = newInstance();
    // Each line calls one provider's get and writes the result straight into one field. The writes
    // do not read one another, so their order only decides which provider is asked first.
    CorporateMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    CorporateMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    CorporateMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    CorporateMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    CorporateMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    CorporateMediator_MembersInjector.injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    CorporateMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    CorporateMediator_MembersInjector.injectLoginModule(instance, loginModuleProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor, taking the same ten providers in the same order and returning
   * a new factory on each call.
   */
  public static CorporateMediator_Factory create(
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
    return new CorporateMediator_Factory(singleHomeModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, appSharedPreferencesProvider, applicationProvider, logoutModuleProvider, bookmarkListModuleProvider, sliderModuleProvider, loginModuleProvider);
  }

  /**
   * Returns a mediator with no dependencies set. Callers that use it directly must fill the fields
   * themselves, for example with the members injector's static setters.
   */
  public static CorporateMediator newInstance() {
    return new CorporateMediator();
  }
}
