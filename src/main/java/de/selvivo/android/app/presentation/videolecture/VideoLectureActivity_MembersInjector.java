/*
 * Builds nothing itself: create and the constructor only hold providers. Each injectMembers call
 * reads every provider once in declaration order, passing superclass values through
 * RequestedOrientationActivity_MembersInjector and then calling this class's setters. Whether two
 * providers of one type hand back the same object depends on their bindings, not on this class.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Nine providers cover two class levels. The first four fill RequestedOrientationActivity fields.
 * The other five fill VideoLectureActivity's own, and three of those share a type with a
 * superclass field: ModuleMediator, AppSharedPreferences and SelvivoApplication.
 */
public final class VideoLectureActivity_MembersInjector implements MembersInjector<VideoLectureActivity> {
  /**
   * The first four providers, from this one through applicationDownloadManagerProvider, feed only
   * the superclass setters.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VideoLectureActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<VideoLectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Argument position is the only thing tying each provider to its field; the three same-typed
    // pairs can be swapped here without a compile error.
    return new VideoLectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, moduleMediatorProvider2, preferencesProvider2, applicationProvider2, uiMessagesHandlerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on, values go to this class's own setters; a provider that throws stops the pass
    // and leaves every later field unset.
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The qualifier is on this setter only; the superclass mediator goes through
   * RequestedOrientationActivity_MembersInjector.injectModuleMediator with no qualifier shown
   * here.
   */
  @Named("medicine")
  public static void injectModuleMediator(VideoLectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(VideoLectureActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(VideoLectureActivity instance,
      SelvivoApplication application) {
    // Writes the application field as seen through the VideoLectureActivity type, separate from
    // the write made through RequestedOrientationActivity_MembersInjector.
    instance.application = application;
  }

  public static void injectUiMessagesHandler(VideoLectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    // Direct assignment with no checks: a null instance throws NullPointerException, a null value
    // is stored, and repeated injection overwrites the field.
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectUserRepository(VideoLectureActivity instance,
      UserRepository userRepository) {
    // userRepository is the last field set, so it is the first one left unset if any earlier
    // provider throws.
    instance.userRepository = userRepository;
  }
}
