/*
 * Creates a BookmatcherBookPageModule and injects its three fields. get builds the module through
 * newInstance, then sets application, preferences and genericModule in that order using the
 * members injector's static helpers. It takes a value from each provider per call, so every get
 * yields a separate instance.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_Factory implements Factory<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmatcherBookPageModule get() {
    // The fields are set only after construction, so the module's constructor cannot use them.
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
    // create only stores the providers; none is queried until get runs.
    return new BookmatcherBookPageModule_Factory(applicationProvider, preferencesProvider, genericModuleProvider);
  }

  public static BookmatcherBookPageModule newInstance() {
    return new BookmatcherBookPageModule();
  }
}
