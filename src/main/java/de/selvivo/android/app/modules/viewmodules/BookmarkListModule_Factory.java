/*
 * Builds a BookmarkListModule on request. get() creates a new object with the no-argument
 * constructor, then writes the application and a GenericModule into it through the static setters
 * of BookmarkListModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class BookmarkListModule_Factory implements Factory<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmarkListModule get() {
    // newInstance always uses new, so every get() call returns a distinct module, while the two
    // dependencies are whatever their providers supply at that moment.
    BookmarkListModule instance = newInstance();
    BookmarkListModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    BookmarkListModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static BookmarkListModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static BookmarkListModule newInstance() {
    return new BookmarkListModule();
  }
}
