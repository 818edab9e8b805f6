/*
 * Produces new MedicineOnbordingModule objects for Dagger. get() constructs one and then populates
 * application and genericModule by calling the static setters of
 * MedicineOnbordingModule_MembersInjector with the values the two providers return at that moment.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_Factory implements Factory<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicineOnbordingModule get() {
    // Each get() returns a separate object, and each call fetches both dependencies from the
    // providers again.
    MedicineOnbordingModule instance = newInstance();
    MedicineOnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicineOnbordingModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Constructs the object only; neither injected field is assigned here.
   */
  public static MedicineOnbordingModule newInstance() {
    return new MedicineOnbordingModule();
  }
}
