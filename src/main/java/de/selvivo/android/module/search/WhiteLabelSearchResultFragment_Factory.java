/*
 * Builds a WhiteLabelSearchResultFragment and fills its injected fields from a fixed set of
 * providers. The base class's fields are filled first and the subclass's fields after them. Both
 * layers declare a UI message handler, an application and preferences, so each of these has two
 * providers, one per layer.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

/**
 * Each get call builds a new, fully injected fragment; the providers are held for the factory's
 * lifetime.
 */
public final class WhiteLabelSearchResultFragment_Factory implements Factory<WhiteLabelSearchResultFragment> {
  /**
   * This provider and the next two serve the BaseAppFragment fields; the others serve the fields
   * this fragment declares itself.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second UI message handler provider for the subclass's own field of that type, separate from
   * the one used for the base class.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Keeps the eleven providers in the order the injection steps in get use them; the provider
   * instances supplied to create are the ones get calls later.
   */
  public WhiteLabelSearchResultFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public WhiteLabelSearchResultFragment get() {
    // Uses the no-argument constructor, so every dependency arrives as a field after construction,
    // not as a constructor argument.
    WhiteLabelSearchResultFragment instance = newInstance();
    // Base class fields come first, then this class's fields; each provider is asked once per
    // fragment built.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    // The titles and tabImages lists come from their own providers, and createTabs on the fragment
    // appends entries to them.
    WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards its providers to the constructor, in the same order.
   */
  public static WhiteLabelSearchResultFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new WhiteLabelSearchResultFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Returns a plain fragment with no fields injected; get fills them afterwards.
   */
  public static WhiteLabelSearchResultFragment newInstance() {
    return new WhiteLabelSearchResultFragment();
  }
}
