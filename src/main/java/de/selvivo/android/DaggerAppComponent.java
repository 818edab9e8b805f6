/*
 * Builds and holds the object graph from one AppModule. The Builder checks that the module is set,
 * and the constructor stores it and runs initialize. initialize chains providers so that
 * analytics, the download service, the download consumer and manager, the offline content manager,
 * the request queue, the data sources, the rating helper and the cookie store are each created
 * once per component, on first use. UserRepository, ApiClient and the search data source are
 * cached in fields behind synchronized getters. Preference wrappers, mediators with their feature
 * modules, image and tracker wrappers and message handlers are built anew for every injection.
 * Each inject overload copies these into one target's fields, normally setting inherited fields
 * before the target's own.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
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
import de.selvivo.android.app.core.repository.user.UserRepository_MembersInjector;
import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator_Factory;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_Factory;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.GenericModule;
import de.selvivo.android.app.modules.viewmodules.GenericModule_Factory;
import de.selvivo.android.app.modules.viewmodules.GenericModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_Factory;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_Factory;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SliderModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule_Factory;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule_Factory;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule_MembersInjector;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper_Factory;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.authentication.SliderActivity_MembersInjector;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.billing.BillingViewModel_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment_MembersInjector;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageViewModel;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageViewModel_MembersInjector;
import de.selvivo.android.app.presentation.conceptpages.ConceptSubPageFragment;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity_MembersInjector;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.MoreFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel_MembersInjector;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment_MembersInjector;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet;
import de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.DiscussionFragment;
import de.selvivo.android.app.presentation.videolecture.DiscussionFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.LearningObjectivesFragment;
import de.selvivo.android.app.presentation.videolecture.LecturePageOverlayFragment;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizFragment;
import de.selvivo.android.app.presentation.videolecture.QuizFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizOverviewFragment;
import de.selvivo.android.app.presentation.videolecture.QuizOverviewFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment_MembersInjector;
import de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet;
import de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet_MembersInjector;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver_MembersInjector;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver_MembersInjector;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncAdapter_MembersInjector;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LoginActivity_MembersInjector;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.LogoutActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment_MembersInjector;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_MembersInjector;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity_MembersInjector;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.autologin.service.ActiveUserService_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarkListFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.CourseDeciderFragment_MembersInjector;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.LearnCourseFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter_MembersInjector;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ApplicationDownloadManager_Factory;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.course.download.DownloadConsumer_Factory;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.download.OfflineContentManager_Factory;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.CoursesContentService_MembersInjector;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.CourseDetailsFragment_MembersInjector;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.DiscoverVerticalFragment_MembersInjector;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.SearchResultFragment_MembersInjector;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.home.DownloadedLecturesFragment_MembersInjector;
import de.selvivo.android.module.home.DynamicLinksHelper;
import de.selvivo.android.module.home.DynamicLinksHelper_Factory;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.HomeMedActivity_MembersInjector;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.LibraryContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter_MembersInjector;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment_MembersInjector;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter_MembersInjector;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_MembersInjector;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.LectureActivity_MembersInjector;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.PromoVideoView_MembersInjector;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.DiscussionAdapter;
import de.selvivo.android.module.lecture.cards.DiscussionAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment_MembersInjector;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.Exoplayer_MembersInjector;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter_MembersInjector;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity_MembersInjector;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment_MembersInjector;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicCoursesFragment_MembersInjector;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.onbording.TopicsFragment_MembersInjector;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.payment.PaymentFragment_MembersInjector;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity_MembersInjector;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscribedUserFragment_MembersInjector;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment_MembersInjector;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity_MembersInjector;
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
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuestionFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment_MembersInjector;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.UnlockContentActivity_MembersInjector;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.UnlockContentFragment_MembersInjector;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.VideoResultFragment_MembersInjector;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter_MembersInjector;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter_MembersInjector;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.FeedbackFragment_MembersInjector;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.settings.WebViewActivity_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.structure.CatalogsPickerFragment;
import de.selvivo.android.module.structure.CatalogsPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.module.structure.CategoryPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.CourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment_MembersInjector;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment_MembersInjector;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment_MembersInjector;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.module.structure.QuizPhaseFragment_MembersInjector;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.module.structure.VideoLibraryFragment_MembersInjector;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter_MembersInjector;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment_MembersInjector;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.module.usercontents.HomeActivity_MembersInjector;
import de.selvivo.android.realm.migration.DatabaseExtractManager;
import de.selvivo.android.realm.migration.DatabaseExtractManager_MembersInjector;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.realm.migration.SelvivoMigration_MembersInjector;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.ApiService_MembersInjector;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.service.api.SelvivoRetryPolicy_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.BaseFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.TranslationSafeWebView_MembersInjector;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.GlideWrapper_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_Factory;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_MembersInjector;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.UIMessagesHandler_Factory;
import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.di.module.RepositoryModule_ProvideCookieStoreFactory;
import de.selvivo.android.app.presentation.billing.BuyLectureFragment;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity;
import de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity;
import de.selvivo.android.app.presentation.videolecture.ReportMistakeActivity;
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity;
import de.selvivo.android.utils.ZendeskHelper;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeskFragment;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeskFragment_MembersInjector;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.controller.PaymentUtils_MembersInjector;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.app.core.repository.learningpath.CatalogRepository;
import de.selvivo.android.app.api.HttpClientProvider;
import de.selvivo.android.app.presentation.search.SearchSharedViewModel;
import de.selvivo.android.app.presentation.search.SearchResultsFragment;
import de.selvivo.android.app.core.repository.search.SearchRepository;
import de.selvivo.android.app.core.repository.search.SearchDataSource;
import de.selvivo.android.app.core.repository.bookmarks.BookmarksRepository;
import javax.inject.Provider;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_Factory;
import de.selvivo.android.module.home.UserFreeTrialFragment_Factory;
import de.selvivo.android.module.search.UnlockContentFragment_Factory;
import de.selvivo.android.module.payment.SubscribedUserFragment_Factory;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_Factory;
import de.selvivo.android.module.settings.SettingsFragment_Factory;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment_Factory;
import de.selvivo.android.module.qbank.QbankFragment_Factory;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_Factory;
import de.selvivo.android.module.search.MedicalSearchResultFragment_Factory;
import de.selvivo.android.module.home.HomeFragment_Factory;
import de.selvivo.android.module.home.HomeContentFragment_Factory;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_Factory;
import de.selvivo.android.module.home.EmptyHomeFragment_Factory;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_Factory;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_Factory;
import de.selvivo.android.module.home.AssignmentsFragment_Factory;
import de.selvivo.android.ui.image.GlideWrapper_Factory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The module passed to the builder. Values that have no provider field, such as the application,
   * context, intent, bundle, tab lists and chart manager, are fetched by calling the matching
   * AppModule factory's static method on this object at the moment they are injected. Nothing
   * caches them in this class.
   */
  private final AppModule appModule;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppModule again. Only factories set up in
   * initialize read it; the injectors call the static provideApplication method directly instead.
   */
  private Provider<SelvivoApplication> provideApplicationProvider;

  /**
   * Unmemoized, and it feeds only the AppSharedPreferences factory. getAppSharedPreferences does
   * not use it; it calls the AppModule method on its own.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * The feature-module providers declared from here on are unmemoized factories. They are read
   * only when medAppMediatorProvider is built. Field injection that needs a mediator goes through
   * getMedAppMediator, not through these.
   */
  private Provider<BookmarkListModule> bookmarkListModuleProvider;

  private Provider<BookmatcherBookPageModule> bookmatcherBookPageModuleProvider;

  private Provider<SliderModule> sliderModuleProvider;

  /**
   * Every feature-module factory captures this provider. It is not wrapped in DoubleCheck, so
   * nothing in this class caches the GenericModule it yields.
   */
  private Provider<GenericModule> genericModuleProvider;

  private Provider<RegistrationModule> registrationModuleProvider;

  private Provider<SettingsModule> settingsModuleProvider;

  private Provider<SubscriptionModule> subscriptionModuleProvider;

  private Provider<SingleHomeModule> singleHomeModuleProvider;

  private Provider<MedicineOnbordingModule> medicineOnbordingModuleProvider;

  private Provider<MedicalCourseLevelModule> medicalCourseLevelModuleProvider;

  private Provider<MedicalLectureModule> medicalLectureModuleProvider;

  /**
   * Unmemoized factory over the preferences and application providers. It is handed to the
   * factories built in initialize, such as the download consumer, offline content manager, rating
   * helper and the content-language and notifications sources. Direct field injection uses
   * getAppSharedPreferences instead.
   */
  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private Provider<MedicalConfirmationModule> medicalConfirmationModuleProvider;

  private Provider<UnlockContentModule> unlockContentModuleProvider;

  private Provider<LogoutModule> logoutModuleProvider;

  private Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private Provider<VideoSliderModule> videoSliderModuleProvider;

  private Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * Unmemoized mediator factory. Its only reader is the ApplicationDownloadManager factory, which
   * receives it through a raw Provider cast.
   */
  private Provider<MedAppMediator> medAppMediatorProvider;

  /**
   * Memoized UserDataSource that AppModule derives from userRepositoryProvider. Each mediator
   * built by injectMedAppMediator reads its user repository from here.
   */
  private Provider<UserDataSource> provideUserRepositoryProvider;

  /**
   * A method reference to getUserRepository. Once the repository exists, every get() returns that
   * one cached object, so this needs no DoubleCheck of its own.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Unmemoized intent provider. Its only use is building the GenericModule factory.
   */
  private Provider<Intent> provideIntentProvider;

  /**
   * Unmemoized tracker factory over the memoized FirebaseAnalytics. The mediator and rating-helper
   * factories read it. Field injectors build trackers through getFirebaseAnalyticsTracker instead.
   */
  private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private Provider<DownloadConsumer> downloadConsumerProvider;

  /**
   * Memoized, so every tracker built in this component, by any path, wraps the same
   * FirebaseAnalytics object.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * Memoized DownloadManager from AppModule. It is read only when the download consumer is first
   * built.
   */
  private Provider<DownloadManager> provideDownloadServiceProvider;

  /**
   * Memoized. Every activity injected with the RequestedOrientationActivity fields shares this one
   * manager, as do several fragments, adapters and the download receiver.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Memoized. It is built from applicationDownloadManagerProvider, so whatever manager it obtains
   * is the same instance the activities hold.
   */
  private Provider<OfflineContentManager> offlineContentManagerProvider;

  /**
   * Memoized Volley RequestQueue, whatever the provider name suggests. Every data source built in
   * initialize shares it, and so does each QuizRepository returned by quizRepository.
   */
  private Provider<RequestQueue> provideApiServiceProvider;

  /**
   * Memoized content-language source. injectSettingsFragment is its only reader.
   */
  private Provider<ContentLanguageDataSource> provideContentLanguageRepositoryProvider;

  /**
   * Memoized patient-notes source, shared by the PatientNotesViewModel and SyncAdapter injections.
   */
  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;

  /**
   * Memoized notes source. injectNotesViewModel is its only reader.
   */
  private Provider<NotesDataSource> provideNotesRepositoryProvider;

  /**
   * Memoized lecture source, shared by the lecture screens: view model, player, quiz, quiz
   * overview, discussion, and the caption and quality sheets.
   */
  private Provider<LectureDataSource> provideLectureRepositoryProvider;

  /**
   * Memoized assignment source. Only injectLobbyViewModel reads it.
   */
  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  /**
   * Memoized helper, shared by the payment, subscription, settings, qbank home, spaced-repetition
   * question and medical video lecture injections.
   */
  private Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * Memoized billing source, shared by BillingViewModel and SettingsFragment.
   */
  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  /**
   * Memoized concept-pages source, shared by ConceptPageViewModel and WebViewActivity.
   */
  private Provider<ConceptPagesDataSource> provideConceptPagesRepositoryProvider;

  /**
   * Memoized notifications source. Home, login, logout, settings, push-messaging and
   * account-confirmation injections all receive this same object.
   */
  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  /**
   * Memoized cookie store. inject(ApiClient) is its only reader.
   */
  private Provider<SelvivoCookieStore> provideCookieStoreProvider;

  /**
   * Private, so components come only from the Builder, which has already checked the module.
   * initialize must run here, before any inject call reads a provider field; otherwise those calls
   * would dereference null fields.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Each Builder returned here is independent. Components built from different builders, or from
   * repeated build calls, never share memoized objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. A factory created here captures the provider
   * objects passed to it at that moment, so a field must be assigned before any later factory
   * names it; passing a still-unassigned field would hand that factory null. Nothing is built yet.
   * DoubleCheck defers each build to the first get() and then returns the cached object,
   * thread-safely, for the life of this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    // Assigned first because both the tracker factory and getFirebaseAnalyticsTracker read it.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam));

    // UserRepository and the mediator need each other; getUserRepository() stores the repository
    // before injecting it, so the mediator it gets is handed this same repository.
    this.userRepositoryProvider = this::getUserRepository;

    // Captures userRepositoryProvider, which is why the method reference is assigned just before.
    // The memoized result is what every mediator receives as its user repository.
    this.provideUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserRepositoryFactory.create(appModuleParam, userRepositoryProvider));

    // Left unmemoized, so each get() calls AppModule's provideApplication again.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);

    // Memoized, so the download consumer sees one DownloadManager however often it is asked.
    this.provideDownloadServiceProvider = DoubleCheck.provider(AppModule_ProvideDownloadServiceFactory.create(appModuleParam));

    // Assigned before the AppSharedPreferences factory below, which captures it.
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(appModuleParam);

    // Arguments go in as preferences provider, then application provider. Being unmemoized, it
    // yields a fresh wrapper on each get().
    this.appSharedPreferencesProvider = AppSharedPreferences_Factory.create(provideSharedPreferencesProvider, provideApplicationProvider);

    // The GenericModule factory right below is its only consumer.
    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(appModuleParam);

    // Must precede every feature-module factory, since each one captures it.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);

    // The feature-module factories from here on take the application and GenericModule providers.
    // None is memoized, and the only reader of any of them is the mediator factory, which is
    // itself unmemoized.
    this.singleHomeModuleProvider = SingleHomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicineOnbordingModuleProvider = MedicineOnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalCourseLevelModuleProvider = MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.subscriptionModuleProvider = SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalLectureModuleProvider = MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.settingsModuleProvider = SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.subscribedUserModuleProvider = SubscribedUserModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.medicalConfirmationModuleProvider = MedicalConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.unlockContentModuleProvider = UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // Unlike its siblings, this factory also takes the preferences provider. That matches
    // injectBookmatcherBookPageModule, which sets preferences as well.
    this.bookmatcherBookPageModuleProvider = BookmatcherBookPageModule_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, genericModuleProvider);

    this.logoutModuleProvider = LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.bookmarkListModuleProvider = BookmarkListModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.freeTrialOnDemandModuleProvider = FreeTrialOnDemandModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.sliderModuleProvider = SliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.registrationModuleProvider = RegistrationModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // Built before the mediator factory, which captures it. It wraps the memoized
    // FirebaseAnalytics, so the trackers it yields share one analytics object.
    this.firebaseAnalyticsTrackerProvider = FirebaseAnalyticsTracker_Factory.create(provideFirebaseAnalyticsProvider);

    this.videoSliderModuleProvider = VideoSliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    this.heyFlowModuleProvider = HeyFlowModule_Factory.create(provideApplicationProvider, genericModuleProvider);

    // Collects every feature-module provider plus preferences, application, tracker and the
    // memoized UserDataSource, in the argument order the factory expects. It must come after all
    // of them; moving it earlier would leave the factory holding null providers.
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
    // Needs userRepositoryProvider from line 267 and the download service from line 197 to be
    // assigned already.
    this.downloadConsumerProvider =
        DoubleCheck.provider(
            DownloadConsumer_Factory.create(
                provideApplicationProvider,
                provideDownloadServiceProvider,
                appSharedPreferencesProvider,
                userRepositoryProvider));
    // Memoized. The first get() builds the download consumer if needed and then the manager, and
    // later get() calls return that same manager. The raw Provider cast hands over the mediator
    // provider without its type argument; the unchecked warning this raises is what the annotation
    // on initialize silences.
    this.applicationDownloadManagerProvider =
        DoubleCheck.provider(
            ApplicationDownloadManager_Factory.create(
                downloadConsumerProvider,
                appSharedPreferencesProvider,
                provideApplicationProvider,
                (Provider) medAppMediatorProvider));
    // Memoized. The UIMessagesHandler factory is asked for a handler only once, when this manager
    // is first built, so the manager keeps that single handler.
    this.offlineContentManagerProvider =
        DoubleCheck.provider(
            OfflineContentManager_Factory.create(
                provideApplicationProvider,
                appSharedPreferencesProvider,
                UIMessagesHandler_Factory.create(),
                applicationDownloadManagerProvider));
    // Memoized RequestQueue. It must precede the data-source providers below, which all capture
    // it.
    this.provideApiServiceProvider =
        DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam));
    // Besides the queue, this source also takes the preferences provider, as the notifications
    // source does.
    this.provideContentLanguageRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideContentLanguageRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider, appSharedPreferencesProvider));

    // The data sources from here on are each memoized and built over the same RequestQueue. Each
    // is created on its first get() and shared afterwards.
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
    // Memoized helper over the unmemoized preferences and tracker factories. It asks each of them
    // once, when first built, and then keeps those objects.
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
    // Apart from the content-language source, this is the only data source that also takes the
    // preferences provider.
    this.provideNotificationsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationsRepositoryFactory.create(
                appModuleParam, provideApiServiceProvider, appSharedPreferencesProvider));
    // Uses RepositoryModule's static factory, fed with an AppModule context factory. No
    // RepositoryModule instance is needed, which is why build() asks only for the AppModule.
    this.provideCookieStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCookieStoreFactory.create(AppModule_ProvideContextFactory.create(appModuleParam)));

  }

  /**
   * Backing field for getUserRepository. It is null until the first call, and nothing in this
   * class resets it afterwards.
   */
  private UserRepository userRepository;

  /**
   * Creates the repository once per component, under this object's lock, and returns it on every
   * later call. The field is set before members are injected. If the mediator build reaches back
   * here on the same thread, the lock is reentrant and the non-null field is returned, so the call
   * does not recurse and no second repository is made.
   */
  private synchronized UserRepository getUserRepository() {
    if (userRepository == null) {
      userRepository = UserRepository_Factory.newInstance();
      // Preferences are injected before the mediator. The mediator build is the step that can loop
      // back into this method.
      UserRepository_MembersInjector.injectAppSharedPreferences(userRepository, getAppSharedPreferences());
      UserRepository_MembersInjector.injectModuleMediator(userRepository, getMedAppMediator());
    }
    return userRepository;
  }

  /**
   * Builds a new wrapper on every call, over whatever SharedPreferences the module returns, then
   * sets its application field. Callers never share a wrapper. For example,
   * injectAutoLoginActivity makes two separate ones: one for the base-class field and one for its
   * own.
   */
  private AppSharedPreferences getAppSharedPreferences() {
    return injectAppSharedPreferences(AppSharedPreferences_Factory.newInstance(AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule)));
  }

  /**
   * Builds a new mediator on each call, with no caching. Each one gets 17 freshly built feature
   * modules, each with its own GenericModule, plus its own preferences wrapper and tracker. A
   * screen that asks for the mediator twice therefore holds two separate mediator graphs.
   */
  private MedAppMediator getMedAppMediator() {
    return injectMedAppMediator(MedAppMediator_Factory.newInstance());
  }

  /**
   * New wrapper per call. It is given AppModule's context, the same source the cookie store
   * factory uses, not the application object.
   */
  private GlideWrapper getGlideWrapper() {
    return injectGlideWrapper(GlideWrapper_Factory.newInstance());
  }

  /**
   * New tracker per call. The memoized FirebaseAnalytics is passed to the constructor and then set
   * again through the field injector, so both paths hold the same analytics object.
   */
  private FirebaseAnalyticsTracker getFirebaseAnalyticsTracker() {
    return injectFirebaseAnalyticsTracker(FirebaseAnalyticsTracker_Factory.newInstance(provideFirebaseAnalyticsProvider.get()));
  }

  /**
   * The module getters from here down to getGenericModule each construct and inject a new
   * instance. injectMedAppMediator calls each feature-module getter once per mediator.
   */
  private SingleHomeModule getSingleHomeModule() {
    return injectSingleHomeModule(SingleHomeModule_Factory.newInstance());
  }

  private MedicineOnbordingModule getMedicineOnbordingModule() {
    return injectMedicineOnbordingModule(MedicineOnbordingModule_Factory.newInstance());
  }

  private MedicalCourseLevelModule getMedicalCourseLevelModule() {
    return injectMedicalCourseLevelModule(MedicalCourseLevelModule_Factory.newInstance());
  }

  private SubscriptionModule getSubscriptionModule() {
    return injectSubscriptionModule(SubscriptionModule_Factory.newInstance());
  }

  private MedicalLectureModule getMedicalLectureModule() {
    return injectMedicalLectureModule(MedicalLectureModule_Factory.newInstance());
  }

  private SettingsModule getSettingsModule() {
    return injectSettingsModule(SettingsModule_Factory.newInstance());
  }

  private SubscribedUserModule getSubscribedUserModule() {
    return injectSubscribedUserModule(SubscribedUserModule_Factory.newInstance());
  }

  private MedicalConfirmationModule getMedicalConfirmationModule() {
    return injectMedicalConfirmationModule(MedicalConfirmationModule_Factory.newInstance());
  }

  private UnlockContentModule getUnlockContentModule() {
    return injectUnlockContentModule(UnlockContentModule_Factory.newInstance());
  }

  private BookmatcherBookPageModule getBookmatcherBookPageModule() {
    return injectBookmatcherBookPageModule(BookmatcherBookPageModule_Factory.newInstance());
  }

  private LogoutModule getLogoutModule() {
    return injectLogoutModule(LogoutModule_Factory.newInstance());
  }

  private BookmarkListModule getBookmarkListModule() {
    return injectBookmarkListModule(BookmarkListModule_Factory.newInstance());
  }

  private FreeTrialOnDemandModule getFreeTrialOnDemandModule() {
    return injectFreeTrialOnDemandModule(FreeTrialOnDemandModule_Factory.newInstance());
  }

  private SliderModule getSliderModule() {
    return injectSliderModule(SliderModule_Factory.newInstance());
  }

  private RegistrationModule getRegistrationModule() {
    return injectRegistrationModule(RegistrationModule_Factory.newInstance());
  }

  private VideoSliderModule getVideoSliderModule() {
    return injectVideoSliderModule(VideoSliderModule_Factory.newInstance());
  }

  private HeyFlowModule getHeyFlowModule() {
    return injectHeyFlowModule(HeyFlowModule_Factory.newInstance());
  }

  /**
   * Called once by each feature-module injector. The intent comes from AppModule's provideIntent
   * on every call, and nothing caches the module.
   */
  private GenericModule getGenericModule() {
    return injectGenericModule(GenericModule_Factory.newInstance());
  }

  /**
   * Called by both injectHomeCardsAdapter and injectHomeFragment, and each of them receives its
   * own new fragment.
   */
  private AssignmentsFragment getAssignmentsFragment() {
    return injectAssignmentsFragment(AssignmentsFragment_Factory.newInstance());
  }

  /**
   * Used by injectHomeMedActivity. It creates a new fragment and runs the same injection that
   * inject(BookmatcherFragment) performs on a fragment handed in by a caller.
   */
  private BookmatcherFragment getBookmatcherFragment() {
    return injectBookmatcherFragment(BookmatcherFragment_Factory.newInstance());
  }

  /**
   * Supplies the fragment embedded in CourseActivity. Building it also asks for the memoized
   * offline content manager, which can trigger the first build of the download chain.
   */
  private CourseTrinityFragment getCourseTrinityFragment() {
    return injectCourseTrinityFragment(CourseTrinityFragment_Factory.newInstance());
  }

  /**
   * Child of HomeFragment. A new one is built every time a HomeFragment is injected.
   */
  private EmptyHomeFragment getEmptyHomeFragment() {
    return injectEmptyHomeFragment(EmptyHomeFragment_Factory.newInstance());
  }

  /**
   * Supplies the fragment embedded in FreeTrialOnDemandActivity.
   */
  private FreeTrialOnDemandFragment getFreeTrialOnDemandFragment() {
    return injectFreeTrialOnDemandFragment(FreeTrialOnDemandFragment_Factory.newInstance());
  }

  /**
   * Child of HomeFragment. Building it also builds and injects a UserFreeTrialFragment.
   */
  private HomeContentFragment getHomeContentFragment() {
    return injectHomeContentFragment(HomeContentFragment_Factory.newInstance());
  }

  /**
   * Used only by injectHomeMedActivity. Building it also builds the settings, empty-home,
   * assignments and home-content fragments, plus the spaced-repetition overview with its
   * reset-deck child, each with its own mediator and preference wrappers.
   */
  private HomeFragment getHomeFragment() {
    return injectHomeFragment(HomeFragment_Factory.newInstance());
  }

  /**
   * Supplies the medical search fragment held by HomeMedActivity.
   */
  private MedicalSearchResultFragment getMedicalSearchResultFragment() {
    return injectMedicalSearchResultFragment(MedicalSearchResultFragment_Factory.newInstance());
  }

  /**
   * Supplies the social-login fragment for MedicalConfirmAccountActivity.
   */
  private MedicalSocialLoginConfirmAccountFragment getMedicalSocialLoginConfirmAccountFragment() {
    return injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment_Factory.newInstance());
  }

  /**
   * Supplies the qbank fragment for HomeMedActivity. Its injection also reads the cached user
   * repository.
   */
  private QbankFragment getQbankFragment() {
    return injectQbankFragment(QbankFragment_Factory.newInstance());
  }

  /**
   * Child of the spaced-repetition overview fragment. It is built anew each time that overview is
   * injected.
   */
  private ResetSpacedRepetitionDeckFragment getResetSpacedRepetitionDeckFragment() {
    return injectResetSpacedRepetitionDeckFragment(ResetSpacedRepetitionDeckFragment_Factory.newInstance());
  }

  /**
   * Called twice during one HomeMedActivity injection: once for the activity and once inside
   * getHomeFragment. That gives two distinct settings fragments, each fully injected.
   */
  private SettingsFragment getSettingsFragment() {
    return injectSettingsFragment(SettingsFragment_Factory.newInstance());
  }

  /**
   * Child of HomeFragment. Building it also builds its reset-deck fragment.
   */
  private SpacedRepetitionQuizOverviewFragment getSpacedRepetitionQuizOverviewFragment() {
    return injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment_Factory.newInstance());
  }

  /**
   * Supplies the fragment embedded in SubscribedUserActivity.
   */
  private SubscribedUserFragment getSubscribedUserFragment() {
    return injectSubscribedUserFragment(SubscribedUserFragment_Factory.newInstance());
  }

  /**
   * Supplies the fragment embedded in UnlockContentActivity.
   */
  private UnlockContentFragment getUnlockContentFragment() {
    return injectUnlockContentFragment(UnlockContentFragment_Factory.newInstance());
  }

  /**
   * Child of HomeContentFragment.
   */
  private UserFreeTrialFragment getUserFreeTrialFragment() {
    return injectUserFreeTrialFragment(UserFreeTrialFragment_Factory.newInstance());
  }

  /**
   * Supplies the white-label search fragment that HomeActivity holds.
   */
  private WhiteLabelSearchResultFragment getWhiteLabelSearchResultFragment() {
    return injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment_Factory.newInstance());
  }

  /**
   * Constructed with new rather than a factory, then injected like any VerifyEmailOptionsFragment
   * passed to inject.
   */
  private VerifyEmailOptionsFragment getVerifyEmailOptionsFragment() {
    return injectVerifyEmailOptionsFragment(new VerifyEmailOptionsFragment());
  }

  /**
   * Sets the three fields that BaseAppFragment declares: a new message handler, the application
   * and a new preferences wrapper. Most fragment injectors repeat these three calls inline; only
   * inject(BaseAppFragment) and the cards LearningObjectivesFragment overload route through this
   * method.
   */
  private BaseAppFragment injectBaseAppFragment(BaseAppFragment baseAppFragment) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(baseAppFragment, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(baseAppFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(baseAppFragment, getAppSharedPreferences());
    return baseAppFragment;
  }

  /**
   * Reached only through inject(BaseCourseAdapter). CourseAdapter has its own injector, which sets
   * the same three kinds of value.
   */
  private BaseCourseAdapter injectBaseCourseAdapter(BaseCourseAdapter baseCourseAdapter) {
    BaseCourseAdapter_MembersInjector.injectModuleMediator(baseCourseAdapter, getMedAppMediator());
    BaseCourseAdapter_MembersInjector.injectApplication(baseCourseAdapter, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseCourseAdapter_MembersInjector.injectPreferences(baseCourseAdapter, getAppSharedPreferences());
    return baseCourseAdapter;
  }

  /**
   * Handles the medicalcourse ArticlesAdapter. The lecture package has a class with the same
   * simple name, which injectArticlesAdapter2 handles.
   */
  private ArticlesAdapter injectArticlesAdapter(ArticlesAdapter articlesAdapter) {
    ArticlesAdapter_MembersInjector.injectImageWrapper(articlesAdapter, getGlideWrapper());
    return articlesAdapter;
  }

  /**
   * This adapter needs only a mediator, and it gets a freshly built one.
   */
  private AssignmentsStatusAdapter injectAssignmentsStatusAdapter(AssignmentsStatusAdapter assignmentsStatusAdapter) {
    AssignmentsStatusAdapter_MembersInjector.injectModuleMediator(assignmentsStatusAdapter, getMedAppMediator());
    return assignmentsStatusAdapter;
  }

  /**
   * Handles the lecture-package ArticlesAdapter, written with its full name to avoid clashing with
   * the imported medicalcourse class.
   */
  private de.selvivo.android.module.lecture.adapter.ArticlesAdapter injectArticlesAdapter2(de.selvivo.android.module.lecture.adapter.ArticlesAdapter articlesAdapter) {
    de.selvivo.android.module.lecture.adapter.ArticlesAdapter_MembersInjector.injectImageWrapper(articlesAdapter, getGlideWrapper());
    return articlesAdapter;
  }

  /**
   * Sets two fields only, with no preferences, unlike BaseAppFragment. Both inject(BaseFragment)
   * and inject(SearchResultsFragment) reuse it.
   */
  private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
    BaseFragment_MembersInjector.injectUiMessagesHandler(baseFragment, new UIMessagesHandler());
    BaseFragment_MembersInjector.injectApplication(baseFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return baseFragment;
  }

  /**
   * Sets the RequestedOrientationActivity fields first, then AutoLoginActivity's own, which again
   * include a mediator, application and preferences. Every getter call yields a separate object,
   * so the mediator passed to the base injector and the one passed to AutoLoginActivity's injector
   * are distinct. The user repository is the one cached instance per component.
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
   * Sets only the application. getAppSharedPreferences depends on this to finish each wrapper it
   * builds, and inject(AppSharedPreferences) applies it to wrappers handed in by callers.
   */
  private AppSharedPreferences injectAppSharedPreferences(AppSharedPreferences appSharedPreferences) {
    AppSharedPreferences_MembersInjector.injectApplication(appSharedPreferences, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return appSharedPreferences;
  }

  /**
   * Its only field is a new preferences wrapper.
   */
  private ActiveUserService injectActiveUserService(ActiveUserService activeUserService) {
    ActiveUserService_MembersInjector.injectPreferences(activeUserService, getAppSharedPreferences());
    return activeUserService;
  }

  /**
   * Gets a new preferences wrapper and the application, with no shared objects.
   */
  private ApiService injectApiService(ApiService apiService) {
    ApiService_MembersInjector.injectPreferences(apiService, getAppSharedPreferences());
    ApiService_MembersInjector.injectApplication(apiService, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return apiService;
  }

  /**
   * After the BaseAppFragment trio, the fragment's own application and preferences fields are set
   * again. The preferences are a second fresh wrapper, so the base and own preference fields hold
   * different wrappers.
   */
  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment assignmentsFragment) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(assignmentsFragment, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(assignmentsFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(assignmentsFragment, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(assignmentsFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(assignmentsFragment, getAppSharedPreferences());
    return assignmentsFragment;
  }

  /**
   * Gets a freshly built mediator graph and a new preferences wrapper.
   */
  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter assignmentsAdapter) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(assignmentsAdapter, getMedAppMediator());
    AssignmentsAdapter_MembersInjector.injectPreferences(assignmentsAdapter, getAppSharedPreferences());
    return assignmentsAdapter;
  }

  /**
   * Sets the four base-activity fields, then the messages handler, tracker, mediator, application
   * and preferences that AuthenticationActivity declares. LoginActivity and RegisterActivity
   * repeat this AuthenticationActivity part inline.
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

  /**
   * The fragment comes straight from AppModule's provideConfirmAccountFragment and is stored as
   * returned. This method does not run injectConfirmAccountFragment on it.
   */
  private ConfirmAccountActivity injectConfirmAccountActivity(
      ConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(instance, AppModule_ProvideConfirmAccountFragmentFactory.provideConfirmAccountFragment(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own mediator, application and a second preferences wrapper.
   */
  private ConfirmAccountFragment injectConfirmAccountFragment(
      ConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    ConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Receives the memoized download manager, so any download it starts goes through the same
   * manager instance that activities hold.
   */
  private CardDlmsFragment injectCardDlmsFragment(CardDlmsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardDlmsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    CardDlmsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Gets the application and a fresh GenericModule, the same pattern every feature-module injector
   * here follows.
   */
  private BookmarkListModule injectBookmarkListModule(BookmarkListModule instance) {
    BookmarkListModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarkListModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own fields: a second new handler, a mediator, tab titles, tab
   * images, pager utilities and a bundle. The lists, utilities and bundle are each taken from
   * AppModule at this moment. Another preferences wrapper comes last.
   */
  private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarkListFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BookmarkListFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    BookmarkListFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarkListFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    BookmarkListFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    BookmarkListFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    BookmarkListFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    BookmarkListFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Sets a mediator, the application and preferences. It is reached only through
   * inject(BaseLecturesAdapter), not from LecturesAdapter's injector.
   */
  private BaseLecturesAdapter injectBaseLecturesAdapter(BaseLecturesAdapter instance) {
    BaseLecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    BaseLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseLecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Gets the memoized offline content manager. If nothing has asked for it before, this get()
   * builds it, which in turn builds the download manager and the consumer.
   */
  private ConnectionChangeReceiver injectConnectionChangeReceiver(
      ConnectionChangeReceiver instance) {
    ConnectionChangeReceiver_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConnectionChangeReceiver_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * A fresh mediator and a fresh preferences wrapper.
   */
  private BookmarksAdapter injectBookmarksAdapter(BookmarksAdapter instance) {
    BookmarksAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    BookmarksAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a mediator and a second preferences wrapper.
   */
  private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarksFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarksFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    BookmarksFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Receives the memoized billing source, which is shared with SettingsFragment.
   */
  private BillingViewModel injectBillingViewModel(BillingViewModel instance) {
    BillingViewModel_MembersInjector.injectRepository(instance, provideBillingRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a second preferences wrapper and the application again.
   */
  private CatalogsPickerFragment injectCatalogsPickerFragment(
      CatalogsPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CatalogsPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CatalogsPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the application is set. This fragment does not go through the BaseAppFragment injectors.
   */
  private ConceptPageFragment injectConceptPageFragment(ConceptPageFragment instance) {
    ConceptPageFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Receives the memoized concept-pages source, which WebViewActivity also gets, plus the
   * application and a new wrapper.
   */
  private ConceptPageViewModel injectConceptPageViewModel(ConceptPageViewModel instance) {
    ConceptPageViewModel_MembersInjector.injectRepository(instance, provideConceptPagesRepositoryProvider.get());
    ConceptPageViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConceptPageViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Gets both the download manager and the offline content manager. Both are memoized, and the
   * offline manager was built from this same download manager provider.
   */
  private BoughtCoursesFragment injectBoughtCoursesFragment(BoughtCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    BoughtCoursesFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BoughtCoursesFragment_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BoughtCoursesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * Base-activity fields, then the activity's own application reference.
   */
  private BookPageSearchResultsActivity injectBookPageSearchResultsActivity(
      BookPageSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookPageSearchResultsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a second preferences wrapper and a fresh
   * mediator. getBookmatcherFragment reuses this method.
   */
  private BookmatcherFragment injectBookmatcherFragment(BookmatcherFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmatcherFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * A new preferences wrapper, the application and a fresh mediator graph.
   */
  private BookListAdapter injectBookListAdapter(BookListAdapter instance) {
    BookListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookListAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Base-activity fields plus the activity's own application.
   */
  private BookListActivity injectBookListActivity(BookListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookListActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Beyond the usual application and GenericModule, this module also takes a preferences wrapper.
   */
  private BookmatcherBookPageModule injectBookmatcherBookPageModule(
      BookmatcherBookPageModule instance) {
    BookmatcherBookPageModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmatcherBookPageModule_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherBookPageModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * Only the four RequestedOrientationActivity fields; this activity declares no injected fields
   * of its own.
   */
  private BookmarkListActivity injectBookmarkListActivity(BookmarkListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application.
   */
  private CardQuizFragment injectCardQuizFragment(CardQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardQuizFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then a second preferences wrapper and the application.
   */
  private CardCommentsFragment injectCardCommentsFragment(CardCommentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the BaseAppFragment trio is set.
   */
  private CardChapterFragment injectCardChapterFragment(CardChapterFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application.
   */
  private CardNotesFragment injectCardNotesFragment(CardNotesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardNotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Not a BaseAppFragment path. It takes the memoized lecture source and a new preferences
   * wrapper.
   */
  private ClosedCaptionsBottomSheet injectClosedCaptionsBottomSheet(
      ClosedCaptionsBottomSheet instance) {
    ClosedCaptionsBottomSheet_MembersInjector.injectRepository(instance, provideLectureRepositoryProvider.get());
    ClosedCaptionsBottomSheet_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only a preferences wrapper.
   */
  private CategoryListAdapter injectCategoryListAdapter(CategoryListAdapter instance) {
    CategoryListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a bundle and an intent from AppModule's provider methods at
   * injection time, along with a second wrapper and the application.
   */
  private CategoryPickerFragment injectCategoryPickerFragment(
      CategoryPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CategoryPickerFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CategoryPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CategoryPickerFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CategoryPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The embedded fragment is built and fully injected here through getCourseTrinityFragment, so
   * each CourseActivity injection creates a new one.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    CourseActivity_MembersInjector.injectMedicalCourseFragment(instance, getCourseTrinityFragment());
    return instance;
  }

  /**
   * A fresh mediator, the application and a new preferences wrapper.
   */
  private CourseAdapter injectCourseAdapter(CourseAdapter instance) {
    CourseAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    CourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four RequestedOrientationActivity fields.
   */
  private CourseDeciderActivity injectCourseDeciderActivity(CourseDeciderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application.
   */
  private CourseDeciderFragment injectCourseDeciderFragment(CourseDeciderFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDeciderFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then a new GlideWrapper.
   */
  private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDetailsFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only a new GlideWrapper.
   */
  private CourseExpandableListAdapter injectCourseExpandableListAdapter(
      CourseExpandableListAdapter instance) {
    CourseExpandableListAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the BaseAppFragment trio.
   */
  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Besides the base wrapper, two more preference fields of its own each receive a new wrapper.
   * Tab lists, pager utilities, a mediator and the memoized offline content manager are set as
   * well.
   */
  private CourseTrinityFragment injectCourseTrinityFragment(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    CourseTrinityFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Handles the discover CoursesCardViewAdapter. The search.adapter class with the same simple
   * name has its own injector.
   */
  private CoursesCardViewAdapter injectCoursesCardViewAdapter(CoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Handles the search.adapter CoursesCardViewAdapter, named in full to avoid clashing with the
   * imported discover class.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Its only field is a fresh mediator.
   */
  private CoursesContentService injectCoursesContentService(CoursesContentService instance) {
    CoursesContentService_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * A fresh mediator, a new GlideWrapper and the application.
   */
  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Skips the BaseAppFragment injectors. Only its own bundle, preferences, intent and application
   * are set.
   */
  private CurriculumPickerCourseFragment injectCurriculumPickerCourseFragment(
      CurriculumPickerCourseFragment instance) {
    CurriculumPickerCourseFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerCourseFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a second wrapper, a bundle and an intent from
   * AppModule.
   */
  private CurriculumPickerLibraryFragment injectCurriculumPickerLibraryFragment(
      CurriculumPickerLibraryFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CurriculumPickerLibraryFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CurriculumPickerLibraryFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerLibraryFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerLibraryFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * Its only field is a new preferences wrapper.
   */
  private DatabaseExtractManager injectDatabaseExtractManager(DatabaseExtractManager instance) {
    DatabaseExtractManager_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the BaseAppFragment trio.
   */
  private DescriptionModalFragment injectDescriptionModalFragment(
      DescriptionModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application.
   */
  private DiscoverCourseContentFragment injectDiscoverCourseContentFragment(
      DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverCourseContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four RequestedOrientationActivity fields.
   */
  private DiscoverModalActivity injectDiscoverModalActivity(DiscoverModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application.
   */
  private DiscoverSubportalsFragment injectDiscoverSubportalsFragment(
      DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverSubportalsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private DiscoverVerticalActivity injectDiscoverVerticalActivity(DiscoverVerticalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio plus its own application.
   */
  private DiscoverVerticalFragment injectDiscoverVerticalFragment(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverVerticalFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The application and a new GlideWrapper.
   */
  private DiscussionAdapter injectDiscussionAdapter(DiscussionAdapter instance) {
    DiscussionAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DiscussionAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * userRepositoryProvider fills the UserDataSource field here, so the cached UserRepository is
   * the object passed in. The lecture source is the memoized one.
   */
  private DiscussionFragment injectDiscussionFragment(DiscussionFragment instance) {
    DiscussionFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    DiscussionFragment_MembersInjector.injectUserDataSource(instance, userRepositoryProvider.get());
    DiscussionFragment_MembersInjector.injectLectureDataSource(instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the memoized download manager along with a new handler, a mediator, the application and a
   * tracker.
   */
  private DlmsCardViewAdapter injectDlmsCardViewAdapter(DlmsCardViewAdapter instance) {
    DlmsCardViewAdapter_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    DlmsCardViewAdapter_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DlmsCardViewAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    DlmsCardViewAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DlmsCardViewAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a second new handler and the memoized download
   * manager.
   */
  private DocumentsSearchResultsFragment injectDocumentsSearchResultsFragment(
      DocumentsSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DocumentsSearchResultsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DocumentsSearchResultsFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DocumentsSearchResultsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Its only field is the memoized download manager, the same instance that activities receive.
   */
  private DownloadManagerReceiver injectDownloadManagerReceiver(DownloadManagerReceiver instance) {
    DownloadManagerReceiver_MembersInjector.injectDownloadManagerApp(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then the memoized offline content manager.
   */
  private DownloadedLecturesFragment injectDownloadedLecturesFragment(
      DownloadedLecturesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DownloadedLecturesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio plus its own application. getEmptyHomeFragment reuses this method.
   */
  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application and a second preferences wrapper.
   */
  private EmptyQbankFragment injectEmptyQbankFragment(EmptyQbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same shape as the empty qbank fragment: base trio, then application and another wrapper.
   */
  private EmptyQbankHomeFragment injectEmptyQbankHomeFragment(EmptyQbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankHomeFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * A new preferences wrapper and a fresh mediator graph.
   */
  private ExamItemListAdapter injectExamItemListAdapter(ExamItemListAdapter instance) {
    ExamItemListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    ExamItemListAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    return instance;
  }

  /**
   * After the base fields, it receives a newly built and fully injected FreeTrialOnDemandFragment,
   * so each activity injection creates one.
   */
  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedAppMediator());

    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());

    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(
        instance, getFreeTrialOnDemandFragment());

    return instance;
  }

  /**
   * BaseAppFragment trio, then a second wrapper, the application and a mediator.
   * getFreeTrialOnDemandFragment reuses this method.
   */
  private FreeTrialOnDemandFragment injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandFragment instance) {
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
   * The application and a new GenericModule.
   */
  private FreeTrialOnDemandModule injectFreeTrialOnDemandModule(FreeTrialOnDemandModule instance) {
    FreeTrialOnDemandModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * Base-activity fields, then its own application, a second preferences wrapper and a second
   * mediator, distinct from the one given to the base injector.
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
   * Gets a newly built AssignmentsFragment on each injection, along with AppModule's chart
   * manager, a mediator, an image wrapper and a tracker.
   */
  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    HomeCardsAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HomeCardsAdapter_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));

    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    // The fragment is built here, not looked up. Two adapters injected in turn hold two different
    // fragments.
    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());

    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());

    HomeCardsAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    return instance;
  }

  /**
   * The application and a new preferences wrapper.
   */
  private Exoplayer injectExoplayer(Exoplayer instance) {
    Exoplayer_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    Exoplayer_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * The heaviest injection here. Besides the base fields, it builds a home fragment tree, plus
   * bookmatcher, qbank, medical search and settings fragments. It also takes tab lists from
   * AppModule, a new DynamicLinksHelper, the memoized notifications source and download manager,
   * and the cached user repository. Each fragment getter builds its own mediators and preference
   * wrappers too.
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

    // getHomeFragment creates its own settings fragment, separate from the one set a few calls
    // further down.
    HomeMedActivity_MembersInjector.injectHomeFragment(instance, getHomeFragment());

    HomeMedActivity_MembersInjector.injectBookmatcherFragment(
        instance, getBookmatcherFragment());

    HomeMedActivity_MembersInjector.injectQBankFragment(instance, getQbankFragment());

    HomeMedActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());

    HomeMedActivity_MembersInjector.injectMedicalSearchResultFragment(
        instance, getMedicalSearchResultFragment());

    // The second settings fragment built during this injection; it is held by the activity itself.
    HomeMedActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());

    HomeMedActivity_MembersInjector.injectTabTitles(
        instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));

    HomeMedActivity_MembersInjector.injectTabImages(
        instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));

    // The tab fragment list is taken from AppModule. This method does not add the fragments built
    // above to that list.
    HomeMedActivity_MembersInjector.injectTabFragments(
        instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));

    HomeMedActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    HomeMedActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    // Built directly by its factory. inject(DynamicLinksHelper) assigns nothing, so this helper
    // gets no injected fields from here.
    HomeMedActivity_MembersInjector.injectDynamicLinksHelper(
        instance, DynamicLinksHelper_Factory.newInstance());

    // The memoized notifications source, the same object handed to login, logout and settings.
    HomeMedActivity_MembersInjector.injectNotificationsDataSource(
        instance, provideNotificationsRepositoryProvider.get());

    // The cached repository. If this is the first request, getUserRepository creates it here and
    // builds one more mediator on the way.
    HomeMedActivity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());

    return instance;
  }

  /**
   * Tab setup like HomeMedActivity's, but with the white-label search fragment and a settings
   * fragment, and with no download manager or user repository of its own.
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
   * BaseAppFragment trio plus its own application.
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
   * Its only field is the chart manager from AppModule.
   */
  private ExamSubCategoryListAdapter injectExamSubCategoryListAdapter(
      ExamSubCategoryListAdapter instance) {
    ExamSubCategoryListAdapter_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));

    return instance;
  }

  /**
   * Base-activity fields, then its own application and a second mediator.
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
   * BaseAppFragment trio, then its own application and another preferences wrapper.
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

  /**
   * Same shape as the catalogs fragment: base trio, application, another wrapper.
   */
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

  /**
   * Base trio, then its own application and a further wrapper.
   */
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
   * BaseAppFragment trio plus its own application.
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
   * Sets only the intent, fetched from AppModule on each call.
   */
  private GenericModule injectGenericModule(GenericModule instance) {
    GenericModule_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));

    return instance;
  }

  /**
   * Sets the context from AppModule's provideContext, not the application object.
   */
  private GlideWrapper injectGlideWrapper(GlideWrapper instance) {
    GlideWrapper_MembersInjector.injectApplication(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    return instance;
  }

  /**
   * Sets the analytics field to the memoized FirebaseAnalytics. getFirebaseAnalyticsTracker also
   * passes that object to the constructor.
   */
  private FirebaseAnalyticsTracker injectFirebaseAnalyticsTracker(
      FirebaseAnalyticsTracker instance) {
    FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(
        instance, provideFirebaseAnalyticsProvider.get());

    return instance;
  }

  /**
   * A new preferences wrapper, the application and the memoized notifications source.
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
   * Base-activity fields, then a second fresh mediator for HeyFlowActivity's own field.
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
   * The application and a fresh GenericModule.
   */
  private HeyFlowModule injectHeyFlowModule(HeyFlowModule instance) {
    HeyFlowModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    HeyFlowModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * BaseAppFragment trio, then five child fragments built in order: settings, empty home,
   * assignments, spaced-repetition overview and home content. Each is fully injected before it is
   * stored. The application, a wrapper and a tracker follow.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());

    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    // Creates a settings fragment for this HomeFragment alone; it is never shared with the
    // activity's settings fragment.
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

    HomeFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());

    HomeFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());

    return instance;
  }

  /**
   * BaseAppFragment trio, then application, mediator, a further wrapper and a newly built
   * UserFreeTrialFragment.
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

    // Built fresh here, so every HomeContentFragment injection owns a separate free-trial
    // fragment.
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(
        instance, getUserFreeTrialFragment());

    return instance;
  }

  /**
   * Three layers are set in order: the RequestedOrientationActivity fields, the
   * AuthenticationActivity fields, then LoginActivity's cached user repository and memoized
   * notifications source.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LoginActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    LoginActivity_MembersInjector.injectRepository(instance, provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, mediator, the memoized offline content manager and a
   * new image wrapper.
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
   * Only the four base-activity fields.
   */
  private LearnCourseActivity injectLearnCourseActivity(LearnCourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then mediator, application, the memoized notifications source and
   * another wrapper.
   */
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
   * The regular confirm fragment comes straight from AppModule, while the social-login fragment is
   * built and injected here.
   */
  private MedicalConfirmAccountActivity injectMedicalConfirmAccountActivity(
      MedicalConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Stored as AppModule returns it. This method does not pass it through
    // injectMedicalConfirmAccountFragment.
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(instance, AppModule_ProvideMedicalConfirmAccountFragmentFactory.provideMedicalConfirmAccountFragment(appModule));
    // A new, fully injected social-login fragment for every activity injection.
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmSocialAccountFragment(instance, getMedicalSocialLoginConfirmAccountFragment());
    return instance;
  }

  /**
   * The application and a fresh GenericModule, like every other feature module built for a
   * mediator.
   */
  private MedicalLectureModule injectMedicalLectureModule(MedicalLectureModule instance) {
    MedicalLectureModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * The application and a new GenericModule.
   */
  private MedicalCourseLevelModule injectMedicalCourseLevelModule(
      MedicalCourseLevelModule instance) {
    MedicalCourseLevelModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * The application and a new GenericModule.
   */
  private MedicalConfirmationModule injectMedicalConfirmationModule(
      MedicalConfirmationModule instance) {
    MedicalConfirmationModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalConfirmationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * The application and a new GenericModule.
   */
  private LogoutModule injectLogoutModule(LogoutModule instance) {
    LogoutModule_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * Fills a mediator with freshly built feature modules in a fixed order; each module getter
   * builds its own GenericModule. A new preferences wrapper, the application and a new tracker are
   * mixed in. The user repository is read last, from the memoized UserDataSource provider.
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
    // Read last. During the first getUserRepository call, this get() runs while that method's
    // field is already set but the repository has not yet received this mediator.
    MedAppMediator_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Base-activity fields, then a new handler, application, a second wrapper, a tracker and a
   * second mediator.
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
   * Only the BaseAppFragment trio.
   */
  private LecturePageOverlayFragment injectLecturePageOverlayFragment(
      LecturePageOverlayFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application and a second wrapper.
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

  /**
   * BaseAppFragment trio, then a mediator, the application, another wrapper and a bundle from
   * AppModule.
   */
  private LectureListSearchResultFragment injectLectureListSearchResultFragment(
      LectureListSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LectureListSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureListSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * Not routed through the RequestedOrientationActivity injectors. It sets only its own five
   * fields, including the memoized notifications source.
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
   * Its only field is the memoized assignment source.
   */
  private LobbyViewModel injectLobbyViewModel(LobbyViewModel instance) {
    LobbyViewModel_MembersInjector.injectRepository(instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the BaseAppFragment trio.
   */
  private LectureQuizFragment injectLectureQuizFragment(LectureQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application and AppModule's chart manager.
   */
  private LectureQuizOverviewFragment injectLectureQuizOverviewFragment(
      LectureQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureQuizOverviewFragment_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    return instance;
  }

  /**
   * The memoized lecture source and the application.
   */
  private LectureViewModel injectLectureViewModel(LectureViewModel instance) {
    LectureViewModel_MembersInjector.injectRepository(instance, provideLectureRepositoryProvider.get());
    LectureViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * A fresh mediator, the application and a wrapper.
   */
  private LecturesAdapter injectLecturesAdapter(LecturesAdapter instance) {
    LecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only a new GlideWrapper.
   */
  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * A new preferences wrapper, plus the connectivity manager taken from AppModule.
   */
  private SelvivoApplication injectSelvivoApplication(SelvivoApplication instance) {
    SelvivoApplication_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    SelvivoApplication_MembersInjector.injectConnectivityManager(instance, AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));
    return instance;
  }

  /**
   * Its only field is a new preferences wrapper.
   */
  private SelvivoMigration injectSelvivoMigration(SelvivoMigration instance) {
    SelvivoMigration_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Each policy object gets its own freshly built mediator graph, so injecting many policies
   * builds as many mediators.
   */
  private SelvivoRetryPolicy injectSelvivoRetryPolicy(SelvivoRetryPolicy instance) {
    SelvivoRetryPolicy_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    SelvivoRetryPolicy_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * A mediator, a new image wrapper, the application and a preferences wrapper.
   */
  private LibraryContentCardAdapter injectLibraryContentCardAdapter(
      LibraryContentCardAdapter instance) {
    LibraryContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    LibraryContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    LibraryContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryContentCardAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Not a BaseAppFragment path. It sets application, a wrapper, an image wrapper and a mediator.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    MoreFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MoreFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    MoreFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Only the application and a wrapper; no base-class injectors are used.
   */
  private PatientNoteDataFragment injectPatientNoteDataFragment(
      PatientNoteDataFragment instance) {
    PatientNoteDataFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNoteDataFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base-activity fields, then a second preferences wrapper for the activity's own field.
   */
  private PatientNotesActivity injectPatientNotesActivity(PatientNotesActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    PatientNotesActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The application and a wrapper, with no base-class injectors.
   */
  private PatientNotesFragment injectPatientNotesFragment(PatientNotesFragment instance) {
    PatientNotesFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The memoized patient-notes source, the same instance SyncAdapter receives, plus application
   * and a wrapper.
   */
  private PatientNotesViewModel injectPatientNotesViewModel(PatientNotesViewModel instance) {
    PatientNotesViewModel_MembersInjector.injectRepository(instance,
        providePatientNotesRepositoryProvider.get());
    PatientNotesViewModel_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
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
   * Sets the BaseAppFragment fields, then the SubscriptionFragment fields, then PaymentFragment's
   * own application and mediator. The fragment ends up holding two separate mediators, one per
   * layer.
   */
  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The SubscriptionFragment layer, identical to what injectSubscriptionFragment sets, including
    // the memoized rating helper.
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    // PaymentFragment's own layer, with a further fresh mediator.
    PaymentFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Its only field is a new preferences wrapper.
   */
  private PaymentVerificationService injectPaymentVerificationService(
      PaymentVerificationService instance) {
    PaymentVerificationService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Sets only the application.
   */
  private PromoVideoView injectPromoVideoView(PromoVideoView instance) {
    PromoVideoView_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base-activity fields, then a second wrapper, application and a second mediator.
   */
  private QOTDWebviewActivity injectQOTDWebviewActivity(QOTDWebviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    QOTDWebviewActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QOTDWebviewActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QOTDWebviewActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a second handler, a mediator, application, tab titles and images,
   * pager utilities, a bundle and another wrapper, all taken at this moment.
   */
  private MedicalSearchResultFragment injectMedicalSearchResultFragment(
      MedicalSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance,
        new UIMessagesHandler());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance,
        AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance,
        AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance,
        AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance,
        AppModule_ProvideBundleFactory.provideBundle(appModule));
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance,
        getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator, application, a wrapper and the memoized notifications
   * source.
   */
  private MedicalSocialLoginConfirmAccountFragment injectMedicalSocialLoginConfirmAccountFragment(
      MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance,
        getAppSharedPreferences());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectRepository(instance,
        provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * Base-activity fields, then its own handler, application, a mediator, a tracker and the
   * memoized rating helper. Two separate preference injectors each get a new wrapper.
   */
  private MedicalVideoLectureActivity injectMedicalVideoLectureActivity(
      MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectUiMessagesHandler(instance,
        new UIMessagesHandler());
    MedicalVideoLectureActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectAppSharedPreferences(instance,
        getAppSharedPreferences());
    MedicalVideoLectureActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    MedicalVideoLectureActivity_MembersInjector.injectTracker(instance,
        getFirebaseAnalyticsTracker());
    // The memoized helper, shared with subscription, settings and qbank screens.
    MedicalVideoLectureActivity_MembersInjector.injectRatingHelper(instance,
        appRatingHelperProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a second wrapper and a mediator.
   */
  private MedicineOnbordingFragment injectMedicineOnbordingFragment(
      MedicineOnbordingFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicineOnbordingFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicineOnbordingFragment_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    MedicineOnbordingFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private MedicineOnbordingModule injectMedicineOnbordingModule(MedicineOnbordingModule instance) {
    MedicineOnbordingModule_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application and a second new handler.
   */
  private MultipleBookmarkSelectionFragment injectMultipleBookmarkSelectionFragment(
      MultipleBookmarkSelectionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MultipleBookmarkSelectionFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MultipleBookmarkSelectionFragment_MembersInjector.injectUiMessagesHandler(instance,
        new UIMessagesHandler());
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private MultipleBookmarkSelectionListActivity injectMultipleBookmarkSelectionListActivity(
      MultipleBookmarkSelectionListActivity instance) {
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
   * BaseAppFragment trio, then a wrapper, the application and a mediator.
   */
  private NoBookPageSearchResultsFragment injectNoBookPageSearchResultsFragment(
      NoBookPageSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoBookPageSearchResultsFragment_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application and a mediator.
   */
  private NoScanResultsFragment injectNoScanResultsFragment(NoScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NoScanResultsFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoScanResultsFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Only a new GlideWrapper.
   */
  private OfflineCoursesCardViewAdapter injectOfflineCoursesCardViewAdapter(
      OfflineCoursesCardViewAdapter instance) {
    OfflineCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private MedicineTopicsActivity injectMedicineTopicsActivity(MedicineTopicsActivity instance) {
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
   * No base-class injectors. It sets application, a wrapper, an image wrapper and a mediator.
   */
  private NotesFragment injectNotesFragment(NotesFragment instance) {
    NotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    NotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NotesFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    NotesFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The memoized notes source, plus application and a wrapper.
   */
  private NotesViewModel injectNotesViewModel(NotesViewModel instance) {
    NotesViewModel_MembersInjector.injectRepository(instance, provideNotesRepositoryProvider.get());
    NotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base-activity fields, then a second wrapper and a second mediator.
   */
  private NursingSubscriptionActivity injectNursingSubscriptionActivity(
      NursingSubscriptionActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    NursingSubscriptionActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    NursingSubscriptionActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, an image wrapper, another wrapper, a mediator and a
   * tracker.
   */
  private NursingSubscriptionFragment injectNursingSubscriptionFragment(
      NursingSubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NursingSubscriptionFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NursingSubscriptionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    NursingSubscriptionFragment_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    NursingSubscriptionFragment_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    NursingSubscriptionFragment_MembersInjector.injectTracker(instance,
        getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * The application and a preferences wrapper.
   */
  private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
    QbankAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * A preferences wrapper and the application.
   */
  private QbankCurriculumListAdapter injectQbankCurriculumListAdapter(
      QbankCurriculumListAdapter instance) {
    QbankCurriculumListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankCurriculumListAdapter_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Sets its own application and wrapper only; no base-class injectors are used.
   */
  private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(
      QbankCurriculumPickerFragment instance) {
    QbankCurriculumPickerFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then its own application, a wrapper, a mediator and the cached user
   * repository. getQbankFragment reuses this method.
   */
  private QbankFragment injectQbankFragment(QbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    // The per-component repository. If it does not exist yet, this call creates it.
    QbankFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a wrapper, the application and the memoized rating helper.
   */
  private QbankHomeFragment injectQbankHomeFragment(QbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankHomeFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, a wrapper and a mediator.
   */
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
   * BaseAppFragment trio plus its own application.
   */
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

  /**
   * No base-class injectors. Two separate preference fields each get a new wrapper, alongside
   * application, an image wrapper and a mediator.
   */
  private QuickStartFragment injectQuickStartFragment(QuickStartFragment instance) {
    QuickStartFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    QuickStartFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuickStartFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuickStartFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    QuickStartFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Base-activity fields, then a second mediator, a wrapper and a tracker.
   */
  private QuizActivity injectQuizActivity(QuizActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    QuizActivity_MembersInjector.injectMediator(instance, getMedAppMediator());
    QuizActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator, application, a bundle from AppModule and another
   * wrapper.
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
    QuizBookmarksFragment_MembersInjector.injectBundle(
        instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizBookmarksFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Its only field is the memoized lecture source.
   */
  private QuizFragment injectQuizFragment(QuizFragment instance) {
    QuizFragment_MembersInjector.injectRepository(
        instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private QuizOverviewActivity injectQuizOverviewActivity(QuizOverviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * AppModule's chart manager and the memoized lecture source.
   */
  private QuizOverviewFragment injectQuizOverviewFragment(QuizOverviewFragment instance) {
    QuizOverviewFragment_MembersInjector.injectChartManager(
        instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    QuizOverviewFragment_MembersInjector.injectRepository(
        instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator, application, a bundle and another wrapper.
   */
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

  /**
   * BaseAppFragment trio, then a mediator, application and a bundle.
   */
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

  /**
   * BaseAppFragment trio, then a bundle and another wrapper.
   */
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
   * Base-activity fields, then the cached user repository and a second wrapper.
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
   * Application, a mediator and a new image wrapper.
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

  /**
   * The same as the AuthenticationActivity injection, with no fields of RegisterActivity's own.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // The AuthenticationActivity layer, set inline as in injectAuthenticationActivity.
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

  /**
   * Only the four base-activity fields.
   */
  private RegistrationModalActivity injectRegistrationModalActivity(
      RegistrationModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private RegistrationModule injectRegistrationModule(RegistrationModule instance) {
    RegistrationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RegistrationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * BaseAppFragment trio, then an intent from AppModule.
   */
  private RegistrationPreviewFragment injectRegistrationPreviewFragment(
      RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegistrationPreviewFragment_MembersInjector.injectIntent(
        instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, a tracker and an image wrapper.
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

  /**
   * BaseAppFragment trio, then application, a tracker, a mediator, an image wrapper and another
   * wrapper.
   */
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

  /**
   * BaseAppFragment trio, then application, a chart manager and a mediator.
   */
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
   * Sets the four base-activity fields: application, a fresh mediator, a fresh preferences wrapper
   * and the memoized download manager. Most activity injectors repeat these calls inline. The
   * concept-page web view, notes settings, search, report and payment-on-hold activities call this
   * method and then write their own fields directly.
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

    /**
     * BaseAppFragment trio, then its own application and a mediator.
     * getResetSpacedRepetitionDeckFragment reuses this method.
     */
    private ResetSpacedRepetitionDeckFragment injectResetSpacedRepetitionDeckFragment(
            ResetSpacedRepetitionDeckFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        ResetSpacedRepetitionDeckFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        ResetSpacedRepetitionDeckFragment_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        return instance;
    }

    /**
     * No base-class injectors. It sets application, a wrapper, a mediator and a tracker.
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
     * Only the BaseAppFragment trio.
     */
    private ReviewsModalFragment injectReviewsModalFragment(ReviewsModalFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * BaseAppFragment trio plus its own application.
     */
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
     * Base-activity fields, then its own handler, a second mediator, application and another
     * wrapper.
     */
    private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
                getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
                applicationDownloadManagerProvider.get());
        SSOLoginActivity_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        SSOLoginActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SSOLoginActivity_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SSOLoginActivity_MembersInjector.injectAppSharedPreferences(instance,
                getAppSharedPreferences());
        return instance;
    }

    /**
     * Base-activity fields plus its own application.
     */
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

    /**
     * Base-activity fields, then application and a second wrapper.
     */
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

    /**
     * Only the BaseAppFragment trio.
     */
    private ScanResultsFragment injectScanResultsFragment(ScanResultsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * Base-activity fields plus its own application.
     */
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
     * A mediator and a new image wrapper.
     */
    private SchedulesAdapter injectSchedulesAdapter(SchedulesAdapter instance) {
        SchedulesAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SchedulesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        return instance;
    }

    /**
     * Handles the imported discover SearchActivity. The search activity in app.presentation.search
     * has its own overload, which also sets a view model.
     */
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

    /**
     * Its only field is a fresh mediator.
     */
    private SearchQuestionsAdapter injectSearchQuestionsAdapter(SearchQuestionsAdapter instance) {
        SearchQuestionsAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        return instance;
    }

    /**
     * Only a new GlideWrapper.
     */
    private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
            SearchResultContentGridViewAdapter instance) {
        SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance,
                getGlideWrapper());
        return instance;
    }

    /**
     * BaseAppFragment trio, then a second handler, a mediator and the application.
     */
    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SearchResultFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        SearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        SearchResultFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * The application and a tracker.
     */
    private SelectBookmarkListAdapter injectSelectBookmarkListAdapter(
            SelectBookmarkListAdapter instance) {
        SelectBookmarkListAdapter_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SelectBookmarkListAdapter_MembersInjector.injectTracker(instance,
                getFirebaseAnalyticsTracker());
        return instance;
    }

    /**
     * Runs the CoursesCardViewAdapter injector first and then its own, each with a new
     * GlideWrapper, so the two fields hold different wrappers.
     */
    private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
            SelectableCoursesCardViewAdapter instance) {
        CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance,
                getGlideWrapper());
        return instance;
    }

    /**
     * No base-class injectors. It sets application, a new handler and a wrapper.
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

    /**
     * Only the four base-activity fields.
     */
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
     * Draws on five memoized objects: the offline content manager, the rating helper, and the
     * billing, notifications and content-language sources. It also gets a new wrapper, a tracker
     * and a mediator. getSettingsFragment reuses this method.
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
        SettingsFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
        return instance;
    }

    /**
     * The application and a fresh GenericModule.
     */
    private SettingsModule injectSettingsModule(SettingsModule instance) {
        SettingsModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SettingsModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * The application and a fresh GenericModule.
     */
    private SingleHomeModule injectSingleHomeModule(SingleHomeModule instance) {
        SingleHomeModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SingleHomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * Base-activity fields, then a second mediator and the application.
     */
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

    /**
     * The application and a fresh GenericModule.
     */
    private SliderModule injectSliderModule(SliderModule instance) {
        SliderModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SliderModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * BaseAppFragment trio, then application, a tracker, the memoized rating helper, a mediator,
     * an image wrapper and another wrapper.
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

    /**
     * BaseAppFragment trio, then application, chart manager, a mediator, a wrapper and, last, a
     * newly built reset-deck fragment.
     */
    private SpacedRepetitionQuizOverviewFragment injectSpacedRepetitionQuizOverviewFragment(
            SpacedRepetitionQuizOverviewFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectChartManager(instance,
                AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance,
                getMedAppMediator());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance,
                getAppSharedPreferences());
        // Built and injected here, so each overview owns its own reset-deck fragment.
        SpacedRepetitionQuizOverviewFragment_MembersInjector
                .injectResetSpacedRepetitionDeckFragment(instance,
                        getResetSpacedRepetitionDeckFragment());
        return instance;
    }

    /**
     * Only a new GlideWrapper.
     */
    private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
        SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
        return instance;
    }

    /**
     * BaseAppFragment trio, then application, a wrapper and a mediator.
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

  /**
   * Base-activity fields, then a newly built and injected SubscribedUserFragment.
   */
  private SubscribedUserActivity injectSubscribedUserActivity(
      SubscribedUserActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    SubscribedUserActivity_MembersInjector.injectSubscribedUserFragment(
        instance, getSubscribedUserFragment());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a second wrapper and the application.
   */
  private SubscribedUserFragment injectSubscribedUserFragment(SubscribedUserFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    SubscribedUserFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private SubscribedUserModule injectSubscribedUserModule(SubscribedUserModule instance) {
    SubscribedUserModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscribedUserModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, a wrapper, a mediator, a tracker and the memoized
   * rating helper. inject(BuyLectureFragment) also uses this method.
   */
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private SubscriptionModule injectSubscriptionModule(SubscriptionModule instance) {
    SubscriptionModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * Its only field is the memoized patient-notes source, the same object PatientNotesViewModel
   * receives.
   */
  private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
    SyncAdapter_MembersInjector.injectRepository(instance, providePatientNotesRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio plus its own application.
   */
  private TopicCoursesFragment injectTopicCoursesFragment(TopicCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicCoursesFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only a new GlideWrapper.
   */
  private TopicReviewViewAdapter injectTopicReviewViewAdapter(TopicReviewViewAdapter instance) {
    TopicReviewViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * BaseAppFragment trio plus its own application.
   */
  private TopicReviewsFragment injectTopicReviewsFragment(TopicReviewsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicReviewsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the BaseAppFragment trio.
   */
  private TopicReviewsSearchResultFragment injectTopicReviewsSearchResultFragment(
      TopicReviewsSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base-activity fields.
   */
  private TopicsActivity injectTopicsActivity(TopicsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio plus its own application.
   */
  private TopicsFragment injectTopicsFragment(TopicsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Its only field is a new preferences wrapper.
   */
  private TranslationSafeWebView injectTranslationSafeWebView(TranslationSafeWebView instance) {
    TranslationSafeWebView_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the BaseAppFragment trio.
   */
  private TransparentFragment injectTransparentFragment(TransparentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base-activity fields, then a newly built unlock-content fragment, a wrapper and the
   * application.
   */
  private UnlockContentActivity injectUnlockContentActivity(UnlockContentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    UnlockContentActivity_MembersInjector.injectUnlockContentFragment(
        instance, getUnlockContentFragment());
    UnlockContentActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    UnlockContentActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator.
   */
  private UnlockContentFragment injectUnlockContentFragment(UnlockContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UnlockContentFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private UnlockContentModule injectUnlockContentModule(UnlockContentModule instance) {
    UnlockContentModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UnlockContentModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  /**
   * BaseAppFragment trio, then application, a wrapper and a mediator.
   */
  private UserFreeTrialFragment injectUserFreeTrialFragment(UserFreeTrialFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * Base-activity fields, then a new fragment from getVerifyEmailOptionsFragment.
   */
  private VerifyEmailOptionsActivity injectVerifyEmailOptionsActivity(
      VerifyEmailOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    VerifyEmailOptionsActivity_MembersInjector.injectVerifyEmailOptionsFragment(
        instance, getVerifyEmailOptionsFragment());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator and the application.
   */
  private VerifyEmailOptionsFragment injectVerifyEmailOptionsFragment(
      VerifyEmailOptionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VerifyEmailOptionsFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    VerifyEmailOptionsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base-activity fields, then a second mediator, a wrapper, application, a handler and the cached
   * user repository.
   */
  private VideoLectureActivity injectVideoLectureActivity(VideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    VideoLectureActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    VideoLectureActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoLectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoLectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    // If the repository does not exist yet, this call creates it, building one more mediator along
    // the way.
    VideoLectureActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then tab titles, tab images, pager utilities, application and another
   * wrapper.
   */
  private VideoLibraryFragment injectVideoLibraryFragment(VideoLibraryFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoLibraryFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    VideoLibraryFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    VideoLibraryFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    VideoLibraryFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoLibraryFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator, application, a wrapper, the cached user repository, the
   * memoized lecture source and a tracker.
   */
  private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoPlayerFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    VideoPlayerFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoPlayerFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoPlayerFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    VideoPlayerFragment_MembersInjector.injectRepository(instance, provideLectureRepositoryProvider.get());
    VideoPlayerFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * Its only field is the memoized lecture source.
   */
  private VideoQualityBottomSheet injectVideoQualityBottomSheet(VideoQualityBottomSheet instance) {
    VideoQualityBottomSheet_MembersInjector.injectRepository(instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  /**
   * BaseAppFragment trio, then a mediator, application, a wrapper and a bundle.
   */
  private VideoResultFragment injectVideoResultFragment(VideoResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    VideoResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoResultFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * Base-activity fields, then application and a second mediator.
   */
  private VideoSliderActivity injectVideoSliderActivity(VideoSliderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    VideoSliderActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoSliderActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The application and a fresh GenericModule.
   */
  private VideoSliderModule injectVideoSliderModule(VideoSliderModule instance) {
    VideoSliderModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoSliderModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

    /**
     * Base-activity fields, then the memoized concept-pages source and a second mediator.
     */
    private WebViewActivity injectWebViewActivity(final WebViewActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance, this.getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, this.applicationDownloadManagerProvider.get());
        // The same concept-pages source that ConceptPageViewModel receives.
        WebViewActivity_MembersInjector.injectConceptPagesDataSource(instance, this.provideConceptPagesRepositoryProvider.get());
        WebViewActivity_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        return instance;
    }

    /**
     * BaseAppFragment trio, then a second handler, a mediator, application, tab lists, pager
     * utilities, a bundle and another wrapper. getWhiteLabelSearchResultFragment reuses this
     * method.
     */
    private WhiteLabelSearchResultFragment injectWhiteLabelSearchResultFragment(final WhiteLabelSearchResultFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        BaseAppFragment_MembersInjector.injectPreferences(instance, this.getAppSharedPreferences());
        WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, this.getMedAppMediator());
        WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(this.appModule));
        WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, this.getAppSharedPreferences());
        return instance;
    }

    /**
     * This push service receives preferences, the application and the memoized notifications
     * source. MyFirebaseMessagingService, set up further down, gets preferences and the
     * application only.
     */
    @Override
    public void inject(FirebasePushMessagingService object) {
        this.injectFirebasePushMessagingService(object);
    }

    /**
     * Sets a wrapper and the connectivity manager on the application object passed in.
     */
    @Override
    public void inject(SelvivoApplication object) {
        this.injectSelvivoApplication(object);
    }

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

    /**
     * Wires the cached user repository into the UserDataSource field, alongside the memoized
     * lecture source.
     */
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

    /**
     * Asks for the memoized offline content manager, which can be the call that first builds the
     * download chain.
     */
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


  @Override
  public void inject(CourseActivity courseActivity) {
    injectCourseActivity(courseActivity);
  }

  @Override
  public void inject(CourseTrinityFragment fragment) {
    injectCourseTrinityFragment(fragment);
  }

  @Override
  public void inject(SelfAssignmentFragment fragment) {
    injectSelfAssignmentFragment(fragment);
  }

  @Override
  public void inject(TopicReviewsFragment fragment) {
    injectTopicReviewsFragment(fragment);
  }

  @Override
  public void inject(AssignmentsStatusAdapter assignmentsStatusAdapter) {
    injectAssignmentsStatusAdapter(assignmentsStatusAdapter);
  }

  @Override
  public void inject(ArticlesAdapter articlesAdapter) {
    injectArticlesAdapter(articlesAdapter);
  }

  /**
   * Lecture-package overload, distinct from the imported medicalcourse ArticlesAdapter.
   */
  @Override
  public void inject(de.selvivo.android.module.lecture.adapter.ArticlesAdapter lectureArticlesAdapter) {
    injectArticlesAdapter2(lectureArticlesAdapter);
  }

  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.CourseAdapter courseAdapter) {
    injectCourseAdapter(courseAdapter);
  }

  /**
   * Covers only objects whose static type is BaseCourseAdapter; CourseAdapter resolves to its own
   * overload.
   */
  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter baseCourseAdapter) {
    injectBaseCourseAdapter(baseCourseAdapter);
  }

  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter baseLecturesAdapter) {
    injectBaseLecturesAdapter(baseLecturesAdapter);
  }

  @Override
  public void inject(LecturesAdapter lecturesAdapter) {
    injectLecturesAdapter(lecturesAdapter);
  }

  @Override
  public void inject(MedicalVideoLectureActivity medicalVideoLectureActivity) {
    injectMedicalVideoLectureActivity(medicalVideoLectureActivity);
  }

  @Override
  public void inject(TransparentFragment transparentFragment) {
    injectTransparentFragment(transparentFragment);
  }

  @Override
  public void inject(MedicineOnbordingFragment medicineOnbordingFragment) {
    injectMedicineOnbordingFragment(medicineOnbordingFragment);
  }

  @Override
  public void inject(MedicineTopicsActivity medicineTopicsActivity) {
    injectMedicineTopicsActivity(medicineTopicsActivity);
  }

  @Override
  public void inject(TopicCoursesFragment topicCoursesFragment) {
    injectTopicCoursesFragment(topicCoursesFragment);
  }

  @Override
  public void inject(TopicsActivity topicsActivity) {
    injectTopicsActivity(topicsActivity);
  }

  @Override
  public void inject(TopicsFragment topicsFragment) {
    injectTopicsFragment(topicsFragment);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  @Override
  public void inject(SubscribedUserActivity subscribedUserActivity) {
    injectSubscribedUserActivity(subscribedUserActivity);
  }

  @Override
  public void inject(SubscribedUserFragment subscribedUserFragment) {
    injectSubscribedUserFragment(subscribedUserFragment);
  }

  @Override
  public void inject(PaymentVerificationService paymentVerificationService) {
    injectPaymentVerificationService(paymentVerificationService);
  }

  @Override
  public void inject(EmptyQbankFragment emptyQbankFragment) {
    injectEmptyQbankFragment(emptyQbankFragment);
  }

  @Override
  public void inject(EmptyQbankHomeFragment emptyQbankHomeFragment) {
    injectEmptyQbankHomeFragment(emptyQbankHomeFragment);
  }

  @Override
  public void inject(ExamPreparationActivity examPreparationActivity) {
    injectExamPreparationActivity(examPreparationActivity);
  }

  @Override
  public void inject(ExamPreparationCatalogsFragment examPreparationCatalogsFragment) {
    injectExamPreparationCatalogsFragment(examPreparationCatalogsFragment);
  }

  @Override
  public void inject(ExamPreparationCategoriesFragment examPreparationCategoriesFragment) {
    injectExamPreparationCategoriesFragment(examPreparationCategoriesFragment);
  }

  @Override
  public void inject(ExamPreparationItemsFragment examPreparationItemsFragment) {
    injectExamPreparationItemsFragment(examPreparationItemsFragment);
  }

  @Override
  public void inject(ExamItemListAdapter examItemListAdapter) {
    injectExamItemListAdapter(examItemListAdapter);
  }

  @Override
  public void inject(QOTDWebviewActivity qotdWebviewActivity) {
    injectQOTDWebviewActivity(qotdWebviewActivity);
  }

  @Override
  public void inject(QbankAdapter qbankAdapter) {
    injectQbankAdapter(qbankAdapter);
  }

  @Override
  public void inject(QbankCurriculumListAdapter qbankCurriculumListAdapter) {
    injectQbankCurriculumListAdapter(qbankCurriculumListAdapter);
  }

  @Override
  public void inject(QbankCurriculumPickerFragment qbankCurriculumPickerFragment) {
    injectQbankCurriculumPickerFragment(qbankCurriculumPickerFragment);
  }

  @Override
  public void inject(ExamSubCategoryListAdapter adapter) {
    injectExamSubCategoryListAdapter(adapter);
  }

  @Override
  public void inject(QbankFragment qbankFragment) {
    injectQbankFragment(qbankFragment);
  }

  @Override
  public void inject(QbankHomeFragment qbankHomeFragment) {
    injectQbankHomeFragment(qbankHomeFragment);
  }

  @Override
  public void inject(QbankWebViewFragment qbankWebViewFragment) {
    injectQbankWebViewFragment(qbankWebViewFragment);
  }

  @Override
  public void inject(SubscribeNowQbankFragment subscribeNowQbankFragment) {
    injectSubscribeNowQbankFragment(subscribeNowQbankFragment);
  }

  @Override
  public void inject(LectureQuizFragment lectureQuizFragment) {
    injectLectureQuizFragment(lectureQuizFragment);
  }

  @Override
  public void inject(QuizSearchResultFragment quizSearchResultFragment) {
    injectQuizSearchResultFragment(quizSearchResultFragment);
  }

  @Override
  public void inject(VideoResultFragment videoResultFragment) {
    injectVideoResultFragment(videoResultFragment);
  }

  @Override
  public void inject(DocumentsSearchResultsFragment documentsSearchResultsFragment) {
    injectDocumentsSearchResultsFragment(documentsSearchResultsFragment);
  }

  @Override
  public void inject(LectureListSearchResultFragment lectureListSearchResultFragment) {
    injectLectureListSearchResultFragment(lectureListSearchResultFragment);
  }

  @Override
  public void inject(MedicalSearchResultFragment medicalSearchResultFragment) {
    injectMedicalSearchResultFragment(medicalSearchResultFragment);
  }

  @Override
  public void inject(QuizQuestionsListSearchFragment questionsListSearchFragment) {
    injectQuizQuestionsListSearchFragment(questionsListSearchFragment);
  }

  /**
   * Search-package overload, distinct from the imported discover CoursesCardViewAdapter.
   */
  @Override
  public void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter searchCoursesCardViewAdapter) {
    injectCoursesCardViewAdapter2(searchCoursesCardViewAdapter);
  }

  @Override
  public void inject(TopicReviewsSearchResultFragment topicReviewsSearchResultFragment) {
    injectTopicReviewsSearchResultFragment(topicReviewsSearchResultFragment);
  }

  @Override
  public void inject(SearchQuestionsAdapter searchQuestionsAdapter) {
    injectSearchQuestionsAdapter(searchQuestionsAdapter);
  }

  @Override
  public void inject(UnlockContentActivity unlockContentActivity) {
    injectUnlockContentActivity(unlockContentActivity);
  }

  @Override
  public void inject(TopicReviewViewAdapter topicReviewViewAdapter) {
    injectTopicReviewViewAdapter(topicReviewViewAdapter);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  @Override
  public void inject(SettingsContainerActivity settingsContainerActivity) {
    injectSettingsContainerActivity(settingsContainerActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(QuizPhaseFragment quizPhaseFragment) {
    injectQuizPhaseFragment(quizPhaseFragment);
  }

  @Override
  public void inject(CategoryPickerFragment categoryPickerFragment) {
    injectCategoryPickerFragment(categoryPickerFragment);
  }

  @Override
  public void inject(CatalogsPickerFragment catalogsPickerFragment) {
    injectCatalogsPickerFragment(catalogsPickerFragment);
  }

  @Override
  public void inject(CurriculumPickerLibraryFragment curriculumPickerLibraryFragment) {
    injectCurriculumPickerLibraryFragment(curriculumPickerLibraryFragment);
  }

  @Override
  public void inject(UnlockContentFragment unlockContentFragment) {
    injectUnlockContentFragment(unlockContentFragment);
  }

  @Override
  public void inject(VideoLibraryFragment videoLibraryFragment) {
    injectVideoLibraryFragment(videoLibraryFragment);
  }

  @Override
  public void inject(CourseFragment courseFragment) {
    injectCourseFragment(courseFragment);
  }

  @Override
  public void inject(CurriculumPickerCourseFragment curriculumPickerCourseFragment) {
    injectCurriculumPickerCourseFragment(curriculumPickerCourseFragment);
  }

  @Override
  public void inject(LibraryCorporateFragment libraryCorporateFragment) {
    injectLibraryCorporateFragment(libraryCorporateFragment);
  }

  @Override
  public void inject(SRQuizQuestionsFragment srQuizQuestionsFragment) {
    injectSRQuizQuestionsFragment(srQuizQuestionsFragment);
  }

  @Override
  public void inject(RegularQuizOverviewFragment regularQuizOverviewFragment) {
    injectRegularQuizOverviewFragment(regularQuizOverviewFragment);
  }

  @Override
  public void inject(HomeCardsAdapter homeCardsAdapter) {
    injectHomeCardsAdapter(homeCardsAdapter);
  }

  @Override
  public void inject(QuestionListQuizFragment questionListQuizFragment) {
    injectQuestionListQuizFragment(questionListQuizFragment);
  }

  @Override
  public void inject(RegularQuestionFragment regularQuestionFragment) {
    injectRegularQuestionFragment(regularQuestionFragment);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    injectQuestionFragment(questionFragment);
  }

  @Override
  public void inject(LibraryContentCardAdapter libraryContentCardAdapter) {
    injectLibraryContentCardAdapter(libraryContentCardAdapter);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(BoughtCoursesFragment boughtCoursesFragment) {
    injectBoughtCoursesFragment(boughtCoursesFragment);
  }

  @Override
  public void inject(SchedulesAdapter schedulesAdapter) {
    injectSchedulesAdapter(schedulesAdapter);
  }

  @Override
  public void inject(RecommendedLecturesAdapter recommendedLecturesAdapter) {
    injectRecommendedLecturesAdapter(recommendedLecturesAdapter);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(CategoryListAdapter categoryListAdapter) {
    injectCategoryListAdapter(categoryListAdapter);
  }

  @Override
  public void inject(EmptyHomeFragment emptyHomeFragment) {
    injectEmptyHomeFragment(emptyHomeFragment);
  }

  @Override
  public void inject(DatabaseExtractManager databaseExtractManager) {
    injectDatabaseExtractManager(databaseExtractManager);
  }

  @Override
  public void inject(SelvivoMigration selvivoMigration) {
    injectSelvivoMigration(selvivoMigration);
  }

  @Override
  public void inject(ApiService apiService) {
    injectApiService(apiService);
  }

  @Override
  public void inject(SelvivoRetryPolicy selvivoRetryPolicy) {
    injectSelvivoRetryPolicy(selvivoRetryPolicy);
  }

  @Override
  public void inject(LectureActivity lectureActivity) {
    injectLectureActivity(lectureActivity);
  }

  @Override
  public void inject(ImageWrapper imageWrapper) {
    // This component will not inject into ImageWrapper
  }

  /**
   * Lets callers fill a GlideWrapper they constructed themselves, with the same context that
   * getGlideWrapper supplies.
   */
  @Override
  public void inject(GlideWrapper glideWrapper) {
    injectGlideWrapper(glideWrapper);
  }

  /**
   * Sets the handler and application that BaseFragment declares, and no preferences.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(DiscussionAdapter discussionAdapter) {
    injectDiscussionAdapter(discussionAdapter);
  }

  @Override
  public void inject(FinalExamFragment finalExamFragment) {
    injectFinalExamFragment(finalExamFragment);
  }

  @Override
  public void inject(LectureQuizOverviewFragment lectureQuizOverviewFragment) {
    injectLectureQuizOverviewFragment(lectureQuizOverviewFragment);
  }

  @Override
  public void inject(IAppSharedPreferences prefs) {
    // This component will not inject into IAppSharedPreferences
  }

  /**
   * Sets only the application. The SharedPreferences must already be inside the wrapper, because
   * it goes to the constructor, as getAppSharedPreferences shows.
   */
  @Override
  public void inject(AppSharedPreferences appSharedPreferences) {
    injectAppSharedPreferences(appSharedPreferences);
  }

  @Override
  public void inject(SpacedRepetitionQuizOverviewFragment spacedRepetitionQuizOverviewFragment) {
    injectSpacedRepetitionQuizOverviewFragment(spacedRepetitionQuizOverviewFragment);
  }

  @Override
  public void inject(SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment) {
    injectSpacedRepetitionQuestionFragment(spacedRepetitionQuestionFragment);
  }

  @Override
  public void inject(ResetSpacedRepetitionDeckFragment fragment) {
    injectResetSpacedRepetitionDeckFragment(fragment);
  }

  /**
   * Fills only the three BaseAppFragment fields, even when the runtime object is a subclass whose
   * own fields go unset.
   */
  @Override
  public void inject(BaseAppFragment baseAppFragment) {
    injectBaseAppFragment(baseAppFragment);
  }

  @Override
  public void inject(TranslationSafeWebView webView) {
    injectTranslationSafeWebView(webView);
  }

  @Override
  public void inject(DlmsCardViewAdapter dlmsCardViewAdapter) {
    injectDlmsCardViewAdapter(dlmsCardViewAdapter);
  }

  @Override
  public void inject(CardNotesFragment cardNotesFragment) {
    injectCardNotesFragment(cardNotesFragment);
  }

  /**
   * Goes through injectBaseAppFragment for the common trio, then gives this class's own
   * preferences a second new wrapper. This overload names the cards LearningObjectivesFragment by
   * full path. The imported videolecture class with the same simple name has its own overload,
   * which sets nothing.
   */
  @Override
  public void inject(de.selvivo.android.module.lecture.cards.LearningObjectivesFragment learningObjectivesFragment) {
    injectBaseAppFragment(learningObjectivesFragment);
    de.selvivo.android.module.lecture.cards.LearningObjectivesFragment_MembersInjector.injectPreferences(learningObjectivesFragment, getAppSharedPreferences());
  }

  @Override
  public void inject(CardChapterFragment cardChapterFragment) {
    injectCardChapterFragment(cardChapterFragment);
  }

  @Override
  public void inject(CardCommentsFragment cardCommentsFragment) {
    injectCardCommentsFragment(cardCommentsFragment);
  }

  @Override
  public void inject(CardQuizFragment cardQuizFragment) {
    injectCardQuizFragment(cardQuizFragment);
  }

  @Override
  public void inject(CardDlmsFragment cardDlmsFragment) {
    injectCardDlmsFragment(cardDlmsFragment);
  }

  @Override
  public void inject(Exoplayer exoplayer) {
    injectExoplayer(exoplayer);
  }

  @Override
  public void inject(PromoVideoView promoVideoView) {
    injectPromoVideoView(promoVideoView);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    injectQuizActivity(quizActivity);
  }

  @Override
  public void inject(UserFreeTrialFragment fragment) {
    injectUserFreeTrialFragment(fragment);
  }

  /**
   * Sets only the four base-activity fields, whatever subclass is passed.
   */
  @Override
  public void inject(RequestedOrientationActivity requestedOrientationActivity) {
    injectRequestedOrientationActivity(requestedOrientationActivity);
  }

  @Override
  public void inject(QuizOverviewActivity quizOverviewActivity) {
    injectQuizOverviewActivity(quizOverviewActivity);
  }

  @Override
  public void inject(NextLectureView nextLectureView) {
    // This component will not inject into NextLectureView
  }

  @Override
  public void inject(ExamSummaryCategoryCardAdapter examSummaryCategoryCardAdapter) {
    // This component will not inject into ExamSummaryCategoryCardAdapter
  }

  /**
   * Set up inline: the only field is AppModule's chart manager.
   */
  @Override
  public void inject(ExamCategoryListAdapter examCategoryListAdapter) {
    ExamCategoryListAdapter_MembersInjector.injectChartManager(
        examCategoryListAdapter, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
  }

  @Override
  public void inject(HomeContentFragment homeContentFragment) {
    injectHomeContentFragment(homeContentFragment);
  }

  @Override
  public void inject(PagerUtils pagerUtils) {
    // This component will not inject into PagerUtils
  }

  @Override
  public void inject(WhiteLabelSearchResultFragment whiteLabelSearchResultFragment) {
    injectWhiteLabelSearchResultFragment(whiteLabelSearchResultFragment);
  }

  @Override
  public void inject(DynamicLinksHelper dynamicLinksHelper) {
    // This component will not inject into DynamicLinksHelper
  }

  @Override
  public void inject(HomeMedActivity homeMedActivity) {
    injectHomeMedActivity(homeMedActivity);
  }

  /**
   * BuyLectureFragment is handed to the SubscriptionFragment injector, so it receives the
   * BaseAppFragment and SubscriptionFragment fields and nothing of its own. The call compiles only
   * because it is a SubscriptionFragment subtype.
   */
  @Override
  public void inject(BuyLectureFragment buyLectureFragment) {
    injectSubscriptionFragment(buyLectureFragment);
  }

  @Override
  public void inject(ConceptPageWebViewActivity conceptPageWebViewActivity) {
    injectConceptPageWebViewActivity(conceptPageWebViewActivity);
  }

  @Override
  public void inject(NotesSettingsActivity notesSettingsActivity) {
    injectNotesSettingsActivity(notesSettingsActivity);
  }

  /**
   * Sets only the cookie store. That store is memoized, so every ApiClient passed here shares one
   * SelvivoCookieStore. The field is written directly from another package, so it must stay
   * public.
   */
  @Override
  public void inject(ApiClient apiClient) {
    apiClient.cookieStore = provideCookieStoreProvider.get();
  }

  /**
   * PaymentUtils gets a freshly built mediator graph and preferences wrapper on each call.
   */
  @Override
  public void inject(PaymentUtils paymentUtils) {
    PaymentUtils_MembersInjector.injectModuleMediator(paymentUtils, getMedAppMediator());
    PaymentUtils_MembersInjector.injectPreferences(paymentUtils, getAppSharedPreferences());
  }

  /**
   * Preferences and application only. Unlike FirebasePushMessagingService, no notifications source
   * is set.
   */
  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    MyFirebaseMessagingService_MembersInjector.injectPreferences(myFirebaseMessagingService, getAppSharedPreferences());
    MyFirebaseMessagingService_MembersInjector.injectApplication(myFirebaseMessagingService, AppModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  /**
   * This desk fragment is a class distinct from the deck fragment. It is set up inline with the
   * BaseAppFragment trio and its own application, and no mediator, unlike the deck fragment's
   * injector.
   */
  @Override
  public void inject(ResetSpacedRepetitionDeskFragment resetSpacedRepetitionDeskFragment) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(resetSpacedRepetitionDeskFragment, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(resetSpacedRepetitionDeskFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(resetSpacedRepetitionDeskFragment, getAppSharedPreferences());
    ResetSpacedRepetitionDeskFragment_MembersInjector.injectApplication(resetSpacedRepetitionDeskFragment, AppModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  /**
   * Sets the four base-activity fields through injectRequestedOrientationActivity, then writes
   * application and a second fresh mediator straight into fields that must be public, since this
   * class sits in another package.
   */
  private ConceptPageWebViewActivity injectConceptPageWebViewActivity(ConceptPageWebViewActivity instance) {
    injectRequestedOrientationActivity(instance);
    instance.application = AppModule_ProvideApplicationFactory.provideApplication(appModule);
    instance.moduleMediator = getMedAppMediator();
    return instance;
  }

  /**
   * Base-activity fields, then the cached user repository and a new wrapper, written directly to
   * public fields.
   */
  private NotesSettingsActivity injectNotesSettingsActivity(NotesSettingsActivity instance) {
    injectRequestedOrientationActivity(instance);
    instance.userRepository = userRepositoryProvider.get();
    instance.preferences = getAppSharedPreferences();
    return instance;
  }

  /**
   * Hands a freshly built mediator to the given holder, so two holders injected here never share a
   * mediator.
   */
  @Override
  public void inject(ModuleMediators moduleMediators) {
    moduleMediators.moduleMediator = getMedAppMediator();
  }

  /**
   * Points the repository's public client field at the one cached ApiClient.
   */
  @Override
  public void inject(CatalogRepository catalogRepository) {
    catalogRepository.client = getApiClient();
  }

  /**
   * Backing field for getApiClient. It is null until the first call and is never cleared.
   */
  private ApiClient apiClient;

  /**
   * On the first call, builds an ApiClient over a new HttpClientProvider and stores it. Every
   * later caller, whether CatalogRepository injection, quizRepository or the search repository,
   * receives that one client. It shares this component's lock with the other cached getters, so
   * the nested call from getSearchRepository simply reenters it.
   */
  private synchronized ApiClient getApiClient() {
    if (apiClient == null) {
      apiClient = new ApiClient(new HttpClientProvider());
    }
    return apiClient;
  }

  /**
   * Not cached: each call returns a new QuizRepository. Every one shares the memoized RequestQueue
   * and the cached ApiClient, and the first call may build either of them.
   */
  @Override
  public de.selvivo.android.app.core.repository.quiz.QuizDataSource quizRepository() {
    return new de.selvivo.android.app.core.repository.quiz.QuizRepository(provideApiServiceProvider.get(), getApiClient());
  }

  /**
   * Handles the app.presentation.search activity, distinct from the imported discover
   * SearchActivity. It gets the base-activity fields and a view model from
   * getSearchSharedViewModel, written to a public field.
   */
  @Override
  public void inject(de.selvivo.android.app.presentation.search.SearchActivity searchActivity) {
    injectRequestedOrientationActivity(searchActivity);
    searchActivity.viewModel = getSearchSharedViewModel();
  }

  /**
   * Used by outside callers and by getSearchSharedViewModel. It sets only the repository, to the
   * cached SearchDataSource.
   */
  @Override
  public void inject(SearchSharedViewModel searchSharedViewModel) {
    searchSharedViewModel.repository = getSearchRepository();
  }

  /**
   * Runs the BaseFragment pair first, then writes five public fields directly: a mediator, the
   * application, a wrapper, the cached user repository and a view model from
   * getSearchSharedViewModel.
   */
  @Override
  public void inject(SearchResultsFragment searchResultsFragment) {
    injectBaseFragment(searchResultsFragment);
    searchResultsFragment.moduleMediator = getMedAppMediator();
    searchResultsFragment.application = AppModule_ProvideApplicationFactory.provideApplication(appModule);
    searchResultsFragment.preferences = getAppSharedPreferences();
    searchResultsFragment.userRepository = userRepositoryProvider.get();
    searchResultsFragment.viewModel = getSearchSharedViewModel();
  }

  /**
   * Creates a new view model on every call and fills its repository through inject. Each instance
   * is backed by the one cached search repository.
   */
  private SearchSharedViewModel getSearchSharedViewModel() {
    SearchSharedViewModel viewModel = new SearchSharedViewModel();
    inject(viewModel);
    return viewModel;
  }

  /**
   * Backing field for getSearchRepository. It is null until first use.
   */
  private SearchDataSource searchRepository;

  /**
   * First call: the field is null, so getApiClient builds or returns the client, and
   * SearchRepository and its BookmarksRepository both receive that same client. Later calls return
   * the stored repository without touching getApiClient.
   */
  private synchronized SearchDataSource getSearchRepository() {
    if (searchRepository == null) {
      searchRepository = new SearchRepository(getApiClient(), new BookmarksRepository(getApiClient()));
    }
    return searchRepository;
  }

  /**
   * After the base-activity fields, sets the application, a new message handler and the helper
   * object returned by the helper class's getInstance, which this component neither creates nor
   * caches.
   */
  @Override
  public void inject(ReportMistakeActivity reportMistakeActivity) {
    injectRequestedOrientationActivity(reportMistakeActivity);
    reportMistakeActivity.application = AppModule_ProvideApplicationFactory.provideApplication(appModule);
    reportMistakeActivity.zendeskSettings = new UIMessagesHandler();
    reportMistakeActivity.zendeskHelper = ZendeskHelper.getInstance();
  }

  /**
   * Base-activity fields, then a second preferences wrapper written to a public field.
   */
  @Override
  public void inject(PaymentOnHoldActivity paymentOnHoldActivity) {
    injectRequestedOrientationActivity(paymentOnHoldActivity);
    paymentOnHoldActivity.preferences = getAppSharedPreferences();
  }

  /**
   * Collects the single required AppModule. A Builder can build more than once; each component it
   * builds keeps its own memoized objects while sharing the same module instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull. Calling it again replaces the stored module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set, before any component or provider is
     * created.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
