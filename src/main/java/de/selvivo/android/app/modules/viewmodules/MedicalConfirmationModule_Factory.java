/*
 * Builds a new MedicalConfirmationModule on each get() call and fills its application and
 * genericModule fields before returning it. The field writes go through the static helpers of
 * MedicalConfirmationModule_MembersInjector, so the factory and the injector set the fields the
 * same way.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_Factory implements Factory<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalConfirmationModule get() {
    // Nothing is cached, so two get() calls return two distinct objects, and each call does its
    // own provider lookups.
    MedicalConfirmationModule instance = newInstance();
    MedicalConfirmationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalConfirmationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalConfirmationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Only calls the constructor and does no injection; the two fields are assigned in get().
   */
  public static MedicalConfirmationModule newInstance() {
    return new MedicalConfirmationModule();
  }
}
