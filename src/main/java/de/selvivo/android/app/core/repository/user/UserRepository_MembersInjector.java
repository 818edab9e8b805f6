/*
 * Sets the injected fields of an already constructed UserRepository. injectMembers pulls one value
 * from each provider, the mediator first and the preferences second, and hands them to the static
 * setters. UserRepository_Factory also calls those setters directly when it creates a repository.
 */
package de.selvivo.android.app.core.repository.user;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public UserRepository_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<UserRepository> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new UserRepository_MembersInjector(moduleMediatorProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // Both providers are queried on every call, so injecting the same repository twice replaces
    // both fields with fresh values from them.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * The "medicine" qualifier names which ModuleMediator binding belongs in this field; the setter
   * itself assigns whatever it receives, null included.
   */
  @Named("medicine")
  public static void injectModuleMediator(UserRepository instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(UserRepository instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
