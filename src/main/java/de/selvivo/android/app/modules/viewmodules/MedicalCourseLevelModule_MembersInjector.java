/*
 * Assigns application and genericModule on an existing MedicalCourseLevelModule through Dagger's
 * MembersInjector. Both values are fetched from their providers inside injectMembers, not when the
 * injector is created, so each call may see different values if the providers return new ones.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_MembersInjector implements MembersInjector<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalCourseLevelModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalCourseLevelModule instance) {
    // Sets application first and genericModule second. An exception from the first provider stops
    // the second assignment.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicalCourseLevelModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Direct field write with no check, so a null genericModule is stored.
   * MedicalCourseLevelModule_Factory calls this method as well.
   */
  public static void injectGenericModule(MedicalCourseLevelModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
