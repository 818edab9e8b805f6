/*
 * Dagger factory for MedicalSearchModule: get() constructs the object empty and then injects the
 * application and GenericModule from the held providers, since buildIntent uses both fields.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalSearchModule_Factory implements Factory<MedicalSearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalSearchModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalSearchModule get() {  
    // newInstance returns an object whose fields are null; the two calls that follow make it
    // usable.
    MedicalSearchModule instance = newInstance();
    MedicalSearchModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalSearchModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static MedicalSearchModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new MedicalSearchModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalSearchModule newInstance() {  
    return new MedicalSearchModule();
  }
}
