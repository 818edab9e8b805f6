/*
 * Writes a DownloadConsumer's four injected fields: the application, the system DownloadManager,
 * the app preferences and the user repository. Each static inject method assigns one field
 * directly, so those fields must be visible within this package. injectMembers resolves all four
 * providers and applies them in a fixed order, and the factory calls the same static setters after
 * it constructs an instance.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_MembersInjector implements MembersInjector<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DownloadConsumer_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DownloadConsumer> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the providers; none of them is queried until injectMembers runs.
    return new DownloadConsumer_MembersInjector(applicationProvider, managerProvider, appSharedPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Assigns the value as given with no check, so a null provider result leaves the field null.
   */
  public static void injectAppSharedPreferences(DownloadConsumer instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(DownloadConsumer instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectManager(DownloadConsumer instance, DownloadManager manager) {
    instance.manager = manager;
  }

  public static void injectUserRepository(DownloadConsumer instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Fills an instance that already exists, such as one created outside the factory. Each call asks
   * every provider again, so whether the injected objects are shared depends on the providers'
   * scopes.
   */
  @Override
  public void injectMembers(DownloadConsumer instance) {
    injectApplication(instance, applicationProvider.get());
    injectManager(instance, managerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }
}
