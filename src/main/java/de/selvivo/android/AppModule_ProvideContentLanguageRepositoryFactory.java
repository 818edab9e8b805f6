/*
 * Builds the ContentLanguageDataSource for Dagger. get resolves the request queue and shared
 * preferences providers. It passes both, through the static helper, to the module's
 * provideContentLanguageRepository, and the helper rejects a null result with
 * NullPointerException.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.utils.AppSharedPreferences;
import javax.inject.Provider;

public final class AppModule_ProvideContentLanguageRepositoryFactory implements Factory<ContentLanguageDataSource> {
  private final AppModule module;
  /**
   * Kept as Providers rather than values, so the dependencies are fetched only when get is called,
   * and fetched again on each call.
   */
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public AppModule_ProvideContentLanguageRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public ContentLanguageDataSource get() {
    // Java evaluates the arguments left to right, so the request queue is obtained before the
    // preferences.
    return provideContentLanguageRepository(module, requestQueueProvider.get(), appSharedPreferencesProvider.get());
  }

  /**
   * create matches the constructor; neither one reads the providers yet.
   */
  public static AppModule_ProvideContentLanguageRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new AppModule_ProvideContentLanguageRepositoryFactory(module, requestQueueProvider, appSharedPreferencesProvider);
  }

  public static ContentLanguageDataSource provideContentLanguageRepository(AppModule instance, RequestQueue requestQueue, AppSharedPreferences appSharedPreferences) {
    return Preconditions.checkNotNull(instance.provideContentLanguageRepository(requestQueue, appSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
