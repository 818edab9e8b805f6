/*
 * Fills the injected fields of a NoBookPageSearchResultsFragment from six providers. injectMembers
 * first sets three BaseAppFragment fields through that class's injector and then the three fields
 * declared on the fragment itself. Each provider is queried once per injection, in the written
 * order. The static inject methods let a single field be set on its own.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NoBookPageSearchResultsFragment_MembersInjector
    implements MembersInjector<NoBookPageSearchResultsFragment> {
  /**
   * Feeds the base class's UIMessagesHandler field.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the BaseAppFragment preferences field, while preferencesProvider2 feeds the fragment's
   * own field of the same name.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Feeds the fragment's own application field, as applicationProvider does for the base class
   * one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Providers of the same type differ only by position, so exchanging applicationProvider with
   * applicationProvider2, or the two preference providers, would put each value in the other field
   * without a compile error.
   */
  public NoBookPageSearchResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<NoBookPageSearchResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    // The arguments are passed on in the same order, so the create order sets which field each
    // provider fills.
    return new NoBookPageSearchResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(NoBookPageSearchResultsFragment instance) {
    // Each get() call asks its provider at injection time; whether the object is shared or new
    // depends on the provider's binding.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // These calls set the fields declared on the fragment, which stay apart from the base class
    // fields set above even where the names match.
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(NoBookPageSearchResultsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(NoBookPageSearchResultsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(NoBookPageSearchResultsFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
