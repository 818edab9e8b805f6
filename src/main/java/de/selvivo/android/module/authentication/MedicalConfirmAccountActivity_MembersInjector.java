/*
 * Fills MedicalConfirmAccountActivity's fields from six providers, acting as a Dagger
 * MembersInjector. injectMembers() first sets the four fields handled by
 * RequestedOrientationActivity's static setters, then the two fragment fields declared on the
 * activity through this class's own setters. Both fragment providers are asked for an instance on
 * every injection, before onCreate decides which fragment to show, even though only one is placed
 * in the container.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class MedicalConfirmAccountActivity_MembersInjector implements MembersInjector<MedicalConfirmAccountActivity> {
  /**
   * This and the next three providers feed the RequestedOrientationActivity setters.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider;

  private final Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider;

  public MedicalConfirmAccountActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider,
      Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.confirmAccountFragmentProvider = confirmAccountFragmentProvider;
    this.confirmSocialAccountFragmentProvider = confirmSocialAccountFragmentProvider;
  }

  /**
   * Forwards its arguments in order to the constructor. All six provider types differ, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<MedicalConfirmAccountActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<MedicalConfirmAccountFragment> confirmAccountFragmentProvider,
      Provider<MedicalSocialLoginConfirmAccountFragment> confirmSocialAccountFragmentProvider) {
    return new MedicalConfirmAccountActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, confirmAccountFragmentProvider, confirmSocialAccountFragmentProvider);
  }

  /**
   * Static, so a caller can set one fragment field without running the whole injector.
   */
  public static void injectConfirmAccountFragment(MedicalConfirmAccountActivity instance,
      MedicalConfirmAccountFragment confirmAccountFragment) {
    instance.confirmAccountFragment = confirmAccountFragment;
  }

  public static void injectConfirmSocialAccountFragment(MedicalConfirmAccountActivity instance,
      MedicalSocialLoginConfirmAccountFragment confirmSocialAccountFragment) {
    instance.confirmSocialAccountFragment = confirmSocialAccountFragment;
  }

  @Override
  public void injectMembers(MedicalConfirmAccountActivity instance) {
    // Base-class fields are set first, then this activity's two fragments. If a get() throws, the
    // fields set earlier remain assigned.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectConfirmAccountFragment(instance, confirmAccountFragmentProvider.get());
    injectConfirmSocialAccountFragment(instance, confirmSocialAccountFragmentProvider.get());
  }
}
