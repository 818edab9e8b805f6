/*
 * Fills the dependency fields of a FreeTrialOnDemandActivity from five providers that are stored
 * at construction. injectMembers first passes the application, module mediator, preferences and
 * download manager to the static setters of RequestedOrientationActivity_MembersInjector, which
 * fill the superclass part, and then sets the activity's own freeTrialOnDemandFragment field. No
 * provider is asked for a value until injectMembers runs, and each run calls get() on every
 * provider exactly once.
 */
package de.selvivo.android.module.freetrial;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class FreeTrialOnDemandActivity_MembersInjector
    implements MembersInjector<FreeTrialOnDemandActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider;

  public FreeTrialOnDemandActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.freeTrialOnDemandFragmentProvider = freeTrialOnDemandFragmentProvider;
  }

  /**
   * Does the same as the constructor. It only stores the providers, so creating an injector
   * resolves no dependency yet.
   */
  public static MembersInjector<FreeTrialOnDemandActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    return new FreeTrialOnDemandActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        freeTrialOnDemandFragmentProvider);
  }

  /**
   * Inherited fields are set first and the fragment last, each from its own provider.get() call.
   * Injecting the same activity twice therefore overwrites all five references with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    injectFreeTrialOnDemandFragment(instance, freeTrialOnDemandFragmentProvider.get());
  }

  /**
   * Writes the field directly, so the activity field must be visible from this package. Because
   * the method is public and static, it can also set a fragment on its own, without going through
   * the providers.
   */
  public static void injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandActivity instance,
      FreeTrialOnDemandFragment freeTrialOnDemandFragment) {
    instance.freeTrialOnDemandFragment = freeTrialOnDemandFragment;
  }
}
