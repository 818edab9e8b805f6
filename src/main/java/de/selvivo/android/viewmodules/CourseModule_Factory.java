/*
 * Supplies CourseModule instances. get() runs the no-argument constructor, then fills the
 * application and GenericModule fields through CourseModule_MembersInjector's static setters,
 * taking one value from each provider per call.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CourseModule_Factory implements Factory<CourseModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public CourseModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * The fields are only set after construction. A CourseModule made by newInstance() alone has a
   * null genericModule, so calling buildIntent on it throws NullPointerException.
   */
  @Override
  public CourseModule get() {
    CourseModule instance = newInstance();
    CourseModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    CourseModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static CourseModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new CourseModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static CourseModule newInstance() {
    return new CourseModule();
  }
}
