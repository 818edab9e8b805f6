/*
 * Fills the injected fields of a QOTDWebviewActivity from seven providers. injectMembers first
 * hands the application, the "medicine" module mediator, the preferences and the download manager
 * to the static setters of RequestedOrientationActivity_MembersInjector. It then assigns
 * preferences, application and module mediator again through this class's own static setters,
 * using the second provider of each type. Those static setters are public, so a caller that
 * already holds the values can assign them directly without providers.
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

public final class QOTDWebviewActivity_MembersInjector implements MembersInjector<QOTDWebviewActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Together with applicationProvider2 and moduleMediatorProvider2, this feeds this class's own
   * setters, while the first four providers feed the parent activity's injector.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public QOTDWebviewActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Only wraps the seven providers; none of them is asked for a value until injectMembers runs.
   */
  public static MembersInjector<QOTDWebviewActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new QOTDWebviewActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider2);
  }

  public static void injectApplication(QOTDWebviewActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier means this member takes the ModuleMediator bound under the name "medicine", not
   * an unqualified binding.
   */
  @Named("medicine")
  public static void injectModuleMediator(QOTDWebviewActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(QOTDWebviewActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Each provider's get() is called exactly once per call. The parent's setters run first and this
   * class's setters run last, so wherever both write the same field, the value from the second
   * provider is the one that remains.
   */
  @Override
  public void injectMembers(QOTDWebviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }
}
