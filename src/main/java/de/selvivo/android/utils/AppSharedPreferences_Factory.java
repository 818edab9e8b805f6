/*
 * Builds AppSharedPreferences objects for Dagger in two steps: the SharedPreferences instance goes
 * into the constructor, then the SelvivoApplication is set as a field through
 * AppSharedPreferences_MembersInjector.
 */
package de.selvivo.android.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_Factory(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSharedPreferences get() {
    // Construction happens first and the application field is filled only afterwards, so the field
    // is still unset while the constructor runs.
    AppSharedPreferences instance = newInstance(mSharedPreferencesProvider.get());
    AppSharedPreferences_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AppSharedPreferences_Factory create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_Factory(mSharedPreferencesProvider, applicationProvider);
  }

  /**
   * Takes only the constructor argument, so a caller that uses this method alone gets an instance
   * whose application field is never set.
   */
  public static AppSharedPreferences newInstance(SharedPreferences mSharedPreferences) {
    return new AppSharedPreferences(mSharedPreferences);
  }
}
