/*
 * Produces SearchModule instances: get() builds one with the empty constructor, then writes
 * application and genericModule through SearchModule_MembersInjector's static setters, in that
 * order. Each get() returns a new object and asks both providers again.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SearchModule_Factory implements Factory<SearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SearchModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SearchModule get() {
    SearchModule instance = newInstance();
    // Both fields must be set before buildIntent runs on the instance, because buildIntent calls
    // genericModule straight away and a null field would throw.
    SearchModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SearchModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SearchModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SearchModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static SearchModule newInstance() {
    return new SearchModule();
  }
}
