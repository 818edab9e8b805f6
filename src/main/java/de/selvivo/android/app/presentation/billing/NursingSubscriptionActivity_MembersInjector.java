/*
 * Supplies a NursingSubscriptionActivity with its dependencies. The six providers given to the
 * constructor or create are stored and read only when injectMembers runs. That method first fills
 * the four members the activity inherits, through the base-class injector's static methods, and
 * then sets the activity's own preferences and moduleMediator through the static methods here. The
 * two AppSharedPreferences providers and the two ModuleMediator providers are separate slots, so
 * the inherited members and the activity's own can receive different objects.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class NursingSubscriptionActivity_MembersInjector implements MembersInjector<NursingSubscriptionActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds the activity's own preferences field. It is kept apart from preferencesProvider, which
   * feeds the inherited member of the same type.
   */
  private final Provider<AppSharedPreferences> activityPreferencesProvider;

  private final Provider<ModuleMediator> activityModuleMediatorProvider;

  public NursingSubscriptionActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider,
      Provider<ModuleMediator> activityModuleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.activityPreferencesProvider = activityPreferencesProvider;
    this.activityModuleMediatorProvider = activityModuleMediatorProvider;
  }

  /**
   * Arguments are positional and two pairs share a type. Swapping preferencesProvider with
   * activityPreferencesProvider, or moduleMediatorProvider with activityModuleMediatorProvider,
   * still compiles but sends each object to the other member.
   */
  public static MembersInjector<NursingSubscriptionActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider,
      Provider<ModuleMediator> activityModuleMediatorProvider) {
    return new NursingSubscriptionActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, activityPreferencesProvider, activityModuleMediatorProvider);
  }

  @Override
  public void injectMembers(NursingSubscriptionActivity instance) {
    // Inherited members go first and the activity's own two come last. Each provider's get is
    // called once per injectMembers call, and the result is stored without a null check.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectPreferences(instance, activityPreferencesProvider.get());
    injectModuleMediator(instance, activityModuleMediatorProvider.get());
  }

  /**
   * The medicine qualifier marks that the ModuleMediator expected here is the binding qualified
   * that way, not an unqualified one. The method writes the field directly, so it can also be
   * called without a provider.
   */
  @Named("medicine")
  public static void injectModuleMediator(NursingSubscriptionActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(NursingSubscriptionActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
