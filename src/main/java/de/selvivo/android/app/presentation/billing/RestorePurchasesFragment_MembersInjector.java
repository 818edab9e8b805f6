/*
 * Fills four fields of a RestorePurchasesFragment: application, preferences, moduleMediator and
 * tracker. The providers passed to create or the constructor are held until injectMembers, which
 * reads each one once and passes the result to a static setter that assigns the field directly.
 * Unlike the other fragment injectors here, it calls no base-class injector, so only these four
 * members are set.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

public final class RestorePurchasesFragment_MembersInjector implements MembersInjector<RestorePurchasesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public RestorePurchasesFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The four providers go in the fixed order application, preferences, moduleMediator, tracker.
   * Their types all differ, so a mix-up fails to compile.
   */
  public static MembersInjector<RestorePurchasesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new RestorePurchasesFragment_MembersInjector(applicationProvider, preferencesProvider, moduleMediatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RestorePurchasesFragment instance) {
    // Each call to injectMembers asks the providers again and overwrites all four fields.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(RestorePurchasesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(RestorePurchasesFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Expects the ModuleMediator bound under the medicine qualifier. Called directly, it accepts any
   * instance, including null, since it only assigns.
   */
  @Named("medicine")
  public static void injectModuleMediator(RestorePurchasesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTracker(RestorePurchasesFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
