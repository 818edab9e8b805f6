/*
 * Fills every injectable field of a LoginActivity from eleven providers, acting as a Dagger
 * MembersInjector. create() or the constructor stores the providers, and injectMembers() takes one
 * value from each with get() and hands it to a static setter. The first four values go through
 * RequestedOrientationActivity_MembersInjector's setters and the next five through
 * AuthenticationActivity_MembersInjector's. The last two go through this class's own
 * injectUserRepository and injectRepository, so fields are set base class first and
 * LoginActivity's own fields last. The static setters also let a caller assign a single field
 * without building the whole injector.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * This and the next three providers feed the fields that the RequestedOrientationActivity
   * setters assign in injectMembers.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * This and the next four providers feed the AuthenticationActivity setters in injectMembers.
   */
  private final Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Second ModuleMediator provider, separate from moduleMediatorProvider: its value goes to
   * AuthenticationActivity_MembersInjector.injectModuleMediator, while the first one goes to the
   * RequestedOrientationActivity setter, so the two setters can receive different instances
   * depending on the bindings.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Second SelvivoApplication provider. Like moduleMediatorProvider2, it feeds the
   * AuthenticationActivity setter rather than the RequestedOrientationActivity one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only this provider and repositoryProvider target fields declared on LoginActivity itself.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationsDataSource> repositoryProvider;

  /**
   * Argument order must match create() and the caller. Two pairs share a type (ModuleMediator,
   * SelvivoApplication), so a swap would still compile but would feed the wrong field.
   */
  public LoginActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.userInterfaceMessagesHandlerProvider = userInterfaceMessagesHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor,
   * so the same-type pairing caveat on the constructor applies to callers of create() too.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    return new LoginActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, userInterfaceMessagesHandlerProvider, trackerProvider, moduleMediatorProvider2, applicationProvider2, appSharedPreferencesProvider, userRepositoryProvider, repositoryProvider);
  }

  /**
   * Assigns the package-visible field directly. Because the method is static, code outside the
   * injector can set this one dependency without the others.
   */
  public static void injectRepository(LoginActivity instance, NotificationsDataSource repository) {
    instance.repository = repository;
  }

  public static void injectUserRepository(LoginActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() returns whatever the binding's scope dictates, either a shared or a new instance.
    // The injector only passes it on to the setter.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, userInterfaceMessagesHandlerProvider.get());
    AuthenticationActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider2.get());
    AuthenticationActivity_MembersInjector.injectApplication(instance, applicationProvider2.get());
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // LoginActivity's own fields are set last. If any get() throws, the fields assigned before it
    // stay set and the rest stay unassigned.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
