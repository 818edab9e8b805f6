/*
 * Injects MedicalSearchModule's two fields: injectMembers draws one value from each stored
 * provider and passes it to a static setter, and the factory calls those setters directly on fresh
 * objects.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalSearchModule_MembersInjector implements MembersInjector<MedicalSearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalSearchModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalSearchModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new MedicalSearchModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Can also re-inject an existing object; each call asks the providers again.
   */
  @Override
  public void injectMembers(MedicalSearchModule instance) {  
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicalSearchModule instance, SelvivoApplication application) {  
    // Assigns a package-private field, so renaming the field or making it private breaks this
    // line.
    instance.application = application;
  }

  public static void injectGenericModule(MedicalSearchModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
