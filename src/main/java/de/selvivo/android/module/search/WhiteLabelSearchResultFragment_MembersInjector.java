/*
 * Fills the dependency fields of a WhiteLabelSearchResultFragment from eleven providers that are
 * held since construction. injectMembers first assigns the three values that
 * BaseAppFragment_MembersInjector handles, then sets the fragment's own eight fields through the
 * static inject methods below. It calls each provider's get() exactly once per injection and in a
 * fixed order. The static methods can also be called one by one by code that already holds the
 * values. They assign straight to the fragment's fields, so those fields must stay visible to this
 * package.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class WhiteLabelSearchResultFragment_MembersInjector implements MembersInjector<WhiteLabelSearchResultFragment> {
  /**
   * Feeds the base-class setter, while uiMessagesHandlerProvider2 feeds the fragment's own
   * injectUiMessagesHandler, so each injection makes two separate get() calls for this type.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Used for the base-class application, while applicationProvider2 supplies the value passed to
   * injectApplication.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Goes to BaseAppFragment_MembersInjector.injectPreferences, while appSharedPreferencesProvider
   * fills the fragment's appSharedPreferences field.
   */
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
   * Argument order must match create() and injectMembers(). Several pairs share a type (two
   * UIMessagesHandler, two SelvivoApplication, two AppSharedPreferences), so swapping them still
   * compiles but wires the wrong provider.
   */
  public WhiteLabelSearchResultFragment_MembersInjector(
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

  /**
   * Adds nothing beyond calling the constructor, so callers passing providers by position must
   * keep the constructor's parameter order.
   */
  public static MembersInjector<WhiteLabelSearchResultFragment> create(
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
    return new WhiteLabelSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Stores the value without a null check, so a null from the provider lands in the field as is.
   */
  public static void injectAppSharedPreferences(WhiteLabelSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(WhiteLabelSearchResultFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectBundle(WhiteLabelSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  /**
   * The "medicine" qualifier marks which ModuleMediator binding this setter expects, but the
   * method assigns whatever mediator it is given.
   */
  @Named("medicine")
  public static void injectModuleMediator(WhiteLabelSearchResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPagerUtils(WhiteLabelSearchResultFragment instance,
      PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectTabImages(WhiteLabelSearchResultFragment instance,
      List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTitles(WhiteLabelSearchResultFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectUiMessagesHandler(WhiteLabelSearchResultFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The base-class setters run before the eight fragment setters, in the order below. If a
   * provider throws from get(), injection stops there and every later field stays unset.
   */
  @Override
  public void injectMembers(WhiteLabelSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }
}
