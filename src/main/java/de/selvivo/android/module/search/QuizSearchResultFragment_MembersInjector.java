/*
 * Sets the five injected fields of a QuizSearchResultFragment. Three providers fill fields
 * declared in BaseAppFragment through its injector. bundle and appSharedPreferences are then
 * written directly. get() is called on every provider at each injectMembers call, in constructor
 * order.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QuizSearchResultFragment_MembersInjector implements MembersInjector<QuizSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * preferencesProvider fills the base-fragment preferences field, and
   * appSharedPreferencesProvider fills the fragment's own field. Both have the same type, so
   * swapping them would still compile.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QuizSearchResultFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<QuizSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuizSearchResultFragment instance) {
    // The base fields are set before the fragment's own fields. If a provider throws, the fields
    // after it remain unset.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * These static setters assign package-visible fields with no null check, so they work without an
   * injector instance.
   */
  public static void injectBundle(QuizSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(QuizSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
