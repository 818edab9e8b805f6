/*
 * Supplies a DownloadedLecturesFragment with its dependencies from Dagger providers. injectMembers
 * first sets the three fields inherited from BaseAppFragment through that class's injector and
 * then sets the fragment's own OfflineContentManager. It reads a value from each provider on every
 * call.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DownloadedLecturesFragment_MembersInjector implements MembersInjector<DownloadedLecturesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  /**
   * Providers are stored, not resolved, so values are fetched only when injectMembers runs.
   */
  public DownloadedLecturesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DownloadedLecturesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    return new DownloadedLecturesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, offlineHelperProvider);
  }

  @Override
  public void injectMembers(DownloadedLecturesFragment instance) {
    // Inherited fields are assigned here too, so one injectMembers call sets every injected field
    // of the fragment.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  /**
   * Static, so a caller can set just this field, as injectMembers does after the base fields.
   */
  public static void injectOfflineHelper(DownloadedLecturesFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}
