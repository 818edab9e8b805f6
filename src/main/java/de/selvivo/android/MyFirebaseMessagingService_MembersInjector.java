/*
 * Dagger members injector for MyFirebaseMessagingService. It keeps one provider per injected
 * field, and on each injectMembers call it takes a value from the preferences provider and then
 * from the application provider. It writes both into the service's package-private fields. Each
 * static inject method sets a single field and can be called without an instance of this class.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new MyFirebaseMessagingService_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Fields are set in declaration order, so a provider that throws leaves the later field unset.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectPreferences(
      MyFirebaseMessagingService instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(
      MyFirebaseMessagingService instance, SelvivoApplication application) {
    instance.application = application;
  }
}
