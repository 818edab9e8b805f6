/*
 * Fills the injected fields of an already constructed CurriculumPickerLibraryFragment.
 * injectMembers takes one value from each of seven providers. The three BaseAppFragment fields go
 * through BaseAppFragment_MembersInjector, and the four fields declared on the fragment go through
 * the static inject methods here. The factory also calls those methods one by one.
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

public final class CurriculumPickerLibraryFragment_MembersInjector implements MembersInjector<CurriculumPickerLibraryFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This feeds the fragment's own application field, which selectPhase passes to ApiService.
   * applicationProvider feeds the base-class field instead.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * This feeds the appSharedPreferences field used by init and openPhase. preferencesProvider
   * feeds the BaseAppFragment field instead.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<Intent> intentProvider;

  public CurriculumPickerLibraryFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Bundle> bundleProvider,
      Provider<Intent> intentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.bundleProvider = bundleProvider;
    this.intentProvider = intentProvider;
  }

  /**
   * Parameters are positional, and two pairs share a type, so swapping them compiles but injects
   * into the wrong fields.
   */
  public static MembersInjector<CurriculumPickerLibraryFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Bundle> bundleProvider,
      Provider<Intent> intentProvider) {
    return new CurriculumPickerLibraryFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, bundleProvider, intentProvider);
  }

  @Override
  public void injectMembers(CurriculumPickerLibraryFragment instance) {
    // Base-class fields come first and this class's fields follow. Every provider is asked once
    // per call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * These static setters write the package-private fields directly, so the factory can set fields
   * without an injector instance.
   */
  public static void injectBundle(CurriculumPickerLibraryFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CurriculumPickerLibraryFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CurriculumPickerLibraryFragment instance, Intent intent) {
    instance.intent = intent;
  }

  public static void injectApplication(CurriculumPickerLibraryFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
