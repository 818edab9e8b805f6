/*
 * Injects a VideoPlayerFragment in one pass over nine stored providers. injectMembers reads each
 * provider once, sending the messages handler, application and preferences to
 * BaseAppFragment_MembersInjector, then passing the rest to the setters below in declaration
 * order. The setters assign fields directly, so those fields must stay visible from this package.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The first three providers fill BaseAppFragment fields through its injector in
 * de.selvivo.android.ui. The remaining six fill fields that VideoPlayerFragment writes itself.
 */
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Second SelvivoApplication provider, read only for injectApplication below; applicationProvider
   * goes to the BaseAppFragment setter instead.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Second AppSharedPreferences provider, likewise kept apart from preferencesProvider, which
   * feeds the BaseAppFragment setter.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LectureDataSource> repositoryProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public VideoPlayerFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LectureDataSource> repositoryProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LectureDataSource> repositoryProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    // Two pairs of same-typed providers, for application and preferences, make argument position
    // the only link to a field; swapping either pair still compiles.
    return new VideoPlayerFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, preferencesProvider2, userRepositoryProvider, repositoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Every call before this line targets BaseAppFragment fields; a provider throwing at any step
    // stops the pass and leaves later fields unset.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    // repository takes a LectureDataSource and userRepository a UserRepository, so these two
    // cannot be crossed without a type error.
    injectRepository(instance, repositoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(VideoPlayerFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(VideoPlayerFragment instance,
      SelvivoApplication application) {
    // Writes the application field seen through the VideoPlayerFragment type, apart from the write
    // made through BaseAppFragment_MembersInjector.
    instance.application = application;
  }

  public static void injectPreferences(VideoPlayerFragment instance,
      AppSharedPreferences preferences) {
    // Same pattern for preferences: distinct from the BaseAppFragment write, and a null instance
    // throws NullPointerException.
    instance.preferences = preferences;
  }

  public static void injectUserRepository(VideoPlayerFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRepository(VideoPlayerFragment instance, LectureDataSource repository) {
    instance.repository = repository;
  }

  public static void injectTracker(VideoPlayerFragment instance, FirebaseAnalyticsTracker tracker) {
    // The tracker is set last, so it is the first field left unset when an earlier provider
    // throws; a null tracker is stored unchanged.
    instance.tracker = tracker;
  }
}
