/*
 * Sets the preferences and application fields of a QbankCurriculumListAdapter. injectMembers reads
 * each provider once and passes the value to the matching static setter. Those setters are public,
 * so a caller that already has the values can assign them without providers.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class QbankCurriculumListAdapter_MembersInjector implements MembersInjector<QbankCurriculumListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public QbankCurriculumListAdapter_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<QbankCurriculumListAdapter> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new QbankCurriculumListAdapter_MembersInjector(preferencesProvider, applicationProvider);
  }

  /**
   * Preferences is set before application, but the two writes are independent, so swapping them
   * changes nothing. The adapter's click handler needs both fields, since it reads the user from
   * application and writes to preferences.
   */
  @Override
  public void injectMembers(QbankCurriculumListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(QbankCurriculumListAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(QbankCurriculumListAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
