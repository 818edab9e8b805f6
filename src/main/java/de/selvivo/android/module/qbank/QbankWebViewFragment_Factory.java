/*
 * Dagger factory that creates QbankWebViewFragment through its no-argument constructor and fills
 * its injected fields from six providers. get() first runs the BaseAppFragment injector for the UI
 * messages handler, application and preferences, then sets the fragment's own application,
 * preferences and module mediator. Separate providers feed the base-class setters and the
 * fragment's own fields of the same names, so for each of those two types two providers are called
 * per instance.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankWebViewFragment_Factory implements Factory<QbankWebViewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the fragment's own application field, distinct from the provider used for the
   * base-class setter.
   */
  private final Provider<SelvivoApplication> qbankApplicationProvider;

  private final Provider<AppSharedPreferences> qbankPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public QbankWebViewFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  /**
   * Static creator; the providers must be passed in the same order as the constructor takes them.
   */
  public static QbankWebViewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> qbankApplicationProvider,
      Provider<AppSharedPreferences> qbankPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new QbankWebViewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, qbankApplicationProvider, qbankPreferencesProvider, moduleMediatorProvider);
  }

  /**
   * Builds a bare instance with no injection.
   */
  public static QbankWebViewFragment newInstance() {
    return new QbankWebViewFragment();
  }

  @Override
  public QbankWebViewFragment get() {
    QbankWebViewFragment instance = newInstance();
    // Base-class fields are set before the fragment's own, so the subclass values are written
    // last.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    QbankWebViewFragment_MembersInjector.injectApplication(instance, qbankApplicationProvider.get());
    QbankWebViewFragment_MembersInjector.injectPreferences(instance, qbankPreferencesProvider.get());
    QbankWebViewFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }
}
