/*
 * Fills the application and genericModule fields of a LogoutModule that already exists, following
 * Dagger's MembersInjector contract. Each injectMembers call asks both providers for a value at
 * that moment, application first.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class LogoutModule_MembersInjector implements MembersInjector<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    // Only the providers are stored here. No value is fetched until injectMembers runs.
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<LogoutModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LogoutModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(LogoutModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible from this package. Whatever value
   * is passed, null included, is stored as is.
   */
  public static void injectApplication(LogoutModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(LogoutModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
