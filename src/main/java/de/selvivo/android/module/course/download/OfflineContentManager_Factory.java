/*
 * Dagger factory for OfflineContentManager. get() calls the empty injected constructor, then sets
 * the application, preferences, message handler and ApplicationDownloadManager fields through
 * OfflineContentManager_MembersInjector before returning. Each provider is asked once per get(),
 * and get() itself creates a new instance on every call.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_Factory implements Factory<OfflineContentManager> {
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  public OfflineContentManager_Factory(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public OfflineContentManager get() {
    // The fields stay empty until the four setters run. saveOffline and the other methods read
    // them, so returning the instance earlier would lead to null dereferences.
    OfflineContentManager instance = newInstance();
    OfflineContentManager_MembersInjector.injectSelvivoApplication(instance, selvivoApplicationProvider.get());
    OfflineContentManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    OfflineContentManager_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    OfflineContentManager_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  public static OfflineContentManager_Factory create(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    // Only stores the providers; none of them is queried until get() runs.
    return new OfflineContentManager_Factory(selvivoApplicationProvider, sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider);
  }

  /**
   * Creates an uninjected manager whose four dependencies stay null until they are injected.
   */
  public static OfflineContentManager newInstance() {
    return new OfflineContentManager();
  }
}
