/*
 * Dagger factory that builds a DownloadConsumer in two steps: it calls the no-argument
 * constructor, then fills the four injected fields from the providers held here. The providers are
 * stored at construction and read only when get() runs. Each get() asks every provider once and
 * passes the results to the static setters of DownloadConsumer_MembersInjector.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_Factory implements Factory<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DownloadConsumer_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DownloadConsumer get() {
    // The new instance starts with all four injected fields unset. The field writes below must
    // finish before it is returned, or callers would see null dependencies.
    DownloadConsumer instance = newInstance();
    DownloadConsumer_MembersInjector.injectApplication(instance, applicationProvider.get());
    DownloadConsumer_MembersInjector.injectManager(instance, managerProvider.get());
    DownloadConsumer_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    DownloadConsumer_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // The application, download manager, preferences and user repository have all been assigned at
    // this point, in that order.
    return instance;
  }

  public static DownloadConsumer_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DownloadConsumer_Factory(applicationProvider, managerProvider, appSharedPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Returns a bare DownloadConsumer with no fields injected, so a caller using it directly must
   * inject the members itself.
   */
  public static DownloadConsumer newInstance() {
    return new DownloadConsumer();
  }
}
