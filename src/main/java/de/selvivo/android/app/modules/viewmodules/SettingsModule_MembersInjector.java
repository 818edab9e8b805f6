/*
 * Fills application and genericModule on an existing SettingsModule, implementing Dagger's
 * MembersInjector. Both providers are stored by the constructor and only read when injectMembers
 * runs, one get() each. SettingsModule_Factory calls the same static setters.
 */
package de.selvivo.android.app.modules.viewmodules;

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
    // Application is injected first. If its provider fails, genericModule is not assigned by this
    // call.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(SettingsModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Plain field assignment: a null genericModule is stored as given.
   */
  public static void injectGenericModule(SettingsModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
