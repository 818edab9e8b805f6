/*
 * Injects OnbordingModule's application and GenericModule fields, either from stored providers
 * through injectMembers or from given values through the static setters the factory relies on.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class OnbordingModule_MembersInjector implements MembersInjector<OnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public OnbordingModule_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<OnbordingModule> create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
      return new OnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(OnbordingModule instance) {  
    // Queries each provider on every call rather than caching the values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(OnbordingModule instance, SelvivoApplication application) {  
    instance.application = application;
  }

  public static void injectGenericModule(OnbordingModule instance, GenericModule genericModule) {  
    // Plain write to a package-private field, so the field must stay visible to this package.
    instance.genericModule = genericModule;
  }
}
