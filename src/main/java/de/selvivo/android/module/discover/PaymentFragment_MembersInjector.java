/*
 * Fills the injectable fields of a PaymentFragment from five javax.inject providers, in the Dagger
 * MembersInjector style. injectMembers first passes the three base-fragment values (UI message
 * handler, application, preferences) to BaseAppFragment_MembersInjector. It then sets the
 * fragment's own application and module mediator through the static inject methods here. Each
 * provider's get() runs once per injectMembers call, so an unscoped provider hands out a fresh
 * object for every injection. The static methods assign the fragment's fields directly, so those
 * fields must be reachable from this package.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentFragment_MembersInjector
    implements MembersInjector<PaymentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the subclass's own application field. applicationProvider feeds the base class field of
   * the same type, so two SelvivoApplication providers are kept.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public PaymentFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * The arguments go to the constructor in the same order. applicationProvider and
   * applicationProvider2 share a type, so swapping them still compiles but sends each value to the
   * other field.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new PaymentFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider,
        preferencesProvider, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Base class fields are set before the subclass fields, and each get() call here is a separate
    // request to its provider.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Assigns only the subclass's application field. It is static so other code can inject that one
   * field without building an injector.
   */
  public static void injectApplication(PaymentFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(PaymentFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
