/*
 * Sets the application and genericModule fields of an existing SliderModule under Dagger's
 * MembersInjector contract. Values are fetched from the stored providers only inside
 * injectMembers. The static setters below are shared with SliderModule_Factory.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SliderModule_MembersInjector implements MembersInjector<SliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SliderModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SliderModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SliderModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SliderModule instance) {
    // Application is assigned before genericModule. A failure while fetching application means
    // genericModule is not written.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(SliderModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Stores the argument directly in the field, null included.
   */
  public static void injectGenericModule(SliderModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
