/*
 * Builds LogoutModule objects. get() constructs a fresh instance, sets its application and
 * GenericModule through the static setters of LogoutModule_MembersInjector, and returns it.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class LogoutModule_Factory implements Factory<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public LogoutModule get() {
    // The constructor runs before either field is set, so the module must not read them during
    // construction. If a provider throws here, no module is returned.
    LogoutModule instance = newInstance();
    LogoutModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogoutModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static LogoutModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    // Only stores the providers; nothing is fetched until get().
    return new LogoutModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static LogoutModule newInstance() {
    return new LogoutModule();
  }
}
