/*
 * Injects application and genericModule into an UnlockContentModule that a caller already holds.
 * The constructor and create store the two providers, and injectMembers reads both of them on
 * every call. The static setters bypass the providers and are what UnlockContentModule_Factory
 * uses after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class UnlockContentModule_MembersInjector implements MembersInjector<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<UnlockContentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(UnlockContentModule instance) {
    // application is assigned before genericModule. Each value comes from a fresh get call on its
    // provider each time this method runs.
    instance.application = applicationProvider.get();
    instance.genericModule = genericModuleProvider.get();
  }

  public static void injectApplication(
      UnlockContentModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Static and stateless: it needs no injector object, only the target instance and the value,
   * which it stores as given.
   */
  public static void injectGenericModule(
      UnlockContentModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
