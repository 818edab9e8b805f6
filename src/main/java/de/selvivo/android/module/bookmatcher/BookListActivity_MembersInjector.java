/*
 * Fills every injected field of BookListActivity: four inherited from RequestedOrientationActivity
 * and one declared in the class itself. The constructor and create only store the five providers.
 * injectMembers first sets the inherited fields through
 * RequestedOrientationActivity_MembersInjector's static setters, then sets the class's own field,
 * so the parent's fields are always in place first.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookListActivity_MembersInjector implements MembersInjector<BookListActivity> {
  /**
   * Feeds RequestedOrientationActivity's application field, not the one BookListActivity declares.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * applicationProvider feeds the inherited field and applicationProvider2 this class's own field.
   * Both supply SelvivoApplication but are kept as separate providers.
   */
  public BookListActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<BookListActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new BookListActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    // The inherited fields are written first, in this order: application, mediator, preferences,
    // download manager.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Only this call sets BookListActivity.application, the field that refreshBookList reads to
    // check connectivity.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Declared after the methods but assigned in the constructor like the other providers; where it
   * is placed makes no difference to behaviour.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Writes the package-private field directly and overwrites any earlier value.
   */
  public static void injectApplication(BookListActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
