/*
 * Fills a SubscribedUserActivity's fields: first the four inherited fields declared by
 * RequestedOrientationActivity, set through that class's injector, then the activity's own
 * SubscribedUserFragment. Providers are stored at construction and queried anew on every
 * injectMembers call. SubscribedUserFragment has an @Inject constructor, so the fragment provider
 * can construct it and inject its fields the way SubscribedUserFragment_Factory.get does. The
 * activity therefore receives a fragment that is already wired.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SubscribedUserActivity_MembersInjector implements MembersInjector<SubscribedUserActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SubscribedUserFragment> subscribedUserFragmentProvider;

  /**
   * Providers are kept as given and nothing is resolved until injectMembers runs, so a binding
   * that cannot be built only fails at that point.
   */
  public SubscribedUserActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.subscribedUserFragmentProvider = subscribedUserFragmentProvider;
  }

  public static MembersInjector<SubscribedUserActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    return new SubscribedUserActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, subscribedUserFragmentProvider);
  }

  /**
   * Plain field write with no checks; a null fragment is stored as it is.
   */
  public static void injectSubscribedUserFragment(SubscribedUserActivity instance,
      SubscribedUserFragment subscribedUserFragment) {
    instance.subscribedUserFragment = subscribedUserFragment;
  }

  @Override
  public void injectMembers(SubscribedUserActivity instance) {
    // Inherited fields are set first and the subclass field last. Each get() may return a shared
    // or a fresh object, depending on how its binding is scoped.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // A fragment is pulled from the provider on every call, so injecting the same activity twice
    // may replace the fragment reference.
    injectSubscribedUserFragment(instance, subscribedUserFragmentProvider.get());
  }
}
