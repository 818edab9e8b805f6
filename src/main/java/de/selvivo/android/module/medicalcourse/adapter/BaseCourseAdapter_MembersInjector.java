/*
 * Sets the three injected fields of a BaseCourseAdapter from provider objects. A caller builds the
 * injector through create or the constructor, which keeps one provider per dependency. Each
 * injectMembers call asks every provider for a value and routes it through the matching static
 * method, which assigns the adapter's field directly. Those static methods can also be called on
 * their own to set a single field without touching the others.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseCourseAdapter_MembersInjector implements MembersInjector<BaseCourseAdapter> {
  /**
   * Asked once per injectMembers call, so whether adapters share one mediator depends on how this
   * provider is bound.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseCourseAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseCourseAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseCourseAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Fields are filled in a fixed order: mediator, application, preferences. If a provider throws,
   * the fields already assigned keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(BaseCourseAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The field is written from outside the adapter class, so it must be visible within this
   * package, not private. A null argument is stored as given.
   */
  public static void injectApplication(
      BaseCourseAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(
      BaseCourseAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(
      BaseCourseAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
