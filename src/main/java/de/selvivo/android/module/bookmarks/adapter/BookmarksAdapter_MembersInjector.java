/*
 * Fills the two @Inject fields of BookmarksAdapter from providers. The constructor and create only
 * store the providers, so no value is obtained until injectMembers runs. injectMembers then calls
 * get once on each provider and writes the result straight into the package-private field, and
 * each static setter can also be called on its own to set just one field.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarksAdapter_MembersInjector implements MembersInjector<BookmarksAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BookmarksAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BookmarksAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BookmarksAdapter_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BookmarksAdapter instance) {
    // The mediator is set before the preferences. The adapter reads neither until a row is tapped,
    // so this order has no effect on it.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(BookmarksAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(BookmarksAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
