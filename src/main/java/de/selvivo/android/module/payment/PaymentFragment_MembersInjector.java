/*
 * Fills the injectable fields of a PaymentFragment from ten providers, working down its class
 * chain: the BaseAppFragment fields first, then the SubscriptionFragment fields, then
 * PaymentFragment's own application and "medicine"-qualified ModuleMediator. The providers are
 * stored at construction, and each injectMembers call asks every one of them for a value, so the
 * object a field receives follows that provider's scope. Several types repeat along the chain
 * (three SelvivoApplication, two AppSharedPreferences and two ModuleMediator providers), so these
 * providers are matched to fields only by their position.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * Every Provider field is read on each injectMembers call. The numbered duplicates carry the
   * same type as an earlier field but feed a field at a lower level of the class chain.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<SelvivoApplication> applicationProvider3;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Argument order is the contract: callers must pass the providers in the sequence injectMembers
   * consumes them, because providers of the same type cannot be told apart by type.
   */
  public PaymentFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<SelvivoApplication> applicationProvider3,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.applicationProvider3 = applicationProvider3;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Static entry point that is equivalent to the constructor and keeps the same positional order.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<SelvivoApplication> applicationProvider3,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new PaymentFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider, trackerProvider, ratingHelperProvider, applicationProvider3, moduleMediatorProvider2);
  }

  /**
   * Writes PaymentFragment's own application field directly, without touching the fields of either
   * base class.
   */
  public static void injectApplication(PaymentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier matches the one on the field it fills, so the ModuleMediator supplied here comes
   * from the binding named "medicine". That binding need not be the one handed to the
   * SubscriptionFragment field.
   */
  @Named("medicine")
  public static void injectModuleMediator(PaymentFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Superclass fields go in first, so the inherited state is already present when the subclass
    // values are written. A provider that throws leaves every later field unset.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscriptionFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    SubscriptionFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    SubscriptionFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, ratingHelperProvider.get());
    // The third SelvivoApplication provider belongs to PaymentFragment's own injection point, not
    // to either base class.
    injectApplication(instance, applicationProvider3.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }
}
