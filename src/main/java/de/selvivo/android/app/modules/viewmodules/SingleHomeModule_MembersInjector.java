/*
 * Injects application and genericModule into a SingleHomeModule that already exists, implementing
 * Dagger's MembersInjector. The constructor keeps only the providers, and injectMembers reads each
 * provider once per call. The static setters are also used by SingleHomeModule_Factory.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_MembersInjector implements MembersInjector<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SingleHomeModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SingleHomeModule instance) {
    // The two fields are set in a fixed order. An exception from the application provider leaves
    // genericModule as it was.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct write to a field visible within the package. The value is stored without any check.
   */
  public static void injectApplication(SingleHomeModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(SingleHomeModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
