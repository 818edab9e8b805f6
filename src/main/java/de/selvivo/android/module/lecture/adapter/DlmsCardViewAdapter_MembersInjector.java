/*
 * Fills DlmsCardViewAdapter's five injected fields. It keeps one Provider per field. injectMembers
 * asks each provider for a value in declaration order and hands it to a matching static method,
 * which writes the package-private field directly. Because providers rather than values are kept,
 * each call may fetch new instances, depending on the bindings' scopes.
 */
package de.selvivo.android.module.lecture.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class DlmsCardViewAdapter_MembersInjector implements MembersInjector<DlmsCardViewAdapter> {
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public DlmsCardViewAdapter_MembersInjector(
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Equivalent to the constructor; the providers must be passed in this same fixed order.
   */
  public static MembersInjector<DlmsCardViewAdapter> create(
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new DlmsCardViewAdapter_MembersInjector(fileDownloadManagerProvider, uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DlmsCardViewAdapter instance) {
    // Each get() is called once per injection, so an unscoped binding gives every adapter its own
    // instance.
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * These static setters can also be called directly with a ready value, bypassing the providers.
   */
  public static void injectFileDownloadManager(DlmsCardViewAdapter instance,
      ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  public static void injectUiMessagesHandler(DlmsCardViewAdapter instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The medicine qualifier selects which ModuleMediator binding fills this field.
   */
  @Named("medicine")
  public static void injectModuleMediator(DlmsCardViewAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(DlmsCardViewAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(DlmsCardViewAdapter instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
