/*
 * Sets the application and GenericModule fields on an EndrissAuthenticationModule that already
 * exists, using the two providers given at construction. injectMembers fetches one value from each
 * provider. The public static setters assign the package-private fields directly, which is how
 * EndrissAuthenticationModule_Factory fills the objects it creates.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class EndrissAuthenticationModule_MembersInjector implements MembersInjector<EndrissAuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public EndrissAuthenticationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<EndrissAuthenticationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new EndrissAuthenticationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * After this call, buildIntent can run on the instance. Before it, genericModule is null and
   * buildIntent would throw NullPointerException.
   */
  @Override
  public void injectMembers(EndrissAuthenticationModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Stores the argument exactly as given. A later call replaces the earlier value.
   */
  public static void injectApplication(
      EndrissAuthenticationModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      EndrissAuthenticationModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
