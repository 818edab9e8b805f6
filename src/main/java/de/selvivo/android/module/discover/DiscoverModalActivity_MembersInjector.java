/*
 * Supplies a DiscoverModalActivity with its four dependencies under Dagger. The constructor or
 * create captures one provider per dependency. injectMembers later takes a value from each
 * provider and passes it to the static setters of RequestedOrientationActivity_MembersInjector, so
 * every field filled here is one that injector handles. The activity adds no injected member of
 * its own.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DiscoverModalActivity_MembersInjector implements MembersInjector<DiscoverModalActivity> {
  /**
   * The providers are stored unread, and nothing is resolved until injectMembers runs.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  public DiscoverModalActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  /**
   * Equivalent to the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<DiscoverModalActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new DiscoverModalActivity_MembersInjector(
        applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(DiscoverModalActivity instance) {
    // get() is called once per injection for each provider, so whether two activities receive the
    // same instance depends on how that binding is scoped.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
  }
}
