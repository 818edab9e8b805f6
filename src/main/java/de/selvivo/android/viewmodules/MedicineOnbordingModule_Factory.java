/*
 * Dagger factory for MedicineOnbordingModule: get() makes the object with its empty constructor,
 * then sets its application and GenericModule from the providers via the members injector, so
 * returned objects are ready for buildIntent.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_Factory implements Factory<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicineOnbordingModule get() {  
    // A new object on each call, with no caching in this factory.
    MedicineOnbordingModule instance = newInstance();
    MedicineOnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicineOnbordingModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new MedicineOnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Bare construction; without the injection steps that follow, both fields stay null.
   */
  public static MedicineOnbordingModule newInstance() {  
    return new MedicineOnbordingModule();
  }
}
