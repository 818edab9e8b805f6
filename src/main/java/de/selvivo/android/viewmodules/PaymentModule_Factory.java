/*
 * Dagger factory for PaymentModule: get() creates the object with its empty constructor and then
 * sets the application and GenericModule from the providers, without which buildIntent cannot run.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class PaymentModule_Factory implements Factory<PaymentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public PaymentModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public PaymentModule get() {  
    // A new object per call; whether the injected values are shared depends on how the providers
    // are bound.
    PaymentModule instance = newInstance();
    PaymentModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    PaymentModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static PaymentModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new PaymentModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an uninjected object whose two fields are both null.
   */
  public static PaymentModule newInstance() {  
    return new PaymentModule();
  }
}
