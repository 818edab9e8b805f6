/*
 * Fills the injected members of SearchActivity, all of which are declared on
 * RequestedOrientationActivity. It keeps four providers: the application, the module mediator, the
 * shared preferences and the download manager. create is a static factory that does the same as
 * the constructor. injectMembers asks each provider for a value and hands it to
 * RequestedOrientationActivity_MembersInjector. The four assignments happen in a fixed order, once
 * per injection.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  public SearchActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new SearchActivity_MembersInjector(applicationProvider, moduleMediatorProvider,
        preferencesProvider, applicationDownloadManagerProvider);
  }

  /**
   * Each provider is read anew on every call, and nothing here checks the values, so whatever a
   * provider returns is assigned as is.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
  }
}
