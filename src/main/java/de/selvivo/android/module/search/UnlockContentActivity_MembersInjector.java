/*
 * Fills the injected fields of an UnlockContentActivity from seven providers. The first four go to
 * fields of the RequestedOrientationActivity parent through that class's static helpers. The last
 * three go to the activity's own fields through the public static inject methods below, each of
 * which sets exactly one field. Two pairs of providers share a type: preferencesProvider and
 * appSharedPreferencesProvider both give AppSharedPreferences, and applicationProvider and
 * activityApplicationProvider both give the application object, the first of each pair for the
 * parent and the second for the activity itself. Every provider is asked once per injectMembers
 * call.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class UnlockContentActivity_MembersInjector implements MembersInjector<UnlockContentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UnlockContentFragment> unlockContentFragmentProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Kept apart from applicationProvider because it feeds the activity's own application field
   * rather than the parent's.
   */
  private final Provider<SelvivoApplication> activityApplicationProvider;

  public UnlockContentActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> activityApplicationProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.unlockContentFragmentProvider = unlockContentFragmentProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.activityApplicationProvider = activityApplicationProvider;
  }

  public static MembersInjector<UnlockContentActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> activityApplicationProvider) {
    return new UnlockContentActivity_MembersInjector(
        applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, unlockContentFragmentProvider, appSharedPreferencesProvider, activityApplicationProvider);
  }

  /**
   * Parent fields are filled first and then the activity's own three, each from a fresh provider
   * call.
   */
  @Override
  public void injectMembers(UnlockContentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUnlockContentFragment(instance, unlockContentFragmentProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, activityApplicationProvider.get());
  }

  public static void injectUnlockContentFragment(UnlockContentActivity instance,
      UnlockContentFragment unlockContentFragment) {
    instance.unlockContentFragment = unlockContentFragment;
  }

  public static void injectAppSharedPreferences(UnlockContentActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes the application field as declared on UnlockContentActivity; the parent's value is set
   * separately through RequestedOrientationActivity_MembersInjector.injectApplication.
   */
  public static void injectApplication(UnlockContentActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
