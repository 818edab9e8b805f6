/*
 * Fills MedicalConfirmationModule's two injected fields, the application and the GenericModule,
 * either from its stored providers in injectMembers or directly through the static setters that
 * the factory calls.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_MembersInjector implements MembersInjector<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Returns a fresh injector; the providers are stored and only queried when injectMembers runs.
   */
  public static MembersInjector<MedicalConfirmationModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new MedicalConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmationModule instance) {  
    // Pulls a value from each provider on every call, so injecting the same object again may
    // replace both fields with other objects.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicalConfirmationModule instance, SelvivoApplication application) {  
    // Writes the package-private field directly, so that field must stay non-private and this
    // injector must stay in the module's package.
    instance.application = application;
  }

  public static void injectGenericModule(MedicalConfirmationModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
