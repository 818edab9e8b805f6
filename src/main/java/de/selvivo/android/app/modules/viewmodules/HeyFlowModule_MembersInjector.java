/*
 * Fills the application and GenericModule fields of an already constructed HeyFlowModule. The
 * providers are held from construction and queried only inside injectMembers. The two public
 * static setters are shared with HeyFlowModule_Factory, which calls them right after creating a
 * module.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class HeyFlowModule_MembersInjector implements MembersInjector<HeyFlowModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HeyFlowModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<HeyFlowModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HeyFlowModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(HeyFlowModule instance) {
    // The application is set first, then the generic module. A throwing get() leaves the later
    // field untouched.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(HeyFlowModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(HeyFlowModule instance, GenericModule genericModule) {
    // Overwrites the field unconditionally, so calling injectMembers twice replaces both
    // dependencies.
    instance.genericModule = genericModule;
  }
}
