/*
 * Supplies a NursingSubscriptionFragment with eight dependencies. injectMembers first sets the
 * three members inherited from the base fragment through BaseAppFragment_MembersInjector. It then
 * sets the fragment's own application, imageWrapper, preferences, moduleMediator and tracker
 * through the static methods below, each taking one object from its stored provider.
 * SelvivoApplication and AppSharedPreferences each have two providers, one for the inherited
 * member and one for the fragment's own, so the two can be given different objects.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NursingSubscriptionFragment_MembersInjector implements MembersInjector<NursingSubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field. It is separate from applicationProvider, which
   * feeds the inherited one.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public NursingSubscriptionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Order is positional and several neighbours share a type. applicationProvider and
   * fragmentApplicationProvider are both SelvivoApplication providers, and preferencesProvider and
   * fragmentPreferencesProvider are both AppSharedPreferences providers, so a swap compiles and
   * quietly sends objects to the wrong member.
   */
  public static MembersInjector<NursingSubscriptionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new NursingSubscriptionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, imageWrapperProvider, fragmentPreferencesProvider, moduleMediatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(NursingSubscriptionFragment instance) {
    // Base-class members are set first. The fragment's own application and preferences are written
    // afterwards from their own providers, so both the inherited and the own values are present
    // once the call returns.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(NursingSubscriptionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The glide qualifier marks that the ImageWrapper expected here is the binding qualified that
   * way, not another ImageWrapper binding.
   */
  @Named("glide")
  public static void injectImageWrapper(NursingSubscriptionFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * Takes the ModuleMediator qualified as medicine. The assignment is direct, with no null check,
   * so whatever the caller passes is stored as it is.
   */
  @Named("medicine")
  public static void injectModuleMediator(NursingSubscriptionFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(NursingSubscriptionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Sets tracker last in injectMembers. No step depends on that order, since each method touches
   * only its own field.
   */
  public static void injectTracker(NursingSubscriptionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
