/*
 * Fills in the dependency fields of a MedicineSubscriptionMediator that already exists. An
 * instance holds eighteen providers given to its constructor or to create, and injectMembers reads
 * each one once and passes the value to a static setter that writes one field of the target.
 * MedicineSubscriptionMediator_Factory.get also calls these static setters directly, so they serve
 * two paths: wiring an object built elsewhere, and building plus wiring a new one. The setters
 * write the mediator's fields directly from this package, so those fields cannot be private.
 */
package de.selvivo.android;

import dagger.MembersInjector;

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
 * Implements Dagger's MembersInjector, which sets the injectable members of an object it did not
 * create. It keeps no reference to the target after injectMembers returns.
 */
public final class MedicineSubscriptionMediator_MembersInjector implements MembersInjector<MedicineSubscriptionMediator> {
  /**
   * These are the same eighteen providers, in the same order, that the factory keeps. The two
   * wiring paths fill the same fields only while both lists match.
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
   * Stores the providers without calling them. No value is requested until injectMembers runs, so
   * building an injector never triggers a provider's get().
   */
  public MedicineSubscriptionMediator_MembersInjector(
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
   * Declared to return the MembersInjector interface rather than this class, so callers depend
   * only on injectMembers. It passes every argument unchanged to the constructor.
   */
  public static MembersInjector<MedicineSubscriptionMediator> create(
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
    return new MedicineSubscriptionMediator_MembersInjector(authenticationModuleProvider, singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, trackerProvider);
  }

  /**
   * May be called on the same mediator more than once. Each call asks every provider again and
   * overwrites all eighteen fields with the new values.
   */
  @Override
  public void injectMembers(MedicineSubscriptionMediator instance) {
    // The steps run in a fixed order and none depends on another. If a provider throws, the fields
    // set by earlier lines stay assigned and the later ones keep their previous values, because
    // nothing is rolled back.
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectBookPageModule(instance, bookPageModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
    // Last step. Once it returns, every injected field holds the value its provider gave during
    // this call, including null if a provider returned null.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static and public so the factory can set one field without an injector instance. It overwrites
   * any value already in the field and checks neither argument: a null instance raises a
   * NullPointerException, and a null module is stored as given.
   */
  public static void injectAuthenticationModule(MedicineSubscriptionMediator instance,
      AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  /**
   * Like every setter below, it takes a value already obtained from a provider and never calls a
   * provider itself. Calling it after injectMembers replaces just this one field.
   */
  public static void injectSingleHomeModule(MedicineSubscriptionMediator instance,
      SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectOnbordingModule(MedicineSubscriptionMediator instance,
      MedicineOnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * The field is named medicalCourseModule while its type is MedicalCourseLevelModule, so search
   * by the field name when tracing uses.
   */
  public static void injectMedicalCourseModule(MedicineSubscriptionMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(MedicineSubscriptionMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(MedicineSubscriptionMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSubscriptionModule(MedicineSubscriptionMediator instance,
      SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectSubscribedUserModule(MedicineSubscriptionMediator instance,
      SubscribedUserModule subscribedUserModule) {
    instance.subscribedUserModule = subscribedUserModule;
  }

  public static void injectAppSharedPreferences(MedicineSubscriptionMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The only setter whose value type, SelvivoApplication, lives in this same package rather than
   * in viewmodules or utils.
   */
  public static void injectApplication(MedicineSubscriptionMediator instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Field and setter are named confirmationModule, although the type is MedicalConfirmationModule.
   */
  public static void injectConfirmationModule(MedicineSubscriptionMediator instance,
      MedicalConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  public static void injectMedicalSearchModule(MedicineSubscriptionMediator instance,
      MedicalSearchModule medicalSearchModule) {
    instance.medicalSearchModule = medicalSearchModule;
  }

  public static void injectUnlockContentModule(MedicineSubscriptionMediator instance,
      UnlockContentModule unlockContentModule) {
    instance.unlockContentModule = unlockContentModule;
  }

  /**
   * Field and setter are named bookPageModule, although the type is BookmatcherBookPageModule.
   */
  public static void injectBookPageModule(MedicineSubscriptionMediator instance,
      BookmatcherBookPageModule bookPageModule) {
    instance.bookPageModule = bookPageModule;
  }

  public static void injectLogoutModule(MedicineSubscriptionMediator instance,
      LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  public static void injectBookmarkListModule(MedicineSubscriptionMediator instance,
      BookmarkListModule bookmarkListModule) {
    instance.bookmarkListModule = bookmarkListModule;
  }

  public static void injectFreeTrialOnDemandModule(MedicineSubscriptionMediator instance,
      FreeTrialOnDemandModule freeTrialOnDemandModule) {
    instance.freeTrialOnDemandModule = freeTrialOnDemandModule;
  }

  /**
   * Both the factory and injectMembers call this setter last, after every module has been
   * assigned.
   */
  public static void injectTracker(MedicineSubscriptionMediator instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
