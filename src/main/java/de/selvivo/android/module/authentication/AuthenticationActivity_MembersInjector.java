/*
 * Fills the dependency fields of an AuthenticationActivity with Dagger. The constructor or create
 * stores nine Providers, and injectMembers takes one value from each and assigns it in a fixed
 * order. The first four go through RequestedOrientationActivity_MembersInjector into fields
 * inherited from that superclass. The last five go through this class's static inject methods into
 * fields declared on AuthenticationActivity itself. Both levels declare an application, a
 * ModuleMediator and a preferences field, so there is a separate provider of each of those types
 * for each field.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can fill any number of activities; each
 * injectMembers call asks every provider again.
 */
public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Feeds the subclass's own moduleMediator field, which carries the medicine qualifier;
   * moduleMediatorProvider feeds the inherited field instead.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Feeds AuthenticationActivity's own application field; applicationProvider goes to the
   * inherited one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the subclass's appSharedPreferences field, apart from the inherited field filled through
   * preferencesProvider.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.userInterfaceMessagesHandlerProvider = userInterfaceMessagesHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Takes the providers in the constructor's order; swapping two of the same type still compiles
   * but puts each value into the other field.
   */
  public static MembersInjector<AuthenticationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new AuthenticationActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, userInterfaceMessagesHandlerProvider, trackerProvider, moduleMediatorProvider2, applicationProvider2, appSharedPreferencesProvider);
  }

  /**
   * Static setters assign the field directly, so the field must not be private, and a caller can
   * use them alone to set one dependency, for example a fake in a test.
   */
  public static void injectAppSharedPreferences(AuthenticationActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(AuthenticationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier matches the one on the activity's field, naming which ModuleMediator binding
   * this setter expects.
   */
  @Named("medicine")
  public static void injectModuleMediator(AuthenticationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTracker(AuthenticationActivity instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserInterfaceMessagesHandler(AuthenticationActivity instance,
      UIMessagesHandler userInterfaceMessagesHandler) {
    instance.userInterfaceMessagesHandler = userInterfaceMessagesHandler;
  }

  /**
   * Inherited fields are set before the subclass's own; same-typed values never overwrite each
   * other because each lands in a different field.
   */
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on, values go into fields declared on AuthenticationActivity.
    injectUserInterfaceMessagesHandler(instance, userInterfaceMessagesHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }
}
