/*
 * Sets the application and genericModule fields on a SubscriptionModule that has already been
 * built. injectMembers pulls both values from the stored providers. The static injectApplication
 * and injectGenericModule each take a ready value and are the calls SubscriptionModule_Factory.get
 * makes right after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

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
    // get is called on each provider during every injection, not once in the constructor, so
    // repeated calls may assign fresh values.
    instance.application = applicationProvider.get();
    instance.genericModule = genericModuleProvider.get();
  }

  /**
   * Writes the field directly, so SubscriptionModule must expose application to this package;
   * passing null simply stores null.
   */
  public static void injectApplication(
      SubscriptionModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscriptionModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
