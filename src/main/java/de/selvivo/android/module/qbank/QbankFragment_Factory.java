/*
 * Builds a QbankFragment with its no-arg constructor and fills its injected fields. Each get()
 * creates a new fragment and calls every provider once. The three BaseAppFragment members are set
 * first through BaseAppFragment_MembersInjector, then the four QbankFragment members through
 * QbankFragment_MembersInjector. SelvivoApplication and AppSharedPreferences each have two
 * providers: one feeds the base-class field and the other feeds the fragment's own field of the
 * same type.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankFragment_Factory implements Factory<QbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds QbankFragment's own application field; applicationProvider feeds the BaseAppFragment
   * one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds QbankFragment's own appSharedPreferences field; preferencesProvider feeds the base-class
   * preferences field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QbankFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  @Override
  public QbankFragment get() {
    // The fragment is created before any provider is called, then populated field by field.
    QbankFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Subclass fields are set after the base-class ones, in the same order the members injector
    // uses.
    QbankFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    QbankFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    QbankFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static QbankFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The argument order must match the constructor exactly, because the two SelvivoApplication
    // providers and the two AppSharedPreferences providers share types and would swap silently.
    return new QbankFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider, userRepositoryProvider);
  }

  /**
   * Creates an instance with every injected field still unset.
   */
  public static QbankFragment newInstance() {
    return new QbankFragment();
  }
}
