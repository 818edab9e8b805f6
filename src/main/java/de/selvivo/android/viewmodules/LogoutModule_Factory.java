/*
 * Creates LogoutModule instances. get() runs the no-argument constructor, then injects the
 * application and the GenericModule through LogoutModule_MembersInjector, fetching each from its
 * provider on every call.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LogoutModule_Factory implements Factory<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Both fields are set before the instance is returned. A bare newInstance() leaves them null,
   * and buildIntent would then fail.
   */
  @Override
  public LogoutModule get() {
    LogoutModule instance = newInstance();
    LogoutModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogoutModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Keeps the providers only. They are first queried when get() runs.
   */
  public static LogoutModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LogoutModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static LogoutModule newInstance() {
    return new LogoutModule();
  }
}
