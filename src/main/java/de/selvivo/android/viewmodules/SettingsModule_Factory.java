/*
 * Creates SettingsModule instances: get() calls the empty constructor, then fills application and
 * genericModule through SettingsModule_MembersInjector's static setters before returning the
 * object. Every get() call yields a new SettingsModule and queries both providers anew.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SettingsModule_Factory implements Factory<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SettingsModule get() {
    SettingsModule instance = newInstance();
    SettingsModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SettingsModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * An object from newInstance alone has both fields null, so it needs injection before
   * buildIntent can be used.
   */
  public static SettingsModule newInstance() {
    return new SettingsModule();
  }
}
