/*
 * Implements Dagger's MembersInjector for the home activity. It keeps one javax.inject Provider
 * per injected field, and injectMembers takes a value from each and writes it into the activity.
 * The first four values go to fields declared higher up the activity's class chain, through the
 * static helpers of RequestedOrientationActivity_MembersInjector. The rest go through this class's
 * own static methods, which assign the activity's package-private fields directly. Providers are
 * only stored at construction and are asked for values only when injectMembers runs.
 */
package de.selvivo.android.module.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeMedActivity_MembersInjector implements MembersInjector<HomeMedActivity> {
  /**
   * Feeds the application field set through the ancestor helper; applicationProvider2 feeds the
   * one HomeMedActivity declares.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the mediator field set through the ancestor helper; moduleMediatorProvider2 feeds
   * HomeMedActivity's own field with the "medicine" qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the ancestor's preferences field, while appSharedPreferencesProvider feeds
   * HomeMedActivity's appSharedPreferences.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the ancestor's download manager field; applicationDownloadManagerProvider2 is for the
   * field HomeMedActivity declares.
   */
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * A second SelvivoApplication provider exists because the superclass and HomeMedActivity each
   * declare their own field. The same holds for the other numbered providers.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Its value becomes tab 0 of the home screen and is asked first on back presses while that tab
   * is selected.
   */
  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<BookmatcherFragment> bookmatcherFragmentProvider;

  private final Provider<QbankFragment> qBankFragmentProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * The three tab list providers fill fields that initBottomNavigationData reassigns to new lists
   * during onCreate, so their values never reach the menu.
   */
  private final Provider<List<String>> tabTitlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> tabFragmentsProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2;

  /**
   * The tracker it supplies records the open event when the question-of-the-day result is shown.
   */
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Supplies the helper that onCreate asks to check for dynamic links.
   */
  private final Provider<DynamicLinksHelper> dynamicLinksHelperProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers without calling get, so nothing they supply is built until injectMembers
   * runs. The application, mediator, preferences and download manager providers come in pairs of
   * the same type, so swapping the two of a pair compiles but fills the wrong field. In each pair,
   * the first goes to the ancestor's field and the second to HomeMedActivity's.
   */
  public HomeMedActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<DynamicLinksHelper> dynamicLinksHelperProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.bookmatcherFragmentProvider = bookmatcherFragmentProvider;
    this.qBankFragmentProvider = qBankFragmentProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.medicalSearchResultFragmentProvider = medicalSearchResultFragmentProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.tabTitlesProvider = tabTitlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.tabFragmentsProvider = tabFragmentsProvider;
    this.applicationDownloadManagerProvider2 = applicationDownloadManagerProvider2;
    this.trackerProvider = trackerProvider;
    this.dynamicLinksHelperProvider = dynamicLinksHelperProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; each call
   * returns a new injector.
   */
  public static MembersInjector<HomeMedActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<DynamicLinksHelper> dynamicLinksHelperProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomeMedActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, appSharedPreferencesProvider, homeFragmentProvider, bookmatcherFragmentProvider, qBankFragmentProvider, moduleMediatorProvider2, medicalSearchResultFragmentProvider, settingsFragmentProvider, tabTitlesProvider, tabImagesProvider, tabFragmentsProvider, applicationDownloadManagerProvider2, trackerProvider, dynamicLinksHelperProvider, notificationsDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Ancestor fields are set first, then HomeMedActivity's own. Each provider is asked once per
   * call, and whether that yields a new or a shared object depends on its binding.
   */
  @Override
  public void injectMembers(HomeMedActivity instance) {
    // These four calls use the ancestor's helpers for the fields the ancestor class declares.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on, each value goes into a field that HomeMedActivity declares, through the static
    // methods below.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectBookmatcherFragment(instance, bookmatcherFragmentProvider.get());
    injectQBankFragment(instance, qBankFragmentProvider.get());
    // Uses the second mediator provider, the one bound to the "medicine" qualifier.
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectMedicalSearchResultFragment(instance, medicalSearchResultFragmentProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectTabTitles(instance, tabTitlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectTabFragments(instance, tabFragmentsProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectDynamicLinksHelper(instance, dynamicLinksHelperProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Each static inject method writes one field with no check, so a null from a provider is stored
   * as null. They are public and static, so they can be called without an injector instance.
   * Direct field access works because the fields have default access and this class is in the same
   * package.
   */
  public static void injectApplication(HomeMedActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(HomeMedActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectHomeFragment(HomeMedActivity instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectBookmatcherFragment(HomeMedActivity instance,
      BookmatcherFragment bookmatcherFragment) {
    instance.bookmatcherFragment = bookmatcherFragment;
  }

  public static void injectQBankFragment(HomeMedActivity instance, QbankFragment qBankFragment) {
    instance.qBankFragment = qBankFragment;
  }

  /**
   * The qualifier is repeated on the method to record which ModuleMediator binding the field
   * expects.
   */
  @Named("medicine")
  public static void injectModuleMediator(HomeMedActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectMedicalSearchResultFragment(HomeMedActivity instance,
      MedicalSearchResultFragment medicalSearchResultFragment) {
    instance.medicalSearchResultFragment = medicalSearchResultFragment;
  }

  public static void injectSettingsFragment(HomeMedActivity instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  /**
   * Assigns the list reference itself; the activity later replaces the reference rather than
   * adding to this list.
   */
  public static void injectTabTitles(HomeMedActivity instance, List<String> tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectTabImages(HomeMedActivity instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTabFragments(HomeMedActivity instance, List<Fragment> tabFragments) {
    instance.tabFragments = tabFragments;
  }

  public static void injectApplicationDownloadManager(HomeMedActivity instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }

  public static void injectTracker(HomeMedActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDynamicLinksHelper(HomeMedActivity instance,
      DynamicLinksHelper dynamicLinksHelper) {
    instance.dynamicLinksHelper = dynamicLinksHelper;
  }

  public static void injectNotificationsDataSource(HomeMedActivity instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }

  public static void injectUserRepository(HomeMedActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
