/*
 * Sets the three injected fields of an existing BookmatcherBookPageModule. injectMembers sets them
 * all at once, and the static helpers, which the factory also calls, set one field each. The
 * helpers assign the module's fields directly, so those fields must remain non-private and in this
 * package. The module's buildIntent reads application and preferences, so both must be set before
 * it runs.
 */
package de.selvivo.android.viewmodules;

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
    // The order is application, preferences, then genericModule, with one provider lookup per
    // field on each call.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(BookmatcherBookPageModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Supplies the preferences from which the module reads the logged-in user's default book.
   */
  public static void injectPreferences(BookmatcherBookPageModule instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGenericModule(BookmatcherBookPageModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
