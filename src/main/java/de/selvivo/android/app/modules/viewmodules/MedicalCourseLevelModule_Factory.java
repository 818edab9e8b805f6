/*
 * Creates MedicalCourseLevelModule objects for Dagger. get() calls the no-argument constructor and
 * then assigns application and genericModule from the two providers. The assignment reuses the
 * static methods of MedicalCourseLevelModule_MembersInjector instead of writing the fields here.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_Factory implements Factory<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalCourseLevelModule get() {
    // Construction happens before injection, so the MedicalCourseLevelModule constructor runs
    // before this code has assigned either field.
    MedicalCourseLevelModule instance = newInstance();
    MedicalCourseLevelModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MedicalCourseLevelModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalCourseLevelModule newInstance() {
    return new MedicalCourseLevelModule();
  }
}
