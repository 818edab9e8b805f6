/*
 * Produces an UnlockContentModule with its application and genericModule fields already filled.
 * get constructs the object through newInstance and then hands values from the two stored
 * providers to UnlockContentModule_MembersInjector's static setters. The providers are only read
 * inside get, so creating the factory fetches nothing.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates an {@link UnlockContentModule} and injects its members.
 */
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
    // The instance must be built before the two setters run, because they assign into an existing
    // object. Reordering these steps would pass an unassigned variable.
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

  /** Proxies {@link UnlockContentModule#UnlockContentModule()}. */
  public static UnlockContentModule newInstance() {
    // Only calls the no-argument constructor. The returned module still has neither field injected
    // until the two setters are applied.
    return new UnlockContentModule();
  }
}
