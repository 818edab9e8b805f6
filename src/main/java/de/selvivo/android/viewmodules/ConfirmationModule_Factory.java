/*
 * Creates a ConfirmationModule and fills its injected fields from the given providers. get calls
 * the no-argument constructor through newInstance, then sets application and genericModule through
 * the members injector. It asks each provider again on every call, so every get returns a fresh
 * instance.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class ConfirmationModule_Factory implements Factory<ConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public ConfirmationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public ConfirmationModule get() {
    ConfirmationModule instance = newInstance();
    ConfirmationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    ConfirmationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the factory to its two providers without querying them.
   */
  public static ConfirmationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new ConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static ConfirmationModule newInstance() {
    return new ConfirmationModule();
  }
}
