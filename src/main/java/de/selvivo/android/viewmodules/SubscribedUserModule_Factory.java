/*
 * Produces SubscribedUserModule instances: get() calls the empty constructor, then sets
 * application and genericModule through SubscribedUserModule_MembersInjector's static setters
 * before handing the object back. Every call creates a new module and queries both providers
 * again.
 */
package de.selvivo.android.viewmodules;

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
   * A module from newInstance has null fields until both setters run, so buildIntent would throw
   * on it before injection.
   */
  public static SubscribedUserModule newInstance() {
    return new SubscribedUserModule();
  }
}
