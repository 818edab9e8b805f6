/*
 * Produces BookmatcherBookPageModule objects. get() constructs one with the no-argument
 * constructor and then sets three fields (the application, the shared preferences and a
 * GenericModule) by calling the static setters of BookmatcherBookPageModule_MembersInjector in
 * that order.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_Factory implements Factory<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmatcherBookPageModule get() {
    // A new module is made on every get(). The object is returned only after all three setters
    // have run, so a caller never receives it half-filled. If a provider throws, nothing is
    // returned.
    BookmatcherBookPageModule instance = newInstance();
    BookmatcherBookPageModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    BookmatcherBookPageModule_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BookmatcherBookPageModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static BookmatcherBookPageModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    // Arguments are positional, but the three provider types differ, so a mix-up is a compile
    // error.
    return new BookmatcherBookPageModule_Factory(applicationProvider, preferencesProvider, genericModuleProvider);
  }

  public static BookmatcherBookPageModule newInstance() {
    return new BookmatcherBookPageModule();
  }
}
