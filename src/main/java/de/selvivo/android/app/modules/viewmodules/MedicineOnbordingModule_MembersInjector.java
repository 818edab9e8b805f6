/*
 * Sets the application and genericModule fields of an existing MedicineOnbordingModule,
 * implementing Dagger's MembersInjector. The constructor only keeps the providers. injectMembers
 * pulls one value from each and passes it to a static setter that MedicineOnbordingModule_Factory
 * also calls.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_MembersInjector implements MembersInjector<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicineOnbordingModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingModule instance) {
    // Application is assigned before genericModule. If the first get() throws, the instance keeps
    // its previous genericModule value.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicineOnbordingModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Static and unchecked: the value, null or not, is written directly to the field.
   */
  public static void injectGenericModule(MedicineOnbordingModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
