package de.selvivo.android;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageViewModel;
import de.selvivo.android.app.presentation.conceptpages.ConceptSubPageFragment;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet;
import de.selvivo.android.app.presentation.videolecture.DiscussionFragment;
import de.selvivo.android.app.presentation.videolecture.LearningObjectivesFragment;
import de.selvivo.android.app.presentation.videolecture.LecturePageOverlayFragment;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.app.presentation.videolecture.QuizFragment;
import de.selvivo.android.app.presentation.videolecture.QuizOverviewFragment;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment;
import de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_MembersInjector;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.settings.WebViewActivity_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Implements AppComponent with one inject overload per type that can receive dependencies. Each
 * non-empty overload hands off to a private helper that sets the fields on the instance it is
 * given and returns that same instance, so callers keep their own reference. Every AppModule
 * factory call below receives appModule, so the module's provide methods are what decide whether a
 * value is shared or created fresh per injection.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Not final, so it must be assigned before the first inject call that reaches it. Calling
     * get() on an unset provider throws a NullPointerException rather than skipping the field.
     */
    private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
    /**
     * The same rule applies here: it must be set before any WebViewActivity is injected. It is
     * read once per injection, not cached on the component.
     */
    private Provider<ConceptPagesDataSource> provideConceptPagesRepositoryProvider;
    /**
     * Final and passed to every AppModule factory call in this class. Replacing the module
     * therefore changes the values for every injection target at once.
     */
    private final AppModule appModule;

    /**
     * Fields declared by the base class RequestedOrientationActivity are set first, then those
     * declared by WebViewActivity. Later writes win, so a subclass value overrides any base value
     * for a field shared under one name. The helper returns the instance it was passed, not a
     * copy.
     */
    private WebViewActivity injectWebViewActivity(final WebViewActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        // getMedAppMediator() is called here and again for the subclass field below. Whether both
        // fields end up with the same object depends on that method, not on this helper.
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance, this.getAppSharedPreferences());
        // get() is called per injection, so each activity receives whatever the provider yields at
        // that moment. This line fails if the provider field has not been assigned yet.
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, this.applicationDownloadManagerProvider.get());
        // Both providers are dereferenced during injection. An activity created before they are
        // assigned cannot be injected.
        WebViewActivity_MembersInjector.injectConceptPagesDataSource(instance, this.provideConceptPagesRepositoryProvider.get());
        // The subclass keeps its own mediator field in addition to the base-class one set above.
        // Both must be filled, or code that reads either field sees null.
        WebViewActivity_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        return instance;
    }

    /**
     * The same ordering applies: BaseAppFragment fields are set first, then the fragment's own.
     * Keep that order if more base-class fields are added, so subclass values are written last.
     */
    private WhiteLabelSearchResultFragment injectWhiteLabelSearchResultFragment(final WhiteLabelSearchResultFragment instance) {
        // A new handler is built here for the base-class field, and a second one is built below
        // for the subclass field. Each fragment therefore holds two distinct UIMessagesHandler
        // objects, and state set on one is not visible through the other.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, this.getAppSharedPreferences());
        // This handler is a fresh instance, separate from the one given to the base class above.
        WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        // The application is fetched from the module again rather than reused from the base-class
        // step. Both fields get whatever provideApplication returns for appModule.
        WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        // Titles, tab images, pager utilities and the bundle all come from appModule on every
        // injection. Whether two fragments share a list or bundle depends on those provide
        // methods; if they return shared objects, one fragment's changes show up in the others.
        WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(this.appModule));
        // The preferences are written to both the base-class field and the subclass field, each
        // through its own call to getAppSharedPreferences().
        WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, this.getAppSharedPreferences());
        return instance;
    }

    /**
     * Java picks the inject overload from the argument's static type at compile time. Pass the
     * concrete class, since a supertype reference would select a different overload or fail to
     * compile.
     */
    @Override
    public void inject(FirebasePushMessagingService object) {
        this.injectFirebasePushMessagingService(object);
    }

    @Override
    public void inject(SelvivoApplication object) {
        this.injectSelvivoApplication(object);
    }

    /**
     * Kept as an empty override because AppComponent declares it. Callers can invoke it uniformly,
     * and nothing on the object changes.
     */
    @Override
    public void inject(StudyPlannerChart object) {
        // nothing to inject
    }

    @Override
    public void inject(SliderActivity object) {
        this.injectSliderActivity(object);
    }

    @Override
    public void inject(VideoSliderActivity object) {
        this.injectVideoSliderActivity(object);
    }

    @Override
    public void inject(BillingViewModel object) {
        this.injectBillingViewModel(object);
    }

    @Override
    public void inject(NursingSubscriptionActivity object) {
        this.injectNursingSubscriptionActivity(object);
    }

    @Override
    public void inject(NursingSubscriptionFragment object) {
        this.injectNursingSubscriptionFragment(object);
    }

    @Override
    public void inject(RestorePurchasesFragment object) {
        this.injectRestorePurchasesFragment(object);
    }

    @Override
    public void inject(SubscriptionFragment object) {
        this.injectSubscriptionFragment(object);
    }

    @Override
    public void inject(ConceptPageFragment object) {
        this.injectConceptPageFragment(object);
    }

    @Override
    public void inject(ConceptPageViewModel object) {
        this.injectConceptPageViewModel(object);
    }

    @Override
    public void inject(ConceptSubPageFragment object) {
        // nothing to inject
    }

    @Override
    public void inject(CourseInformationViewModel object) {
        // nothing to inject
    }

    @Override
    public void inject(HeyFlowActivity object) {
        this.injectHeyFlowActivity(object);
    }

    @Override
    public void inject(MoreFragment object) {
        this.injectMoreFragment(object);
    }

    @Override
    public void inject(NotesFragment object) {
        this.injectNotesFragment(object);
    }

    @Override
    public void inject(NotesViewModel object) {
        this.injectNotesViewModel(object);
    }

    @Override
    public void inject(QuickStartFragment object) {
        this.injectQuickStartFragment(object);
    }

    @Override
    public void inject(LobbyViewModel object) {
        this.injectLobbyViewModel(object);
    }

    @Override
    public void inject(PatientNoteDataFragment object) {
        this.injectPatientNoteDataFragment(object);
    }

    @Override
    public void inject(PatientNotesActivity object) {
        this.injectPatientNotesActivity(object);
    }

    @Override
    public void inject(PatientNotesFragment object) {
        this.injectPatientNotesFragment(object);
    }

    @Override
    public void inject(PatientNotesViewModel object) {
        this.injectPatientNotesViewModel(object);
    }

    @Override
    public void inject(ClosedCaptionsBottomSheet object) {
        this.injectClosedCaptionsBottomSheet(object);
    }

    @Override
    public void inject(DiscussionFragment object) {
        this.injectDiscussionFragment(object);
    }

    @Override
    public void inject(LearningObjectivesFragment object) {
        // nothing to inject
    }

    @Override
    public void inject(LecturePageOverlayFragment object) {
        this.injectLecturePageOverlayFragment(object);
    }

    @Override
    public void inject(LectureViewModel object) {
        this.injectLectureViewModel(object);
    }

    @Override
    public void inject(QuizFragment object) {
        this.injectQuizFragment(object);
    }

    @Override
    public void inject(QuizOverviewFragment object) {
        this.injectQuizOverviewFragment(object);
    }

    @Override
    public void inject(QuizSettingsActivity object) {
        this.injectQuizSettingsActivity(object);
    }

    @Override
    public void inject(VideoLectureActivity object) {
        this.injectVideoLectureActivity(object);
    }

    @Override
    public void inject(VideoPlayerFragment object) {
        this.injectVideoPlayerFragment(object);
    }

    @Override
    public void inject(VideoQualityBottomSheet object) {
        this.injectVideoQualityBottomSheet(object);
    }

    @Override
    public void inject(ConnectionChangeReceiver object) {
        this.injectConnectionChangeReceiver(object);
    }

    @Override
    public void inject(DownloadManagerReceiver object) {
        this.injectDownloadManagerReceiver(object);
    }

    @Override
    public void inject(SyncAdapter object) {
        this.injectSyncAdapter(object);
    }

    @Override
    public void inject(AuthenticationActivity object) {
        this.injectAuthenticationActivity(object);
    }

    @Override
    public void inject(ConfirmAccountActivity object) {
        this.injectConfirmAccountActivity(object);
    }

    @Override
    public void inject(ConfirmAccountFragment object) {
        this.injectConfirmAccountFragment(object);
    }

    @Override
    public void inject(ForgotPasswordActivity object) {
        // nothing to inject
    }

    @Override
    public void inject(LoginActivity object) {
        this.injectLoginActivity(object);
    }

    @Override
    public void inject(LogoutActivity object) {
        this.injectLogoutActivity(object);
    }

    @Override
    public void inject(MedicalConfirmAccountActivity object) {
        this.injectMedicalConfirmAccountActivity(object);
    }

    @Override
    public void inject(MedicalConfirmAccountFragment object) {
        this.injectMedicalConfirmAccountFragment(object);
    }

    @Override
    public void inject(MedicalSocialLoginConfirmAccountFragment object) {
        this.injectMedicalSocialLoginConfirmAccountFragment(object);
    }

    @Override
    public void inject(RegisterActivity object) {
        this.injectRegisterActivity(object);
    }

    @Override
    public void inject(RegistrationModalActivity object) {
        this.injectRegistrationModalActivity(object);
    }

    @Override
    public void inject(RegistrationPreviewFragment object) {
        this.injectRegistrationPreviewFragment(object);
    }

    @Override
    public void inject(SSOLoginActivity object) {
        this.injectSSOLoginActivity(object);
    }

    @Override
    public void inject(VerifyEmailOptionsActivity object) {
        this.injectVerifyEmailOptionsActivity(object);
    }

    @Override
    public void inject(VerifyEmailOptionsFragment object) {
        this.injectVerifyEmailOptionsFragment(object);
    }

    /**
     * Empty like the other no-field overrides. If this service later gains injectable fields, this
     * body must call a helper that sets them, or they stay null.
     */
    @Override
    public void inject(AuthenticationService object) {
        // nothing to inject
    }

    @Override
    public void inject(AutoLoginActivity object) {
        this.injectAutoLoginActivity(object);
    }

    @Override
    public void inject(ActiveUserService object) {
        this.injectActiveUserService(object);
    }

    @Override
    public void inject(BookmarkListActivity object) {
        this.injectBookmarkListActivity(object);
    }

    @Override
    public void inject(BookmarkListFragment object) {
        this.injectBookmarkListFragment(object);
    }

    @Override
    public void inject(BookmarksFragment object) {
        this.injectBookmarksFragment(object);
    }

    @Override
    public void inject(MultipleBookmarkSelectionFragment object) {
        this.injectMultipleBookmarkSelectionFragment(object);
    }

    @Override
    public void inject(MultipleBookmarkSelectionListActivity object) {
        this.injectMultipleBookmarkSelectionListActivity(object);
    }

    @Override
    public void inject(QuizBookmarksFragment object) {
        this.injectQuizBookmarksFragment(object);
    }

    @Override
    public void inject(BookmarksAdapter object) {
        this.injectBookmarksAdapter(object);
    }

    @Override
    public void inject(SelectBookmarkListAdapter object) {
        this.injectSelectBookmarkListAdapter(object);
    }

    @Override
    public void inject(BookListActivity object) {
        this.injectBookListActivity(object);
    }

    @Override
    public void inject(BookListAdapter object) {
        this.injectBookListAdapter(object);
    }

    @Override
    public void inject(BookPageSearchResultsActivity object) {
        this.injectBookPageSearchResultsActivity(object);
    }

    @Override
    public void inject(BookmatcherFragment object) {
        this.injectBookmatcherFragment(object);
    }

    @Override
    public void inject(EnterBookPageActivity object) {
        this.injectEnterBookPageActivity(object);
    }

    @Override
    public void inject(NoBookPageSearchResultsFragment object) {
        this.injectNoBookPageSearchResultsFragment(object);
    }

    @Override
    public void inject(NoScanResultsFragment object) {
        this.injectNoScanResultsFragment(object);
    }

    @Override
    public void inject(ScanLimitReachedTransparentActivity object) {
        this.injectScanLimitReachedTransparentActivity(object);
    }

    @Override
    public void inject(ScanPageActivity object) {
        this.injectScanPageActivity(object);
    }

    @Override
    public void inject(ScanResultsFragment object) {
        this.injectScanResultsFragment(object);
    }

    @Override
    public void inject(ScanSearchResultsActivity object) {
        this.injectScanSearchResultsActivity(object);
    }

    @Override
    public void inject(CourseDeciderActivity object) {
        this.injectCourseDeciderActivity(object);
    }

    @Override
    public void inject(CourseDeciderFragment object) {
        this.injectCourseDeciderFragment(object);
    }

    @Override
    public void inject(LearnCourseActivity object) {
        this.injectLearnCourseActivity(object);
    }

    @Override
    public void inject(LearnCourseFragment object) {
        this.injectLearnCourseFragment(object);
    }

    @Override
    public void inject(CourseExpandableListAdapter object) {
        this.injectCourseExpandableListAdapter(object);
    }

    @Override
    public void inject(OfflineCoursesCardViewAdapter object) {
        this.injectOfflineCoursesCardViewAdapter(object);
    }

    @Override
    public void inject(CoursesContentService object) {
        this.injectCoursesContentService(object);
    }

    @Override
    public void inject(CourseDetailsFragment object) {
        this.injectCourseDetailsFragment(object);
    }

    @Override
    public void inject(DescriptionModalFragment object) {
        this.injectDescriptionModalFragment(object);
    }

    @Override
    public void inject(DiscoverCourseContentFragment object) {
        this.injectDiscoverCourseContentFragment(object);
    }

    @Override
    public void inject(DiscoverModalActivity object) {
        this.injectDiscoverModalActivity(object);
    }

    @Override
    public void inject(DiscoverSubportalsFragment object) {
        this.injectDiscoverSubportalsFragment(object);
    }

    @Override
    public void inject(DiscoverVerticalActivity object) {
        this.injectDiscoverVerticalActivity(object);
    }

    @Override
    public void inject(DiscoverVerticalFragment object) {
        this.injectDiscoverVerticalFragment(object);
    }

    @Override
    public void inject(ReviewsModalFragment object) {
        this.injectReviewsModalFragment(object);
    }

    @Override
    public void inject(SearchActivity object) {
        this.injectSearchActivity(object);
    }

    @Override
    public void inject(SearchResultFragment object) {
        this.injectSearchResultFragment(object);
    }

    @Override
    public void inject(CoursesCardViewAdapter object) {
        this.injectCoursesCardViewAdapter(object);
    }

    @Override
    public void inject(LecturesCardViewAdapter object) {
        this.injectLecturesCardViewAdapter(object);
    }

    @Override
    public void inject(SearchResultContentGridViewAdapter object) {
        this.injectSearchResultContentGridViewAdapter(object);
    }

    @Override
    public void inject(SelectableCoursesCardViewAdapter object) {
        this.injectSelectableCoursesCardViewAdapter(object);
    }

    @Override
    public void inject(SubportalGridViewAdapter object) {
        this.injectSubportalGridViewAdapter(object);
    }

    @Override
    public void inject(FreeTrialOnDemandActivity object) {
        this.injectFreeTrialOnDemandActivity(object);
    }

    @Override
    public void inject(FreeTrialOnDemandFragment object) {
        this.injectFreeTrialOnDemandFragment(object);
    }

    @Override
    public void inject(AssignmentsAdapter object) {
        this.injectAssignmentsAdapter(object);
    }

    @Override
    public void inject(AssignmentsFragment object) {
        this.injectAssignmentsFragment(object);
    }

    @Override
    public void inject(CurriculumContentCardAdapter object) {
        this.injectCurriculumContentCardAdapter(object);
    }

    @Override
    public void inject(DownloadedLecturesFragment object) {
        this.injectDownloadedLecturesFragment(object);
    }
}
