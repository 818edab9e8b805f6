/*
 * Fills the dependencies of a BookmarkListActivity. Four Providers are kept from construction.
 * Each call to injectMembers asks every Provider for a value and passes it to the matching static
 * setter of RequestedOrientationActivity_MembersInjector. The activity therefore receives its
 * application, module mediator, preferences and download manager through that injector's setters
 * rather than through setters of its own.
 */
package de.selvivo.android.module.bookmarks;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmarkListActivity_MembersInjector implements MembersInjector<BookmarkListActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The four Providers are stored as given and queried only when injectMembers runs.
   */
  public BookmarkListActivity_MembersInjector(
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
   * Factory equivalent to calling the constructor; the Providers must be passed in the same order
   * as the fields they fill.
   */
  public static MembersInjector<BookmarkListActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new BookmarkListActivity_MembersInjector(
        applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkListActivity instance) {
    // Provider.get() is called once per setter on every injection, so injecting two activities
    // queries each Provider twice; whether the same instance comes back depends on how that
    // Provider is bound.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
  }
}
