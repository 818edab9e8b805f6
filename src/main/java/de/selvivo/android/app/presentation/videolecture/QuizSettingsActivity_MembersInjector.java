/*
 * Injects a QuizSettingsActivity across two class levels. Four providers feed fields set through
 * RequestedOrientationActivity_MembersInjector, and the last two feed setters in this class. The
 * six providers are stored in constructor order and read once each per injectMembers call, so each
 * get result reaches one field. Two providers share the AppSharedPreferences type, so which object
 * each preferences field gets depends only on argument position.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QuizSettingsActivity_MembersInjector implements MembersInjector<QuizSettingsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Second AppSharedPreferences provider, used only for the preferences field written by
   * injectPreferences below, not the one set through RequestedOrientationActivity_MembersInjector.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  public QuizSettingsActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<QuizSettingsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    // preferencesProvider and preferencesProvider2 have the same type, so swapping them here or at
    // the constructor compiles and routes each binding to the other field.
    return new QuizSettingsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, userRepositoryProvider, preferencesProvider2);
  }

  @Override
  public void injectMembers(QuizSettingsActivity instance) {
    // RequestedOrientationActivity_MembersInjector lives in de.selvivo.android.ui, next to the
    // superclass fields this package may not reach. Those fields are filled before the subclass's.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // If any of the four earlier get calls throws, this line and the next are never reached and
    // these two fields stay unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  public static void injectUserRepository(QuizSettingsActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferences(QuizSettingsActivity instance,
      AppSharedPreferences preferences) {
    // Assigns the preferences field reachable through the QuizSettingsActivity type; a null
    // instance throws NullPointerException and a null value is stored unchanged.
    instance.preferences = preferences;
  }
}
