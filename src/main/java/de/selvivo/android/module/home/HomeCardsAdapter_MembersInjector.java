/*
 * Sets the seven injectable fields of an existing HomeCardsAdapter. The constructor or create
 * stores one provider per dependency. injectMembers takes one value from each provider and writes
 * it through the matching static method, in a fixed order: application, chart manager,
 * preferences, fragment, module mediator, image wrapper, tracker. The static methods assign the
 * fields directly and are public, so they can be used without an injector instance. The @Named
 * qualifiers on two of them tie those fields to the "medicine" ModuleMediator and the "glide"
 * ImageWrapper bindings.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeCardsAdapter_MembersInjector implements MembersInjector<HomeCardsAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The AssignmentsFragment also comes from a provider, so whatever builds this injector has to be
   * able to supply one.
   */
  private final Provider<AssignmentsFragment> fragmentProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public HomeCardsAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AssignmentsFragment> fragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentProvider = fragmentProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HomeCardsAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AssignmentsFragment> fragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new HomeCardsAdapter_MembersInjector(applicationProvider, chartManagerProvider, preferencesProvider, fragmentProvider, moduleMediatorProvider, imageWrapperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(HomeCardsAdapter instance) {
    // Values are fetched at injection time, not when the injector is built, so each injectMembers
    // call asks every provider again; whether that yields new objects depends on each provider's
    // scope.
    injectApplication(instance, applicationProvider.get());
    injectChartManager(instance, chartManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // After this call the adapter holds the fragment, so the fragment stays referenced for as long
    // as the adapter does.
    injectFragment(instance, fragmentProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(HomeCardsAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectChartManager(HomeCardsAdapter instance, ChartManager chartManager) {
    instance.chartManager = chartManager;
  }

  public static void injectPreferences(HomeCardsAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFragment(HomeCardsAdapter instance, AssignmentsFragment fragment) {
    instance.fragment = fragment;
  }

  /**
   * The qualifier records which ModuleMediator binding feeds this field; it does not change what
   * the method assigns.
   */
  @Named("medicine")
  public static void injectModuleMediator(HomeCardsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * The "glide" qualifier selects the ImageWrapper binding for this field; the method itself
   * stores whatever it is given, null included.
   */
  @Named("glide")
  public static void injectImageWrapper(HomeCardsAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectTracker(HomeCardsAdapter instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
