/*
 * Dagger factory for OnbordingModule: get() constructs the object, then fills its application and
 * GenericModule fields through the members injector's static setters, using values from the held
 * providers.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class OnbordingModule_Factory implements Factory<OnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public OnbordingModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public OnbordingModule get() {  
    // Injection has to follow construction because the constructor takes no arguments.
    OnbordingModule instance = newInstance();
    OnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    OnbordingModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a factory without calling them.
   */
  public static OnbordingModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new OnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static OnbordingModule newInstance() {  
    return new OnbordingModule();
  }
}
