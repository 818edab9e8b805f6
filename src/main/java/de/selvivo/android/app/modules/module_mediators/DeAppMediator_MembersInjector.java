/*
 * Fills the injectable fields of an existing DeAppMediator from twelve Dagger providers. The
 * constructor or create() stores one provider per dependency, and injectMembers asks each provider
 * for a value once and hands it to the matching static setter in a fixed order. The static setters
 * write straight into the fields of the target, so those fields must be reachable from this
 * package. They can also be called on their own to set a single field without touching the others.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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

/**
 * Holds only providers, never resolved values, so every injectMembers call fetches fresh results
 * from them, and whether those are shared instances is decided by each provider.
 */
public final class DeAppMediator_MembersInjector implements MembersInjector<DeAppMediator> {
  /**
   * Each provider field is final and set once in the constructor; it pairs with exactly one static
   * inject method below.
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
   * Takes the twelve providers in the same order as the fields and stores them without null
   * checks, so a null provider fails only later, inside injectMembers.
   */
  public DeAppMediator_MembersInjector(
      Provider<HomeModule> homeModuleProvider,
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

  /**
   * Static entry point that returns the same result as the constructor, typed as the
   * MembersInjector interface so callers depend only on that contract.
   */
  public static MembersInjector<DeAppMediator> create(
      Provider<HomeModule> homeModuleProvider,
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
    return new DeAppMediator_MembersInjector(
        homeModuleProvider,
        onbordingModuleProvider,
        coursesModelProvider,
        lectureModuleProvider,
        settingsModuleProvider,
        paymentModuleProvider,
        applicationProvider,
        appSharedPreferencesProvider,
        confirmationModuleProvider,
        unlockContentModuleProvider,
        logoutModuleProvider,
        sliderModuleProvider);
  }

  /**
   * Runs the twelve assignments top to bottom. If any provider's get() throws, the fields set
   * before it keep their new values and the ones after it keep whatever they held before, so the
   * instance is left partly injected.
   */
  @Override
  public void injectMembers(DeAppMediator instance) {
    // Each line resolves one provider and assigns its result; the value is passed through
    // unchecked, so a provider returning null leaves that field null.
    injectHomeModule(instance, homeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectPaymentModule(instance, paymentModuleProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
  }

  /**
   * Plain field write with no check and no return value; calling it again replaces the earlier
   * module.
   */
  public static void injectHomeModule(DeAppMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  public static void injectOnbordingModule(DeAppMediator instance, OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * The field on DeAppMediator is named coursesModel although it holds a CourseModule; the setter
   * keeps that pairing, so renaming one side means renaming the other.
   */
  public static void injectCoursesModel(DeAppMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  public static void injectLectureModule(DeAppMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  public static void injectSettingsModule(DeAppMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectPaymentModule(DeAppMediator instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  /**
   * Stores the SelvivoApplication that the mediator's other code can use as its context.
   */
  public static void injectApplication(
      DeAppMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Gives the mediator the AppSharedPreferences instance from the graph, in the same order slot as
   * in injectMembers.
   */
  public static void injectAppSharedPreferences(
      DeAppMediator instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectConfirmationModule(
      DeAppMediator instance, ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  /**
   * Sets the UnlockContentModule field; like every setter here it has no side effects beyond the
   * assignment.
   */
  public static void injectUnlockContentModule(
      DeAppMediator instance, UnlockContentModule unlockContentModule) {
    instance.unlockContentModule = unlockContentModule;
  }

  public static void injectLogoutModule(DeAppMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  /**
   * Last of the twelve setters, matching the last call in injectMembers.
   */
  public static void injectSliderModule(DeAppMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }
}
