/*
 * Injects application and genericModule into an existing SettingsModule, taking values from two
 * providers held for the injector's lifetime. injectMembers resolves each provider in turn and
 * delegates to a static setter; SettingsModule_Factory reuses those setters right after
 * construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SettingsModule_MembersInjector implements MembersInjector<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SettingsModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SettingsModule instance) {
    // Both assignments must have run before the module's buildIntent is used, since that method
    // reads both fields.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(SettingsModule instance, SelvivoApplication application) {
    // This is a direct write to a package-access field, and a null argument is stored as given.
    instance.application = application;
  }

  public static void injectGenericModule(SettingsModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
