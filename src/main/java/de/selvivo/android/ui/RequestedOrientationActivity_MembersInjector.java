/*
 * Dagger members injector for RequestedOrientationActivity. It holds one Provider per injected
 * field, and when injectMembers receives an activity it asks each provider for a value and writes
 * that value directly into the matching field. The static inject methods do the writing, so the
 * fields must not be private and must sit in the same package. Fields are set in a fixed order:
 * application, mediator, preferences, then download manager.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class RequestedOrientationActivity_MembersInjector implements MembersInjector<RequestedOrientationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  public RequestedOrientationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<RequestedOrientationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new RequestedOrientationActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(RequestedOrientationActivity instance) {
    // get() is called on every injection, so two activities share an instance only if the binding
    // behind that provider is scoped.
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
  }

  public static void injectApplication(
      RequestedOrientationActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Carries the same qualifier as the field, so the value passed in comes from the binding for the
   * "medicine" mediator.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      RequestedOrientationActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(
      RequestedOrientationActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplicationDownloadManager(
      RequestedOrientationActivity instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }
}
