/*
 * Sets AssignmentsStatusAdapter's single injected field, the medicine-named ModuleMediator, from a
 * provider, calling get() once per injectMembers call.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class AssignmentsStatusAdapter_MembersInjector implements MembersInjector<AssignmentsStatusAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public AssignmentsStatusAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<AssignmentsStatusAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new AssignmentsStatusAdapter_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(AssignmentsStatusAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(AssignmentsStatusAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
