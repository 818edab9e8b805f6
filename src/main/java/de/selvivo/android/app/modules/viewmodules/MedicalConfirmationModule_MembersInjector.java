/*
 * Injects application and genericModule into a MedicalConfirmationModule built elsewhere, using
 * the Dagger MembersInjector interface. The static inject methods are also called by
 * MedicalConfirmationModule_Factory, so changes to how a field is set affect both paths.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_MembersInjector implements MembersInjector<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalConfirmationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmationModule instance) {
    // The order is application, then genericModule. If the application provider throws,
    // genericModule is left unassigned by this call.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * This method is static so it can be called without an injector instance, as the factory does.
   */
  public static void injectApplication(MedicalConfirmationModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(MedicalConfirmationModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
