/*
 * Fills an existing FreeTrialOnDemandModule with its application and its GenericModule. The
 * providers are held from construction, and injectMembers takes one value from each. The static
 * setters write the package-private fields directly, and FreeTrialOnDemandModule_Factory uses them
 * on every instance it builds.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FreeTrialOnDemandModule_MembersInjector implements MembersInjector<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<FreeTrialOnDemandModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new FreeTrialOnDemandModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * If this is called twice on the same instance, the second call overwrites both fields with
   * fresh values from the providers.
   */
  @Override
  public void injectMembers(FreeTrialOnDemandModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      FreeTrialOnDemandModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Until this setter runs, genericModule is null and both buildIntent methods of the instance
   * would fail.
   */
  public static void injectGenericModule(
      FreeTrialOnDemandModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
