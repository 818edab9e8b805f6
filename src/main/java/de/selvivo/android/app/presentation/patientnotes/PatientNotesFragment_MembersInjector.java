/*
 * Sets the application and preferences fields of a PatientNotesFragment from two providers.
 * injectMembers asks each provider once, application first, and delegates to static inject methods
 * that only assign the field. Those methods can also be called alone, for instance to put a test
 * double into one field.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesFragment_MembersInjector implements MembersInjector<PatientNotesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNotesFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNotesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PatientNotesFragment_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesFragment instance) {
    injectApplication(instance, applicationProvider.get());
    // Runs after application is set. A later injectMembers call overwrites both fields with
    // whatever the providers then return.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Injects the application field
   */
  public static void injectApplication(PatientNotesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Injects the preferences field
   */
  public static void injectPreferences(PatientNotesFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
