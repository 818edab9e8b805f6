/*
 * Fills the dependency fields of an already constructed MedAppMediator from 21 javax.inject
 * providers. The static create method builds an injector that holds those providers. injectMembers
 * then takes one value from each provider and passes it to a matching static injectX method, which
 * writes it straight into the mediator's field. The static injectX methods can also be called
 * without an injector instance, and MedicalWLMediator_Factory does exactly that. None of these
 * fields is set while the mediator's constructor runs, so they hold values only after injection
 * has finished.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: it never creates a MedAppMediator and only
 * populates one that is handed to it. Its providers sit in final fields, so one injector can fill
 * any number of instances.
 */
public final class MedAppMediator_MembersInjector implements MembersInjector<MedAppMediator> {
  /**
   * Each provider field is read only in injectMembers, with one get() call per injected instance.
   * Whether two mediators share a module object depends on what the provider returns from get().
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Supplies the application object that subclasses use as the context for starting activities, as
   * MedicalWLMediator.showSlider does.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<MedicalConfirmationModule> confirmationModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<RegistrationModule> registrationModuleProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<VideoSliderModule> videoSliderModuleProvider;

  private final Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * Typed as the UserDataSource interface, so whatever implementation the provider returns lands
   * in the userRepository field.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  /**
   * Stores the providers without calling them, so no value is requested until injectMembers runs.
   * A null provider is accepted here and fails with a NullPointerException only when injectMembers
   * calls get() on it.
   */
  public MedAppMediator_MembersInjector(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<RegistrationModule> registrationModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<VideoSliderModule> videoSliderModuleProvider,
      Provider<HeyFlowModule> heyFlowModuleProvider,
      Provider<UserDataSource> userRepositoryProvider) {
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscribedUserModuleProvider = subscribedUserModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.bookPageModuleProvider = bookPageModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.freeTrialOnDemandModuleProvider = freeTrialOnDemandModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.registrationModuleProvider = registrationModuleProvider;
    this.trackerProvider = trackerProvider;
    this.videoSliderModuleProvider = videoSliderModuleProvider;
    this.heyFlowModuleProvider = heyFlowModuleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static entry point that forwards all 21 providers, in the same positional order, to the
   * constructor. Every parameter has a distinct Provider type, so swapping two arguments fails to
   * compile instead of wiring a value into the wrong field.
   */
  public static MembersInjector<MedAppMediator> create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<RegistrationModule> registrationModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<VideoSliderModule> videoSliderModuleProvider,
      Provider<HeyFlowModule> heyFlowModuleProvider,
      Provider<UserDataSource> userRepositoryProvider) {
    return new MedAppMediator_MembersInjector(
        singleHomeModuleProvider,
        onbordingModuleProvider,
        medicalCourseModuleProvider,
        subscriptionModuleProvider,
        medicalLectureModuleProvider,
        settingsModuleProvider,
        subscribedUserModuleProvider,
        appSharedPreferencesProvider,
        applicationProvider,
        confirmationModuleProvider,
        unlockContentModuleProvider,
        bookPageModuleProvider,
        logoutModuleProvider,
        bookmarkListModuleProvider,
        freeTrialOnDemandModuleProvider,
        sliderModuleProvider,
        registrationModuleProvider,
        trackerProvider,
        videoSliderModuleProvider,
        heyFlowModuleProvider,
        userRepositoryProvider);
  }

  /**
   * This and each following injectX method assigns the value directly to the mediator's field with
   * no null check, so a null argument leaves the field null. Because the write is direct from this
   * package, the target fields cannot be private in MedAppMediator.
   */
  public static void injectSingleHomeModule(
      MedAppMediator instance, SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectOnbordingModule(
      MedAppMediator instance, MedicineOnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  public static void injectMedicalCourseModule(
      MedAppMediator instance, MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectSubscriptionModule(
      MedAppMediator instance, SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectMedicalLectureModule(
      MedAppMediator instance, MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(
      MedAppMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSubscribedUserModule(
      MedAppMediator instance, SubscribedUserModule subscribedUserModule) {
    instance.subscribedUserModule = subscribedUserModule;
  }

  public static void injectAppSharedPreferences(
      MedAppMediator instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * MedicalWLMediator.showSlider starts its activity through this field, so it must be set before
   * that call.
   */
  public static void injectApplication(
      MedAppMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectConfirmationModule(
      MedAppMediator instance, MedicalConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  public static void injectUnlockContentModule(
      MedAppMediator instance, UnlockContentModule unlockContentModule) {
    instance.unlockContentModule = unlockContentModule;
  }

  public static void injectBookPageModule(
      MedAppMediator instance, BookmatcherBookPageModule bookPageModule) {
    instance.bookPageModule = bookPageModule;
  }

  public static void injectLogoutModule(MedAppMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  public static void injectBookmarkListModule(
      MedAppMediator instance, BookmarkListModule bookmarkListModule) {
    instance.bookmarkListModule = bookmarkListModule;
  }

  public static void injectFreeTrialOnDemandModule(
      MedAppMediator instance, FreeTrialOnDemandModule freeTrialOnDemandModule) {
    instance.freeTrialOnDemandModule = freeTrialOnDemandModule;
  }

  /**
   * Sets the field that MedicalWLMediator.showSlider reads to build its intent; that call requires
   * this write to have happened first.
   */
  public static void injectSliderModule(MedAppMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }

  public static void injectRegistrationModule(
      MedAppMediator instance, RegistrationModule registrationModule) {
    instance.registrationModule = registrationModule;
  }

  public static void injectTracker(MedAppMediator instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectVideoSliderModule(
      MedAppMediator instance, VideoSliderModule videoSliderModule) {
    instance.videoSliderModule = videoSliderModule;
  }

  public static void injectHeyFlowModule(MedAppMediator instance, HeyFlowModule heyFlowModule) {
    instance.heyFlowModule = heyFlowModule;
  }

  public static void injectUserRepository(
      MedAppMediator instance, UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Fills all 21 fields in declaration order, calling get() once on each provider. If a provider
   * throws, the exception propagates and the fields after it keep their previous values, leaving
   * the mediator partly injected. Calling this twice on the same instance overwrites every field
   * with new provider results.
   */
  @Override
  public void injectMembers(MedAppMediator instance) {
    // The order only decides which provider runs first, because no write here reads another field.
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectBookPageModule(instance, bookPageModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectRegistrationModule(instance, registrationModuleProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVideoSliderModule(instance, videoSliderModuleProvider.get());
    injectHeyFlowModule(instance, heyFlowModuleProvider.get());
    // Last write; when this returns normally, every one of the 21 fields holds its provider's
    // value.
    injectUserRepository(instance, userRepositoryProvider.get());
  }
}
