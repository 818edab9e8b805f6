/*
 * Builds an AppRatingHelper with its preferences and tracker fields set. get constructs it through
 * newInstance and then passes values from the two stored providers to
 * AppRatingHelper_MembersInjector's static setters. Since the providers are only read in get, each
 * call fetches the preferences and tracker anew.
 */
package de.selvivo.android.app.presentation.apprating;

import dagger.internal.Factory;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates an {@link AppRatingHelper} and injects its members.
 */
public final class AppRatingHelper_Factory implements Factory<AppRatingHelper> {
  private final Provider<AppSharedPreferences> preferencesProvider;
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public AppRatingHelper_Factory(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppRatingHelper get() {
    // The helper is constructed before anything is injected, so its constructor cannot rely on
    // preferences or tracker being set.
    AppRatingHelper instance = newInstance();
    AppRatingHelper_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AppRatingHelper_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AppRatingHelper_Factory create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new AppRatingHelper_Factory(preferencesProvider, trackerProvider);
  }

  /** Proxies {@link AppRatingHelper#AppRatingHelper()}. */
  public static AppRatingHelper newInstance() {
    // Only runs the no-argument constructor; preferences and tracker remain unset until injected.
    return new AppRatingHelper();
  }
}
