/*
 * Dagger member injector for AutoLoginActivity: it keeps one Provider per injected field, and
 * injectMembers takes a value from each and assigns it. The first four providers fill the fields
 * set through RequestedOrientationActivity_MembersInjector. The last six fill AutoLoginActivity's
 * own fields through the static inject methods in this class. That is why SelvivoApplication and
 * ModuleMediator each have two providers, one for the superclass injection and one for the
 * activity's own field.
 */
package de.selvivo.android.module.autologin;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class AutoLoginActivity_MembersInjector implements MembersInjector<AutoLoginActivity> {
  /**
   * This feeds the superclass application injection; applicationProvider2 feeds
   * AutoLoginActivity.application.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * It is used only for the superclass injector; AutoLoginActivity itself declares no download
   * manager field.
   */
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor only stores the providers. No get is called until injectMembers runs, and then
   * each provider is asked once per injected instance.
   */
  public AutoLoginActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Argument order mirrors the constructor. Swapping the two ModuleMediator or the two
   * SelvivoApplication providers still compiles but fills the wrong field.
   */
  public static MembersInjector<AutoLoginActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AutoLoginActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, moduleMediatorProvider2, applicationProvider2, appSharedPreferencesProvider, trackerProvider, userRepositoryProvider);
  }

  /**
   * The static injectors assign fields directly from this package, so the activity's injected
   * fields must stay non-private and this class must stay in the same package.
   */
  public static void injectAppSharedPreferences(AutoLoginActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(AutoLoginActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier matches the activity field, which marks this injection point as the
   * medicine-named ModuleMediator.
   */
  @Named("medicine")
  public static void injectModuleMediator(AutoLoginActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTracker(AutoLoginActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUiMessagesHandler(AutoLoginActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectUserRepository(AutoLoginActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @Override
  public void injectMembers(AutoLoginActivity instance) {
    // The superclass fields are filled before the activity's own. Once the last call returns,
    // every injected field of both classes is set.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }
}
