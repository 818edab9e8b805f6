/*
 * Dagger factory for FirebaseAnalyticsTracker. get builds the tracker through its constructor and
 * then sets its field through the members injector, asking the provider once for each step.
 */
package de.selvivo.android.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsTracker_Factory implements Factory<FirebaseAnalyticsTracker> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseAnalyticsTracker_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    FirebaseAnalyticsTracker instance = newInstance(firebaseAnalyticsProvider.get());
    // The constructor already set the field; this overwrites it with the provider's second result.
    // Whether that is the same object depends on the provider's scope.
    FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    return instance;
  }

  public static FirebaseAnalyticsTracker_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsTracker_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsTracker newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseAnalyticsTracker(firebaseAnalytics);
  }
}
