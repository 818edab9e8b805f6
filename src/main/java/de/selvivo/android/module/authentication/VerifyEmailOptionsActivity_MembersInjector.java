/*
 * Fills a VerifyEmailOptionsActivity's injected fields. Four base-class fields are set through
 * RequestedOrientationActivity_MembersInjector, and the activity's own verifyEmailOptionsFragment
 * through the static method below. The fragment comes from a provider like any other dependency,
 * so the activity receives it already built instead of creating it.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class VerifyEmailOptionsActivity_MembersInjector implements MembersInjector<VerifyEmailOptionsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the fragment object for the activity's own field. Whether each get() returns a fresh
   * fragment depends on how it is bound.
   */
  private final Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers.
   */
  public VerifyEmailOptionsActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.verifyEmailOptionsFragmentProvider = verifyEmailOptionsFragmentProvider;
  }

  /**
   * Factory taking the same five providers in the constructor's order. Their types all differ, so
   * a swap is a compile error.
   */
  public static MembersInjector<VerifyEmailOptionsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider) {
    return new VerifyEmailOptionsActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        verifyEmailOptionsFragmentProvider);
  }

  /**
   * The fragment is fetched and stored last, after every base-class field is in place. A failure
   * in its provider therefore still leaves those fields set.
   */
  @Override
  public void injectMembers(VerifyEmailOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    injectVerifyEmailOptionsFragment(instance, verifyEmailOptionsFragmentProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private. Any earlier value is replaced, and
   * a null is stored as given.
   */
  public static void injectVerifyEmailOptionsFragment(
      VerifyEmailOptionsActivity instance,
      VerifyEmailOptionsFragment verifyEmailOptionsFragment) {
    instance.verifyEmailOptionsFragment = verifyEmailOptionsFragment;
  }
}
