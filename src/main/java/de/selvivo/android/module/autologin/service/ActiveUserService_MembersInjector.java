/*
 * Dagger member injector for ActiveUserService: it keeps one AppSharedPreferences provider, and
 * injectMembers takes a value from it and assigns it to the service's preferences field. Because
 * injectPreferences writes the field directly, that field must stay non-private and in this
 * package.
 */
package de.selvivo.android.module.autologin.service;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ActiveUserService_MembersInjector implements MembersInjector<ActiveUserService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public ActiveUserService_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ActiveUserService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ActiveUserService_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(ActiveUserService instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @Override
  public void injectMembers(ActiveUserService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }
}
