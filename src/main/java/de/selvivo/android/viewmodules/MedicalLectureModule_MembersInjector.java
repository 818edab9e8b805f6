/*
 * Sets MedicalLectureModule's application and GenericModule fields, either from stored providers
 * via injectMembers or through the static setters, which take the values ready-made and are what
 * the factory uses.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_MembersInjector implements MembersInjector<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalLectureModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new MedicalLectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalLectureModule instance) {  
    // The application is set before the GenericModule; neither setter reads the other field, so
    // this order does not matter.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicalLectureModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(MedicalLectureModule instance, GenericModule genericModule) {  
    // Direct write to a package-private field; the injector must live in the module's package for
    // this to compile.
    instance.genericModule = genericModule;
  }
}
