/*
 * Writes the application and the GenericModule into a LectureModule that already exists, drawing
 * from the two providers supplied at construction. The public static setters assign the
 * package-private fields directly, and LectureModule_Factory uses them for each instance it makes.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LectureModule_MembersInjector implements MembersInjector<LectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LectureModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<LectureModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Calling this again on the same instance replaces both fields with new provider values.
   */
  @Override
  public void injectMembers(LectureModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      LectureModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Until this setter has run, genericModule is null and buildIntent cannot produce an Intent.
   */
  public static void injectGenericModule(
      LectureModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
