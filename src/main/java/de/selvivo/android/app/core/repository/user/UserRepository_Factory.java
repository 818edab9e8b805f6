/*
 * Builds UserRepository objects for Dagger without constructor injection: get() creates the object
 * through newInstance() and then sets its mediator and shared-preferences fields through the
 * static setters of UserRepository_MembersInjector. Each get() asks both providers for a value and
 * returns a new repository, because this factory keeps no instance between calls.
 */
package de.selvivo.android.app.core.repository.user;

import dagger.internal.Factory;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public UserRepository_Factory(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // The repository is created first and its fields are filled afterwards, so its constructor
    // cannot use either dependency.
    UserRepository instance = newInstance();
    UserRepository_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    UserRepository_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static UserRepository_Factory create(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new UserRepository_Factory(moduleMediatorProvider, appSharedPreferencesProvider);
  }

  public static UserRepository newInstance() {
    return new UserRepository();
  }
}
