/*
 * Fills the injectable fields of a CourseActivity from five Dagger providers. injectMembers first
 * sets the four fields inherited through RequestedOrientationActivity by calling that class's
 * static injectors, then sets medicalCourseFragment through the static
 * injectMedicalCourseFragment. The providers are fixed at construction, and each injectMembers
 * call asks every provider for a value again, so whether instances are shared between activities
 * depends on how the providers are scoped.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<CourseTrinityFragment> medicalCourseFragmentProvider;

  public CourseActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<CourseTrinityFragment> medicalCourseFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.medicalCourseFragmentProvider = medicalCourseFragmentProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<CourseTrinityFragment> medicalCourseFragmentProvider) {
    // Takes the providers in the same order as the constructor and only forwards them; no provider
    // is called here, so nothing is resolved until injectMembers runs.
    return new CourseActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, medicalCourseFragmentProvider);
  }

  /**
   * Public and static so code other than injectMembers can set the field without a provider; it
   * stores the given fragment as is, null included.
   */
  public static void injectMedicalCourseFragment(CourseActivity instance,
      CourseTrinityFragment medicalCourseFragment) {
    instance.medicalCourseFragment = medicalCourseFragment;
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    // Inherited fields are set before the activity's own field, each from a fresh get() call on
    // its provider.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Set last; the fragment is taken from its provider at injection time, so a provider that is
    // not a singleton hands each activity its own fragment.
    injectMedicalCourseFragment(instance, medicalCourseFragmentProvider.get());
  }
}
