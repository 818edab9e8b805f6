/*
 * Sets the preferences field of a DatabaseExtractManager from a stored provider. create or the
 * constructor keeps the provider; each injectMembers call then fetches one AppSharedPreferences
 * from it and hands it to injectPreferences, which writes the field directly.
 */
package de.selvivo.android.realm.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DatabaseExtractManager_MembersInjector
    implements MembersInjector<DatabaseExtractManager> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public DatabaseExtractManager_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DatabaseExtractManager> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new DatabaseExtractManager_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DatabaseExtractManager instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Can be called on its own to set the field without going through a provider.
   */
  public static void injectPreferences(
      DatabaseExtractManager instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
