/*
 * Sets the injected fields of an existing BookmarkListModule. injectMembers sets both at once, and
 * the static helpers, which the factory also calls, set one at a time. The helpers write the
 * module's fields directly, so those fields must stay non-private and in this package.
 */
package de.selvivo.android.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class BookmarkListModule_MembersInjector implements MembersInjector<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmarkListModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmarkListModule instance) {
    // The order is application, then genericModule, and each call fetches a fresh value from its
    // provider.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(BookmarkListModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(BookmarkListModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
