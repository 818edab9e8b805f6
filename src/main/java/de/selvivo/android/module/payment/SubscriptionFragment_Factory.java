/*
 * Builds a SubscriptionFragment for Dagger and fills its six injected dependencies in one call.
 * The factory holds one Provider per dependency. get() constructs the fragment with its
 * no-argument constructor, then takes a value from each provider and passes it to the static
 * inject methods. The three BaseAppFragment fields are filled first, then the three fields
 * declared on SubscriptionFragment. SubscriptionFragment_MembersInjector repeats the same sequence
 * for fragments that already exist.
 */
package de.selvivo.android.module.payment;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscriptionFragment_Factory implements Factory<SubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This has the same type as preferencesProvider but stays separate: that provider feeds the
   * base-class preferences field, while this one feeds SubscriptionFragment's own
   * appSharedPreferences field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public SubscriptionFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  @Override
  public SubscriptionFragment get() {
    // Each call makes a new fragment and asks every provider again, so whether dependencies are
    // shared between fragments depends on how they are bound.
    SubscriptionFragment instance = newInstance();
    // Base-class fields are filled before the subclass fields, in the same order injectMembers
    // uses.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscriptionFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscriptionFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    SubscriptionFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static SubscriptionFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new SubscriptionFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2, trackerProvider);
  }

  /**
   * This only constructs the fragment and injects nothing, so a caller that uses it directly must
   * fill the fields itself.
   */
  public static SubscriptionFragment newInstance() {
    return new SubscriptionFragment();
  }
}
