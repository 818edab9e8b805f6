/*
 * Fills a ScanLimitReachedTransparentActivity from five providers. The first four values go
 * through RequestedOrientationActivity_MembersInjector, and the fifth goes to the activity's
 * application field through this class's own injectApplication. Each provider is asked once per
 * injectMembers call, in the order the calls are written, so the inherited fields are set before
 * the activity's own application field.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ScanLimitReachedTransparentActivity_MembersInjector
    implements MembersInjector<ScanLimitReachedTransparentActivity> {
  /**
   * Feeds the field set through RequestedOrientationActivity_MembersInjector.injectApplication.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the ApplicationDownloadManager for the RequestedOrientationActivity field.
   */
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds the field set by this class's own injectApplication.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * The two SelvivoApplication providers share a type, so the argument order decides which field
   * each one fills. A swap still compiles.
   */
  public ScanLimitReachedTransparentActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<ScanLimitReachedTransparentActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Arguments pass through unchanged, so the create order decides which application field each
    // provider fills.
    return new ScanLimitReachedTransparentActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(ScanLimitReachedTransparentActivity instance) {
    // Each get() runs at injection time; whether it returns a shared or new object depends on the
    // provider's binding.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Runs last, after the four RequestedOrientationActivity fields are set.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes instance.application directly; callers can use it to set only this field.
   */
  public static void injectApplication(ScanLimitReachedTransparentActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
