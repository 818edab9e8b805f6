/*
 * Sets the injectable fields of an already constructed CourseTrinityFragment and offers one static
 * setter per fragment field it handles. injectMembers fills three fields through
 * BaseAppFragment_MembersInjector first, then eight through these setters;
 * CourseTrinityFragment_Factory.get calls the same setters in the same order after creating the
 * fragment itself. Each value is read from its provider once per injectMembers call and stored by
 * reference.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseTrinityFragment_MembersInjector implements MembersInjector<CourseTrinityFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Feeds injectApplication; applicationProvider feeds the base-class setter, so the fragment
   * receives an application value twice, each from its own provider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CourseTrinityFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CourseTrinityFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Forwards the eleven providers in constructor order; three are AppSharedPreferences and two
    // SelvivoApplication providers, so only their position decides which field each of those
    // fills.
    return new CourseTrinityFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, preferencesProvider2, moduleMediatorProvider, offlineHelperProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Each static setter writes its argument straight into a package-visible field with no null
   * check; the factory calls them too, so changing one changes both injection paths.
   */
  public static void injectTitles(CourseTrinityFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(CourseTrinityFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(CourseTrinityFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  /**
   * Called after the base-class preferences setter in both injection paths, with the value from
   * preferencesProvider2.
   */
  public static void injectPreferences(CourseTrinityFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @Named("medicine")
  public static void injectModuleMediator(CourseTrinityFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectOfflineHelper(CourseTrinityFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }

  public static void injectAppSharedPreferences(CourseTrinityFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Like injectPreferences, this runs after the base-class application setter, here with the value
   * from applicationProvider2.
   */
  public static void injectApplication(CourseTrinityFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Empty or null lists are stored as given; nothing here checks the two lists against each
    // other, for example that titles and tabImages have the same size.
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }
}
