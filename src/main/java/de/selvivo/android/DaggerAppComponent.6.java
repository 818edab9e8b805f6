package de.selvivo.android;

import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_MembersInjector;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.MoreFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel_MembersInjector;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.PromoVideoView_MembersInjector;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity_MembersInjector;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment_MembersInjector;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.payment.PaymentFragment_MembersInjector;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService_MembersInjector;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity_MembersInjector;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Members-injection helpers of the app component, which push shared dependencies
 * into fragments, activities, view models and other app objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final, so they are assigned after construction. An inject method
   * that calls get() on one before then fails with a NullPointerException.
   */
  private Provider<AppRatingHelper> appRatingHelperProvider;
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  private Provider<NotesDataSource> provideNotesRepositoryProvider;
  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;
  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;
  /**
   * appModule backs the application, the lists, the pager utils and the bundle handed out by the
   * inject methods below. It is final, so every injection reads from the same module.
   */
  private final AppModule appModule;

  /**
   * Each inject method fills the fields of an instance it is given and returns that same instance.
   * The caller can inject and use the result in one expression.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    // The application is fetched through the factory from appModule on every field write rather
    // than held in a field of this component.
    MoreFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    MoreFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MoreFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    MoreFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * This fragment receives only application and preferences; it gets no mediator or image wrapper.
   */
  private PatientNoteDataFragment injectPatientNoteDataFragment(
      PatientNoteDataFragment instance) {
    PatientNoteDataFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNoteDataFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private PatientNotesActivity injectPatientNotesActivity(PatientNotesActivity instance) {
    // Activities get the RequestedOrientationActivity fields first. These are application,
    // mediator, preferences and download manager. The activity's own fields follow, if it has any.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    // PatientNotesActivity has its own preferences field besides the base one. It is set after the
    // base fields with a separate getAppSharedPreferences() call.
    PatientNotesActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This fragment receives only application and preferences.
   */
  private PatientNotesFragment injectPatientNotesFragment(PatientNotesFragment instance) {
    PatientNotesFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private PatientNotesViewModel injectPatientNotesViewModel(PatientNotesViewModel instance) {
    // The repository comes from its provider, not from appModule. The provider must already be
    // assigned when a view model is injected.
    PatientNotesViewModel_MembersInjector.injectRepository(instance,
        providePatientNotesRepositoryProvider.get());
    PatientNotesViewModel_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the RequestedOrientationActivity fields are set. PaymentActivity gets no fields of its
   * own here.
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

  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    // Each fragment gets a new UIMessagesHandler created on the spot, so handlers are never shared
    // between fragments.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The injectors run from the base class down: BaseAppFragment first, then
    // SubscriptionFragment, then PaymentFragment. Each one writes only the fields of its own
    // class, so the application and preferences are handed over once per level. Keeping the base
    // first keeps the order in line with the class hierarchy.
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    // The rating helper is asked from its provider on each injection. Whether screens share one
    // instance depends on how that provider was built, not on this method.
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    PaymentFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The service only receives preferences. It gets no application or mediator from this component.
   */
  private PaymentVerificationService injectPaymentVerificationService(
      PaymentVerificationService instance) {
    PaymentVerificationService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The view only receives the application.
   */
  private PromoVideoView injectPromoVideoView(PromoVideoView instance) {
    PromoVideoView_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private QOTDWebviewActivity injectQOTDWebviewActivity(QOTDWebviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance,
        applicationDownloadManagerProvider.get());
    // QOTDWebviewActivity has its own preferences, application and mediator fields beyond the base
    // ones. So these three values are written twice per injection, once for each class level.
    QOTDWebviewActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QOTDWebviewActivity_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QOTDWebviewActivity_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  private MedicalSearchResultFragment injectMedicalSearchResultFragment(
      MedicalSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The base injector above already gave this fragment a handler; this line sets the subclass's
    // own field with a second, separate UIMessagesHandler, so the two fields never hold the same
    // object.
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance,
        new UIMessagesHandler());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // Titles, tab images, pager utils and bundle come straight from appModule at injection time.
    // Whether repeated calls return new objects is up to AppModule, so nothing here makes two
    // fragments share them.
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

  private MedicalSocialLoginConfirmAccountFragment injectMedicalSocialLoginConfirmAccountFragment(
      MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Besides the base fields, this fragment receives the mediator, its own application and
    // preferences, and the notifications repository.
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance,
        getAppSharedPreferences());
    // The notifications repository is taken from its provider, so the provider must be assigned
    // before this fragment is injected.
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectRepository(instance,
        provideNotificationsRepositoryProvider.get());
    return instance;
  }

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
    // Activities get no handler from the RequestedOrientationActivity injector, so this is the
    // only UIMessagesHandler this activity receives.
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
    MedicalVideoLectureActivity_MembersInjector.injectRatingHelper(instance,
        appRatingHelperProvider.get());
    // Preferences are set twice on this class itself, once as appSharedPreferences and once as
    // preferences. Both come from separate getAppSharedPreferences() calls.
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    return instance;
  }

  private MedicineOnbordingFragment injectMedicineOnbordingFragment(
      MedicineOnbordingFragment instance) {
    // The base fragment fields are set first; the onboarding fragment's own application,
    // preferences and mediator follow.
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
   * This module receives the application and a generic module, but no preferences or mediator.
   */
  private MedicineOnbordingModule injectMedicineOnbordingModule(MedicineOnbordingModule instance) {
    MedicineOnbordingModule_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, getGenericModule());
    return instance;
  }

  private MultipleBookmarkSelectionFragment injectMultipleBookmarkSelectionFragment(
      MultipleBookmarkSelectionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MultipleBookmarkSelectionFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // This is a second UIMessagesHandler, distinct from the one set by
    // BaseAppFragment_MembersInjector three lines up, so the two fields never hold the same
    // object.
    MultipleBookmarkSelectionFragment_MembersInjector.injectUiMessagesHandler(instance,
        new UIMessagesHandler());
    return instance;
  }

  /**
   * Only the RequestedOrientationActivity fields are set; this activity gets no fields of its own
   * here.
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

  private NoBookPageSearchResultsFragment injectNoBookPageSearchResultsFragment(
      NoBookPageSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The fragment's own preferences, application and mediator are set after the three
    // BaseAppFragment fields.
    NoBookPageSearchResultsFragment_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoBookPageSearchResultsFragment_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    return instance;
  }

  private NoScanResultsFragment injectNoScanResultsFragment(NoScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // NoScanResultsFragment sets its own application and mediator, but not its own preferences;
    // only the base preferences field is filled.
    NoScanResultsFragment_MembersInjector.injectApplication(instance,
        AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoScanResultsFragment_MembersInjector.injectMediator(instance, getMedAppMediator());
    return instance;
  }

  /**
   * The adapter only receives the image wrapper. No application or preferences are injected, so it
   * has to get any other context from its caller.
   */
  private OfflineCoursesCardViewAdapter injectOfflineCoursesCardViewAdapter(
      OfflineCoursesCardViewAdapter instance) {
    OfflineCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the RequestedOrientationActivity fields are set; this activity gets no fields of its own
   * here.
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
   * Notes and More fragments receive the image wrapper here. The patient notes fragments do not.
   */
  private NotesFragment injectNotesFragment(NotesFragment instance) {
    NotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    NotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NotesFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    NotesFragment_MembersInjector.injectModuleMediator(instance, getMedAppMediator());
    return instance;
  }

  private NotesViewModel injectNotesViewModel(NotesViewModel instance) {
    // The notes repository comes from its provider; the same precondition as for the patient notes
    // view model applies.
    NotesViewModel_MembersInjector.injectRepository(instance, provideNotesRepositoryProvider.get());
    NotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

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
    // NursingSubscriptionActivity has its own preferences and mediator besides the base ones, so
    // both are written twice.
    NursingSubscriptionActivity_MembersInjector.injectPreferences(instance,
        getAppSharedPreferences());
    NursingSubscriptionActivity_MembersInjector.injectModuleMediator(instance,
        getMedAppMediator());
    return instance;
  }

  private NursingSubscriptionFragment injectNursingSubscriptionFragment(
      NursingSubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory
        .provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Besides the base fields, this fragment receives the image wrapper and the analytics tracker,
    // plus its own application, preferences and mediator.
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
}
