/*
 * Supplies a SubscriptionFragment with eight dependencies. injectMembers first sets the three
 * members inherited from the base fragment through BaseAppFragment_MembersInjector. It then sets
 * the fragment's own application, preferences, moduleMediator, tracker and ratingHelper through
 * the static setters below, reading each stored provider once. Application and preferences each
 * have two providers, one for the inherited member and one for the fragment's own, so these may
 * receive different objects.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, while applicationProvider feeds the inherited
   * member.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  /**
   * Feeds the fragment's own preferences field, while preferencesProvider feeds the inherited
   * member.
   */
  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
  }

  /**
   * Arguments are positional. The second and fourth are both SelvivoApplication providers, and the
   * third and fifth are both AppSharedPreferences providers, so swapping either pair compiles and
   * sends the objects to the wrong members.
   */
  public static MembersInjector<SubscriptionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider) {
    return new SubscriptionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, fragmentPreferencesProvider, moduleMediatorProvider, trackerProvider, ratingHelperProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Inherited members are set first, then the five fragment fields. Each setter only assigns, so
    // a provider that returns null leaves that field null without an error.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
  }

  public static void injectApplication(SubscriptionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(SubscriptionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The medicine qualifier marks that the ModuleMediator expected is the binding qualified that
   * way, not an unqualified one.
   */
  @Named("medicine")
  public static void injectModuleMediator(SubscriptionFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTracker(SubscriptionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Set last in injectMembers. Like the other setters, it can be called directly with any
   * AppRatingHelper, bypassing the provider.
   */
  public static void injectRatingHelper(SubscriptionFragment instance,
      AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }
}
