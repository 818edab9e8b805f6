/*
 * Fills the application and GenericModule fields of an existing BookmarkListModule. injectMembers
 * pulls each value from its provider and passes it to a public static setter. The factory for the
 * same module calls these setters directly, so both paths set the fields in the same way.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class BookmarkListModule_MembersInjector implements MembersInjector<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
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
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(BookmarkListModule instance,
      SelvivoApplication application) {
    // Direct field write with no null check. The field must stay visible to this package, because
    // a private field would not compile here.
    instance.application = application;
  }

  public static void injectGenericModule(BookmarkListModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
