/*
 * Fills the injected fields of a SubscriptionActivity from seven providers. injectMembers first
 * sets the five fields inherited from the base activity through
 * RequestedOrientationActivity_MembersInjector. It then sets the activity's own
 * subscriptionFragment and preferences fields through the static helpers here. Each call to
 * injectMembers asks every provider for a fresh value, so a provider that creates new instances
 * gives each injection its own.
 */
package de.selvivo.android.module.payment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector
    implements MembersInjector<SubscriptionActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the preferences field inherited from the base activity.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the fragment that the activity hosts; SubscriptionFragment has an injectable
   * constructor.
   */
  private final Provider<SubscriptionFragment> subscriptionFragmentProvider;

  /**
   * Second AppSharedPreferences provider, feeding the activity's own preferences field; it is kept
   * apart from preferencesProvider, and the two need not return the same object.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  public SubscriptionActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscriptionFragment> subscriptionFragmentProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.subscriptionFragmentProvider = subscriptionFragmentProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Static factory that only forwards to the constructor, so the providers must be passed in the
   * constructor's order.
   */
  public static MembersInjector<SubscriptionActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscriptionFragment> subscriptionFragmentProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new SubscriptionActivity_MembersInjector(
        applicationProvider, 
        moduleMediatorProvider, 
        preferencesProvider, 
        sharedPreferencesProvider, 
        applicationDownloadManagerProvider, 
        subscriptionFragmentProvider, 
        preferencesProvider2);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Inherited fields are set before the activity's own, and both preferences fields get filled,
    // each from its own provider.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectSubscriptionFragment(instance, subscriptionFragmentProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Static and writing the field directly, so it works without an injector instance but needs the
   * field to stay visible in this package.
   */
  public static void injectSubscriptionFragment(SubscriptionActivity instance,
      SubscriptionFragment subscriptionFragment) {
    instance.subscriptionFragment = subscriptionFragment;
  }

  /**
   * Sets only the subclass's preferences field; the inherited one is set through the base
   * injector's injectPreferences.
   */
  public static void injectPreferences(SubscriptionActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
