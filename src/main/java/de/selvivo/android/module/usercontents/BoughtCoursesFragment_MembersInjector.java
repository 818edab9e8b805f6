/*
 * Fills every injected field of BoughtCoursesFragment from eight providers. injectMembers first
 * sets the three BaseAppFragment fields through the base class's injector, then the fragment's own
 * five fields through the static inject methods here, calling each provider's get once per
 * injection. The static methods write the fragment's package-visible fields directly. Two
 * providers each supply SelvivoApplication and AppSharedPreferences: one copy goes to the base
 * class's field and the other to the fragment's own field.
 */
package de.selvivo.android.module.usercontents;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class BoughtCoursesFragment_MembersInjector implements MembersInjector<BoughtCoursesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the fragment's appSharedPreferences field. preferencesProvider feeds the base class's
   * preferences field instead.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Feeds the application field declared in BoughtCoursesFragment itself. applicationProvider
   * feeds the base class's field.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  public BoughtCoursesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  /**
   * Same result as the constructor. It takes the providers in the same order.
   */
  public static MembersInjector<BoughtCoursesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    return new BoughtCoursesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, appSharedPreferencesProvider, fragmentApplicationProvider, applicationDownloadManagerProvider, offlineHelperProvider);
  }

  @Override
  public void injectMembers(BoughtCoursesFragment instance) {
    // Base class fields come first, then the fragment's own. Each get call may hand out a
    // different object, depending on how the provider is scoped.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // Because BoughtCoursesFragment declares its own application field, instance.application
    // inside injectApplication resolves to that field, not the base class's.
    injectApplication(instance, fragmentApplicationProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(BoughtCoursesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(BoughtCoursesFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(BoughtCoursesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectApplicationDownloadManager(BoughtCoursesFragment instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }

  public static void injectOfflineHelper(BoughtCoursesFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}
