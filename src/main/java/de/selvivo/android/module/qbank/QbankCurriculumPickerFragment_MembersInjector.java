/*
 * Assigns the application and appSharedPreferences fields of an existing
 * QbankCurriculumPickerFragment. injectMembers takes one value from each provider. The public
 * static setters are also what QbankCurriculumPickerFragment_Factory calls after constructing a
 * fragment itself.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankCurriculumPickerFragment_MembersInjector implements MembersInjector<QbankCurriculumPickerFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QbankCurriculumPickerFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<QbankCurriculumPickerFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QbankCurriculumPickerFragment_MembersInjector(applicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Works on a fragment that already exists, such as one created by newInstance; running it again
   * overwrites both fields with new provider values.
   */
  @Override
  public void injectMembers(QbankCurriculumPickerFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * A direct assignment with no null check, so a null argument simply leaves the field null.
   */
  public static void injectApplication(QbankCurriculumPickerFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(QbankCurriculumPickerFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
