/*
 * Sets the two package-private injected fields of an already constructed ConfirmationModule, its
 * application and its GenericModule, from the providers passed to the constructor. injectMembers
 * takes one value from each provider and passes it to the static setters. Other code in the
 * package can also call these setters directly on an instance it built itself.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ConfirmationModule_MembersInjector implements MembersInjector<ConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public ConfirmationModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<ConfirmationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new ConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Both providers are asked again on every call, so whether the same objects come back depends on
   * how those providers are scoped.
   */
  @Override
  public void injectMembers(ConfirmationModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      ConfirmationModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      ConfirmationModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
