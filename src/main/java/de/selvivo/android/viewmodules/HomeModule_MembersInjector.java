/*
 * Gives an existing HomeModule its application and its GenericModule. injectMembers reads one
 * value from each of the providers kept since construction and passes it to the static setters.
 * Those setters write the package-private fields directly, and HomeModule_Factory calls them too.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HomeModule_MembersInjector implements MembersInjector<HomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HomeModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<HomeModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HomeModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * The two assignments are independent, so their order does not matter. Both must finish before
   * buildIntent is used.
   */
  @Override
  public void injectMembers(HomeModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      HomeModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Replaces any GenericModule set earlier. From then on, buildIntent works on the Intent held by
   * the new object.
   */
  public static void injectGenericModule(
      HomeModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
