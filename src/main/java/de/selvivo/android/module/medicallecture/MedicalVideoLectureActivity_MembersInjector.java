/*
 * Fills the injected fields of MedicalVideoLectureActivity from eleven providers. injectMembers
 * first sets the four fields that RequestedOrientationActivity declares, through that class's
 * injector, and then the seven fields of the activity itself through the static inject methods
 * here. The same type can come from separate providers: two application providers, two
 * module-mediator providers and three preferences providers each feed a different field. Each call
 * to injectMembers calls get on every provider once, so whether instances are shared depends on
 * how those providers are scoped.
 */
package de.selvivo.android.module.medicallecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicalVideoLectureActivity_MembersInjector implements MembersInjector<MedicalVideoLectureActivity> {
  /**
   * The first four providers feed base-class fields; the constructor and create take all providers
   * in this same field order.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Separate from applicationProvider: this one fills the application field assigned by this
   * class's own injectApplication, not the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public MedicalVideoLectureActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Forwards its arguments unchanged to the constructor. Callers must keep the parameter order,
   * since several providers share a type and a swap would compile but inject into the wrong field.
   */
  public static MembersInjector<MedicalVideoLectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new MedicalVideoLectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider2, trackerProvider, ratingHelperProvider, preferencesProvider2);
  }

  /**
   * Each static inject method assigns one field directly, so those fields can't be private. Other
   * code can set a single field without building an instance of this class.
   */
  public static void injectAppSharedPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(MedicalVideoLectureActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks that the activity's own moduleMediator field takes the mediator bound
   * under the name "medicine".
   */
  @Named("medicine")
  public static void injectModuleMediator(MedicalVideoLectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRatingHelper(MedicalVideoLectureActivity instance,
      AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectTracker(MedicalVideoLectureActivity instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUiMessagesHandler(MedicalVideoLectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  @Override
  public void injectMembers(MedicalVideoLectureActivity instance) {
    // Base-class fields are filled first, through RequestedOrientationActivity's injector, before
    // any of the activity's own fields.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on the fields are those the activity declares; applicationProvider2 and
    // preferencesProvider2 are lookups separate from the base-class providers above.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }
}
