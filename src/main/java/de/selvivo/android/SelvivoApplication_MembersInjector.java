/*
 * Writes the two injected fields of SelvivoApplication from their providers. Each injectMembers
 * call asks each provider once, then assigns the preferences first and the ConnectivityManager
 * second. The static methods each set one field and can be used on their own.
 */
package de.selvivo.android;

import android.net.ConnectivityManager;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelvivoApplication_MembersInjector implements MembersInjector<SelvivoApplication> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public SelvivoApplication_MembersInjector(Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<SelvivoApplication> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new SelvivoApplication_MembersInjector(appSharedPreferencesProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(SelvivoApplication instance) {
    // Both fields stay null until this runs, so any application code that reads them has to come
    // after injection.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectAppSharedPreferences(SelvivoApplication instance,
      AppSharedPreferences appSharedPreferences) {
    // Plain field assignment, which requires the application's fields to be visible to this class
    // rather than private.
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectConnectivityManager(SelvivoApplication instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
