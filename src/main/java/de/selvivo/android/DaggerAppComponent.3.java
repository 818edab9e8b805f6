package de.selvivo.android;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.presentation.videolecture.DiscussionFragment;
import de.selvivo.android.app.presentation.videolecture.DiscussionFragment_MembersInjector;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver_MembersInjector;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.CourseDeciderFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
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
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.home.DownloadedLecturesFragment_MembersInjector;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.DiscussionAdapter;
import de.selvivo.android.module.lecture.cards.DiscussionAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment_MembersInjector;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.structure.CourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment_MembersInjector;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment_MembersInjector;
import de.selvivo.android.realm.migration.DatabaseExtractManager;
import de.selvivo.android.realm.migration.DatabaseExtractManager_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger component that injects dependencies into the app's activities, fragments, adapters,
 * services and receivers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This module supplies the application, bundle, intent, lists and pager helper used below. Every
   * injector asks the module again for each field, and nothing it returns is cached in this class.
   */
  private final AppModule appModule;

  /**
   * The provider fields are not final and are read with get() while injecting, so they must be
   * assigned before any inject method runs. A null provider throws NullPointerException on the
   * first injection that uses it.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<LectureDataSource> provideLectureRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Activities, fragments, services and receivers are created by the Android framework, not by
   * this component, so each method fills the fields of an instance that already exists and returns
   * that same instance. Members declared by RequestedOrientationActivity are set before those
   * declared by CourseActivity.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // getCourseTrinityFragment() runs on every CourseActivity injection, so the fragment is
    // obtained when the activity's fields are filled, not when it is first shown.
    CourseActivity_MembersInjector.injectMedicalCourseFragment(instance, getCourseTrinityFragment());
    return instance;
  }

  private CourseAdapter injectCourseAdapter(CourseAdapter instance) {
    CourseAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    CourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private CourseDeciderActivity injectCourseDeciderActivity(CourseDeciderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private CourseDeciderFragment injectCourseDeciderFragment(CourseDeciderFragment instance) {
    // Every fragment injection creates a new UIMessagesHandler, so no handler is ever shared
    // between instances through this component.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The application is set twice, into the BaseAppFragment field and into this subclass's own
    // field. Both values come from the same module factory call shape.
    CourseDeciderFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDetailsFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private CourseExpandableListAdapter injectCourseExpandableListAdapter(
      CourseExpandableListAdapter instance) {
    CourseExpandableListAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private CourseTrinityFragment injectCourseTrinityFragment(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Titles, tab images and the pager helper each come from a separate module call made during
    // this injection.
    CourseTrinityFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    // Shared preferences reach this fragment three times: the base preferences field, this
    // preferences field and appSharedPreferences. Each comes from its own
    // getAppSharedPreferences() call, so whether they are one object depends on that method.
    CourseTrinityFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    // The offline content manager is fetched from its provider on each injection, the same way as
    // for DownloadedLecturesFragment.
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private CoursesCardViewAdapter injectCoursesCardViewAdapter(CoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The fully qualified name is needed because the discover package's CoursesCardViewAdapter is
   * imported under the same simple name. The 2 suffix keeps this injector apart from the one
   * above.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private CoursesContentService injectCoursesContentService(CoursesContentService instance) {
    CoursesContentService_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private CurriculumPickerCourseFragment injectCurriculumPickerCourseFragment(
      CurriculumPickerCourseFragment instance) {
    // Unlike CurriculumPickerLibraryFragment, this fragment gets no BaseAppFragment members. Only
    // the bundle, preferences, intent and application are filled.
    CurriculumPickerCourseFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerCourseFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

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

  private DatabaseExtractManager injectDatabaseExtractManager(DatabaseExtractManager instance) {
    DatabaseExtractManager_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private DescriptionModalFragment injectDescriptionModalFragment(
      DescriptionModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private DiscoverCourseContentFragment injectDiscoverCourseContentFragment(
      DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverCourseContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private DiscoverModalActivity injectDiscoverModalActivity(DiscoverModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DiscoverSubportalsFragment injectDiscoverSubportalsFragment(
      DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverSubportalsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private DiscoverVerticalActivity injectDiscoverVerticalActivity(DiscoverVerticalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DiscoverVerticalFragment injectDiscoverVerticalFragment(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverVerticalFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private DiscussionAdapter injectDiscussionAdapter(DiscussionAdapter instance) {
    DiscussionAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DiscussionAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private DiscussionFragment injectDiscussionFragment(DiscussionFragment instance) {
    DiscussionFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    // Both data sources come from their providers at injection time, and this fragment gets no
    // BaseAppFragment members.
    DiscussionFragment_MembersInjector.injectUserDataSource(instance, userRepositoryProvider.get());
    DiscussionFragment_MembersInjector.injectLectureDataSource(instance, provideLectureRepositoryProvider.get());
    return instance;
  }

  private DlmsCardViewAdapter injectDlmsCardViewAdapter(DlmsCardViewAdapter instance) {
    // The adapter receives its own new UIMessagesHandler together with the provider's download
    // manager and an analytics tracker.
    DlmsCardViewAdapter_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    DlmsCardViewAdapter_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DlmsCardViewAdapter_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    DlmsCardViewAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DlmsCardViewAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  private DocumentsSearchResultsFragment injectDocumentsSearchResultsFragment(
      DocumentsSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DocumentsSearchResultsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // This is a second, separate UIMessagesHandler for the subclass field. The BaseAppFragment
    // field set above holds a different object, so state put on one handler is not visible through
    // the other.
    DocumentsSearchResultsFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DocumentsSearchResultsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DownloadManagerReceiver injectDownloadManagerReceiver(DownloadManagerReceiver instance) {
    // Only the download manager is filled on the receiver, and it comes from the same provider the
    // activities and adapters use.
    DownloadManagerReceiver_MembersInjector.injectDownloadManagerApp(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DownloadedLecturesFragment injectDownloadedLecturesFragment(
      DownloadedLecturesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DownloadedLecturesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private EmptyQbankFragment injectEmptyQbankFragment(EmptyQbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private EmptyQbankHomeFragment injectEmptyQbankHomeFragment(EmptyQbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankHomeFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

}
