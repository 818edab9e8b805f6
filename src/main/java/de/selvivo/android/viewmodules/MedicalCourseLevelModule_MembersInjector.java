/*
 * Supplies MedicalCourseLevelModule's injected fields: injectMembers reads one value from each
 * stored provider and hands it to the static setters, which the factory also calls directly after
 * construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_MembersInjector implements MembersInjector<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalCourseLevelModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new MedicalCourseLevelModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Performs field injection on an existing object; the values come from the providers at call
   * time, not when the injector was made.
   */
  @Override
  public void injectMembers(MedicalCourseLevelModule instance) {  
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MedicalCourseLevelModule instance, SelvivoApplication application) {  
    // Plain assignment to a package-private field, which requires the module's fields to stay
    // non-private.
    instance.application = application;
  }

  public static void injectGenericModule(MedicalCourseLevelModule instance, GenericModule genericModule) {  
    instance.genericModule = genericModule;
  }
}
