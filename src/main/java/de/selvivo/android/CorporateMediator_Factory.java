/*
 * Creates CorporateMediator objects for Dagger's Factory interface. It holds unchanged the
 * eighteen providers passed to the constructor or to create(). Each get() builds a fresh object
 * through newInstance(), pulls one value from every provider, and writes it into the matching
 * field through CorporateMediator_MembersInjector's static setters before returning the object. No
 * instance is cached here, so every get() call yields a new mediator, and any sharing of the
 * injected modules comes from the providers themselves.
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

public final class CorporateMediator_Factory implements Factory<CorporateMediator> {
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
   * The parameter order differs from the field order in CorporateMediator and must match create();
   * because every type argument is distinct, a swapped pair fails to compile instead of wiring the
   * wrong module.
   */
  public CorporateMediator_Factory(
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

  @Override
  public CorporateMediator get() {
    // Built with the no-argument constructor, so all eighteen fields are null until the setters
    // below run; handing the object out earlier would let a call such as showAuthentication reach
    // a null module.
    CorporateMediator instance = newInstance();
    // Providers are called in constructor order, not field order; this only matters when a
    // provider has side effects or throws, and in the second case the partly filled instance is
    // dropped and the exception leaves get().
    CorporateMediator_MembersInjector.injectAuthenticationModule(
        instance, authenticationModuleProvider.get());
    CorporateMediator_MembersInjector.injectSingleHomeModule(
        instance, singleHomeModuleProvider.get());
    CorporateMediator_MembersInjector.injectOnbordingModule(
        instance, onbordingModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalCourseModule(
        instance, medicalCourseModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalLectureModule(
        instance, medicalLectureModuleProvider.get());
    CorporateMediator_MembersInjector.injectSettingsModule(
        instance, settingsModuleProvider.get());
    CorporateMediator_MembersInjector.injectSubscriptionModule(
        instance, subscriptionModuleProvider.get());
    CorporateMediator_MembersInjector.injectSubscribedUserModule(
        instance, subscribedUserModuleProvider.get());
    CorporateMediator_MembersInjector.injectAppSharedPreferences(
        instance, appSharedPreferencesProvider.get());
    CorporateMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    CorporateMediator_MembersInjector.injectConfirmationModule(
        instance, confirmationModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalSearchModule(
        instance, medicalSearchModuleProvider.get());
    CorporateMediator_MembersInjector.injectUnlockContentModule(
        instance, unlockContentModuleProvider.get());
    CorporateMediator_MembersInjector.injectBookPageModule(instance, bookPageModuleProvider.get());
    CorporateMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    CorporateMediator_MembersInjector.injectBookmarkListModule(
        instance, bookmarkListModuleProvider.get());
    CorporateMediator_MembersInjector.injectFreeTrialOnDemandModule(
        instance, freeTrialOnDemandModuleProvider.get());
    // This is the last setter, so only after it returns is every field of the mediator assigned.
    CorporateMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same eighteen providers in the same order.
   */
  public static CorporateMediator_Factory create(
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
    return new CorporateMediator_Factory(
        authenticationModuleProvider,
        singleHomeModuleProvider,
        onbordingModuleProvider,
        medicalCourseModuleProvider,
        medicalLectureModuleProvider,
        settingsModuleProvider,
        subscriptionModuleProvider,
        subscribedUserModuleProvider,
        appSharedPreferencesProvider,
        applicationProvider,
        confirmationModuleProvider,
        medicalSearchModuleProvider,
        unlockContentModuleProvider,
        bookPageModuleProvider,
        logoutModuleProvider,
        bookmarkListModuleProvider,
        freeTrialOnDemandModuleProvider,
        trackerProvider);
  }

  /**
   * Skips injection entirely; a mediator from here has only null fields, so callers must inject it
   * before use, as get() does.
   */
  public static CorporateMediator newInstance() {
    return new CorporateMediator();
  }
}
