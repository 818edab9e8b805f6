package de.selvivo.android;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule_MembersInjector;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.authentication.SliderActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment_MembersInjector;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.SearchResultFragment_MembersInjector;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter_MembersInjector;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment_MembersInjector;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment_MembersInjector;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment_MembersInjector;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter_MembersInjector;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger component whose injection helpers push application dependencies into
 * fragments, activities, adapters and modules.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * These provider fields are not final and are read without a null check, so each one must be
     * assigned before any inject method that calls get() on it runs, or that method throws
     * NullPointerException.
     */
    private Provider<AppRatingHelper> appRatingHelperProvider;
    private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
    private Provider<BillingDataSource> provideBillingRepositoryProvider;
    private Provider<ContentLanguageDataSource> provideContentLanguageRepositoryProvider;
    private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;
    private Provider<OfflineContentManager> offlineContentManagerProvider;
    /**
     * Every application, chart manager and related value in this class comes from this one module
     * instance, so all injected objects draw on the same module.
     */
    private final AppModule appModule;

    /**
     * Members are set base class first, then subclass: the three BaseAppFragment members, then
     * this fragment's own. The application is passed twice, once through each injector, so both
     * the base-class member and this fragment's member are filled.
     */
    private ResetSpacedRepetitionDeckFragment injectResetSpacedRepetitionDeckFragment(
            ResetSpacedRepetitionDeckFragment instance) {
        // A new UIMessagesHandler is built for every injected fragment, so no two instances share
        // a handler through this path.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        ResetSpacedRepetitionDeckFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        ResetSpacedRepetitionDeckFragment_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        // Returning the same instance lets a caller inject and keep using the object in one
        // expression.
        return instance;
    }

    /**
     * Only RestorePurchasesFragment_MembersInjector runs here. No BaseAppFragment injector is
     * called, so this method sets no base-class handler, application or preferences.
     */
    private RestorePurchasesFragment injectRestorePurchasesFragment(
            RestorePurchasesFragment instance) {
        RestorePurchasesFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RestorePurchasesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        RestorePurchasesFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        RestorePurchasesFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
        return instance;
    }

    /**
     * ReviewsModalFragment gets only the three BaseAppFragment members. This method has no
     * subclass injector step.
     */
    private ReviewsModalFragment injectReviewsModalFragment(ReviewsModalFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        return instance;
    }

    private SRQuizQuestionsFragment injectSRQuizQuestionsFragment(
            SRQuizQuestionsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SRQuizQuestionsFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Activities follow the same order as fragments: the four RequestedOrientationActivity members
     * first, then the activity's own. Reordering would not change which values are set, but each
     * getter and get() call still runs once per member.
     */
    private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        // get() is called on every activity injection. Under the javax.inject Provider contract,
        // whether each call returns a shared or a fresh ApplicationDownloadManager is decided by
        // how the provider was bound, not here.
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        // This handler is constructed separately from any handler in the base-class steps above,
        // so it is a distinct object per activity.
        SSOLoginActivity_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        // The mediator is requested again for the subclass member. This call is separate from the
        // one passed to RequestedOrientationActivity above.
        SSOLoginActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SSOLoginActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SSOLoginActivity_MembersInjector.injectAppSharedPreferences(instance,
                getAppSharedPreferences());
        return instance;
    }

    private ScanLimitReachedTransparentActivity injectScanLimitReachedTransparentActivity(
            ScanLimitReachedTransparentActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        ScanLimitReachedTransparentActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    private ScanPageActivity injectScanPageActivity(ScanPageActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        ScanPageActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        ScanPageActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        return instance;
    }

    private ScanResultsFragment injectScanResultsFragment(ScanResultsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        return instance;
    }

    private ScanSearchResultsActivity injectScanSearchResultsActivity(
            ScanSearchResultsActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        ScanSearchResultsActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Adapters get no base-class injector step. Only members declared through their own injector
     * are set, here the mediator and the image wrapper.
     */
    private SchedulesAdapter injectSchedulesAdapter(SchedulesAdapter instance) {
        SchedulesAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SchedulesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        return instance;
    }

    private SearchQuestionsAdapter injectSearchQuestionsAdapter(SearchQuestionsAdapter instance) {
        SearchQuestionsAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        return instance;
    }

    private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
            SearchResultContentGridViewAdapter instance) {
        SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance,
                getGlideWrapper());
        return instance;
    }

    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        // SearchResultFragment ends up with two different UIMessagesHandler objects: one from line
        // 230 for the BaseAppFragment member and one here for its own. Code must not expect the
        // two members to refer to the same handler.
        SearchResultFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        // The mediator is set only on the SearchResultFragment member; the BaseAppFragment steps
        // above do not take a mediator.
        SearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SearchResultFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    private SelectBookmarkListAdapter injectSelectBookmarkListAdapter(
            SelectBookmarkListAdapter instance) {
        SelectBookmarkListAdapter_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SelectBookmarkListAdapter_MembersInjector.injectTracker(instance,
                getFirebaseAnalyticsTracker());
        return instance;
    }

    private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
            SelectableCoursesCardViewAdapter instance) {
        // getGlideWrapper() is called twice: once for the CoursesCardViewAdapter member, then for
        // the subclass member. Whether both receive the same wrapper depends on what
        // getGlideWrapper returns on each call.
        CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance,
                getGlideWrapper());
        return instance;
    }

    /**
     * SelfAssignmentFragment is filled only through its own injector, which sets the application,
     * a fresh handler and preferences. No BaseAppFragment step runs.
     */
    private SelfAssignmentFragment injectSelfAssignmentFragment(SelfAssignmentFragment instance) {
        SelfAssignmentFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SelfAssignmentFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        SelfAssignmentFragment_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        return instance;
    }

    private SettingsContainerActivity injectSettingsContainerActivity(
            SettingsContainerActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        return instance;
    }

    /**
     * SettingsFragment draws on five providers, and each get() runs once per injection: offline
     * content, rating helper, billing, notifications and content language. Every one of those
     * provider fields must already be assigned when a settings screen is injected.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SettingsFragment_MembersInjector.injectOfflineContentManager(instance,
                offlineContentManagerProvider.get());
        SettingsFragment_MembersInjector.injectSharedPreferences(instance,
                getAppSharedPreferences());
        SettingsFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
        SettingsFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
        SettingsFragment_MembersInjector.injectBillingDataSource(instance,
                provideBillingRepositoryProvider.get());
        SettingsFragment_MembersInjector.injectNotificationsDataSource(instance,
                provideNotificationsRepositoryProvider.get());
        SettingsFragment_MembersInjector.injectContentLanguageDataSource(instance,
                provideContentLanguageRepositoryProvider.get());
        // The mediator is set after all data sources, so it is the last member this method writes.
        SettingsFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        return instance;
    }

    /**
     * View modules receive only the application and the generic module. getGenericModule() is
     * called again for each module injected, as in the two methods below.
     */
    private SettingsModule injectSettingsModule(SettingsModule instance) {
        SettingsModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SettingsModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SingleHomeModule injectSingleHomeModule(SingleHomeModule instance) {
        SingleHomeModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SingleHomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SliderActivity injectSliderActivity(SliderActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        SliderActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SliderActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    private SliderModule injectSliderModule(SliderModule instance) {
        SliderModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SliderModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * This fragment has the longest chain: three base members, then six of its own. Preferences
     * are supplied to both the base member (line 344) and its own member (line 355) through
     * separate getAppSharedPreferences() calls.
     */
    private SpacedRepetitionQuestionFragment injectSpacedRepetitionQuestionFragment(
            SpacedRepetitionQuestionFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SpacedRepetitionQuestionFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SpacedRepetitionQuestionFragment_MembersInjector.injectTracker(instance,
                getFirebaseAnalyticsTracker());
        // The rating helper is fetched from the provider per injection, the same way
        // SettingsFragment does at line 291.
        SpacedRepetitionQuestionFragment_MembersInjector.injectRatingHelper(instance,
                appRatingHelperProvider.get());
        SpacedRepetitionQuestionFragment_MembersInjector.injectMediator(instance,
                getMedAppMediator());
        SpacedRepetitionQuestionFragment_MembersInjector.injectImageWrapper(instance,
                getGlideWrapper());
        SpacedRepetitionQuestionFragment_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        return instance;
    }

    private SpacedRepetitionQuizOverviewFragment injectSpacedRepetitionQuizOverviewFragment(
            SpacedRepetitionQuizOverviewFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        // The chart manager comes straight from the module factory on each injection, not from a
        // provider field.
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectChartManager(instance,
                AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance,
                getMedAppMediator());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        // The reset-deck fragment is injected into the overview as the last step. Its value comes
        // from getResetSpacedRepetitionDeckFragment(), which runs once per overview injection.
        SpacedRepetitionQuizOverviewFragment_MembersInjector
                .injectResetSpacedRepetitionDeckFragment(instance,
                        getResetSpacedRepetitionDeckFragment());
        return instance;
    }

    private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
        SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        return instance;
    }

    /**
     * Preferences reach this fragment twice: once via BaseAppFragment at line 392 and again for
     * its own member at line 395.
     */
    private SubscribeNowQbankFragment injectSubscribeNowQbankFragment(
            SubscribeNowQbankFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SubscribeNowQbankFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SubscribeNowQbankFragment_MembersInjector.injectAppSharedPreferences(instance,
                getAppSharedPreferences());
        SubscribeNowQbankFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
        return instance;
    }
}
