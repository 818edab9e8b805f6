/*
 * Fills the four injected fields of an ApplicationDownloadManager that already exists, rather than
 * creating one. injectMembers pulls one value from each provider and passes it to the matching
 * static setter. ApplicationDownloadManager_Factory calls the same static setters after it
 * constructs an instance, so both paths leave the object in the same state.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ApplicationDownloadManager_MembersInjector
    implements MembersInjector<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_MembersInjector(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Each provider is queried on every call, so injecting the same instance twice overwrites its
   * fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ApplicationDownloadManager instance) {
    injectDownloadConsumer(instance, downloadConsumerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Only stores the providers; nothing is injected until injectMembers runs.
   */
  public static MembersInjector<ApplicationDownloadManager> create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_MembersInjector(downloadConsumerProvider, appSharedPreferencesProvider, applicationProvider, mediatorProvider);
  }

  /**
   * The setters write the fields directly, so these fields in ApplicationDownloadManager must stay
   * reachable from this package. Making them private would break compilation here.
   */
  public static void injectDownloadConsumer(ApplicationDownloadManager instance,
      DownloadConsumer downloadConsumer) {
    instance.downloadConsumer = downloadConsumer;
  }

  public static void injectAppSharedPreferences(ApplicationDownloadManager instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(ApplicationDownloadManager instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks the mediator as the binding named "medicine", so the component supplies
   * that particular ModuleMediator and not another binding of the same type.
   */
  @Named("medicine")
  public static void injectMediator(ApplicationDownloadManager instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
