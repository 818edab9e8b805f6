/*
 * Dagger members injector that fills the injected fields of an existing QbankWebViewFragment.
 * injectMembers writes the BaseAppFragment fields through that class's injector first, then sets
 * the fragment's application, preferences and module mediator through the static setters below,
 * which the factory also calls. The setters assign package-private fields directly, so those
 * fields cannot be private while this class sets them.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QbankWebViewFragment_MembersInjector implements MembersInjector<QbankWebViewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> qbankApplicationProvider;

  private final Provider<AppSharedPreferences> qbankPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public QbankWebViewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> qbankApplicationProvider,
      Provider<AppSharedPreferences> qbankPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.qbankApplicationProvider = qbankApplicationProvider;
    this.qbankPreferencesProvider = qbankPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<QbankWebViewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> qbankApplicationProvider,
      Provider<AppSharedPreferences> qbankPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new QbankWebViewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, qbankApplicationProvider, qbankPreferencesProvider, moduleMediatorProvider);
  }

  public static void injectApplication(QbankWebViewFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The Named qualifier mirrors the medicine-named mediator field; the setter just assigns
   * whatever value it is given.
   */
  @Named("medicine")
  public static void injectModuleMediator(QbankWebViewFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(QbankWebViewFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared is decided by the
   * providers.
   */
  @Override
  public void injectMembers(QbankWebViewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Same order as the factory's get(): base class first, then this class's own fields.
    injectApplication(instance, qbankApplicationProvider.get());
    injectPreferences(instance, qbankPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }
}
