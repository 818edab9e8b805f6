/*
 * Fills the injected fields of an existing QbankFragment. The base-class members are set first,
 * then the fragment's own application, preferences, module mediator and user repository. The
 * static inject methods write QbankFragment's package-level fields directly, so those fields must
 * stay visible within this package. QbankFragment_Factory reuses these static methods, so both
 * creation paths set the fields the same way. Each injectMembers call asks every provider once, so
 * what reaches the fragment is whatever those providers return at that moment.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds one provider for each injected field, with the base-class providers listed first.
 */
public final class QbankFragment_MembersInjector implements MembersInjector<QbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Provides the fragment's own application field, separate from the base-class
   * applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QbankFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The argument order matches the constructor; the same-typed providers must not be swapped.
   */
  public static MembersInjector<QbankFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider, userRepositoryProvider);
  }

  /**
   * Runs the base-class injections before the subclass ones; the subclass injections use only this
   * class's static helpers.
   */
  @Override
  public void injectMembers(QbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Sets QbankFragment's own application field, separate from the base-class field set through
   * BaseAppFragment_MembersInjector.
   */
  public static void injectApplication(QbankFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Carries the same "medicine" qualifier as the field it fills.
   */
  @Named("medicine")
  public static void injectModuleMediator(QbankFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(QbankFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectUserRepository(QbankFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
