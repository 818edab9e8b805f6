/*
 * Fills the dependency fields of a PatientNotesActivity: first those handled by
 * RequestedOrientationActivity_MembersInjector, then the activity's own preferences field.
 * injectMembers passes this instance to that injector's static methods for the application, module
 * mediator, preferences and download manager. It then calls its own injectPreferences with a
 * separate provider. Only that last field is set by this class; the other four rely on the other
 * injector's static methods accepting a PatientNotesActivity.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesActivity_MembersInjector implements MembersInjector<PatientNotesActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the activity's own preferences field. preferencesProvider above has the same type but
   * feeds the field set through RequestedOrientationActivity_MembersInjector, so the two must not
   * be swapped in the constructor or in create.
   */
  private final Provider<AppSharedPreferences> activityPreferencesProvider;

  public PatientNotesActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.activityPreferencesProvider = activityPreferencesProvider;
  }

  public static MembersInjector<PatientNotesActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider) {
    return new PatientNotesActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, activityPreferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Runs last, after the four fields handled by the other injector are set. Each provider is
    // asked once per call.
    injectPreferences(instance, activityPreferencesProvider.get());
  }

  /**
   * Injects the preferences field
   */
  public static void injectPreferences(PatientNotesActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
