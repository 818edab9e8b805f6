/*
 * Members injector for TranslationSafeWebView: on each injectMembers call it asks its single
 * Provider for AppSharedPreferences and stores the result in the view's package-visible
 * preferences field.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class TranslationSafeWebView_MembersInjector implements MembersInjector<TranslationSafeWebView> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public TranslationSafeWebView_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TranslationSafeWebView> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new TranslationSafeWebView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TranslationSafeWebView instance) {
    // get() runs on every call, so the same instance is shared between views only if its binding
    // is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      TranslationSafeWebView instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
