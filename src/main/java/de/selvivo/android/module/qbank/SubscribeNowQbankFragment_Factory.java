/*
 * Dagger factory that builds SubscribeNowQbankFragment with its no-argument constructor and
 * injects six values into it. get() fills the BaseAppFragment fields first, then the fragment's
 * application, shared preferences and mediator through SubscribeNowQbankFragment_MembersInjector.
 * The application and preferences each come from two providers, one for the base-class setter and
 * one for the subclass field.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribeNowQbankFragment_Factory implements Factory<SubscribeNowQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Provides the fragment's own application field, separate from the base-class provider.
   */
  private final Provider<SelvivoApplication> subscribeApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public SubscribeNowQbankFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> subscribeApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.subscribeApplicationProvider = subscribeApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static creator taking the providers in the same order as the constructor.
   */
  public static SubscribeNowQbankFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> subscribeApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new SubscribeNowQbankFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, subscribeApplicationProvider, appSharedPreferencesProvider, mediatorProvider);
  }

  /**
   * Returns an instance with no fields injected.
   */
  public static SubscribeNowQbankFragment newInstance() {
    return new SubscribeNowQbankFragment();
  }

  @Override
  public SubscribeNowQbankFragment get() {
    SubscribeNowQbankFragment instance = newInstance();
    // Base-class setters run before the subclass ones, so the subclass fields are written last.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscribeNowQbankFragment_MembersInjector.injectApplication(instance, subscribeApplicationProvider.get());
    SubscribeNowQbankFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscribeNowQbankFragment_MembersInjector.injectMediator(instance, mediatorProvider.get());
    return instance;
  }
}
