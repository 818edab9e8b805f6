/*
 * Fills the application and GenericModule fields of an existing FreeTrialOnDemandModule.
 * injectMembers takes one value from each provider per call and hands it to a public static
 * setter. These are the same setters the module's factory uses after constructing a new instance.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_MembersInjector implements MembersInjector<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<FreeTrialOnDemandModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new FreeTrialOnDemandModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandModule instance) {
    // The application is set before the GenericModule. If the first get() throws, neither field
    // changes.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(FreeTrialOnDemandModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(FreeTrialOnDemandModule instance,
      GenericModule genericModule) {
    // Writes the field directly, replacing any earlier value without a null check.
    instance.genericModule = genericModule;
  }
}
