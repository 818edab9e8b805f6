/*
 * Dagger factory for MedicalCourseLevelModule: get() creates the object with its empty constructor
 * and then sets the application and GenericModule fields through the members injector, which
 * buildIntent needs before it can run.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_Factory implements Factory<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalCourseLevelModule get() {  
    // A new object per call; only the providers decide whether the injected dependencies are
    // shared between objects.
    MedicalCourseLevelModule instance = newInstance();
    MedicalCourseLevelModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * The providers are held, not queried, until get() is called.
   */
  public static MedicalCourseLevelModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new MedicalCourseLevelModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalCourseLevelModule newInstance() {  
    return new MedicalCourseLevelModule();
  }
}
