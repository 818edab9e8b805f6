/*
 * Supplies SingleHomeModule objects: get() constructs one with no arguments, then assigns
 * application and genericModule via SingleHomeModule_MembersInjector's static setters, in that
 * order. A new module is returned on each call, and both providers are asked for values every
 * time.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_Factory implements Factory<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SingleHomeModule get() {
    SingleHomeModule instance = newInstance();
    // Injection must finish here, because the module's buildIntent reads genericModule at once and
    // fails on a null field.
    SingleHomeModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SingleHomeModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SingleHomeModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static SingleHomeModule newInstance() {
    return new SingleHomeModule();
  }
}
