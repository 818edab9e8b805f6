/*
 * Produces FreeTrialOnDemandModule instances. get() constructs one with no arguments, then writes
 * the application and the GenericModule into it through FreeTrialOnDemandModule_MembersInjector,
 * drawing once from each provider on every call.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FreeTrialOnDemandModule_Factory implements Factory<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * The instance is complete only once both setters have run. Code that uses newInstance() alone
   * must inject the fields itself before it calls buildIntent.
   */
  @Override
  public FreeTrialOnDemandModule get() {
    FreeTrialOnDemandModule instance = newInstance();
    FreeTrialOnDemandModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Their get() is not called until this factory's get() runs.
   */
  public static FreeTrialOnDemandModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new FreeTrialOnDemandModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static FreeTrialOnDemandModule newInstance() {
    return new FreeTrialOnDemandModule();
  }
}
