/*
 * Builds a QbankCurriculumPickerFragment by calling its no-argument constructor, then sets its
 * application and preferences through the static setters of the fragment's MembersInjector.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankCurriculumPickerFragment_Factory implements Factory<QbankCurriculumPickerFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QbankCurriculumPickerFragment_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Each call returns a new fragment and reads both providers once. The values are assigned after
   * construction because they are fields, not constructor parameters.
   */
  @Override
  public QbankCurriculumPickerFragment get() {
    QbankCurriculumPickerFragment instance = newInstance();
    QbankCurriculumPickerFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static QbankCurriculumPickerFragment_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QbankCurriculumPickerFragment_Factory(applicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Plain construction, with no injection and no arguments bundle; get() is the path that also
   * fills the injected fields.
   */
  public static QbankCurriculumPickerFragment newInstance() {
    return new QbankCurriculumPickerFragment();
  }
}
