/*
 * Sets the moduleMediator and preferences fields of a PaymentUtils instance from two providers.
 * injectMembers pulls one value from each provider on every call, mediator first, and passes it to
 * the matching static setter. Other injectors can also call those setters on their own. Both
 * fields are assigned directly, so they must be non-private and visible from this package.
 */
package de.selvivo.android.module.payment.controller;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentUtils_MembersInjector implements MembersInjector<PaymentUtils> {
  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PaymentUtils_MembersInjector(Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.mediatorProvider = mediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PaymentUtils> create(Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PaymentUtils_MembersInjector(mediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PaymentUtils instance) {
    injectModuleMediator(instance, mediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The qualifier ties the mediator field to the ModuleMediator binding named "medicine".
   */
  @Named("medicine")
  public static void injectModuleMediator(PaymentUtils instance, ModuleMediator mediator) {
    instance.moduleMediator = mediator;
  }

  public static void injectPreferences(PaymentUtils instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
