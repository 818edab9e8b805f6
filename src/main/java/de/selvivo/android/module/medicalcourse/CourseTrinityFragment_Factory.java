/*
 * Builds fully injected CourseTrinityFragment instances for Dagger. get() creates the fragment
 * with its no-argument constructor, then sets three fields through BaseAppFragment_MembersInjector
 * and eight more through CourseTrinityFragment_MembersInjector, in the same order as that class's
 * injectMembers. The eleven providers are fixed at construction and each is queried once per get()
 * call, so every call returns a new fragment.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class CourseTrinityFragment_Factory implements Factory<CourseTrinityFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  /**
   * Second AppSharedPreferences provider, kept apart from preferencesProvider because it feeds the
   * CourseTrinityFragment_MembersInjector.injectPreferences setter, not the base-class one.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  /**
   * Third AppSharedPreferences provider, used only for the appSharedPreferences field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Application provider for the CourseTrinityFragment_MembersInjector.injectApplication setter;
   * applicationProvider serves the base-class setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CourseTrinityFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  public static CourseTrinityFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Forwards all eleven providers in constructor order; several share a type, so passing two
    // same-typed providers in swapped order still compiles and assigns their values to each
    // other's fields.
    return new CourseTrinityFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, preferencesProvider2, moduleMediatorProvider, offlineHelperProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Constructs the fragment with no injection at all; a caller using this directly gets a fragment
   * whose injected fields are still null.
   */
  public static CourseTrinityFragment newInstance() {
    return new CourseTrinityFragment();
  }

  @Override
  public CourseTrinityFragment get() {
    CourseTrinityFragment instance = newInstance();
    // Base-class fields go first, then the fragment's own, matching
    // CourseTrinityFragment_MembersInjector.injectMembers so both paths leave the fragment in the
    // same state.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The setters store the lists by reference, so the fragment holds the very list objects the
    // providers return.
    CourseTrinityFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    CourseTrinityFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineHelperProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    CourseTrinityFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }
}
