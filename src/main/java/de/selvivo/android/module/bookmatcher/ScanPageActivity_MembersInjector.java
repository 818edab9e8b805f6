/*
 * Fills the injected fields of a ScanPageActivity from six providers. The first four go through
 * RequestedOrientationActivity_MembersInjector into the superclass fields; the last two go
 * straight into the activity's own application and preferences fields. Superclass and subclass
 * each declare fields of these two types, so each gets its own provider rather than sharing one.
 * Each provider's get() is called once per injectMembers call, so whether both copies are the same
 * instance depends on the providers.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ScanPageActivity_MembersInjector implements MembersInjector<ScanPageActivity> {
  /**
   * applicationProvider and preferencesProvider feed the superclass; the ones ending in 2 feed
   * this activity's own fields.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Arguments are positional and two types repeat, so swapping the two application or the two
   * preferences providers still compiles but fills the wrong level.
   */
  public ScanPageActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ScanPageActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new ScanPageActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        applicationProvider2,
        preferencesProvider2);
  }

  @Override
  public void injectMembers(ScanPageActivity instance) {
    // Superclass fields are set first, then the activity's own two fields.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    instance.application = applicationProvider2.get();
    instance.preferences = preferencesProvider2.get();
  }

  /**
   * Sets one field on its own, without using any provider.
   */
  public static void injectApplication(ScanPageActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      ScanPageActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
