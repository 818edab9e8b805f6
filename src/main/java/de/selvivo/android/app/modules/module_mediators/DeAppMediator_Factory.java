/*
 * Builds DeAppMediator objects for Dagger. Twelve providers are stored when the factory is
 * constructed. Each get call creates an empty mediator with newInstance, resolves every provider
 * once and writes each result into the mediator through DeAppMediator_MembersInjector's static
 * setters. Nothing is cached between calls, so every get returns a new mediator and asks each
 * provider again.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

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
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DeAppMediator_Factory
    implements Factory<DeAppMediator> {
  /**
   * The fields keep the providers unresolved. The coursesModel name matches the mediator field it
   * feeds, although its type is CourseModule.
   */
  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  /**
   * Takes twelve providers in a fixed order shared with create. Every Provider type argument
   * differs, so misplacing one fails to compile.
   */
  public DeAppMediator_Factory(Provider<HomeModule> homeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<SliderModule> sliderModuleProvider) {
    this.homeModuleProvider = homeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
  }

  @Override
  public DeAppMediator get() {
    // The mediator's empty constructor sets nothing, so every field below starts null. If a
    // provider throws before its line is reached, the fields after it stay null, the local
    // instance is discarded and the exception propagates.
    DeAppMediator instance = newInstance();
    // Each line does one provider lookup and one field write. The writes do not read each other,
    // so the order only fixes when each provider is asked.
    DeAppMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    DeAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    DeAppMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    DeAppMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    DeAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    DeAppMediator_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    // The mediator starts every screen it opens from this application object, so a mediator
    // without it cannot navigate.
    DeAppMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeAppMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    DeAppMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    DeAppMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    DeAppMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    DeAppMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same twelve parameters in the same order. Each
   * call returns a new factory.
   */
  public static DeAppMediator_Factory create(Provider<HomeModule> homeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<SliderModule> sliderModuleProvider) {
    return new DeAppMediator_Factory(homeModuleProvider, onbordingModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, unlockContentModuleProvider, logoutModuleProvider, sliderModuleProvider);
  }

  /**
   * Returns a mediator with no fields injected. Its navigation methods read those fields, so they
   * must not be called until the fields are set.
   */
  public static DeAppMediator newInstance() {
    return new DeAppMediator();
  }
}
