/*
 * Injects application and genericModule into a RegistrationModule that was created elsewhere,
 * through Dagger's MembersInjector contract. Provider values are taken inside injectMembers, not
 * in the constructor. The static setters below are shared with RegistrationModule_Factory.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class RegistrationModule_MembersInjector implements MembersInjector<RegistrationModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public RegistrationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<RegistrationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new RegistrationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(RegistrationModule instance) {
    // Order is application, then genericModule. An exception while fetching application skips the
    // second assignment.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Writes the field directly, which requires package-level visibility of
   * RegistrationModule.application. No null check is made.
   */
  public static void injectApplication(RegistrationModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(RegistrationModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
