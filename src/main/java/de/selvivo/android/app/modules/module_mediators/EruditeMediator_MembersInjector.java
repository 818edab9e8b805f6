/*
 * Fills the eleven @Inject fields of an EruditeMediator, one for each field it declares. The
 * constructor or create() stores one provider per field, and injectMembers resolves each provider
 * once and passes the value to a static setter. EruditeMediator_Factory also calls these static
 * setters, in the same order, after creating an instance, so field assignment is defined only
 * here. The setters write package-visible fields directly, with no checks or side effects.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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
 * Works on an instance that already exists, unlike the factory, which also constructs one.
 */
public final class EruditeMediator_MembersInjector implements MembersInjector<EruditeMediator> {
  /**
   * Each provider is final and maps to one static setter; the provider order matches the
   * factory's, which keeps the two classes easy to compare.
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
   * Stores the providers as given and does not call them; resolution happens only in
   * injectMembers.
   */
  public EruditeMediator_MembersInjector(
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
   * Returns a new injector each time; the return type hides the concrete class behind
   * MembersInjector.
   */
  public static MembersInjector<EruditeMediator> create(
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
    return new EruditeMediator_MembersInjector(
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
   * Assigns the fields top to bottom. If a provider throws partway, the earlier fields are already
   * set and the later ones keep their previous values, usually null on a new mediator.
   */
  @Override
  public void injectMembers(EruditeMediator instance) {
    // The provider is resolved at this call, so each injectMembers call can receive a different
    // module if the provider is not scoped.
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Sets the home module that EruditeMediator uses when a UserMedicineTopicEvent arrives.
   */
  public static void injectSingleHomeModule(
      EruditeMediator instance, SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectOnbordingModule(
      EruditeMediator instance, OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * The target field is named medicalCourseModule but holds a MedicalCourseLevelModule; the setter
   * keeps that name as is.
   */
  public static void injectMedicalCourseModule(
      EruditeMediator instance, MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(
      EruditeMediator instance, MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  /**
   * Gives openSettings and showFeedbackView the module that builds their shared settings intent.
   */
  public static void injectSettingsModule(EruditeMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  /**
   * Provides the module behind openPaymentWall.
   */
  public static void injectSubscriptionModule(
      EruditeMediator instance, SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectAppSharedPreferences(
      EruditeMediator instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Sets the application object that every navigation method in EruditeMediator uses to start
   * activities, so leaving it null breaks all of them.
   */
  public static void injectApplication(
      EruditeMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Sets the module whose intent is started after a curriculum switch completes.
   */
  public static void injectConfirmationModule(
      EruditeMediator instance, ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  public static void injectSliderModule(EruditeMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }

  /**
   * Sets the module that builds the logout intent carrying the forced-logout flag.
   */
  public static void injectLogoutModule(EruditeMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
