/*
 * Builds HeyFlowModule objects. get() makes a new instance with the no-argument constructor, then
 * sets its application and GenericModule through the static setters of
 * HeyFlowModule_MembersInjector and returns it.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class HeyFlowModule_Factory implements Factory<HeyFlowModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HeyFlowModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public HeyFlowModule get() {
    // Every call yields a distinct module. The two dependencies come from the providers each time,
    // so whether they are shared across modules depends on how those providers are bound.
    HeyFlowModule instance = newInstance();
    HeyFlowModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    HeyFlowModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static HeyFlowModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HeyFlowModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static HeyFlowModule newInstance() {
    return new HeyFlowModule();
  }
}
