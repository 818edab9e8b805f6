/*
 * Sets application and genericModule on an existing VideoSliderModule. injectMembers obtains both
 * values from the stored providers on every call. The two static setters take values directly and
 * serve VideoSliderModule_Factory after it constructs the module.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class VideoSliderModule_MembersInjector implements MembersInjector<VideoSliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public VideoSliderModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<VideoSliderModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new VideoSliderModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(VideoSliderModule instance) {
    // Both providers are queried here, once per injection, rather than when the injector is
    // created.
    instance.application = applicationProvider.get();
    instance.genericModule = genericModuleProvider.get();
  }

  /**
   * Assigns the given value straight to the field, which must therefore be reachable from this
   * package.
   */
  public static void injectApplication(
      VideoSliderModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      VideoSliderModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
