/*
 * Fills a SliderActivity from six providers. injectMembers first passes the application, module
 * mediator, preferences and download manager to RequestedOrientationActivity_MembersInjector's
 * static setters. It then assigns moduleMediator and application directly on the instance, using
 * the second pair of providers. create forwards its six arguments to the constructor in the same
 * order. The two static methods here set one field each from a value the caller supplies, without
 * touching any provider.
 */
package de.selvivo.android.app.presentation.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class SliderActivity_MembersInjector implements MembersInjector<SliderActivity> {
  private final Provider<SelvivoApplication> applicationProvider;
  /**
   * Feeds RequestedOrientationActivity_MembersInjector.injectModuleMediator; the separate
   * moduleMediatorProvider2 feeds the direct field write.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;
  private final Provider<AppSharedPreferences> preferencesProvider;
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  /**
   * Read only in injectMembers, for the direct moduleMediator assignment that follows the four
   * shared setters.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * There are two SelvivoApplication providers and two ModuleMediator providers, so swapping a
   * pair still compiles. Arguments must follow this exact order, with moduleMediatorProvider2
   * before applicationProvider2.
   */
  public SliderActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SliderActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2) {
    // Passes the arguments straight through in parameter order, so any reordering of the
    // constructor must be repeated here.
    return new SliderActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, moduleMediatorProvider2, applicationProvider2);
  }

  @Override
  public void injectMembers(SliderActivity instance) {
    // These four calls reuse RequestedOrientationActivity_MembersInjector's setters for the values
    // that class handles, and each takes its value from the first set of providers.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Runs after the four shared setters, with moduleMediator set before application. This class
    // also declares the fields it names, so these writes fill them from the second pair of
    // providers on every injection.
    instance.moduleMediator = moduleMediatorProvider2.get();
    instance.application = applicationProvider2.get();
  }

  public static void injectApplication(
      SliderActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(
      SliderActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
