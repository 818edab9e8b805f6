/*
 * Writes nine dependencies into an existing SettingsFragment for Dagger. injectMembers resolves
 * each held provider once and passes the value to one static setter per field, in a fixed order
 * that ends with the @Named("medicine") module mediator. The public static setters are also called
 * directly by SettingsFragment_Factory.get(), so both paths assign the same fields, and a change
 * to any setter affects both. Each setter is a plain assignment to a fragment field in this
 * package, so those fields must stay non-private for the code to compile.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<ContentLanguageDataSource> contentLanguageDataSourceProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SettingsFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ContentLanguageDataSource> contentLanguageDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.contentLanguageDataSourceProvider = contentLanguageDataSourceProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * It stores the providers without calling them; nothing is resolved until injectMembers runs, so
   * the injector can exist before any fragment does.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ContentLanguageDataSource> contentLanguageDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SettingsFragment_MembersInjector(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, trackerProvider, ratingHelperProvider, billingDataSourceProvider, notificationsDataSourceProvider, contentLanguageDataSourceProvider, moduleMediatorProvider);
  }

  /**
   * Unlike SettingsFragment_Factory.get(), this does not create the fragment; it fills one made
   * elsewhere. Calling it again on the same fragment overwrites all nine fields with fresh get()
   * results.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // The setters run in field order. If a provider throws partway, the fields set before it keep
    // their new values and the rest stay as they were.
    injectApplication(instance, applicationProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectBillingDataSource(instance, billingDataSourceProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    injectContentLanguageDataSource(instance, contentLanguageDataSourceProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Like every setter below, it assigns the value as given, null included, with no check and no
   * effect beyond that one field write.
   */
  public static void injectApplication(SettingsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectOfflineContentManager(SettingsFragment instance,
      OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTracker(SettingsFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRatingHelper(SettingsFragment instance, AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectBillingDataSource(SettingsFragment instance,
      BillingDataSource billingDataSource) {
    instance.billingDataSource = billingDataSource;
  }

  public static void injectNotificationsDataSource(SettingsFragment instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }

  public static void injectContentLanguageDataSource(SettingsFragment instance,
      ContentLanguageDataSource contentLanguageDataSource) {
    instance.contentLanguageDataSource = contentLanguageDataSource;
  }

  @Named("medicine")
  public static void injectModuleMediator(SettingsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
