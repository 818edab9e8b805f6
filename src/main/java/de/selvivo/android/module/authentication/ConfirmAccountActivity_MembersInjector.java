/*
 * Fills a ConfirmAccountActivity's fields with Dagger. Four providers feed the fields inherited
 * from RequestedOrientationActivity through that class's injector, and a fifth supplies the
 * ConfirmAccountFragment held by the activity. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ConfirmAccountActivity_MembersInjector implements MembersInjector<ConfirmAccountActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Yields the fragment the activity keeps; whether each get returns a new or a shared instance is
   * up to the Dagger binding, not this class.
   */
  private final Provider<ConfirmAccountFragment> confirmAccountFragmentProvider;

  public ConfirmAccountActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.confirmAccountFragmentProvider = confirmAccountFragmentProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<ConfirmAccountActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    return new ConfirmAccountActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, confirmAccountFragmentProvider);
  }

  /**
   * Assigns the field directly, so it can also be used alone to hand the activity a particular
   * fragment, for example in a test.
   */
  public static void injectConfirmAccountFragment(ConfirmAccountActivity instance,
      ConfirmAccountFragment confirmAccountFragment) {
    instance.confirmAccountFragment = confirmAccountFragment;
  }

  /**
   * Inherited fields are filled first, then the fragment. Each provider is asked once per call, so
   * injecting two activities asks the fragment provider twice.
   */
  @Override
  public void injectMembers(ConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectConfirmAccountFragment(instance, confirmAccountFragmentProvider.get());
  }
}
