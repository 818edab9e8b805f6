/*
 * Yields HomeModule instances. get() builds one through the no-argument constructor and then
 * assigns the application and the GenericModule through HomeModule_MembersInjector's static
 * setters, fetching each from its provider on every call.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HomeModule_Factory implements Factory<HomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HomeModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Setting the fields after construction is needed because HomeModule's constructor takes no
   * arguments. Until the fields are set, buildIntent would throw NullPointerException.
   */
  @Override
  public HomeModule get() {
    HomeModule instance = newInstance();
    HomeModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    HomeModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them, so nothing is resolved until get().
   */
  public static HomeModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HomeModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static HomeModule newInstance() {
    return new HomeModule();
  }
}
