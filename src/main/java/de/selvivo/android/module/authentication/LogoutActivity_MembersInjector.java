/*
 * Assigns LogoutActivity's five injected fields from providers, acting as a Dagger
 * MembersInjector. create() forwards to the constructor, which keeps the providers.
 * injectMembers() takes one value from each provider and writes it through the matching static
 * setter. All five fields are declared on LogoutActivity itself, so no superclass injector is
 * called.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<NotificationsDataSource> repositoryProvider;

  public LogoutActivity_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Forwards its arguments in order to the constructor. Every provider type here is distinct, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<LogoutActivity> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    return new LogoutActivity_MembersInjector(uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider, preferencesProvider, repositoryProvider);
  }

  public static void injectApplication(LogoutActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(LogoutActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(LogoutActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Like the other static setters, it writes the package-visible field directly, so one dependency
   * can be set without running injectMembers.
   */
  public static void injectRepository(LogoutActivity instance,
      NotificationsDataSource repository) {
    instance.repository = repository;
  }

  public static void injectUiMessagesHandler(LogoutActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // Fields are assigned one after another. If a get() throws, the fields already set stay
    // assigned and the rest stay unset.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
