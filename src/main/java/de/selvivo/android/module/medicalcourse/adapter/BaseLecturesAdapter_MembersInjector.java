/*
 * Assigns the mediator, application and preferences fields of a BaseLecturesAdapter.
 * BaseLecturesAdapter's constructor reaches it through the application's component. The injector
 * keeps one provider per dependency, supplied through create or the constructor. injectMembers
 * pulls a fresh value from each provider and passes it to the static setter for that field. The
 * setters write the adapter's package-visible fields directly and may also be used alone.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseLecturesAdapter_MembersInjector implements MembersInjector<BaseLecturesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseLecturesAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseLecturesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseLecturesAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  /**
   * A value is fetched from every provider on each call, in the order mediator, application,
   * preferences. A provider that fails leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(BaseLecturesAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(
      BaseLecturesAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The adapter's own field carries the same "medicine" qualifier, so the mediator it receives is
   * the one bound under that name.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      BaseLecturesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Sets the object that onBindViewHolder queries for the access flag. If it stays null, binding a
   * row fails.
   */
  public static void injectPreferences(
      BaseLecturesAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
