/*
 * Keeps one provider for each injected field of SelvivoRetryPolicy. On each injectMembers call it
 * fetches a ModuleMediator and an AppSharedPreferences and writes them into the instance through
 * the static setters; create and the constructor only store the providers.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the two injected fields of SelvivoRetryPolicy, the mediator first.
 */
public final class SelvivoRetryPolicy_MembersInjector
    implements MembersInjector<SelvivoRetryPolicy> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelvivoRetryPolicy_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelvivoRetryPolicy> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelvivoRetryPolicy_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelvivoRetryPolicy instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(
      SelvivoRetryPolicy instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Like injectModuleMediator, this assigns the field directly without checking the value.
   */
  public static void injectPreferences(
      SelvivoRetryPolicy instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
