/*
 * Fills the four injectable fields of an OfflineContentManager: shared preferences, UI messages
 * handler, download manager and application. One Provider is kept per field, and injectMembers
 * pulls one value from each provider on every call. It passes each value to the matching static
 * inject method, which assigns the field directly. Each static method can also be called on its
 * own to set a single field, for example in a test.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_MembersInjector implements MembersInjector<OfflineContentManager> {
  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs, so building
   * the injector does not create any dependency.
   */
  public OfflineContentManager_MembersInjector(Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider,
      Provider<SelvivoApplication> selvivoApplicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.selvivoApplicationProvider = selvivoApplicationProvider;
  }

  public static MembersInjector<OfflineContentManager> create(
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider,
      Provider<SelvivoApplication> selvivoApplicationProvider) {
    return new OfflineContentManager_MembersInjector(sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider, selvivoApplicationProvider);
  }

  @Override
  public void injectMembers(OfflineContentManager instance) {
    // Fields are set in a fixed order: preferences, messages handler, download manager,
    // application. Whether get() hands back a shared or a new instance depends on how each
    // Provider is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectSelvivoApplication(instance, selvivoApplicationProvider.get());
  }

  /**
   * Assigns without a null check, so a provider that yields null leaves the field null.
   */
  public static void injectSharedPreferences(OfflineContentManager instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUiMessagesHandler(OfflineContentManager instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectDownloadManager(OfflineContentManager instance,
      ApplicationDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectSelvivoApplication(OfflineContentManager instance,
      SelvivoApplication selvivoApplication) {
    instance.selvivoApplication = selvivoApplication;
  }
}
