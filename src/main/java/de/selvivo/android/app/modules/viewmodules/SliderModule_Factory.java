/*
 * Creates SliderModule objects through Dagger's Factory interface. get() constructs a new instance
 * and then sets application and genericModule from the providers using the static setters of
 * SliderModule_MembersInjector, so both classes assign the fields identically.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SliderModule_Factory implements Factory<SliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SliderModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SliderModule get() {
    // Nothing is cached; every call creates a new SliderModule and queries both providers again.
    SliderModule instance = newInstance();
    SliderModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SliderModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SliderModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SliderModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Construction only, with no field assignment.
   */
  public static SliderModule newInstance() {
    return new SliderModule();
  }
}
