/*
 * Sets the application and tracker fields of SelectBookmarkListAdapter from two providers. The
 * constructor and create only store the providers, so no value is obtained until injectMembers
 * runs. injectMembers calls get once on each provider and assigns the result directly to the
 * package-private field.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class SelectBookmarkListAdapter_MembersInjector implements MembersInjector<SelectBookmarkListAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public SelectBookmarkListAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SelectBookmarkListAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new SelectBookmarkListAdapter_MembersInjector(applicationProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SelectBookmarkListAdapter instance) {
    // The application must be in place before any row is tapped, because the click listener calls
    // isConnected on it. The adapter's constructor runs this injection first, which ensures that.
    injectApplication(instance, applicationProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(SelectBookmarkListAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(SelectBookmarkListAdapter instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
