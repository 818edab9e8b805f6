/*
 * Sets three dependency fields of a PatientNotesViewModel: the PatientNotesDataSource repository,
 * the application and the preferences. The constructor or create stores one provider per field.
 * injectMembers calls get() on each provider in the order repository, application, preferences,
 * and hands each value to a static inject method that does a plain assignment. The static methods
 * can also be called alone to replace a single field.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesViewModel_MembersInjector implements MembersInjector<PatientNotesViewModel> {
  private final Provider<PatientNotesDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNotesViewModel_MembersInjector(
      Provider<PatientNotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNotesViewModel> create(
      Provider<PatientNotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    // Arguments pass straight through in the constructor's order. All three have different types,
    // so a mix-up would fail to compile.
    return new PatientNotesViewModel_MembersInjector(repositoryProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    // Set last. None of the inject methods reads another field, so each assignment stands on its
    // own.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Injects the repository field
   */
  public static void injectRepository(PatientNotesViewModel instance,
      PatientNotesDataSource repository) {
    instance.repository = repository;
  }

  /**
   * Injects the application field
   */
  public static void injectApplication(PatientNotesViewModel instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Injects the preferences field
   */
  public static void injectPreferences(PatientNotesViewModel instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
