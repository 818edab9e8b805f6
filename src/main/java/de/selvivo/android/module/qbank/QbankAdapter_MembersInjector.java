/*
 * Sets the application and preferences fields of a QbankAdapter, taking one value from each
 * provider per injectMembers call. The public static setters let a caller assign values it already
 * holds without going through a provider.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankAdapter_MembersInjector implements MembersInjector<QbankAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public QbankAdapter_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QbankAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new QbankAdapter_MembersInjector(applicationProvider, preferencesProvider);
  }

  /**
   * The two assignments do not depend on each other, so their order has no effect, and calling
   * this again replaces both fields with fresh get() results.
   */
  @Override
  public void injectMembers(QbankAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(QbankAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(QbankAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
