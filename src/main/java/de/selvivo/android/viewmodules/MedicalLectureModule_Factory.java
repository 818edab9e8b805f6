/*
 * Dagger factory for MedicalLectureModule: the static create wraps two providers, and get() builds
 * the object with its empty constructor before setting the application and GenericModule fields
 * through the members injector.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_Factory implements Factory<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalLectureModule get() {  
    MedicalLectureModule instance = newInstance();
    // Both injections must finish before buildIntent is used, since it dereferences genericModule
    // and application.
    MedicalLectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalLectureModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new MedicalLectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Constructs without injection; callers must set the fields themselves.
   */
  public static MedicalLectureModule newInstance() {  
    return new MedicalLectureModule();
  }
}
