/*
 * Fills the application and genericModule fields of an existing SubscribedUserModule from two
 * stored providers. A caller builds the injector with create or the constructor, which only keep
 * the providers, and then calls injectMembers on an instance that already exists. The two static
 * inject methods each set one field from a value the caller already holds, without using any
 * provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscribedUserModule_MembersInjector implements MembersInjector<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscribedUserModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscribedUserModule instance) {
    // Each call to injectMembers calls get on both providers again, so the fields hold whatever
    // the providers return at that moment.
    instance.application = applicationProvider.get();
    instance.genericModule = genericModuleProvider.get();
  }

  /**
   * Static, so a factory can set this field without an injector object. The direct field write
   * requires the field to be visible from this package.
   */
  public static void injectApplication(
      SubscribedUserModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscribedUserModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
