/*
 * Sets the two injectable fields of AssignmentsAdapter from providers. injectMembers calls get
 * once on each provider and assigns the mediator first, then the preferences. The static inject
 * methods let a caller set a single field directly, and create builds the same injector as the
 * constructor does.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentsAdapter_MembersInjector implements MembersInjector<AssignmentsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public AssignmentsAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AssignmentsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new AssignmentsAdapter_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AssignmentsAdapter instance) {
    // Each call asks the provider for a value, so any scoping of the result depends on the
    // provider.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The "medicine" qualifier matches the one on the adapter's moduleMediator field.
  @Named("medicine")
  public static void injectModuleMediator(AssignmentsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(AssignmentsAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
