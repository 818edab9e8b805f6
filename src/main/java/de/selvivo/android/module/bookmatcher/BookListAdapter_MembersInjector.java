/*
 * Sets BookListAdapter's three injected fields from providers: preferences, application and the
 * "medicine" mediator. The constructor and create only store the providers, so no value is
 * obtained until injectMembers runs. injectMembers calls get once on each provider and writes the
 * result straight into the adapter's package-private field. The adapter's constructor triggers
 * this after it has stored its context, list and listener.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookListAdapter_MembersInjector implements MembersInjector<BookListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<BookListAdapter> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookListAdapter_MembersInjector(preferencesProvider, applicationProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookListAdapter instance) {
    // The adapter uses all three fields only inside click listeners, so the order here does not
    // affect binding.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(BookListAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(BookListAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Carries the same qualifier as the adapter field it fills.
   */
  @Named("medicine")
  public static void injectModuleMediator(BookListAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
