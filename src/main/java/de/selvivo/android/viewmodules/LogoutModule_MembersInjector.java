/*
 * Sets a LogoutModule's application and GenericModule after the object has been constructed.
 * injectMembers takes one value from each provider held since construction. The static setters
 * assign the package-private fields directly and are also what LogoutModule_Factory calls.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LogoutModule_MembersInjector implements MembersInjector<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<LogoutModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LogoutModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * The application is set first and the GenericModule second. Neither assignment reads the other,
   * so the order carries no dependency.
   */
  @Override
  public void injectMembers(LogoutModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      LogoutModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Whatever GenericModule is stored here supplies the Intent that LogoutModule modifies.
   */
  public static void injectGenericModule(
      LogoutModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
