/*
 * Fills every injectable field of EnterBookPageActivity from seven Dagger providers. injectMembers
 * first hands four values to RequestedOrientationActivity's injector for the base class fields. It
 * then sets this activity's own application, preferences and mediator fields. Both levels of the
 * class hierarchy declare an application, a preferences and a ModuleMediator field, so the
 * injector keeps a separate provider for each level and queries each provider once per
 * injectMembers call.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class EnterBookPageActivity_MembersInjector implements MembersInjector<EnterBookPageActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the base class ModuleMediator field. mediatorProvider below feeds the activity's own
   * field, which carries the "medicine" qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The numbered providers serve this activity's own fields; the unnumbered ones serve the fields
   * of the same types declared on the base class.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  public EnterBookPageActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Only wraps the constructor, and the seven arguments must keep the same order.
   */
  public static MembersInjector<EnterBookPageActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new EnterBookPageActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, preferencesProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(EnterBookPageActivity instance) {
    // Base fields are written first through the base injector, then the three fields declared on
    // EnterBookPageActivity.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Writes the package-private field directly. onClearDefaultBook and onContinue read application,
   * so injection must finish in onCreate before any click is handled.
   */
  public static void injectApplication(EnterBookPageActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(EnterBookPageActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier ties this setter to the "medicine" ModuleMediator binding, and the body only
   * assigns it.
   */
  @Named("medicine")
  public static void injectMediator(EnterBookPageActivity instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
