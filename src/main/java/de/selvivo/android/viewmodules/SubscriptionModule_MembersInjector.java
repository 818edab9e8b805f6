/*
 * Sets application and genericModule on a SubscriptionModule that already exists, drawing values
 * from two providers held by this injector. injectMembers resolves both providers and hands each
 * value to a static setter, the same setters SubscriptionModule_Factory calls after construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscriptionModule_MembersInjector implements MembersInjector<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscriptionModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscriptionModule instance) {
    // Providers are resolved on every call, so repeated injection may replace the fields with
    // different objects.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SubscriptionModule instance,
      SelvivoApplication application) {
    // This plain assignment works only from within SubscriptionModule's package, and a null value
    // is stored as given.
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscriptionModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
