/*
 * Sets the two injected fields of an ExamItemListAdapter. injectMembers asks each provider for a
 * value and hands it to the matching static setter, preferences first and then the module
 * mediator. The static setters write the fields directly, so other code can call them on its own
 * with values it already has.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the fields of the ExamItemListAdapter's own fields.
 */
public final class ExamItemListAdapter_MembersInjector implements MembersInjector<ExamItemListAdapter> {
  /**
   * get is called on every injectMembers call, not when this injector is built.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public ExamItemListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider, Provider<ModuleMediator> moduleMediatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<ExamItemListAdapter> create(Provider<AppSharedPreferences> preferencesProvider, Provider<ModuleMediator> moduleMediatorProvider) {
    return new ExamItemListAdapter_MembersInjector(preferencesProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(ExamItemListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(ExamItemListAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier ties this setter to the "medicine" ModuleMediator binding.
   */
  @Named("medicine")
  public static void injectModuleMediator(ExamItemListAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
