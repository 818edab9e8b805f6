/*
 * Fills the injectable fields of an ExamPreparationActivity from six providers whenever
 * injectMembers runs. The four base-class values go in first, through the static setters of
 * RequestedOrientationActivity_MembersInjector. Then the activity's own application and
 * moduleMediator fields are written by the two static methods here. The class stores providers
 * rather than values, so each injectMembers call asks every provider for a value again. The create
 * method and the constructor take the same six arguments; create is the static entry point.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExamPreparationActivity_MembersInjector implements MembersInjector<ExamPreparationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Has the same type as applicationProvider but feeds the activity's own application field
   * instead of the base-class one, so the two fields can be bound independently.
   */
  private final Provider<SelvivoApplication> activityApplicationProvider;

  /**
   * Supplies the value for injectModuleMediator, which carries the "medicine" qualifier, so it may
   * resolve to a different ModuleMediator than moduleMediatorProvider does.
   */
  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  public ExamPreparationActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> activityApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.activityApplicationProvider = activityApplicationProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
  }

  public static MembersInjector<ExamPreparationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> activityApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    return new ExamPreparationActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, activityApplicationProvider, namedModuleMediatorProvider);
  }

  @Override
  public void injectMembers(ExamPreparationActivity instance) {
    // Superclass fields are written before the subclass fields, so the activity's own assignments
    // happen last.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Whether this is the same object as the base-class application depends on the two providers'
    // bindings, not on this class.
    injectApplication(instance, activityApplicationProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
  }

  /**
   * A plain field write, public and static so other injectors and factories can call it without an
   * instance of this class.
   */
  public static void injectApplication(ExamPreparationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier records which ModuleMediator binding this field expects; the body itself only
   * assigns the field.
   */
  @Named("medicine")
  public static void injectModuleMediator(ExamPreparationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
