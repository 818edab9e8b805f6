/*
 * Fills an SSOLoginActivity's injected fields from eight providers. The first four go through
 * RequestedOrientationActivity_MembersInjector to the base class's fields. The last four are
 * written straight into the activity's own fields by the static methods at the bottom, which need
 * those fields to be visible within this package. The activity has its own application, module
 * mediator and preferences fields alongside the base class's, so each of those types is supplied
 * by a second provider.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SSOLoginActivity_MembersInjector implements MembersInjector<SSOLoginActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Feeds the activity's own application field, separately from the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds appSharedPreferences, which the WebView client and both event handlers read and write.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers.
   */
  public SSOLoginActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Same argument order as the constructor. Three pairs of providers share a type, so swapped
   * arguments still compile but fill the wrong level's fields.
   */
  public static MembersInjector<SSOLoginActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SSOLoginActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        uiMessagesHandlerProvider,
        moduleMediatorProvider2,
        applicationProvider2,
        appSharedPreferencesProvider);
  }

  /**
   * Base-class fields are set first, then the activity's own, and each provider is read once per
   * call. A provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(SSOLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Each of these static methods writes a field directly, overwrites whatever it held and stores a
   * null as given. They can also be called on their own, outside injectMembers.
   */
  public static void injectUiMessagesHandler(
      SSOLoginActivity instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The annotation repeats the qualifier on the target field.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      SSOLoginActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(SSOLoginActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(
      SSOLoginActivity instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
