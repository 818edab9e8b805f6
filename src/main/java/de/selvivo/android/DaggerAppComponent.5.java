package de.selvivo.android;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_MembersInjector;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.LecturePageOverlayFragment;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel_MembersInjector;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LoginActivity_MembersInjector;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.LogoutActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.LearnCourseFragment_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.LibraryContentCardAdapter_MembersInjector;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.LectureActivity_MembersInjector;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter_MembersInjector;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment_MembersInjector;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment_MembersInjector;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.realm.migration.SelvivoMigration_MembersInjector;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.service.api.SelvivoRetryPolicy_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Fills in fields of objects that something else has already created: activities, fragments,
 * adapters, view models and feature modules. Each inject method writes the most general base
 * class's fields first and the concrete class's fields last. It returns the same instance it was
 * given.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every AppModule_*Factory call below reads from this one module instance. Because the field is
   * final, all injections in this component use the same module.
   */
  private final AppModule appModule;

  /**
   * These provider fields are not final and no constructor here assigns them. If one is still null
   * when an inject method uses it, the get() call throws NullPointerException.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<LectureDataSource> provideLectureRepositoryProvider;

  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  private Provider<UserDataSource> provideUserRepositoryProvider;

  /**
   * Fills three layers: RequestedOrientationActivity, AuthenticationActivity, then LoginActivity.
   * Application, mediator and preferences are passed to more than one layer. Each injector writes
   * only its own layer's field, so dropping one line leaves that layer's field unset even though
   * another layer holds the same value.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // A new UIMessagesHandler is built for every injected object, so no two screens share one
    // through this component. The same holds for every other new UIMessagesHandler() below.
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    // The login screen takes the UserRepository provider. The mediator further down takes the
    // separate UserDataSource provider, so these are two distinct bindings.
    LoginActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    LoginActivity_MembersInjector.injectRepository(instance, provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment fields come first, then LearnCourseFragment's own. Both layers get their own
   * application reference.
   */
  private LearnCourseFragment injectLearnCourseFragment(LearnCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LearnCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LearnCourseFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LearnCourseFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the RequestedOrientationActivity fields are set here. Any injectable field declared on
   * LearnCourseActivity itself would stay unset.
   */
  private LearnCourseActivity injectLearnCourseActivity(LearnCourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private MedicalConfirmAccountFragment injectMedicalConfirmAccountFragment(
      MedicalConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    MedicalConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalConfirmAccountFragment_MembersInjector.injectRepository(instance, provideNotificationsRepositoryProvider.get());
    MedicalConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The two confirmation fragments come from different sources. The plain one comes from an
   * AppModule factory; the social-login one comes from a getter on this component.
   */
  private MedicalConfirmAccountActivity injectMedicalConfirmAccountActivity(
      MedicalConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(instance, AppModule_ProvideMedicalConfirmAccountFragmentFactory.provideMedicalConfirmAccountFragment(appModule));
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmSocialAccountFragment(instance, getMedicalSocialLoginConfirmAccountFragment());
    return instance;
  }

  /**
   * This module and the three below it (course level, confirmation, logout) all follow one
   * pattern. Each gets only the application and a generic module.
   */
  private MedicalLectureModule injectMedicalLectureModule(MedicalLectureModule instance) {
    MedicalLectureModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  private MedicalCourseLevelModule injectMedicalCourseLevelModule(
      MedicalCourseLevelModule instance) {
    MedicalCourseLevelModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  private MedicalConfirmationModule injectMedicalConfirmationModule(
      MedicalConfirmationModule instance) {
    MedicalConfirmationModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalConfirmationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  private LogoutModule injectLogoutModule(LogoutModule instance) {
    LogoutModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * The mediator receives every feature module, plus preferences, the application, the analytics
   * tracker and the user data source. Most activities, fragments and adapters here call
   * getMedAppMediator(), so anything added here reaches all of those injections.
   */
  private MedAppMediator injectMedAppMediator(MedAppMediator instance) {
    MedAppMediator_MembersInjector.injectSingleHomeModule(instance, getSingleHomeModule());
    MedAppMediator_MembersInjector.injectOnbordingModule(instance, getMedicineOnbordingModule());
    MedAppMediator_MembersInjector.injectMedicalCourseModule(instance, getMedicalCourseLevelModule());
    MedAppMediator_MembersInjector.injectSubscriptionModule(instance, getSubscriptionModule());
    MedAppMediator_MembersInjector.injectMedicalLectureModule(instance, getMedicalLectureModule());
    MedAppMediator_MembersInjector.injectSettingsModule(instance, getSettingsModule());
    MedAppMediator_MembersInjector.injectSubscribedUserModule(instance, getSubscribedUserModule());
    MedAppMediator_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    MedAppMediator_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedAppMediator_MembersInjector.injectConfirmationModule(instance, getMedicalConfirmationModule());
    MedAppMediator_MembersInjector.injectUnlockContentModule(instance, getUnlockContentModule());
    MedAppMediator_MembersInjector.injectBookPageModule(instance, getBookmatcherBookPageModule());
    MedAppMediator_MembersInjector.injectLogoutModule(instance, getLogoutModule());
    MedAppMediator_MembersInjector.injectBookmarkListModule(instance, getBookmarkListModule());
    MedAppMediator_MembersInjector.injectFreeTrialOnDemandModule(instance, getFreeTrialOnDemandModule());
    MedAppMediator_MembersInjector.injectSliderModule(instance, getSliderModule());
    MedAppMediator_MembersInjector.injectRegistrationModule(instance, getRegistrationModule());
    MedAppMediator_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    MedAppMediator_MembersInjector.injectVideoSliderModule(instance, getVideoSliderModule());
    MedAppMediator_MembersInjector.injectHeyFlowModule(instance, getHeyFlowModule());
    // This uses the UserDataSource provider, not the UserRepository provider used by the login
    // screen.
    MedAppMediator_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * The activity base-class fields are written before LectureActivity's own fields. Mediator,
   * preferences and application are passed to both layers.
   */
  private LectureActivity injectLectureActivity(LectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    LectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    LectureActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Only the BaseAppFragment fields are set. The overlay fragment receives nothing of its own.
   */
  private LecturePageOverlayFragment injectLecturePageOverlayFragment(
      LecturePageOverlayFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Application and preferences are passed again to the concrete fragment, separate from the
   * copies held by the base-class fields.
   */
  private LibraryCorporateFragment injectLibraryCorporateFragment(
      LibraryCorporateFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LibraryCorporateFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryCorporateFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private LectureListSearchResultFragment injectLectureListSearchResultFragment(
      LectureListSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LectureListSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureListSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    // The bundle comes from the AppModule factory on each injection of this fragment.
    LectureListSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * This activity does not go through the RequestedOrientationActivity injector. Only its own
   * fields are set, so no download manager is passed to it here.
   */
  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    LogoutActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LogoutActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LogoutActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LogoutActivity_MembersInjector.injectRepository(instance, provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * The lobby view model gets nothing but the assignment data source.
   */
  private LobbyViewModel injectLobbyViewModel(LobbyViewModel instance) {
    LobbyViewModel_MembersInjector.injectRepository(instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the overlay fragment, only the BaseAppFragment fields are set.
   */
  private LectureQuizFragment injectLectureQuizFragment(LectureQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private LectureQuizOverviewFragment injectLectureQuizOverviewFragment(
      LectureQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // The chart manager is taken from the AppModule factory each time this fragment is injected.
    LectureQuizOverviewFragment_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    return instance;
  }

  /**
   * The lecture data source is set before the application. Both come from this component.
   */
  private LectureViewModel injectLectureViewModel(LectureViewModel instance) {
    LectureViewModel_MembersInjector.injectRepository(instance, provideLectureRepositoryProvider.get());
    LectureViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * An adapter, not a screen, so no base-class injector runs first; all three fields belong to
   * LecturesAdapter.
   */
  private LecturesAdapter injectLecturesAdapter(LecturesAdapter instance) {
    LecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the image wrapper is set for this adapter.
   */
  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The application object gets preferences and a connectivity manager. It is not handed an
   * Application reference by this method.
   */
  private SelvivoApplication injectSelvivoApplication(SelvivoApplication instance) {
    SelvivoApplication_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    SelvivoApplication_MembersInjector.injectConnectivityManager(instance, AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));
    return instance;
  }

  /**
   * The migration gets only preferences, which it reads through its own field.
   */
  private SelvivoMigration injectSelvivoMigration(SelvivoMigration instance) {
    SelvivoMigration_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The retry policy gets the mediator and preferences, so building it also calls
   * getMedAppMediator().
   */
  private SelvivoRetryPolicy injectSelvivoRetryPolicy(SelvivoRetryPolicy instance) {
    SelvivoRetryPolicy_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    SelvivoRetryPolicy_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This adapter takes mediator, image wrapper, application and preferences. None of them is
   * written by a base-class injector.
   */
  private LibraryContentCardAdapter injectLibraryContentCardAdapter(
      LibraryContentCardAdapter instance) {
    LibraryContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LibraryContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    LibraryContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryContentCardAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }
}
