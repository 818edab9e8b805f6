/*
 * Dagger factory for MedicalConfirmationModule: get() builds the object with its empty
 * constructor, then fills both injected fields through the members injector, so the object is
 * usable only after get() returns.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_Factory implements Factory<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalConfirmationModule get() {  
    // Each call makes a new object; whether the application and GenericModule are shared between
    // objects depends on how the providers are bound.
    MedicalConfirmationModule instance = newInstance();
    MedicalConfirmationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalConfirmationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalConfirmationModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new MedicalConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Skips field injection, so calling buildIntent on this bare instance would dereference null
   * fields.
   */
  public static MedicalConfirmationModule newInstance() {  
    return new MedicalConfirmationModule();
  }
}
