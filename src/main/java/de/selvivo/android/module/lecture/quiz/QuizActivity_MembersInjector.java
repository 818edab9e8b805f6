/*
 * Fills a QuizActivity's injected fields from seven providers. The first four providers set fields
 * declared on RequestedOrientationActivity, and the last three set QuizActivity's own mediator,
 * preferences and tracker. There are two ModuleMediator providers and two AppSharedPreferences
 * providers, and their constructor position alone decides whether they fill the base field or the
 * subclass field. Each get() runs once per injectMembers call, in declaration order.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Fills QuizActivity.mediator, which is separate from the inherited field that
   * moduleMediatorProvider fills. It can point to a different binding, because injectMediator
   * carries the "medicine" qualifier.
   */
  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Fills QuizActivity.preferences, while preferencesProvider fills the inherited preferences
   * field.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public QuizActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.mediatorProvider = mediatorProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new de.selvivo.android.module.lecture.quiz.QuizActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, mediatorProvider, preferencesProvider2, trackerProvider);
  }

  /**
   * The qualifier selects which ModuleMediator binding the component passes in; the method assigns
   * whatever it receives.
   */
  @Named("medicine")
  public static void injectMediator(QuizActivity instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  /**
   * This has the same name as the base injector's method, but it writes QuizActivity's own field.
   * The unqualified call in injectMembers therefore lands here.
   */
  public static void injectPreferences(QuizActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(QuizActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // Base-class fields are filled first, through RequestedOrientationActivity_MembersInjector,
    // and the subclass fields follow after them.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These three calls use the second provider of each duplicated type, so the subclass fields
    // can receive different instances from the inherited ones.
    injectMediator(instance, mediatorProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectTracker(instance, trackerProvider.get());
  }
}
