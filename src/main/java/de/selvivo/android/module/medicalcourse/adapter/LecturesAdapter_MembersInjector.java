/*
 * Fills the three injected fields of LecturesAdapter from Dagger providers. injectMembers takes
 * one instance from each provider and assigns it directly to the adapter's package-visible fields.
 * The static inject methods allow each field to be set on its own. The ModuleMediator provider is
 * the one qualified as "medicine".
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds one Provider per injected field of LecturesAdapter; values are taken from the providers
 * only when injectMembers runs.
 */
public final class LecturesAdapter_MembersInjector
    implements MembersInjector<LecturesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LecturesAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LecturesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LecturesAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LecturesAdapter instance) {
    // Each call to injectMembers asks every provider again, so whether the adapter shares
    // instances with others depends on the providers' scopes.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The "medicine" qualifier matches the one on LecturesAdapter.moduleMediator, which selects the
   * medicine module's mediator binding.
   */
  @Named("medicine")
  public static void injectModuleMediator(LecturesAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(LecturesAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(LecturesAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
