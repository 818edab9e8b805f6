/*
 * Fills a RegisterActivity's injected fields from nine providers, one per field. The first four
 * values go to RequestedOrientationActivity_MembersInjector and the last five to
 * AuthenticationActivity_MembersInjector, so the fields of the RequestedOrientationActivity level
 * are set before those of the authentication level. The application, module mediator and
 * preferences types each appear twice because each class level's field is filled from its own
 * provider.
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

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * A second provider of this type. It feeds
   * AuthenticationActivity_MembersInjector.injectModuleMediator, while moduleMediatorProvider
   * feeds the RequestedOrientationActivity level.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Feeds AuthenticationActivity_MembersInjector.injectApplication, separately from
   * applicationProvider, which serves the RequestedOrientationActivity level.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the authentication level's shared preferences, while preferencesProvider serves the
   * RequestedOrientationActivity level.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public RegisterActivity_MembersInjector(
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
   * Static factory taking the same argument order as the constructor. Swapping two providers of
   * the same type, such as the two SelvivoApplication ones, still compiles but fills the wrong
   * level's fields.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new RegisterActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        userInterfaceMessagesHandlerProvider,
        trackerProvider,
        moduleMediatorProvider2,
        applicationProvider2,
        appSharedPreferencesProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, in field order. Whether two same-type
   * providers return the same object depends on how they are bound. If a provider throws,
   * injection stops and the later fields stay unset.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // From here on, the values go to fields at the AuthenticationActivity level.
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, userInterfaceMessagesHandlerProvider.get());
    AuthenticationActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    AuthenticationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider2.get());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, applicationProvider2.get());
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, appSharedPreferencesProvider.get());
  }
}
