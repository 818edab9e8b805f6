/*
 * Dagger member injector for WebViewActivity: it keeps one provider per injected field, and
 * injectMembers takes a value from each provider and writes it into the activity. The four fields
 * declared on RequestedOrientationActivity are set through that class's injector first, then the
 * two fields declared on WebViewActivity. create is the factory the component uses, and the static
 * inject methods can also be called on their own.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<ConceptPagesDataSource> conceptPagesDataSourceProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public WebViewActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConceptPagesDataSource> conceptPagesDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.conceptPagesDataSourceProvider = conceptPagesDataSourceProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConceptPagesDataSource> conceptPagesDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new WebViewActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        conceptPagesDataSourceProvider,
        moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Base class fields are injected before the subclass's own fields, in the order of the calls
    // below.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Each get() runs at injection time, so whether an instance is new or shared depends on how
    // the provider is scoped.
    injectConceptPagesDataSource(instance, conceptPagesDataSourceProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  public static void injectConceptPagesDataSource(WebViewActivity instance,
      ConceptPagesDataSource conceptPagesDataSource) {
    // Assigns the package-visible field directly, which requires the field not to be private.
    instance.conceptPagesDataSource = conceptPagesDataSource;
  }

  /**
   * The qualifier records which ModuleMediator binding this method expects.
   */
  @Named("medicine")
  public static void injectModuleMediator(WebViewActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
