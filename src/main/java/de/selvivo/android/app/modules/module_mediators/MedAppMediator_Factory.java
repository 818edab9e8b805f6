/*
 * Builds MedAppMediator instances for Dagger. It keeps one Provider per dependency. Each get()
 * creates the mediator through its empty constructor, then passes every provider's current value
 * to the matching MedAppMediator_MembersInjector method. The 21 providers match the mediator's 21
 * injected fields one to one. create is the static entry point that wires up the providers, and
 * newInstance is the bare construction step that get() uses. Nothing is cached: each get() asks
 * every provider again and returns a new mediator.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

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
 * Implements Dagger's Factory, which extends javax.inject Provider, so it can be passed anywhere a
 * Provider<MedAppMediator> is expected.
 */
public final class MedAppMediator_Factory implements Factory<MedAppMediator> {
  /**
   * Supplies the home-screen module, opened after login and when showMainScreen runs offline.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  /**
   * Supplies the subscription wall, opened for users without an active subscription.
   */
  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  /**
   * Supplies the module behind both openSettings and showFeedbackView, which differ only in the
   * arg_fragment_intance value.
   */
  private final Provider<SettingsModule> settingsModuleProvider;

  /**
   * Supplies the screen that onOpenSubscriptionWallEvent opens for active subscribers.
   */
  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;

  /**
   * Supplies the preferences that hold the per-user has_subscription flag and check_offline.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Supplies the application context that every navigation method starts activities from. It is
   * ninth here, even though the field comes last in the mediator.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Supplies the screen opened at the end of showConfirmationScreen's callback chain.
   */
  private final Provider<MedicalConfirmationModule> confirmationModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;

  /**
   * Supplies the module whose intent logout starts, carrying the forced-logout flag.
   */
  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  /**
   * Supplies the screen opened by unlockContent(Bundle).
   */
  private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<RegistrationModule> registrationModuleProvider;

  /**
   * Supplies the analytics tracker, which is read only in onUserActiveMedicineSubscriptionEvent.
   */
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<VideoSliderModule> videoSliderModuleProvider;

  private final Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * Supplies the user repository, which is read only to build the per-user subscription preference
   * key.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  /**
   * All 21 parameter types are distinct, so passing providers in the wrong order fails to compile
   * rather than wiring the wrong fields. The constructor only stores them and calls no provider,
   * so building the factory creates none of the modules.
   */
  public MedAppMediator_Factory(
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

  @Override
  public MedAppMediator get() {
    // The instance starts with every injected field null. It must not be handed out before all the
    // injections below have run.
    MedAppMediator instance = newInstance();
    // Each line calls get() on one provider, so whether a module is shared or new depends on that
    // provider's binding, not on this factory.
    MedAppMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    MedAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalCourseModule(
        instance, medicalCourseModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscriptionModule(
        instance, subscriptionModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalLectureModule(
        instance, medicalLectureModuleProvider.get());
    MedAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscribedUserModule(
        instance, subscribedUserModuleProvider.get());
    MedAppMediator_MembersInjector.injectAppSharedPreferences(
        instance, appSharedPreferencesProvider.get());
    // The injection order follows the constructor's parameter order, not the order the fields are
    // declared in the mediator.
    MedAppMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedAppMediator_MembersInjector.injectConfirmationModule(
        instance, confirmationModuleProvider.get());
    MedAppMediator_MembersInjector.injectUnlockContentModule(
        instance, unlockContentModuleProvider.get());
    MedAppMediator_MembersInjector.injectBookPageModule(instance, bookPageModuleProvider.get());
    MedAppMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    MedAppMediator_MembersInjector.injectBookmarkListModule(
        instance, bookmarkListModuleProvider.get());
    MedAppMediator_MembersInjector.injectFreeTrialOnDemandModule(
        instance, freeTrialOnDemandModuleProvider.get());
    MedAppMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    MedAppMediator_MembersInjector.injectRegistrationModule(
        instance, registrationModuleProvider.get());
    MedAppMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    MedAppMediator_MembersInjector.injectVideoSliderModule(
        instance, videoSliderModuleProvider.get());
    MedAppMediator_MembersInjector.injectHeyFlowModule(instance, heyFlowModuleProvider.get());
    MedAppMediator_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // The mediator comes back fully injected but not yet registered with EventBus. Registration
    // happens only when openPaymentWall or showMainScreen runs.
    return instance;
  }

  /**
   * A static wrapper around the constructor, with the same parameters in the same order.
   */
  public static MedAppMediator_Factory create(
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
    return new MedAppMediator_Factory(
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

  public static MedAppMediator newInstance() {
    return new MedAppMediator();
  }
}
