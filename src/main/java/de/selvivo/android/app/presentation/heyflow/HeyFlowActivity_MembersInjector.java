/*
 * Prepares a HeyFlowActivity by first filling the fields it shares with
 * RequestedOrientationActivity through that type's static helpers, then assigning a
 * medicine-qualified module mediator through its own helper. Two ModuleMediator providers arrive
 * with the same type, so only their constructor position tells them apart.
 */
package de.selvivo.android.app.presentation.heyflow;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class HeyFlowActivity_MembersInjector implements MembersInjector<HeyFlowActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Holds the provider for the medicine-qualified mediator; swapping it with
   * moduleMediatorProvider in the constructor or create call would still compile but would hand
   * each mediator to the wrong field.
   */
  private final Provider<ModuleMediator> medicineModuleMediatorProvider;

  public HeyFlowActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> medicineModuleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.medicineModuleMediatorProvider = medicineModuleMediatorProvider;
  }

  public static MembersInjector<HeyFlowActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> medicineModuleMediatorProvider) {
    return new HeyFlowActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, medicineModuleMediatorProvider);
  }

  /**
   * The four supertype helpers run before the own helper; if instance.moduleMediator names the
   * same field the supertype's injectModuleMediator writes, this order leaves the
   * medicine-qualified value in place. Each call asks every provider again, and a throwing
   * provider stops the remaining assignments.
   */
  @Override
  public void injectMembers(HeyFlowActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectModuleMediator(instance, medicineModuleMediatorProvider.get());
  }

  /**
   * The qualifier on this setter marks which ModuleMediator binding the field expects; the method
   * itself just stores whatever mediator it is given.
   */
  @Named("medicine")
  public static void injectModuleMediator(HeyFlowActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
