package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.core.repository.user.UserRepository_Factory;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_Factory;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_Factory;
import de.selvivo.android.app.modules.viewmodules.GenericModule;
import de.selvivo.android.app.modules.viewmodules.GenericModule_Factory;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_Factory;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_Factory;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_Factory;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule_Factory;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule_Factory;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper_Factory;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity_MembersInjector;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.autologin.service.ActiveUserService_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ApplicationDownloadManager_Factory;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.course.download.DownloadConsumer_Factory;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.download.OfflineContentManager_Factory;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter_MembersInjector;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.ApiService_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.BaseFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_Factory;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.UIMessagesHandler_Factory;

import javax.inject.Provider;

/**
 * Wires the app's objects. Repositories, download management, analytics and the API queue use
 * memoized providers. View modules, the mediator and preference wrappers use unmemoized ones. The
 * inject methods fill the fields of objects that the framework creates itself.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The inject methods call provideApplication on this module directly rather than going through
   * provideApplicationProvider.
   */
  private final AppModule appModule;

  private Provider<SelvivoApplication> provideApplicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<BookmarkListModule> bookmarkListModuleProvider;

  private Provider<BookmatcherBookPageModule> bookmatcherBookPageModuleProvider;

  private Provider<SliderModule> sliderModuleProvider;

  private Provider<GenericModule> genericModuleProvider;

  private Provider<RegistrationModule> registrationModuleProvider;

  private Provider<SettingsModule> settingsModuleProvider;

  private Provider<SubscriptionModule> subscriptionModuleProvider;

  private Provider<SingleHomeModule> singleHomeModuleProvider;

  private Provider<MedicineOnbordingModule> medicineOnbordingModuleProvider;

  private Provider<MedicalCourseLevelModule> medicalCourseLevelModuleProvider;

  private Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private Provider<MedicalConfirmationModule> medicalConfirmationModuleProvider;

  private Provider<UnlockContentModule> unlockContentModuleProvider;

  private Provider<LogoutModule> logoutModuleProvider;

  private Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private Provider<VideoSliderModule> videoSliderModuleProvider;

  private Provider<HeyFlowModule> heyFlowModuleProvider;

  private Provider<MedAppMediator> medAppMediatorProvider;

  private Provider<UserDataSource> provideUserRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Intent> provideIntentProvider;

  private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private Provider<DownloadConsumer> downloadConsumerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<DownloadManager> provideDownloadServiceProvider;

  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<RequestQueue> provideApiServiceProvider;

  private Provider<ContentLanguageDataSource> provideContentLanguageRepositoryProvider;

  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;

  private Provider<NotesDataSource> provideNotesRepositoryProvider;

  private Provider<LectureDataSource> provideLectureRepositoryProvider;

  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  private Provider<ConceptPagesDataSource> provideConceptPagesRepositoryProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  /**
   * Builds every provider once. Each factory's create() takes the provider fields as they are at
   * that moment, so a field must be assigned before any line that passes it on. Moving a line
   * above its dependency would hand that factory a null provider. For example,
   * appSharedPreferencesProvider must come before lines 225 and 243, genericModuleProvider before
   * the view modules, firebaseAnalyticsTrackerProvider before the mediator, and
   * provideApiServiceProvider before the repositories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    // DoubleCheck.provider memoizes. The first get() runs the factory and every later get()
    // returns that same object, and concurrent first calls still build it only once. Providers
    // wrapped this way hold one instance per component. Unwrapped ones call through to their
    // factory on every get().
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam));

    this.provideUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserRepositoryFactory.create(appModuleParam));

    // Not memoized here. Each get() calls the module's method again, and whether that returns the
    // same object is up to AppModule.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);

    this.provideDownloadServiceProvider = DoubleCheck.provider(AppModule_ProvideDownloadServiceFactory.create(appModuleParam));

    // Not memoized. Each get() goes back to the module.
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(appModuleParam);

    // Needs lines 195 and 199 assigned first. It is not memoized, so each get() builds a new
    // AppSharedPreferences object.
    this.appSharedPreferencesProvider = AppSharedPreferences_Factory.create(provideSharedPreferencesProvider, provideApplicationProvider);

    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(appModuleParam);

    // Every view-module factory below takes this provider, so it must come first. It is not
    // memoized, so each module gets its own GenericModule.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);

    this.singleHomeModuleProvider = SingleHomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicineOnbordingModuleProvider = MedicineOnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalCourseLevelModuleProvider = MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.subscriptionModuleProvider = SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalLectureModuleProvider = MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.settingsModuleProvider = SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.subscribedUserModuleProvider = SubscribedUserModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalConfirmationModuleProvider = MedicalConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.unlockContentModuleProvider = UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // This is the only view module that also takes appSharedPreferencesProvider, which is why line
    // 201 must precede it.
    this.bookmatcherBookPageModuleProvider = BookmatcherBookPageModule_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, genericModuleProvider);

    this.logoutModuleProvider = LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.bookmarkListModuleProvider = BookmarkListModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.freeTrialOnDemandModuleProvider = FreeTrialOnDemandModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.sliderModuleProvider = SliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.registrationModuleProvider = RegistrationModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // Assigned before line 243 because the mediator factory takes it. The tracker itself is not
    // memoized, although the FirebaseAnalytics it is built from (line 191) is.
    this.firebaseAnalyticsTrackerProvider = FirebaseAnalyticsTracker_Factory.create(provideFirebaseAnalyticsProvider);

    this.videoSliderModuleProvider = VideoSliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.heyFlowModuleProvider = HeyFlowModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // This provider is not wrapped in DoubleCheck, so each get() builds a new MedAppMediator from
    // the unmemoized module providers above. Two holders of a mediator share one only if it came
    // from the same get(). Every provider passed here must already be assigned, including
    // firebaseAnalyticsTrackerProvider and provideUserRepositoryProvider.
    this.medAppMediatorProvider =
        MedAppMediator_Factory.create(
            singleHomeModuleProvider,
            medicineOnbordingModuleProvider,
            medicalCourseLevelModuleProvider,
            subscriptionModuleProvider,
            medicalLectureModuleProvider,
            settingsModuleProvider,
            subscribedUserModuleProvider,
            appSharedPreferencesProvider,
            provideApplicationProvider,
            medicalConfirmationModuleProvider,
            unlockContentModuleProvider,
            bookmatcherBookPageModuleProvider,
            logoutModuleProvider,
            bookmarkListModuleProvider,
            freeTrialOnDemandModuleProvider,
            sliderModuleProvider,
            registrationModuleProvider,
            firebaseAnalyticsTrackerProvider,
            videoSliderModuleProvider,
            heyFlowModuleProvider,
            provideUserRepositoryProvider);

    // This provider is memoized, so there is one UserRepository per component even though the
    // mediator provider it is built from is not. It must stay before line 270, which passes it on.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(medAppMediatorProvider, appSharedPreferencesProvider));
    // Needs userRepositoryProvider from line 267 and the download service from line 197 to be
    // assigned already.
    this.downloadConsumerProvider =
        DoubleCheck.provider(
            DownloadConsumer_Factory.create(
                provideApplicationProvider,
                provideDownloadServiceProvider,
                appSharedPreferencesProvider,
                userRepositoryProvider));
    // Takes downloadConsumerProvider and medAppMediatorProvider, so it must follow lines 243 and
    // 270. It is memoized, so every activity injected below gets the same manager.
    this.applicationDownloadManagerProvider =
        DoubleCheck.provider(
            ApplicationDownloadManager_Factory.create(
                downloadConsumerProvider,
                appSharedPreferencesProvider,
                provideApplicationProvider,
                medAppMediatorProvider));
    // Must follow line 277. UIMessagesHandler_Factory.create() takes no dependencies and is not
    // memoized.
    this.offlineContentManagerProvider =
        DoubleCheck.provider(
            OfflineContentManager_Factory.create(
                provideApplicationProvider,
                appSharedPreferencesProvider,
                UIMessagesHandler_Factory.create(),
                applicationDownloadManagerProvider));
    // Assigned before the repository providers below because each one takes it. Since it is
    // memoized, every get() on it returns the same RequestQueue.
    this.provideApiServiceProvider =
        DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam));
    this.provideContentLanguageRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideContentLanguageRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider, appSharedPreferencesProvider));

    this.providePatientNotesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePatientNotesRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.provideNotesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotesRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.provideLectureRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideLectureRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.provideAssignmentRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAssignmentRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.appRatingHelperProvider =
        DoubleCheck.provider(
            AppRatingHelper_Factory.create(appSharedPreferencesProvider, firebaseAnalyticsTrackerProvider));
    this.provideBillingRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideBillingRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.provideConceptPagesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideConceptPagesRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider));
    this.provideNotificationsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationsRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider, appSharedPreferencesProvider));

  }

  /**
   * Each call creates a new UIMessagesHandler, so fragments never share a handler.
   */
  private BaseAppFragment injectBaseAppFragment(BaseAppFragment baseAppFragment) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(baseAppFragment, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(baseAppFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(baseAppFragment, getAppSharedPreferences());
    return baseAppFragment;
  }

  private BaseCourseAdapter injectBaseCourseAdapter(BaseCourseAdapter baseCourseAdapter) {
    BaseCourseAdapter_MembersInjector.injectModuleMediator(baseCourseAdapter, getMedAppMediator());
    BaseCourseAdapter_MembersInjector.injectApplication(baseCourseAdapter, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseCourseAdapter_MembersInjector.injectPreferences(baseCourseAdapter, getAppSharedPreferences());
    return baseCourseAdapter;
  }

  private ArticlesAdapter injectArticlesAdapter(ArticlesAdapter articlesAdapter) {
    ArticlesAdapter_MembersInjector.injectImageWrapper(articlesAdapter, getGlideWrapper());
    return articlesAdapter;
  }

  private AssignmentsStatusAdapter injectAssignmentsStatusAdapter(AssignmentsStatusAdapter assignmentsStatusAdapter) {
    AssignmentsStatusAdapter_MembersInjector.injectModuleMediator(assignmentsStatusAdapter, getMedAppMediator());
    return assignmentsStatusAdapter;
  }

  /**
   * Written fully qualified because the lecture package has its own ArticlesAdapter with the same
   * simple name as the imported medicalcourse one.
   */
  private de.selvivo.android.module.lecture.adapter.ArticlesAdapter injectArticlesAdapter2(de.selvivo.android.module.lecture.adapter.ArticlesAdapter articlesAdapter) {
    de.selvivo.android.module.lecture.adapter.ArticlesAdapter_MembersInjector.injectImageWrapper(articlesAdapter, getGlideWrapper());
    return articlesAdapter;
  }

  /**
   * Like injectBaseAppFragment, except that no preferences are set.
   */
  private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
    BaseFragment_MembersInjector.injectUiMessagesHandler(baseFragment, new UIMessagesHandler());
    BaseFragment_MembersInjector.injectApplication(baseFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return baseFragment;
  }

  /**
   * Sets the RequestedOrientationActivity fields first, then AutoLoginActivity's own fields. Each
   * layer gets its application, mediator and preferences through separate calls. The download
   * manager and user repository come from memoized providers, so every activity receives the same
   * instances, and the first injection can be what creates them.
   */
  private AutoLoginActivity injectAutoLoginActivity(AutoLoginActivity autoLoginActivity) {
    RequestedOrientationActivity_MembersInjector.injectApplication(autoLoginActivity, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(autoLoginActivity, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(autoLoginActivity, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(autoLoginActivity, applicationDownloadManagerProvider.get());
    AutoLoginActivity_MembersInjector.injectUiMessagesHandler(autoLoginActivity, new UIMessagesHandler());
    AutoLoginActivity_MembersInjector.injectModuleMediator(autoLoginActivity, getMedAppMediator());
    AutoLoginActivity_MembersInjector.injectApplication(autoLoginActivity, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AutoLoginActivity_MembersInjector.injectAppSharedPreferences(autoLoginActivity, getAppSharedPreferences());
    AutoLoginActivity_MembersInjector.injectTracker(autoLoginActivity, getFirebaseAnalyticsTracker());
    AutoLoginActivity_MembersInjector.injectUserRepository(autoLoginActivity, userRepositoryProvider.get());
    return autoLoginActivity;
  }

  /**
   * Sets only the application field on an AppSharedPreferences instance that already exists.
   */
  private AppSharedPreferences injectAppSharedPreferences(AppSharedPreferences appSharedPreferences) {
    AppSharedPreferences_MembersInjector.injectApplication(appSharedPreferences, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return appSharedPreferences;
  }

  private ActiveUserService injectActiveUserService(ActiveUserService activeUserService) {
    ActiveUserService_MembersInjector.injectPreferences(activeUserService, getAppSharedPreferences());
    return activeUserService;
  }

  private ApiService injectApiService(ApiService apiService) {
    ApiService_MembersInjector.injectPreferences(apiService, getAppSharedPreferences());
    ApiService_MembersInjector.injectApplication(apiService, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return apiService;
  }

  /**
   * Sets the BaseAppFragment fields first, then AssignmentsFragment's own application and
   * preferences fields. The two layers are filled by separate calls.
   */
  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment assignmentsFragment) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(assignmentsFragment, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(assignmentsFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(assignmentsFragment, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(assignmentsFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(assignmentsFragment, getAppSharedPreferences());
    return assignmentsFragment;
  }

  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter assignmentsAdapter) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(assignmentsAdapter, getMedAppMediator());
    AssignmentsAdapter_MembersInjector.injectPreferences(assignmentsAdapter, getAppSharedPreferences());
    return assignmentsAdapter;
  }

  /**
   * Uses the same layering as injectAutoLoginActivity: RequestedOrientationActivity fields first,
   * then AuthenticationActivity's own. The download manager is the shared memoized instance.
   */
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
    RequestedOrientationActivity_MembersInjector.injectApplication(authenticationActivity, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(authenticationActivity, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(authenticationActivity, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(authenticationActivity, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(authenticationActivity, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(authenticationActivity, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(authenticationActivity, getMedAppMediator());
    AuthenticationActivity_MembersInjector.injectApplication(authenticationActivity, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(authenticationActivity, getAppSharedPreferences());
    return authenticationActivity;
  }
}
