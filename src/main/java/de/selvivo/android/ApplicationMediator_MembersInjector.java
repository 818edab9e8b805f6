package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.ConfirmationModule;
import de.selvivo.android.viewmodules.CourseModule;
import de.selvivo.android.viewmodules.HomeModule;
import de.selvivo.android.viewmodules.LectureModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.OnbordingModule;
import de.selvivo.android.viewmodules.PaymentModule;
import de.selvivo.android.viewmodules.SearchModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.UnlockContentModule;

import javax.inject.Provider;

/**
 * The type Application mediator members injector.
 */
public final class ApplicationMediator_MembersInjector
    implements MembersInjector<ApplicationMediator> {
  /**
   * Fills the fields of an ApplicationMediator that already exists, so a mediator created
   * elsewhere can receive its modules afterwards. The static inject methods write the
   * package-private fields directly, which ties this class to the mediator's package.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Instantiates a new Application mediator members injector.
   *
   * @param authenticationModuleProvider the authentication module provider
   * @param homeModuleProvider           the home module provider
   * @param onbordingModuleProvider      the onbording module provider
   * @param coursesModelProvider         the courses model provider
   * @param lectureModuleProvider        the lecture module provider
   * @param settingsModuleProvider       the settings module provider
   * @param paymentModuleProvider        the payment module provider
   * @param applicationProvider          the application provider
   * @param appSharedPreferencesProvider the app shared preferences provider
   * @param confirmationModuleProvider   the confirmation module provider
   * @param searchModuleProvider         the search module provider
   * @param unlockContentModuleProvider  the unlock content module provider
   * @param logoutModuleProvider         the logout module provider
   */
  public ApplicationMediator_MembersInjector(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.homeModuleProvider = homeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  /**
   * Create members injector.
   *
   * @param authenticationModuleProvider the authentication module provider
   * @param homeModuleProvider           the home module provider
   * @param onbordingModuleProvider      the onbording module provider
   * @param coursesModelProvider         the courses model provider
   * @param lectureModuleProvider        the lecture module provider
   * @param settingsModuleProvider       the settings module provider
   * @param paymentModuleProvider        the payment module provider
   * @param applicationProvider          the application provider
   * @param appSharedPreferencesProvider the app shared preferences provider
   * @param confirmationModuleProvider   the confirmation module provider
   * @param searchModuleProvider         the search module provider
   * @param unlockContentModuleProvider  the unlock content module provider
   * @param logoutModuleProvider         the logout module provider
   *
   * @return the application mediator members injector
   */
  public static MembersInjector<ApplicationMediator> create(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    // Returns the MembersInjector interface type. Arguments go to the constructor in its exact
    // order, and the distinct Provider types turn a mismatch into a compile error.
    return new ApplicationMediator_MembersInjector(authenticationModuleProvider, homeModuleProvider,
        onbordingModuleProvider, coursesModelProvider, lectureModuleProvider,
        settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, searchModuleProvider, unlockContentModuleProvider, logoutModuleProvider);
  }

  @Override
  public void injectMembers(ApplicationMediator instance) {
    // Sets all thirteen fields with one provider lookup each, in the same order as
    // ApplicationMediator_Factory.get(). A field already set on the instance is overwritten. If a
    // provider throws, the fields set before it keep their new values and the rest keep their old
    // ones.
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectPaymentModule(instance, paymentModuleProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Inject authentication module.
   *
   * @param instance             the instance
   * @param authenticationModule the authentication module
   */
  public static void injectAuthenticationModule(
      ApplicationMediator instance, AuthenticationModule authenticationModule) {
    // The static inject methods assign without any check. A null argument is stored as is, and the
    // mediator method that uses that field then throws NullPointerException.
    instance.authenticationModule = authenticationModule;
  }

  /**
   * Inject home module.
   *
   * @param instance   the instance
   * @param homeModule the home module
   */
  public static void injectHomeModule(ApplicationMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  /**
   * Inject onbording module.
   *
   * @param instance       the instance
   * @param onbordingModule the onbording module
   */
  public static void injectOnbordingModule(
      ApplicationMediator instance, OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * Inject courses model.
   *
   * @param instance      the instance
   * @param coursesModel  the courses model
   */
  public static void injectCoursesModel(ApplicationMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  /**
   * Inject lecture module.
   *
   * @param instance      the instance
   * @param lectureModule the lecture module
   */
  public static void injectLectureModule(
      ApplicationMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  /**
   * Inject settings module.
   *
   * @param instance       the instance
   * @param settingsModule the settings module
   */
  public static void injectSettingsModule(
      ApplicationMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  /**
   * Inject payment module.
   *
   * @param instance      the instance
   * @param paymentModule the payment module
   */
  public static void injectPaymentModule(
      ApplicationMediator instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  /**
   * Inject application.
   *
   * @param instance    the instance
   * @param application the application
   */
  public static void injectApplication(
      ApplicationMediator instance, SelvivoApplication application) {
    // Every mediator method that opens a screen starts its activity from this application, and
    // showConfirmationScreen also reads the logged-in user from it.
    instance.application = application;
  }

  /**
   * Inject app shared preferences.
   *
   * @param instance             the instance
   * @param appSharedPreferences the app shared preferences
   */
  public static void injectAppSharedPreferences(
      ApplicationMediator instance, AppSharedPreferences appSharedPreferences) {
    // Only showMainScreen uses this field.
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Inject confirmation module.
   *
   * @param instance             the instance
   * @param confirmationModule   the confirmation module
   */
  public static void injectConfirmationModule(
      ApplicationMediator instance, ConfirmationModule confirmationModule) {
    // Used only after the add-courses request completes in showConfirmationScreen.
    instance.confirmationModule = confirmationModule;
  }

  /**
   * Inject search module.
   *
   * @param instance             the instance
   * @param searchModule         the search module
   */
  public static void injectSearchModule(
      ApplicationMediator instance, SearchModule searchModule) {
    instance.searchModule = searchModule;
  }

  /**
   * Inject unlock content module.
   *
   * @param instance             the instance
   * @param unlockContentModule  the unlock content module
   */
  public static void injectUnlockContentModule(
      ApplicationMediator instance, UnlockContentModule unlockContentModule) {
    // Used only by the no-argument unlockContent.
    instance.unlockContentModule = unlockContentModule;
  }

  /**
   * Inject logout module.
   *
   * @param instance             the instance
   * @param logoutModule         the logout module
   */
  public static void injectLogoutModule(ApplicationMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
