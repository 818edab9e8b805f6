/*
 * Fills a SubscribeNowQbankFragment's injected fields from six providers kept since construction.
 * injectMembers first sets the three BaseAppFragment fields through
 * BaseAppFragment_MembersInjector, then this fragment's application, appSharedPreferences and
 * mediator through the static setters below. The SelvivoApplication and AppSharedPreferences types
 * each appear twice, once for the base and once for the fragment, so each provider must sit in its
 * own constructor slot.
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

/**
 * Fills the fields of the BaseAppFragment base, then SubscribeNowQbankFragment's own fields.
 */
public final class SubscribeNowQbankFragment_MembersInjector implements MembersInjector<SubscribeNowQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field; applicationProvider above feeds the base.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Must supply the ModuleMediator bound under the medicine name, which is the qualifier on
   * injectMediator.
   */
  private final Provider<ModuleMediator> mediatorProvider;

  public SubscribeNowQbankFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static form of the constructor, taking the six providers in the same order.
   */
  public static MembersInjector<SubscribeNowQbankFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ModuleMediator> mediatorProvider) {
    return new SubscribeNowQbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(SubscribeNowQbankFragment instance) {
    // Base fields are set before the fragment's own, and every value is a new get on its provider,
    // so instance sharing follows the provider's binding.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Direct field writes without checks that can be called alone; null is stored unchanged.
   */
  public static void injectApplication(SubscribeNowQbankFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(SubscribeNowQbankFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The qualifier records which ModuleMediator binding feeds this field.
   */
  @Named("medicine")
  public static void injectMediator(SubscribeNowQbankFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
