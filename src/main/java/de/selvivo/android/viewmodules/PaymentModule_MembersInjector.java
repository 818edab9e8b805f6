/*
 * Sets the application and genericModule fields of a PaymentModule that already exists, using two
 * providers kept for this injector's lifetime. injectMembers asks each provider for a value,
 * application first, and hands it to a static setter that can also be called on its own.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class PaymentModule_MembersInjector implements MembersInjector<PaymentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public PaymentModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<PaymentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new PaymentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(PaymentModule instance) {
    // The providers are queried on each call, so the instance gets whatever each provider returns
    // at that moment.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(PaymentModule instance, SelvivoApplication application) {
    // This is a plain field write with no null check, which works because this class shares
    // PaymentModule's package.
    instance.application = application;
  }

  public static void injectGenericModule(PaymentModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
