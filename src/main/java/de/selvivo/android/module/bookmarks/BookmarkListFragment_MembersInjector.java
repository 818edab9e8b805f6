/*
 * Fills the injectable fields of a BookmarkListFragment from eleven Providers. injectMembers first
 * passes three values to the static setters of BaseAppFragment_MembersInjector. It then assigns
 * the fragment's own fields through this class's static setters, each of which writes a
 * package-visible field directly. UIMessagesHandler, SelvivoApplication and AppSharedPreferences
 * each come from two separate Providers, one for the base-class setters and one for the fragment's
 * own fields, so the two sides may hold different instances depending on the binding.
 */
package de.selvivo.android.module.bookmarks;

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

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  /**
   * Feeds the BaseAppFragment setter; uiMessagesHandlerProvider2 feeds the field declared in
   * BookmarkListFragment.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Supply the lists that the fragment's createTabs appends to; get() is called once per injection
   * for each.
   */
  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Parameters are positional, and six of them come in same-typed pairs (UIMessagesHandler,
   * SelvivoApplication, AppSharedPreferences). Swapping a pair still compiles but sends the values
   * to the wrong setters.
   */
  public BookmarkListFragment_MembersInjector(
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

  public static MembersInjector<BookmarkListFragment> create(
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
    return new BookmarkListFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BookmarkListFragment instance) {
    // Base-class values are set first, then the fragment's own fields; the fragment's onCreateView
    // reads these fields right after its component().inject(this) call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The second UIMessagesHandler and SelvivoApplication values go to the fields declared in
    // BookmarkListFragment itself.
    BookmarkListFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    BookmarkListFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    BookmarkListFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    BookmarkListFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    BookmarkListFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    BookmarkListFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    BookmarkListFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    BookmarkListFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectUiMessagesHandler(
      BookmarkListFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * Carries the same "medicine" qualifier as the moduleMediator field it fills.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      BookmarkListFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      BookmarkListFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Stores the list reference itself, so the appends in createTabs go into the list that the
   * Provider returned.
   */
  public static void injectTitles(BookmarkListFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(BookmarkListFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(BookmarkListFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectBundle(BookmarkListFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(
      BookmarkListFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
