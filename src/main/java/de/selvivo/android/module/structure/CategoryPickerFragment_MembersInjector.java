/*
 * Fills the @Inject fields of a CategoryPickerFragment from seven providers. The first three go to
 * the fields inherited from BaseAppFragment through that class's injector helpers; the remaining
 * four go to the fragment's own bundle, appSharedPreferences, intent and application fields. Each
 * provider's get() is called once per injectMembers call.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CategoryPickerFragment_MembersInjector implements MembersInjector<CategoryPickerFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the fragment's injected Bundle field, which is separate from the fragment's
   * arguments.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Supplies the fragment's injected Intent field.
   */
  private final Provider<Intent> intentProvider;

  /**
   * Serves the subclass's own application field, separate from the base field fed by
   * applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CategoryPickerFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider, Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.intentProvider = intentProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory; parameter order must match the constructor, since two pairs of providers share
   * a type.
   */
  public static MembersInjector<CategoryPickerFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider, Provider<SelvivoApplication> applicationProvider2) {
    return new CategoryPickerFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, bundleProvider, appSharedPreferencesProvider, intentProvider, applicationProvider2);
  }

  /**
   * Base-class fields first, then the subclass fields in the order bundle, preferences, intent,
   * application.
   */
  @Override
  public void injectMembers(CategoryPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the package-visible field directly, as do the other static helpers.
   */
  public static void injectBundle(CategoryPickerFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CategoryPickerFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CategoryPickerFragment instance, Intent intent) {
    instance.intent = intent;
  }

  /**
   * Sets the field declared in CategoryPickerFragment, not the one BaseAppFragment holds.
   */
  public static void injectApplication(CategoryPickerFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
