/*
 * Sets the injected mFirebaseAnalytics field of an existing FirebaseAnalyticsTracker from a
 * provider. The static injectMFirebaseAnalytics lets the factory set the field directly from a
 * value it already holds.
 */
package de.selvivo.android.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseAnalyticsTracker_MembersInjector implements MembersInjector<FirebaseAnalyticsTracker> {
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public FirebaseAnalyticsTracker_MembersInjector(
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<FirebaseAnalyticsTracker> create(
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new FirebaseAnalyticsTracker_MembersInjector(mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(FirebaseAnalyticsTracker instance) {
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMFirebaseAnalytics(FirebaseAnalyticsTracker instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // A direct field write, which works because the field is package-private and this class sits
    // in the same package.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
