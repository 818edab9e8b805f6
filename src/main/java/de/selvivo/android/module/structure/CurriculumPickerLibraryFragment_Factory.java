/*
 * Builds a CurriculumPickerLibraryFragment with every injected field filled. get() constructs it
 * through newInstance and sets the three BaseAppFragment fields through
 * BaseAppFragment_MembersInjector. It then sets the four fields declared on the fragment through
 * CurriculumPickerLibraryFragment_MembersInjector. Each get() returns a new fragment and asks each
 * provider once.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CurriculumPickerLibraryFragment_Factory implements Factory<CurriculumPickerLibraryFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This feeds the fragment's own application field, while applicationProvider feeds the
   * BaseAppFragment field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * This feeds the fragment's appSharedPreferences field, while preferencesProvider feeds the
   * BaseAppFragment one.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<Intent> intentProvider;

  public CurriculumPickerLibraryFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  @Override
  public CurriculumPickerLibraryFragment get() {
    CurriculumPickerLibraryFragment instance = newInstance();
    // Base-class fields are set before this class's fields, in the same order the members injector
    // uses.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectIntent(instance, intentProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  /**
   * Arguments are positional and two pairs share a type. Swapping applicationProvider with
   * applicationProvider2, or preferencesProvider with appSharedPreferencesProvider, still compiles
   * but fills the wrong fields.
   */
  public static CurriculumPickerLibraryFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Bundle> bundleProvider,
      Provider<Intent> intentProvider) {
    return new CurriculumPickerLibraryFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, bundleProvider, intentProvider);
  }

  /**
   * Constructs the fragment without injection, so its fields stay null until injected.
   */
  public static CurriculumPickerLibraryFragment newInstance() {
    return new CurriculumPickerLibraryFragment();
  }
}
