/*
 * Wires AppSharedPreferences into SelvivoMigration through a provider kept by the injector. Each
 * injectMembers call fetches one value from the provider and hands it to the static
 * injectPreferences. That method writes the field directly, so the field must stay visible to this
 * package.
 */
package de.selvivo.android.realm.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Sets the preferences field that SelvivoMigration reads its per-user flags from.
 */
public final class SelvivoMigration_MembersInjector implements MembersInjector<SelvivoMigration> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelvivoMigration_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelvivoMigration> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelvivoMigration_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SelvivoMigration instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      SelvivoMigration instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
