/*
 * Creates EndrissAuthenticationModule objects on demand. Each get() builds an empty instance with
 * the constructor and then injects the application and the GenericModule, in that order, through
 * EndrissAuthenticationModule_MembersInjector.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class EndrissAuthenticationModule_Factory implements Factory<EndrissAuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public EndrissAuthenticationModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Every call returns a new instance, and each one gets whatever GenericModule its provider
   * supplies. If that provider returns a shared object, all of these instances write to the same
   * Intent.
   */
  @Override
  public EndrissAuthenticationModule get() {
    EndrissAuthenticationModule instance = newInstance();
    EndrissAuthenticationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    EndrissAuthenticationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers. Nothing is fetched from them until get()
   * runs.
   */
  public static EndrissAuthenticationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new EndrissAuthenticationModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static EndrissAuthenticationModule newInstance() {
    return new EndrissAuthenticationModule();
  }
}
