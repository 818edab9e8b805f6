package de.selvivo.android;
import com.google.firebase.analytics.FirebaseAnalytics;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.GenericModule;
import de.selvivo.android.app.modules.viewmodules.GenericModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_MembersInjector;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.DynamicLinksHelper_Factory;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.HomeMedActivity_MembersInjector;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.Exoplayer_MembersInjector;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter_MembersInjector;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.FeedbackFragment_MembersInjector;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.module.usercontents.HomeActivity_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.GlideWrapper_MembersInjector;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The four provider fields are not final and are not set in this class body. They must be
   * assigned before any inject method that calls get() on them runs, or that call throws
   * NullPointerException.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  /**
   * Every provide call below receives this module instance, so all bindings of one component share
   * it.
   */
  private final AppModule appModule;

  /**
   * Adapters are not built here. Their owner constructs them and passes them in to receive
   * preferences and the mediator.
   */
  private ExamItemListAdapter injectExamItemListAdapter(ExamItemListAdapter instance) {
    ExamItemListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    ExamItemListAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    return instance;
  }

  /**
   * Members declared on RequestedOrientationActivity are written first, then those of the
   * subclass. Subclass code that reads base members during its own injection therefore sees them
   * set.
   */
  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    // This provider is read at injection time, so its field must already be initialised when the
    // activity is injected.
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    // The fragment is resolved through getFreeTrialOnDemandFragment(), not created by the
    // activity. Any scoping on that getter decides whether it is shared.
    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(
        instance, getFreeTrialOnDemandFragment());

    return instance;
  }

  /**
   * BaseAppFragment members come first. FreeTrialOnDemandFragment then receives its own
   * preferences and application members, which are written by a separate injector call from the
   * base ones.
   */
  private FreeTrialOnDemandFragment injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandFragment instance) {
    // A new UIMessagesHandler is built for each injection, so no two fragments ever share one.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    FreeTrialOnDemandFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    return instance;
  }

  /**
   * The view module gets a GenericModule through getGenericModule(). HeyFlowModule below takes its
   * GenericModule from the same getter.
   */
  private FreeTrialOnDemandModule injectFreeTrialOnDemandModule(FreeTrialOnDemandModule instance) {
    FreeTrialOnDemandModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * The activity-level application, preferences and mediator are written again by the subclass
   * injector. These are separate members from the RequestedOrientationActivity ones, even though
   * they get the same bindings.
   */
  private EnterBookPageActivity injectEnterBookPageActivity(EnterBookPageActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    EnterBookPageActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    EnterBookPageActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    EnterBookPageActivity_MembersInjector.injectMediator(
        instance, getMedAppMediator());

    return instance;
  }

  /**
   * The adapter's fragment member is filled from getAssignmentsFragment(), the same getter
   * HomeFragment uses for its assignments fragment.
   */
  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    HomeCardsAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    // The chart manager comes straight from AppModule on every injection.
    // ExamSubCategoryListAdapter gets its chart manager from the same call.
    HomeCardsAdapter_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));

    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());

    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());

    HomeCardsAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    return instance;
  }

  /**
   * The player only needs the application and preferences. It has no base-class injection step.
   */
  private Exoplayer injectExoplayer(Exoplayer instance) {
    Exoplayer_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    Exoplayer_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * This is the widest injection. The child fragments, tab lists, download manager, tracker,
   * notifications source and user repository must all be resolvable before the activity can be
   * injected. Three of these come from provider fields and need those fields set first.
   */
  private HomeMedActivity injectHomeMedActivity(HomeMedActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    HomeMedActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HomeMedActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    HomeMedActivity_MembersInjector.injectHomeFragment(instance, getHomeFragment());

    HomeMedActivity_MembersInjector.injectBookmatcherFragment(
        instance, getBookmatcherFragment());

    HomeMedActivity_MembersInjector.injectQBankFragment(instance, getQbankFragment());

    HomeMedActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    HomeMedActivity_MembersInjector.injectMedicalSearchResultFragment(
        instance, getMedicalSearchResultFragment());

    HomeMedActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());

    // Tab titles, images and fragments come from three separate AppModule calls. Any agreement
    // between the lists in length or order is kept in AppModule, not here.
    HomeMedActivity_MembersInjector.injectTabTitles(
        instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));

    HomeMedActivity_MembersInjector.injectTabImages(
        instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));

    HomeMedActivity_MembersInjector.injectTabFragments(
        instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));

    HomeMedActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    HomeMedActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    // DynamicLinksHelper is built through its factory's newInstance(), with no dependencies passed
    // in.
    HomeMedActivity_MembersInjector.injectDynamicLinksHelper(
        instance, DynamicLinksHelper_Factory.newInstance());

    // This is the same notifications provider that FirebasePushMessagingService reads below.
    HomeMedActivity_MembersInjector.injectNotificationsDataSource(
        instance, provideNotificationsRepositoryProvider.get());

    HomeMedActivity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());

    return instance;
  }

  /**
   * This activity uses the same tab-list bindings as HomeMedActivity. Its only search fragment is
   * the white-label one, and it gets no download manager at the HomeActivity level.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    HomeActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HomeActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    HomeActivity_MembersInjector.injectWlSearchResultFragment(
        instance, getWhiteLabelSearchResultFragment());

    HomeActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());

    HomeActivity_MembersInjector.injectTabTitles(
        instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));

    HomeActivity_MembersInjector.injectTabImages(
        instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));

    HomeActivity_MembersInjector.injectTabFragments(
        instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));

    return instance;
  }

  /**
   * After the BaseAppFragment members, this fragment receives only the application.
   */
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    FeedbackFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * This adapter's only member is the chart manager. It receives nothing from the base fragment or
   * activity chains.
   */
  private ExamSubCategoryListAdapter injectExamSubCategoryListAdapter(
      ExamSubCategoryListAdapter instance) {
    ExamSubCategoryListAdapter_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));

    return instance;
  }

  /**
   * Exam preparation screens follow the same pattern. The RequestedOrientationActivity base
   * members are written first, then the subclass's own application and mediator.
   */
  private ExamPreparationActivity injectExamPreparationActivity(
      ExamPreparationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    ExamPreparationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    ExamPreparationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    return instance;
  }

  /**
   * The three exam preparation fragments are injected identically: base fragment members first,
   * then application and shared preferences at subclass level.
   */
  private ExamPreparationCatalogsFragment injectExamPreparationCatalogsFragment(
      ExamPreparationCatalogsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    ExamPreparationCatalogsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    ExamPreparationCatalogsFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  private ExamPreparationCategoriesFragment injectExamPreparationCategoriesFragment(
      ExamPreparationCategoriesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    ExamPreparationCategoriesFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    ExamPreparationCategoriesFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  private ExamPreparationItemsFragment injectExamPreparationItemsFragment(
      ExamPreparationItemsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    ExamPreparationItemsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    ExamPreparationItemsFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * After the BaseAppFragment members, the final exam fragment receives only the application.
   */
  private FinalExamFragment injectFinalExamFragment(FinalExamFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    FinalExamFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * The intent comes from AppModule_ProvideIntentFactory on every injection of a GenericModule.
   */
  private GenericModule injectGenericModule(GenericModule instance) {
    GenericModule_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));

    return instance;
  }

  /**
   * The member written by injectApplication here is filled from provideContext, not
   * provideApplication, unlike every other application member in this class.
   */
  private GlideWrapper injectGlideWrapper(GlideWrapper instance) {
    GlideWrapper_MembersInjector.injectApplication(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    return instance;
  }

  /**
   * The tracker's FirebaseAnalytics is taken from its provider at injection time, so that provider
   * field must be initialised first.
   */
  private FirebaseAnalyticsTracker injectFirebaseAnalyticsTracker(
      FirebaseAnalyticsTracker instance) {
    FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(
        instance, provideFirebaseAnalyticsProvider.get());

    return instance;
  }

  /**
   * The push service is injected with the same preferences, application and notifications bindings
   * as the activities. The notifications provider is read during this call.
   */
  private FirebasePushMessagingService injectFirebasePushMessagingService(
      FirebasePushMessagingService instance) {
    FirebasePushMessagingService_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    FirebasePushMessagingService_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    FirebasePushMessagingService_MembersInjector.injectNotificationsDataSource(
        instance, provideNotificationsRepositoryProvider.get());

    return instance;
  }

  /**
   * HeyFlowActivity gets a mediator twice, once through the RequestedOrientationActivity injector
   * and once through its own. Both come from getMedAppMediator().
   */
  private HeyFlowActivity injectHeyFlowActivity(HeyFlowActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    HeyFlowActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    return instance;
  }

  /**
   * This module is injected like FreeTrialOnDemandModule, with the application plus a
   * GenericModule from getGenericModule().
   */
  private HeyFlowModule injectHeyFlowModule(HeyFlowModule instance) {
    HeyFlowModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HeyFlowModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * Child fragments are resolved through their getters and handed to HomeFragment as members, so
   * HomeFragment does not construct them itself.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    HomeFragment_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());

    HomeFragment_MembersInjector.injectEmptyHomeFragment(instance, getEmptyHomeFragment());

    HomeFragment_MembersInjector.injectAssignmentsFragment(
        instance, getAssignmentsFragment());

    HomeFragment_MembersInjector.injectSpacedRepetitionHomeQuizOverviewFragment(
        instance, getSpacedRepetitionQuizOverviewFragment());

    HomeFragment_MembersInjector.injectHomeContentFragment(
        instance, getHomeContentFragment());

    HomeFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    // The injector method name is spelled injectPrefrences. It must stay spelled that way to match
    // the HomeFragment_MembersInjector method.
    HomeFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());

    HomeFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    return instance;
  }

  /**
   * The content fragment's free-trial child comes from getUserFreeTrialFragment(). Its own
   * preferences and application are written after the BaseAppFragment ones.
   */
  private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    HomeContentFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HomeContentFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    HomeContentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(
        instance, getUserFreeTrialFragment());

    return instance;
  }
}
