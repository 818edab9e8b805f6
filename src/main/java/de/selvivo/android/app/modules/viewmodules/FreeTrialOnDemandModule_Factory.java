/*
 * Creates FreeTrialOnDemandModule objects. Each get() calls newInstance for a fresh object, then
 * sets its application and GenericModule through the static setters of
 * FreeTrialOnDemandModule_MembersInjector before returning it.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_Factory implements Factory<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public FreeTrialOnDemandModule get() {
    // Injection happens after construction, so the module's constructor runs before its
    // application and GenericModule fields are set and cannot rely on them.
    FreeTrialOnDemandModule instance = newInstance();
    FreeTrialOnDemandModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static FreeTrialOnDemandModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    // Only wraps the two providers; nothing is fetched until get() is called.
    return new FreeTrialOnDemandModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static FreeTrialOnDemandModule newInstance() {
    return new FreeTrialOnDemandModule();
  }
}
