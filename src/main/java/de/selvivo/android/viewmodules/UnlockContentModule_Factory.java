/*
 * Supplies UnlockContentModule objects: get() calls the no-argument constructor, then writes
 * application and genericModule through UnlockContentModule_MembersInjector's static setters
 * before returning. Every call yields a new module and asks both providers for values again.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class UnlockContentModule_Factory implements Factory<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public UnlockContentModule get() {
    UnlockContentModule instance = newInstance();
    UnlockContentModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    UnlockContentModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static UnlockContentModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * An instance from newInstance has both fields null, so buildIntent would throw if it were
   * called before injection.
   */
  public static UnlockContentModule newInstance() {
    return new UnlockContentModule();
  }
}
