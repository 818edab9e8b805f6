/*
 * Creates a BookmarkListModule and fills its injected fields from the given providers. get calls
 * the no-argument constructor through newInstance, then sets application and genericModule through
 * the members injector. It asks each provider again on every call, so every get returns a fresh
 * instance.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class BookmarkListModule_Factory implements Factory<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmarkListModule get() {
    BookmarkListModule instance = newInstance();
    BookmarkListModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    BookmarkListModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the factory to its two providers without querying them.
   */
  public static BookmarkListModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static BookmarkListModule newInstance() {
    return new BookmarkListModule();
  }
}
