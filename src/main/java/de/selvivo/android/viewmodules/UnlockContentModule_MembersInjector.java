/*
 * Injects application and genericModule into an existing UnlockContentModule from two providers
 * kept for this injector's lifetime. injectMembers pulls one value from each provider, application
 * first, and delegates to a static setter; UnlockContentModule_Factory calls those setters
 * directly after construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class UnlockContentModule_MembersInjector implements MembersInjector<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<UnlockContentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(UnlockContentModule instance) {
    // Both fields must be set before the module's buildIntent runs, since that method dereferences
    // genericModule immediately.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      UnlockContentModule instance,
      SelvivoApplication application) {
    // This direct write to a package-access field depends on sharing UnlockContentModule's package
    // and performs no null check.
    instance.application = application;
  }

  public static void injectGenericModule(
      UnlockContentModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
