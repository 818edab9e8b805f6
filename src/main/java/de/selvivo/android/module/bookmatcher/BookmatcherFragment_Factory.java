/*
 * Builds fully injected BookmatcherFragment instances. Each get() call creates a new fragment with
 * newInstance. It then sets the three fields declared on the base fragment class through
 * BaseAppFragment_MembersInjector and the three fields of BookmatcherFragment through that
 * fragment's own injector. Providers are queried only inside get(), so each fragment gets whatever
 * the providers hand out at that moment.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BookmatcherFragment_Factory implements Factory<BookmatcherFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The second application and preferences providers feed BookmatcherFragment's own fields, which
   * sit alongside fields of the same types in the base class.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookmatcherFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public BookmatcherFragment get() {
    BookmatcherFragment instance = newInstance();
    // Base fields are injected before the subclass fields, and one call fills all six fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BookmatcherFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    BookmatcherFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor, and the argument order must stay aligned with how get() uses each
   * provider.
   */
  public static BookmatcherFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  /**
   * Plain construction with no injection, so a fragment obtained here receives none of the
   * injected values until an injector runs.
   */
  public static BookmatcherFragment newInstance() {
    return new BookmatcherFragment();
  }
}
