/*
 * Fills the three injected fields of FirebasePushMessagingService: shared preferences, the
 * application object and the notifications data source. create wraps three providers. Each
 * injectMembers call asks every provider for a value once and writes it straight into the service,
 * in the order preferences, application, data source. The static inject methods each write a
 * single field and can be called on their own.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebasePushMessagingService_MembersInjector implements MembersInjector<FirebasePushMessagingService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  public FirebasePushMessagingService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
  }

  public static MembersInjector<FirebasePushMessagingService> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider) {
    return new FirebasePushMessagingService_MembersInjector(preferencesProvider, applicationProvider, notificationsDataSourceProvider);
  }

  @Override
  public void injectMembers(FirebasePushMessagingService instance) {
    // The values are fetched at injection time, not at construction, so each injected instance
    // gets whatever the providers hand out at that moment.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
  }

  public static void injectPreferences(FirebasePushMessagingService instance,
      AppSharedPreferences preferences) {
    // Direct field writes need the service's fields to be visible to this class, so they cannot be
    // private.
    instance.preferences = preferences;
  }

  public static void injectApplication(FirebasePushMessagingService instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectNotificationsDataSource(FirebasePushMessagingService instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }
}
