/*
 * Fills MedicineOnbordingModule's application and GenericModule fields: injectMembers reads each
 * stored provider once per call, and the static setters, also used by the factory, assign the
 * given values.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_MembersInjector implements MembersInjector<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Only stores the providers; nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<MedicineOnbordingModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new MedicineOnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingModule instance) {  
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicineOnbordingModule instance, SelvivoApplication application) {  
    // Direct assignment to the module's package-private field, which must stay non-private.
    instance.application = application;
  }

  public static void injectGenericModule(MedicineOnbordingModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
