/*
 * Fills the injectable fields of BookPageSearchResultsActivity from Dagger providers.
 * injectMembers first sets the four fields declared on RequestedOrientationActivity through that
 * class's injector, then sets this class's own application field. Each provider is asked for its
 * value at injection time, not when the injector is built. Two SelvivoApplication providers are
 * kept because the base class and this class each declare their own field of that type.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookPageSearchResultsActivity_MembersInjector implements MembersInjector<BookPageSearchResultsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the subclass's own application field, apart from applicationProvider, which feeds the
   * base class field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public BookPageSearchResultsActivity_MembersInjector(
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

  /**
   * Only wraps the constructor, and the provider order must match the constructor's.
   */
  public static MembersInjector<BookPageSearchResultsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new BookPageSearchResultsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(BookPageSearchResultsActivity instance) {
    // Base class fields are set first, so the subclass's own field is written last.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * same package as the activity.
   */
  public static void injectApplication(BookPageSearchResultsActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
