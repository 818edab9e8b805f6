/*
 * Fills a VideoSliderActivity from six providers. injectMembers hands the first four values to
 * RequestedOrientationActivity_MembersInjector's static setters and then writes application and
 * moduleMediator directly from the second pair of providers. Unlike
 * SliderActivity_MembersInjector, both the constructor and create put the second application
 * provider before the second ModuleMediator provider. Callers must therefore follow this class's
 * own parameter order.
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

public final class VideoSliderActivity_MembersInjector implements MembersInjector<VideoSliderActivity> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<ModuleMediator> moduleMediatorProvider;
  private final Provider<AppSharedPreferences> preferencesProvider;
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  /**
   * Because this has the same type as applicationProvider, swapping the two in a call still
   * compiles; the position in the argument list is the only thing that decides which one is used
   * where.
   */
  private final Provider<SelvivoApplication> applicationProvider2;
  /**
   * Comes last in the constructor and create here, which is the reverse of the order in
   * SliderActivity_MembersInjector for the same pair of providers.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public VideoSliderActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  public static MembersInjector<VideoSliderActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    // Forwards the arguments in declaration order. Both copies of each type are passed by position
    // alone.
    return new VideoSliderActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(VideoSliderActivity instance) {
    // The first four providers go through the shared setters of
    // RequestedOrientationActivity_MembersInjector, one get call each.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The direct writes run last, and application is set before moduleMediator. Each call to
    // injectMembers queries these two providers again.
    instance.application = applicationProvider2.get();
    instance.moduleMediator = moduleMediatorProvider2.get();
  }

  public static void injectApplication(
      VideoSliderActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(
      VideoSliderActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
