/*
 * Writes the preferences and tracker fields of an AppRatingHelper that already exists.
 * injectMembers takes both values from the stored providers. injectPreferences and injectTracker
 * each store a value the caller supplies, and are used by AppRatingHelper_Factory right after
 * construction.
 */
package de.selvivo.android.app.presentation.apprating;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class AppRatingHelper_MembersInjector implements MembersInjector<AppRatingHelper> {
  private final Provider<AppSharedPreferences> preferencesProvider;
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public AppRatingHelper_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AppRatingHelper> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new AppRatingHelper_MembersInjector(preferencesProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AppRatingHelper instance) {
    // Each run calls get on both providers, so injecting the same helper twice replaces both
    // fields with the providers' current results.
    instance.preferences = preferencesProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectPreferences(
      AppRatingHelper instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Static, so it can be used without an injector object; the field is assigned directly and must
   * be visible here.
   */
  public static void injectTracker(
      AppRatingHelper instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
