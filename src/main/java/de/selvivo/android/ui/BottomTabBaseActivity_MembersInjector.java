/*
 * Injects a BottomTabBaseActivity by filling the four fields it inherits from
 * RequestedOrientationActivity: application, moduleMediator, preferences and
 * applicationDownloadManager. BottomTabBaseActivity declares no @Inject fields of its own. All the
 * work is therefore delegated to the static setters of
 * RequestedOrientationActivity_MembersInjector.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BottomTabBaseActivity_MembersInjector implements MembersInjector<BottomTabBaseActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Providers arrive in the order application, module mediator, preferences, download manager;
   * create passes them through unchanged, so callers must keep that order.
   */
  public BottomTabBaseActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  public static MembersInjector<BottomTabBaseActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new BottomTabBaseActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(BottomTabBaseActivity instance) {
    // Each provider is read once per call, in this order; the static helpers write directly into
    // the parent's fields, so any change to RequestedOrientationActivity's @Inject fields needs
    // matching changes here.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
  }
}
