/*
 * Hands out newly built SettingsModule objects through Dagger's Factory interface. get()
 * constructs the object and then sets application and genericModule via the static setters in
 * SettingsModule_MembersInjector, fetching each value from its provider during that call.
 */
package de.selvivo.android.app.modules.viewmodules;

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
    // A new SettingsModule is created on each call, so nothing is shared between callers.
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
   * Performs construction only, with no injection.
   */
  public static SettingsModule newInstance() {
    return new SettingsModule();
  }
}
