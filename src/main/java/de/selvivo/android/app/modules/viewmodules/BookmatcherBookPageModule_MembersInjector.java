/*
 * Sets the application, preferences and GenericModule fields on a BookmatcherBookPageModule that
 * already exists. The providers are stored at construction and queried only inside injectMembers,
 * one get() per field per call. The public static setters are also used by the module's factory,
 * so each field is written in one place.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_MembersInjector implements MembersInjector<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmatcherBookPageModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmatcherBookPageModule_MembersInjector(applicationProvider, preferencesProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmatcherBookPageModule instance) {
    // The order is application, preferences, generic module. If a get() throws, the fields before
    // it are already set and those after it keep their previous values.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(BookmatcherBookPageModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(BookmatcherBookPageModule instance,
      AppSharedPreferences preferences) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.preferences = preferences;
  }

  public static void injectGenericModule(BookmatcherBookPageModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
