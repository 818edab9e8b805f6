/*
 * Copies an application and a GenericModule into an existing CourseModule by writing its
 * package-private fields. The two providers are kept from construction, and injectMembers draws
 * from them one at a time. The static setters are public, and CourseModule_Factory calls them
 * right after it creates each instance.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CourseModule_MembersInjector implements MembersInjector<CourseModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public CourseModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<CourseModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new CourseModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * The application is set before the GenericModule. Neither setter reads the other field, so this
   * order carries no dependency.
   */
  @Override
  public void injectMembers(CourseModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      CourseModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      CourseModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
