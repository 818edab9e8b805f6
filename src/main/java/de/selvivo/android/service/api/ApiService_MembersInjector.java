/*
 * Sets the preferences and application fields of an ApiService from two providers held by the
 * injector. create or the constructor only stores the providers. injectMembers then fetches one
 * value from each, preferences first and application second, and passes them to the static
 * setters, which assign the fields directly. Either setter can also be called alone to replace a
 * single field.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ApiService_MembersInjector implements MembersInjector<ApiService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public ApiService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ApiService> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new ApiService_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ApiService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectPreferences(
      ApiService instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(
      ApiService instance, SelvivoApplication application) {
    instance.application = application;
  }
}
