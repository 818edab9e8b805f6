/*
 * Fills the injected fields of a SubscriptionFragment that was created somewhere other than
 * SubscriptionFragment_Factory, for example by the Android framework. injectMembers takes one
 * value from each of six providers and writes it into the fragment. The three base-class fields go
 * through BaseAppFragment_MembersInjector, and the other three are set through this class's static
 * helpers. Those helpers assign the fields directly, so the fragment's fields must not be private.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This is the second AppSharedPreferences provider. It targets
   * SubscriptionFragment.appSharedPreferences, while preferencesProvider targets the base-class
   * preferences field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new SubscriptionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2, trackerProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // This resolves to this class's static injectApplication, not the base-class one, so it sets
    // SubscriptionFragment.application from the second application provider.
    injectApplication(instance, applicationProvider2.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectAppSharedPreferences(SubscriptionFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * It is static so SubscriptionFragment_Factory can reuse it without an injector instance. There
   * is no null check, so a null instance throws NullPointerException.
   */
  public static void injectApplication(SubscriptionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(SubscriptionFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
