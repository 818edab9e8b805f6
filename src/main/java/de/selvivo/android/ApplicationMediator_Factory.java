/*
 * Builds fully wired ApplicationMediator instances for Dagger. get() calls the no-argument
 * constructor through newInstance, then fills each of the thirteen dependency fields through the
 * static setters of ApplicationMediator_MembersInjector, taking one value from each stored
 * Provider per call. The Providers are fixed when the factory is built, normally through create,
 * and get() can be called any number of times. Whether repeated calls share module objects depends
 * on what each Provider returns, not on this class. get() returns an instance only after all
 * setters have run, but newInstance on its own yields a mediator whose fields are all null.
 */
package de.selvivo.android;

import dagger.internal.Factory;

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
 * The type Application mediator factory.
 */
public final class ApplicationMediator_Factory implements Factory<ApplicationMediator> {
  /**
   * There is one Provider per injected field of ApplicationMediator. Each is final and is only
   * queried when get() runs, not when the factory is built.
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
   * Instantiates a new Application mediator factory.
   *
   * @param authenticationModuleProvider   the authentication module provider
   * @param homeModuleProvider             the home module provider
   * @param onbordingModuleProvider        the onbording module provider
   * @param coursesModelProvider           the courses model provider
   * @param lectureModuleProvider          the lecture module provider
   * @param settingsModuleProvider         the settings module provider
   * @param paymentModuleProvider          the payment module provider
   * @param applicationProvider            the application provider
   * @param appSharedPreferencesProvider   the app shared preferences provider
   * @param confirmationModuleProvider     the confirmation module provider
   * @param searchModuleProvider           the search module provider
   * @param unlockContentModuleProvider    the unlock content module provider
   * @param logoutModuleProvider           the logout module provider
   */
  public ApplicationMediator_Factory(Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    // The Providers are stored without being called, so building the factory creates none of the
    // modules. A null Provider is only noticed when get() dereferences it.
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
   * Each call builds a new ApplicationMediator, and the factory keeps no reference to earlier
   * ones. Any reuse of one mediator across calls has to come from whoever caches the result.
   */
  @Override
  public ApplicationMediator get() {
    // The instance is constructed first because the mediator's constructor takes no dependencies;
    // the setter calls that follow fill in its fields.
    ApplicationMediator instance = newInstance();
    // Each call pulls one value and assigns one field. The setters only store references, so their
    // order does not matter to the mediator. A Provider that throws here aborts get(), and the
    // partly filled instance is never returned.
    ApplicationMediator_MembersInjector.injectAuthenticationModule(
        instance, authenticationModuleProvider.get());
    ApplicationMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    ApplicationMediator_MembersInjector.injectOnbordingModule(
        instance, onbordingModuleProvider.get());
    ApplicationMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    ApplicationMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    ApplicationMediator_MembersInjector.injectSettingsModule(
        instance, settingsModuleProvider.get());
    ApplicationMediator_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    // This is the object on which every navigation method of the mediator calls startActivity or
    // getLoggedInUser.
    ApplicationMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplicationMediator_MembersInjector.injectAppSharedPreferences(
        instance, appSharedPreferencesProvider.get());
    ApplicationMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    ApplicationMediator_MembersInjector.injectSearchModule(instance, searchModuleProvider.get());
    ApplicationMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    ApplicationMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    // All thirteen fields have been assigned by this point, so no field is null unless its
    // Provider returned null.
    return instance;
  }

  /**
   * Init
   *
   * @param authenticationModuleProvider   authenticationModuleProvider
   * @param homeModuleProvider             homeModuleProvider
   * @param onbordingModuleProvider        onbordingModuleProvider
   * @param coursesModelProvider           coursesModelProvider
   * @param lectureModuleProvider          lectureModuleProvider
   * @param settingsModuleProvider         settingsModuleProvider
   * @param paymentModuleProvider          paymentModuleProvider
   * @param applicationProvider            applicationProvider
   * @param appSharedPreferencesProvider   appSharedPreferencesProvider
   * @param confirmationModuleProvider     confirmationModuleProvider
   * @param searchModuleProvider           searchModuleProvider
   * @param unlockContentModuleProvider    unlockContentModuleProvider
   * @param logoutModuleProvider           logoutModuleProvider
   * @return the application mediator factory
   */
  public static ApplicationMediator_Factory create(Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SearchModule> searchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    // Arguments are passed in constructor order. Every parameter is a Provider of a distinct type,
    // so swapping two of them fails to compile instead of wiring the wrong module.
    return new ApplicationMediator_Factory(authenticationModuleProvider, homeModuleProvider,
        onbordingModuleProvider, coursesModelProvider, lectureModuleProvider,
        settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, searchModuleProvider, unlockContentModuleProvider, logoutModuleProvider);
  }

  /**
   * Creates a new application mediator
   *
   * @return the application mediator
   */
  public static ApplicationMediator newInstance() {
    // This yields a bare mediator with every field null. It becomes usable only after injection,
    // as get() does through the MembersInjector setters.
    return new ApplicationMediator();
  }
}
