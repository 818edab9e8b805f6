/*
 * Supplies MedicalLectureModule instances to Dagger. Each get() creates a new object with
 * newInstance() and then sets its application and genericModule fields from the providers. It uses
 * the static helpers on MedicalLectureModule_MembersInjector to do so.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_Factory implements Factory<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalLectureModule get() {
    // Every call creates a new instance, so nothing is shared between callers of get().
    MedicalLectureModule instance = newInstance();
    MedicalLectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalLectureModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Creates the object without filling any fields; use get() to get an injected instance.
   */
  public static MedicalLectureModule newInstance() {
    return new MedicalLectureModule();
  }
}
