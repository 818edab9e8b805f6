/*
 * Writes application and genericModule into an already constructed SingleHomeModule, using two
 * providers kept by this injector. injectMembers pulls one value from each provider and delegates
 * to a static setter, and SingleHomeModule_Factory calls the same setters directly after
 * construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_MembersInjector implements MembersInjector<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SingleHomeModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SingleHomeModule instance) {
    // The providers are asked on every call, so injecting twice may assign different values if a
    // provider returns new objects.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SingleHomeModule instance,
      SelvivoApplication application) {
    // This plain assignment to a package-access field has no validation, so a null application is
    // stored unchanged.
    instance.application = application;
  }

  public static void injectGenericModule(
      SingleHomeModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
