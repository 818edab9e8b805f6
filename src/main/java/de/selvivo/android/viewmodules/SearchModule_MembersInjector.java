/*
 * Fills the two injected fields of a SearchModule that was built elsewhere, from an application
 * provider and a GenericModule provider. injectMembers resolves both providers and passes the
 * values to static setters, which SearchModule_Factory also calls directly after construction.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SearchModule_MembersInjector implements MembersInjector<SearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SearchModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SearchModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SearchModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SearchModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(SearchModule instance, SelvivoApplication application) {
    // This assignment has no null check and compiles only because this class shares SearchModule's
    // package and the field has package access.
    instance.application = application;
  }

  public static void injectGenericModule(SearchModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
