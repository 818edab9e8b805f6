/*
 * Sets the application field of an existing AppSharedPreferences to a SelvivoApplication.
 * injectMembers pulls the value from its provider and hands it to the static injectApplication,
 * which the factory also uses after construction.
 */
package de.selvivo.android.utils;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_MembersInjector implements MembersInjector<AppSharedPreferences> {
  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_MembersInjector(
      Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AppSharedPreferences> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(AppSharedPreferences instance) {
    // A value is pulled from the provider on every call, so injecting the same instance again
    // overwrites the field.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(AppSharedPreferences instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
