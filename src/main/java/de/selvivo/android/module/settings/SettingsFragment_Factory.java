/*
 * Builds ready-to-use SettingsFragment objects for Dagger. get() creates a new fragment through
 * newInstance, then fills its nine dependency fields. It does this by calling the static setters
 * of SettingsFragment_MembersInjector with one get() from each held provider, and then returns the
 * fragment. Construction and field injection therefore happen in a single call, and the caller
 * receives a fully populated fragment without ever touching the injector class.
 */
package de.selvivo.android.module.settings;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<ContentLanguageDataSource> contentLanguageDataSourceProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SettingsFragment_Factory(Provider<SelvivoApplication> applicationProvider,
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
   * Every call returns a new SettingsFragment. The setters run in the same order as in
   * SettingsFragment_MembersInjector.injectMembers, so a fragment built here and one injected
   * there get the same nine fields.
   */
  @Override
  public SettingsFragment get() {
    SettingsFragment instance = newInstance();
    // Each provider is asked once per fragment. If any get() throws, the partly filled fragment is
    // never returned and the exception reaches the caller of get().
    SettingsFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SettingsFragment_MembersInjector.injectRatingHelper(instance, ratingHelperProvider.get());
    SettingsFragment_MembersInjector.injectBillingDataSource(instance, billingDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectContentLanguageDataSource(instance, contentLanguageDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * It takes the nine providers in the same order as the constructor and only stores them, so
   * nothing is resolved or built until get() runs.
   */
  public static SettingsFragment_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ContentLanguageDataSource> contentLanguageDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SettingsFragment_Factory(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, trackerProvider, ratingHelperProvider, billingDataSourceProvider, notificationsDataSourceProvider, contentLanguageDataSourceProvider, moduleMediatorProvider);
  }

  /**
   * It returns a bare fragment with every injected field still unset; only get() fills them.
   */
  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
}
