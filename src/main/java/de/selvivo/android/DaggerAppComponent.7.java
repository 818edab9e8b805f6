package de.selvivo.android;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_MembersInjector;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizFragment;
import de.selvivo.android.app.presentation.videolecture.QuizFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizOverviewFragment;
import de.selvivo.android.app.presentation.videolecture.QuizOverviewFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity_MembersInjector;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankHomeFragment;
import de.selvivo.android.module.qbank.QbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.QbankWebViewFragment_MembersInjector;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuestionFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment_MembersInjector;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment_MembersInjector;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.module.structure.QuizPhaseFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

// Private methods that inject members into the activities, fragments, adapters and modules of the app.
public final class DaggerAppComponent implements AppComponent {
  /**
   * The single module object passed to every AppModule factory call. All application, bundle,
   * intent and chart-manager values injected below come from it.
   */
  private final AppModule appModule;

  /**
   * These provider fields are not final and are read with get() inside the inject methods. Each
   * must be assigned before any of those methods runs, because a null provider throws
   * NullPointerException on the first injection that needs it.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  private Provider<LectureDataSource> provideLectureRepositoryProvider;

  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Every inject method sets fields on the instance it was given and returns that same instance,
   * so a caller can inject and use the object in one expression.
   */
  private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
    QbankAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The order here differs from QbankAdapter's (preferences before application). The two setters
   * write separate fields, so either order gives the same result.
   */
  private QbankCurriculumListAdapter injectQbankCurriculumListAdapter(
      QbankCurriculumListAdapter instance) {
    QbankCurriculumListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankCurriculumListAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(
      QbankCurriculumPickerFragment instance) {
    QbankCurriculumPickerFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  private QbankFragment injectQbankFragment(QbankFragment instance) {
    // Base-fragment members are set before the fragment's own ones, so the inherited fields
    // already hold values when the subclass injector runs. Every fragment method below that
    // extends the base fragment repeats this order, and a new base field needs a call in each of
    // them.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The application is requested again for the subclass field instead of reusing the value from
    // the base step. Whether both fields end up holding the same object depends on what the
    // AppModule factory returns.
    QbankFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    // The repository comes from userRepositoryProvider on every injection; instance sharing is up
    // to that provider.
    QbankFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private QbankHomeFragment injectQbankHomeFragment(QbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // The rating helper is taken from its provider per fragment injection, never cached in this
    // class.
    QbankHomeFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  private QbankWebViewFragment injectQbankWebViewFragment(QbankWebViewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankWebViewFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankWebViewFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankWebViewFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Question fragments get an analytics tracker and an image wrapper on top of the base members.
   * RegularQuestionFragment below adds a mediator and preferences as well.
   */
  private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuestionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuestionFragment_MembersInjector.injectTracker(
        instance, getFirebaseAnalyticsTracker());
    QuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private QuestionListQuizFragment injectQuestionListQuizFragment(
      QuestionListQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuestionListQuizFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private QuickStartFragment injectQuickStartFragment(QuickStartFragment instance) {
    // QuickStartFragment gets no base-fragment members here. Preferences reach it through two of
    // its own setters, each calling getAppSharedPreferences() separately.
    QuickStartFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    QuickStartFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuickStartFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuickStartFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    QuickStartFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  private QuizActivity injectQuizActivity(QuizActivity instance) {
    // Orientation-activity members go in first, then the members the activity declares itself.
    // Keep that order when adding fields so superclass state is filled in before subclass state.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // get() is called once per activity injection. Whether that yields one shared download manager
    // or a new one each time is decided by the provider, not by this method.
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    QuizActivity_MembersInjector.injectMediator(instance, getMedAppMediator());
    QuizActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * QuizBookmarksFragment, QuizPhaseFragment and QuizSearchResultFragment also get a bundle,
   * besides the base-fragment members.
   */
  private QuizBookmarksFragment injectQuizBookmarksFragment(QuizBookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizBookmarksFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    QuizBookmarksFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // The bundle is supplied by AppModule through its factory, not built here. The same holds for
    // every injectBundle call below.
    QuizBookmarksFragment_MembersInjector.injectBundle(
        instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizBookmarksFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  private QuizFragment injectQuizFragment(QuizFragment instance) {
    // QuizFragment gets only the lecture repository. This method sets no base-fragment members
    // (messages handler, application, preferences).
    QuizFragment_MembersInjector.injectRepository(
        instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  private QuizOverviewActivity injectQuizOverviewActivity(QuizOverviewActivity instance) {
    // QuizOverviewActivity gets only the four orientation-activity members. A field added to its
    // own class needs an extra injector call here or it stays unset.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private QuizOverviewFragment injectQuizOverviewFragment(QuizOverviewFragment instance) {
    // QuizOverviewFragment likewise gets only a chart manager and the lecture repository, with no
    // base-fragment members.
    QuizOverviewFragment_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    QuizOverviewFragment_MembersInjector.injectRepository(
        instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  private QuizPhaseFragment injectQuizPhaseFragment(QuizPhaseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizPhaseFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    QuizPhaseFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizPhaseFragment_MembersInjector.injectBundle(
        instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizPhaseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private QuizQuestionsListSearchFragment injectQuizQuestionsListSearchFragment(
      QuizQuestionsListSearchFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizQuestionsListSearchFragment_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());
    QuizQuestionsListSearchFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizQuestionsListSearchFragment_MembersInjector.injectBundle(
        instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  private QuizSearchResultFragment injectQuizSearchResultFragment(
      QuizSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizSearchResultFragment_MembersInjector.injectBundle(
        instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizSearchResultFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * QuizSettingsActivity takes the orientation-activity members first, then its own user
   * repository and preferences.
   */
  private QuizSettingsActivity injectQuizSettingsActivity(QuizSettingsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    QuizSettingsActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    QuizSettingsActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapters (RecommendedLecturesAdapter, QbankAdapter, QbankCurriculumListAdapter) share no
   * base injector and get only the members listed in their own method.
   */
  private RecommendedLecturesAdapter injectRecommendedLecturesAdapter(
      RecommendedLecturesAdapter instance) {
    RecommendedLecturesAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RecommendedLecturesAdapter_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());
    RecommendedLecturesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // RegisterActivity is filled in two layers: orientation-activity members first, then
    // authentication-activity members, with none of its own here. This layer gets its own freshly
    // created UIMessagesHandler.
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  private RegistrationModalActivity injectRegistrationModalActivity(
      RegistrationModalActivity instance) {
    // Like QuizOverviewActivity, this activity gets only the orientation-activity members.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private RegistrationModule injectRegistrationModule(RegistrationModule instance) {
    RegistrationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // RegistrationModule extends neither the base fragment nor the orientation activity, so it
    // gets only the application and the generic module.
    RegistrationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  private RegistrationPreviewFragment injectRegistrationPreviewFragment(
      RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The intent comes from AppModule's factory, like the bundle in the quiz fragments.
    RegistrationPreviewFragment_MembersInjector.injectIntent(
        instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  private RegularQuestionFragment injectRegularQuestionFragment(
      RegularQuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegularQuestionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RegularQuestionFragment_MembersInjector.injectTracker(
        instance, getFirebaseAnalyticsTracker());
    RegularQuestionFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    RegularQuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    RegularQuestionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private RegularQuizOverviewFragment injectRegularQuizOverviewFragment(
      RegularQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegularQuizOverviewFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RegularQuizOverviewFragment_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    RegularQuizOverviewFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * This sets the same four members that every activity method above injects before its own
   * fields. A change here should be mirrored in each of them.
   */
  private RequestedOrientationActivity injectRequestedOrientationActivity(
      RequestedOrientationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }
}
