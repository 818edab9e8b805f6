/*
 * Produces SubscribedUserModule instances for Dagger. Each get() creates a new object and assigns
 * application and genericModule through static methods on SubscribedUserModule_MembersInjector,
 * using values fetched from the two providers during that call.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscribedUserModule_Factory implements Factory<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscribedUserModule get() {
    // Builds a new object on every call, then injects application first and genericModule second.
    SubscribedUserModule instance = newInstance();
    SubscribedUserModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscribedUserModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SubscribedUserModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Only runs the constructor; get() is the path that also fills the two fields.
   */
  public static SubscribedUserModule newInstance() {
    return new SubscribedUserModule();
  }
}
