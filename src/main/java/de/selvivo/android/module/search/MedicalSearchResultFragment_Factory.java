/*
 * A Dagger factory that builds the search-result fragment. get() creates the instance with the
 * no-argument constructor. It then fills the fields declared in BaseAppFragment through
 * BaseAppFragment_MembersInjector, and the fragment's own fields through
 * MedicalSearchResultFragment_MembersInjector. The base and subclass injectors each receive their
 * own provider for a UIMessagesHandler and a SelvivoApplication. As a result, the factory holds
 * two providers of those types, plus separate providers for the two preference fields.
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

public final class MedicalSearchResultFragment_Factory implements Factory<MedicalSearchResultFragment> {
  /**
   * The first three providers feed the base-class injector. The remaining eight feed the
   * fragment's own injector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Argument order must match create() and the field assignments, because several providers share
   * a type and are told apart only by position.
   */
  public MedicalSearchResultFragment_Factory(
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
  public MedicalSearchResultFragment get() {
    // Every call builds a new fragment and calls get() on each provider again. Whether injected
    // objects are shared therefore depends on the providers. Base-class fields are filled before
    // the subclass fields.
    MedicalSearchResultFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes its arguments unchanged to the constructor.
   */
  public static MedicalSearchResultFragment_Factory create(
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
    return new MedicalSearchResultFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Returns a bare fragment with nothing injected. The fragment also injects itself through the
   * application component in onCreateView.
   */
  public static MedicalSearchResultFragment newInstance() {
    return new MedicalSearchResultFragment();
  }
}
