/*
 * Fills the dependency fields of a HomeActivity from eleven providers held by one injector. A
 * caller builds the injector through create or the constructor, then calls injectMembers for each
 * activity; that call asks every provider once and writes each value straight into a field. The
 * first four values go to fields declared for RequestedOrientationActivity, through that class's
 * own injector. The remaining seven go to HomeActivity's own fields through the static setters at
 * the bottom, which can also be called alone to set a single field.
 */
package de.selvivo.android.module.usercontents;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can serve many activities, and each
 * injectMembers call asks the providers again.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Feeds the inherited application field; homeApplicationProvider below feeds HomeActivity's own
   * application field, so the two are kept as separate providers.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Paired with appSharedPreferencesProvider the same way: this one serves the inherited
   * preferences field, that one HomeActivity's appSharedPreferences field.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SelvivoApplication> homeApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * Each of the three tab providers supplies a whole list, which is stored by reference in the
   * matching field with no checks on its contents.
   */
  private final Provider<List<String>> tabTitlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> tabFragmentsProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public HomeActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> homeApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.homeApplicationProvider = homeApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.wlSearchResultFragmentProvider = wlSearchResultFragmentProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.tabTitlesProvider = tabTitlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.tabFragmentsProvider = tabFragmentsProvider;
  }

  /**
   * Passes its arguments through in the constructor's parameter order, so swapping two providers
   * of the same type, such as the two SelvivoApplication ones, would still compile but fill the
   * wrong fields.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> homeApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider) {
    return new HomeActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, homeApplicationProvider, appSharedPreferencesProvider, wlSearchResultFragmentProvider, settingsFragmentProvider, tabTitlesProvider, tabImagesProvider, tabFragmentsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Inherited fields are set before HomeActivity's own; if a provider throws here, every later
    // field stays unset.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on the static setters below write HomeActivity's own fields, one provider call
    // each.
    injectApplication(instance, homeApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectWlSearchResultFragment(instance, wlSearchResultFragmentProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectTabTitles(instance, tabTitlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectTabFragments(instance, tabFragmentsProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to be visible to this package; the same holds for
   * each setter below.
   */
  public static void injectApplication(
      HomeActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(
      HomeActivity instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectWlSearchResultFragment(
      HomeActivity instance, WhiteLabelSearchResultFragment wlSearchResultFragment) {
    instance.wlSearchResultFragment = wlSearchResultFragment;
  }

  public static void injectSettingsFragment(
      HomeActivity instance, SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  public static void injectTabTitles(HomeActivity instance, List<String> tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectTabImages(HomeActivity instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTabFragments(HomeActivity instance, List<Fragment> tabFragments) {
    instance.tabFragments = tabFragments;
  }
}
