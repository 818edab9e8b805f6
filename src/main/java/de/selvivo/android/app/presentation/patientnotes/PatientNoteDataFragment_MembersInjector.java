/*
 * Sets the application and preferences fields of a PatientNoteDataFragment. The constructor or
 * create stores one provider per field. injectMembers calls get() on each in that order and passes
 * the result to a static inject method that only assigns the field. Those static methods can also
 * set a single field on their own.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNoteDataFragment_MembersInjector implements MembersInjector<PatientNoteDataFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNoteDataFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNoteDataFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PatientNoteDataFragment_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNoteDataFragment instance) {
    // application is assigned before preferences. Neither value is checked, so a null returned by
    // a provider ends up in the field.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Injects the application field
   */
  public static void injectApplication(PatientNoteDataFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Injects the preferences field
   */
  public static void injectPreferences(PatientNoteDataFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
