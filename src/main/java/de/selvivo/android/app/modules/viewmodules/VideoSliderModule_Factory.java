/*
 * Creates a VideoSliderModule and fills its application and genericModule fields in one get call.
 * newInstance does the bare construction, and VideoSliderModule_MembersInjector's static methods
 * then write the values taken from the two stored providers. Nothing is fetched when the factory
 * itself is created through create or the constructor.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates a {@link VideoSliderModule} and injects its members.
 */
public final class VideoSliderModule_Factory implements Factory<VideoSliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public VideoSliderModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public VideoSliderModule get() {
    // Construction first, then the two field writes; the caller of get never sees a module with
    // unset fields from this path.
    VideoSliderModule instance = newInstance();
    VideoSliderModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    VideoSliderModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static VideoSliderModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new VideoSliderModule_Factory(applicationProvider, genericModuleProvider);
  }

  /** Proxies {@link VideoSliderModule#VideoSliderModule()}. */
  public static VideoSliderModule newInstance() {
    // Exposes the constructor without injecting anything, so both fields stay at their default
    // until set elsewhere.
    return new VideoSliderModule();
  }
}
