/*
 * Dagger member injector for the fragment: it holds one Provider per injected field and, in
 * injectMembers, fills the fields set through BaseAppFragment_MembersInjector before the
 * fragment's own. Two pairs of providers carry the same types because the fragment declares its
 * own application and uiMessagesHandler fields besides those set through the base injector. Each
 * provider's get is called once per injection, and the static setters write the fragment's fields
 * directly.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DocumentsSearchResultsFragment_MembersInjector
    implements MembersInjector<DocumentsSearchResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  /**
   * Providers are only stored here; nothing is obtained from them until injectMembers runs.
   */
  public DocumentsSearchResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.fragmentUiMessagesHandlerProvider = fragmentUiMessagesHandlerProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector typed
   * by its interface.
   */
  public static MembersInjector<DocumentsSearchResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    return new DocumentsSearchResultsFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        fragmentApplicationProvider,
        fragmentUiMessagesHandlerProvider,
        fileDownloadManagerProvider);
  }

  /**
   * The three base-class fields are set first, then the fragment's own three, each from its own
   * provider.
   */
  @Override
  public void injectMembers(DocumentsSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectUiMessagesHandler(instance, fragmentUiMessagesHandlerProvider.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
  }

  /**
   * These setters assign package-visible fields directly, which is why the fragment's injected
   * fields cannot be private.
   */
  public static void injectApplication(
      DocumentsSearchResultsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectUiMessagesHandler(
      DocumentsSearchResultsFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectFileDownloadManager(
      DocumentsSearchResultsFragment instance, ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }
}
