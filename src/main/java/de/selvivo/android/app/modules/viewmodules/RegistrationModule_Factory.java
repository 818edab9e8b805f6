/*
 * Creates RegistrationModule instances for Dagger. get() calls newInstance() and then fills
 * application and genericModule from the providers using RegistrationModule_MembersInjector's
 * static methods, so the injection logic lives in one place.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class RegistrationModule_Factory implements Factory<RegistrationModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public RegistrationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public RegistrationModule get() {
    // Builds a new instance on every call and performs no caching.
    RegistrationModule instance = newInstance();
    RegistrationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    RegistrationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static RegistrationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new RegistrationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Only constructs the object; the two dependencies are set afterwards in get().
   */
  public static RegistrationModule newInstance() {
    return new RegistrationModule();
  }
}
