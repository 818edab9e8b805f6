/*
 * Fills the injected fields of VideoLibraryFragment from providers. injectMembers first sets the
 * three base-class fields through BaseAppFragment_MembersInjector, then the fragment's own five
 * through the static inject methods. The fragment declares its own application field hiding the
 * base one, so each is filled from a separate provider. Injection happens in onCreateView before
 * setupTabs, so the titles and tabImages set here are later replaced by createTabs.
 */
package de.selvivo.android.module.structure;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class VideoLibraryFragment_MembersInjector implements MembersInjector<VideoLibraryFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Stores each provider; nothing is resolved until injectMembers runs.
   */
  public VideoLibraryFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * The parameter order must match the constructor, since both application providers and both
   * preference providers share a type.
   */
  public static MembersInjector<VideoLibraryFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new VideoLibraryFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  public static void injectAppSharedPreferences(VideoLibraryFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(VideoLibraryFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPagerUtils(VideoLibraryFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectTabImages(VideoLibraryFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTitles(VideoLibraryFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  /**
   * Each get() is called at injection time, so every injection receives whatever its provider
   * supplies then.
   */
  @Override
  public void injectMembers(VideoLibraryFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    // Fills the base-class application field; the subclass's own field is filled below from
    // applicationProvider2.
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }
}
