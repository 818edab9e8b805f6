/*
 * Fills a RegistrationModalActivity's four injected fields by reading each provider once and
 * passing the value to the static inject methods of RequestedOrientationActivity_MembersInjector.
 * No inject method for fields of the activity itself is defined here, so every value lands at that
 * base level.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class RegistrationModalActivity_MembersInjector implements MembersInjector<RegistrationModalActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Keeps the providers unread; values are fetched only in injectMembers.
   */
  public RegistrationModalActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  /**
   * Factory with the constructor's argument order. The four providers all have different types, so
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<RegistrationModalActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new RegistrationModalActivity_MembersInjector(
        applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
  }

  /**
   * Fetches the values in the order application, module mediator, preferences, download manager. A
   * provider that throws stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(RegistrationModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
  }
}
