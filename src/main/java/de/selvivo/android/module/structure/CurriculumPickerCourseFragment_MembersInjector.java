/*
 * Sets the four injected fields of an existing CurriculumPickerCourseFragment. For each call,
 * injectMembers takes one value from each provider and hands it to the static inject methods.
 * Those methods write the package-private fields directly, which is why the fragment cannot keep
 * them private.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CurriculumPickerCourseFragment_MembersInjector implements MembersInjector<CurriculumPickerCourseFragment> {
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public CurriculumPickerCourseFragment_MembersInjector(Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider, Provider<SelvivoApplication> applicationProvider) {
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.intentProvider = intentProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only wraps the constructor. The providers are not asked for values until injectMembers runs.
   */
  public static MembersInjector<CurriculumPickerCourseFragment> create(
      Provider<Bundle> bundleProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider, Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumPickerCourseFragment_MembersInjector(bundleProvider, appSharedPreferencesProvider, intentProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CurriculumPickerCourseFragment instance) {
    // Providers are queried on every call, so whether the fragment shares an instance depends on
    // each provider's scope.
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectBundle(CurriculumPickerCourseFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CurriculumPickerCourseFragment instance,
      AppSharedPreferences appSharedPreferences) {
    // The fragment reads and writes the stored selection through this object in init and
    // openPhase.
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CurriculumPickerCourseFragment instance, Intent intent) {
    instance.intent = intent;
  }

  public static void injectApplication(CurriculumPickerCourseFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
