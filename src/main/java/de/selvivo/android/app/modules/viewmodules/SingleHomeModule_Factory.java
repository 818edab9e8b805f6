/*
 * Builds SingleHomeModule instances for Dagger. Each get() makes a new object with newInstance()
 * and then assigns application and genericModule, using the values the providers return, through
 * SingleHomeModule_MembersInjector's static setters.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_Factory implements Factory<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SingleHomeModule get() {
    // Injection happens after the constructor, so the constructor runs before this code has set
    // either field.
    SingleHomeModule instance = newInstance();
    SingleHomeModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SingleHomeModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SingleHomeModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an object with neither dependency set by this method.
   */
  public static SingleHomeModule newInstance() {
    return new SingleHomeModule();
  }
}
