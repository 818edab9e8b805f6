/*
 * Injects application and genericModule into an existing SubscribedUserModule, taking values from
 * two providers stored for the injector's lifetime. injectMembers resolves each provider,
 * application first, and passes the result to a static setter; SubscribedUserModule_Factory uses
 * those setters directly after construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscribedUserModule_MembersInjector implements MembersInjector<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscribedUserModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscribedUserModule instance) {
    // Both fields must be filled before the module builds an Intent, since buildIntent reads each
    // of them.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SubscribedUserModule instance,
      SelvivoApplication application) {
    // This direct write depends on this class sharing SubscribedUserModule's package, and no null
    // check is made.
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscribedUserModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
