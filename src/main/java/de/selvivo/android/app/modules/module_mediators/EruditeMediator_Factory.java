/*
 * Builds fully injected EruditeMediator objects for Dagger. It keeps eleven providers and, on
 * every get(), creates a new mediator with the empty constructor. It then passes one value from
 * each provider to the static setters of EruditeMediator_MembersInjector. The setters run in the
 * same order as in that injector's injectMembers, so both paths produce the same field values.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Returns a new EruditeMediator on every get(); any sharing of one mediator must come from
 * whatever wraps this factory.
 */
public final class EruditeMediator_Factory implements Factory<EruditeMediator> {
  /**
   * Providers are resolved lazily inside get(), never in the constructor, so building the factory
   * does not create any module.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Stores the eleven providers without checking them; a null provider causes a
   * NullPointerException on the first get().
   */
  public EruditeMediator_Factory(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  /**
   * Creates the mediator, then injects its fields one by one; a failing provider stops the
   * sequence and the partly filled instance is discarded.
   */
  @Override
  public EruditeMediator get() {
    // newInstance() calls the public no-argument constructor, which does no work.
    EruditeMediator instance = newInstance();
    // Reuses the members injector's static setters instead of writing the fields itself, so field
    // writes live in one class.
    EruditeMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    EruditeMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    EruditeMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    EruditeMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    EruditeMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    EruditeMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    EruditeMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    EruditeMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    EruditeMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    // By this point all eleven @Inject fields of EruditeMediator have been assigned.
    return instance;
  }

  /**
   * Static convenience that only forwards its arguments, in the same order, to the constructor.
   */
  public static EruditeMediator_Factory create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new EruditeMediator_Factory(
        singleHomeModuleProvider,
        onbordingModuleProvider,
        medicalCourseModuleProvider,
        medicalLectureModuleProvider,
        settingsModuleProvider,
        subscriptionModuleProvider,
        appSharedPreferencesProvider,
        applicationProvider,
        confirmationModuleProvider,
        sliderModuleProvider,
        logoutModuleProvider);
  }

  /**
   * Creates an EruditeMediator with its fields still unset; callers must inject it before use.
   */
  public static EruditeMediator newInstance() {
    return new EruditeMediator();
  }
}
