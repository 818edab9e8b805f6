/*
 * Injects the application and genericModule dependencies into a MedicalLectureModule that has
 * already been created, implementing Dagger's MembersInjector. The providers are only stored at
 * construction and are queried inside injectMembers. MedicalLectureModule_Factory reuses the
 * static field setters.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_MembersInjector implements MembersInjector<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalLectureModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalLectureModule instance) {
    // Runs the two assignments in a fixed order. A failure in the application provider leaves
    // genericModule untouched.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Needs direct field access to MedicalLectureModule, so it must stay in the same package. The
   * argument is stored without validation.
   */
  public static void injectApplication(MedicalLectureModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(MedicalLectureModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
