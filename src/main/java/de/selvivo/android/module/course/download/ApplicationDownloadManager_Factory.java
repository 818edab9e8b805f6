/*
 * Builds ApplicationDownloadManager objects for the Dagger component. The four providers are
 * captured once at construction. Each get() call creates an object through the no-argument
 * constructor and then fills its fields. The field writes go through the static setters of
 * ApplicationDownloadManager_MembersInjector, so both classes must agree on the same four
 * dependencies.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ApplicationDownloadManager_Factory
    implements Factory<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_Factory(Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Each call asks every provider for a value and writes it into a new instance in a fixed order:
   * download consumer, preferences, application, mediator. The object is returned only after all
   * four fields are set.
   */
  @Override
  public ApplicationDownloadManager get() {
    ApplicationDownloadManager instance = newInstance();
    ApplicationDownloadManager_MembersInjector.injectDownloadConsumer(instance, downloadConsumerProvider.get());
    ApplicationDownloadManager_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    ApplicationDownloadManager_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplicationDownloadManager_MembersInjector.injectMediator(instance, mediatorProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component. It only wraps the providers; no provider is queried
   * until get() runs.
   */
  public static ApplicationDownloadManager_Factory create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_Factory(downloadConsumerProvider, appSharedPreferencesProvider, applicationProvider, mediatorProvider);
  }

  /**
   * Creates a bare instance with every injected field still unset; callers must fill the fields
   * before using it.
   */
  public static ApplicationDownloadManager newInstance() {
    return new ApplicationDownloadManager();
  }
}
