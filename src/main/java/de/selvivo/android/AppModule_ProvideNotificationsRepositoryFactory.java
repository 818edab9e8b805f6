/*
 * Creates the NotificationsDataSource for Dagger. get pulls a RequestQueue and an
 * AppSharedPreferences from their providers and hands both to the module via
 * provideNotificationsRepository. That method throws NullPointerException if the module returns
 * null.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.utils.AppSharedPreferences;
import javax.inject.Provider;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsDataSource> {
  private final AppModule module;
  private final Provider<RequestQueue> requestQueueProvider;
  /**
   * Both dependencies stay behind Providers, so neither is fetched until get runs, and each get
   * fetches them again.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public NotificationsDataSource get() {
    return provideNotificationsRepository(module, requestQueueProvider.get(), appSharedPreferencesProvider.get());
  }

  public static AppModule_ProvideNotificationsRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    // Since only the providers are stored, create does no work beyond the constructor.
    return new AppModule_ProvideNotificationsRepositoryFactory(module, requestQueueProvider, appSharedPreferencesProvider);
  }

  public static NotificationsDataSource provideNotificationsRepository(AppModule instance, RequestQueue requestQueue, AppSharedPreferences appSharedPreferences) {
    // A null result is rejected here with the message below instead of reaching the injected
    // class.
    return Preconditions.checkNotNull(instance.provideNotificationsRepository(requestQueue, appSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
