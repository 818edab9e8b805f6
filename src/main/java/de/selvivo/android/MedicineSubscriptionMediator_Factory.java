/*
 * Builds a fully wired MedicineSubscriptionMediator on demand. The constructor, or the static
 * create, stores eighteen providers. Each get() call first makes a bare mediator through
 * newInstance, then asks every provider for one value and hands it to the matching static setter
 * in MedicineSubscriptionMediator_MembersInjector. Because the mediator's no-argument constructor
 * runs before any of those assignments, code inside that constructor sees all eighteen fields
 * still unset. The factory keeps no other state, so each get() yields a new mediator object.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.BookmarkListModule;
import de.selvivo.android.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.viewmodules.MedicalLectureModule;
import de.selvivo.android.viewmodules.MedicalSearchModule;
import de.selvivo.android.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.SingleHomeModule;
import de.selvivo.android.viewmodules.SubscribedUserModule;
import de.selvivo.android.viewmodules.SubscriptionModule;
import de.selvivo.android.viewmodules.UnlockContentModule;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers treat it as a Provider and call get() whenever they need
 * a mediator. Whether two mediators share a module depends on what the providers return, not on
 * this class.
 */
public final class MedicineSubscriptionMediator_Factory implements Factory<MedicineSubscriptionMediator> {
  /**
   * Each provider field is final and set once by the constructor. None is checked for null, so a
   * null provider only fails, with a NullPointerException, when get() reaches it.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<MedicalConfirmationModule> confirmationModuleProvider;

  private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * All eighteen parameter types differ, so an argument placed in the wrong slot fails to compile
   * instead of silently wiring the wrong dependency.
   */
  public MedicineSubscriptionMediator_Factory(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.subscribedUserModuleProvider = subscribedUserModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.medicalSearchModuleProvider = medicalSearchModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.bookPageModuleProvider = bookPageModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.freeTrialOnDemandModuleProvider = freeTrialOnDemandModuleProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns a newly constructed mediator on every call, never a cached one.
   */
  @Override
  public MedicineSubscriptionMediator get() {
    // The object exists before any field is set, so the steps below fill in an instance that no
    // caller can see yet.
    MedicineSubscriptionMediator instance = newInstance();
    // Each line pulls one value from its provider and stores it through the injector's static
    // setter, in the same order as injectMembers uses. If any provider throws, get() ends with
    // that exception and the half-filled mediator is never returned. A provider that returns null
    // leaves the matching field null, since no step checks the value.
    MedicineSubscriptionMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectBookPageModule(instance, bookPageModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Reached only after all eighteen assignments have completed. The caller owns the mediator,
    // and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Static entry point that passes its arguments unchanged and in the same order to the
   * constructor. It adds no checks and no caching, so two calls give two independent factories
   * over the same providers.
   */
  public static MedicineSubscriptionMediator_Factory create(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new MedicineSubscriptionMediator_Factory(authenticationModuleProvider, singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, trackerProvider);
  }

  /**
   * Public and static so a caller can get an unwired mediator without any providers. Every
   * injected field of the result stays unset until the injector's setters or injectMembers are
   * applied to it.
   */
  public static MedicineSubscriptionMediator newInstance() {
    return new MedicineSubscriptionMediator();
  }
}
