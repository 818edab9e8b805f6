/*
 * Creates SubscriptionModule instances: get() runs the empty constructor, then sets application
 * and genericModule via SubscriptionModule_MembersInjector's static setters, in that order. Each
 * get() returns a separate object and asks both providers for values again.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscriptionModule_Factory implements Factory<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscriptionModule get() {
    SubscriptionModule instance = newInstance();
    SubscriptionModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscriptionModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SubscriptionModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Construction leaves both fields null, so injection has to follow before buildIntent is called.
   */
  public static SubscriptionModule newInstance() {
    return new SubscriptionModule();
  }
}
