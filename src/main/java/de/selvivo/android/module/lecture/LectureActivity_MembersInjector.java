/*
 * Dagger member injector for LectureActivity: create stores nine providers, and injectMembers
 * pulls one object from each and writes it into the activity. The first four go through
 * RequestedOrientationActivity_MembersInjector to fill the fields that class sets. The remaining
 * five go through this class's own static inject methods to fill LectureActivity's fields. The
 * static methods can also be called on their own to set a single field.
 */
package de.selvivo.android.module.lecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LectureActivity_MembersInjector implements MembersInjector<LectureActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * A second SelvivoApplication provider, kept apart from applicationProvider because it fills the
   * field set by this class's injectApplication rather than the one set through
   * RequestedOrientationActivity_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Feeds injectModuleMediator below, whose method carries the "medicine" qualifier, while
   * moduleMediatorProvider feeds the RequestedOrientationActivity injection.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public LectureActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Static factory with the same parameter order as the constructor. Swapping the two
   * SelvivoApplication, AppSharedPreferences or ModuleMediator providers still compiles, because
   * each pair has the same type, but it routes objects to the wrong fields.
   */
  public static MembersInjector<LectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new LectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, applicationProvider2, appSharedPreferencesProvider, trackerProvider, moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(LectureActivity instance) {
    // Fields handled by RequestedOrientationActivity_MembersInjector are filled before
    // LectureActivity's own fields. Each get() is a separate call, so applicationProvider and
    // applicationProvider2 may hand over different objects unless their bindings share one
    // instance.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on, each call writes a field declared in LectureActivity through the static
    // methods of this class.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  /**
   * Assigns whatever it is given, null included, with no check.
   */
  public static void injectApplication(LectureActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier records which ModuleMediator binding the field expects. The method assigns
   * whatever object it receives; the binding that arrives depends on the provider passed in as
   * moduleMediatorProvider2.
   */
  @Named("medicine")
  public static void injectModuleMediator(LectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(LectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectTracker(LectureActivity instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUiMessagesHandler(LectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }
}
