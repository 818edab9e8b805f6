/*
 * Fills a RegistrationPreviewFragment's injected fields. Three shared ones go through
 * BaseAppFragment_MembersInjector, and the fragment's own intent field is set through injectIntent
 * below. Each provider is read once per injectMembers call, and the base-level fields are set
 * first.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class RegistrationPreviewFragment_MembersInjector implements MembersInjector<RegistrationPreviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<Intent> intentProvider;

  /**
   * Only stores the providers; nothing is requested from them here.
   */
  public RegistrationPreviewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Intent> intentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.intentProvider = intentProvider;
  }

  /**
   * Factory with the constructor's argument order. All four types differ, so a mix-up is caught at
   * compile time.
   */
  public static MembersInjector<RegistrationPreviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Intent> intentProvider) {
    return new RegistrationPreviewFragment_MembersInjector(
      uiMessagesHandlerProvider, applicationProvider, preferencesProvider, intentProvider);
  }

  @Override
  public void injectMembers(RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    // The fragment's own field is set last, after all the base-level values are in place.
    injectIntent(instance, intentProvider.get());
  }

  /**
   * Public and static, so it can also set the field outside injectMembers. It assigns
   * instance.intent without any check, so a null Intent is stored as null. The field must be
   * visible within this package for the assignment to compile.
   */
  public static void injectIntent(RegistrationPreviewFragment instance, Intent intent) {
    instance.intent = intent;
  }
}
