/*
 * Gives a PaymentVerificationService its AppSharedPreferences. The provider is stored at
 * construction, and injectMembers asks it for a value and hands that to injectPreferences. That
 * static method writes the service's preferences field directly and can also be called on its own
 * with a value already at hand.
 */
package de.selvivo.android.module.payment.service;

import dagger.MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import javax.inject.Provider;

/**
 * Sets the preferences of a PaymentVerificationService, its only injected field.
 */
public final class PaymentVerificationService_MembersInjector implements MembersInjector<PaymentVerificationService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public PaymentVerificationService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PaymentVerificationService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PaymentVerificationService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PaymentVerificationService instance) {
    // Asks the provider on every call, so whether services share one instance is up to how the
    // provider is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PaymentVerificationService instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
